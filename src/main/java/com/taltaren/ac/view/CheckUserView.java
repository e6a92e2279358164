/*
 * A centered popup holding a slide-to-unlock control. Once the slider is fully unlocked, it calls
 * the optional `OnCheckCallback`'s `toStart` and then dismisses itself.
 */
package com.taltaren.ac.view;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.taltaren.R;

public class CheckUserView extends CenterPopupView {
    public CheckUserView(Context context) {
        super(context);
    }

    private OnCheckCallback onCheckCallback;

    public CheckUserView(Context context, OnCheckCallback onCheckCallback) {
        super(context);
        this.onCheckCallback = onCheckCallback;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        CustomSlideToUnlockView customSlideToUnlockView = (CustomSlideToUnlockView) findViewById(R.id.slide_to_unlock);
        customSlideToUnlockView.setmCallBack(new CustomSlideToUnlockView.CallBack() {
            @Override
            public void onSlide(int value) {

            }

            @Override
            public void onUnlocked() {
                // `toStart` runs before `dismiss`. With the one-argument constructor the callback
                // is null, and the unlock only closes the popup.
                if (onCheckCallback != null) {
                    onCheckCallback.toStart();
                }
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.d_check_user;
    }

    @Override
    protected int getMaxWidth() {
        // Width is capped at 1000 instead of the base default, while the height keeps the base
        // limit.
        return 1000;
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    public interface OnCheckCallback {
        void toStart();
    }
}
