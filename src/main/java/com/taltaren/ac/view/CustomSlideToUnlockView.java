/*
 * The constructor fixes the range at 0 to 100 and installs its own change listener. The listener
 * reports every progress change to the callback. On release it either fires onUnlocked at 100 or
 * resets the bar to 0.
 */
package com.taltaren.ac.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A slider the user drags to its end to unlock; let go earlier, it slides back.
 */
public class CustomSlideToUnlockView extends AppCompatSeekBar {
    private CallBack mCallBack;

    public CustomSlideToUnlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Installing another OnSeekBarChangeListener from outside would replace this behaviour;
        // callers should use setmCallBack instead.
        setMax(100);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mCallBack != null) {
                    // Also runs for programmatic changes, including the reset to 0 below, so
                    // onSlide sees 0 after a failed slide.
                    mCallBack.onSlide(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Example: released at 99 of 100, the bar snaps back to 0; only exactly 100
                // unlocks.
                if (getProgress() == getMax()) {
                    // With no callback set, a completed slide stays at 100 and nothing else
                    // happens.
                    if (mCallBack != null) {
                        mCallBack.onUnlocked();
                    }
                } else {
                    setProgress(0);
                }
            }
        });
    }

    public void setmCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    public interface CallBack {
        void onSlide(int value);

        void onUnlocked();
    }
}
