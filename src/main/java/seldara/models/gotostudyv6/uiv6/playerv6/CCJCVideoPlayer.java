/*
 * Extends the standard JC video player so that its fullscreen, pause and auto-completion events
 * reach one status callback, and so that it counts progress updates made while the player is in
 * state 2. The callback and the count are both static fields, so every instance reports to the
 * last callback set and adds to the same total. The count is cleared when setUp gets a different
 * URL or when releaseRealPlayTimeRecord is called. Its getter and setter read or overwrite the
 * count.
 */
package seldara.models.gotostudyv6.uiv6.playerv6;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class CCJCVideoPlayer extends JCVideoPlayerStandard {
    private String TAG = CCJCVideoPlayer.class.getSimpleName();
    /**
     * Shared by all instances. While it is null, events are handled by the base player and nothing
     * is forwarded.
     */
    private static OnPlayerStatusChangedCallback mOnStatusChangedCallback;
    /**
     * Goes up by one on each setProgressAndTime call in state 2, so its unit follows how often the
     * base player reports progress.
     */
    private static long mRealPlayTimeRecord = 0;  //实际播放时长

    public CCJCVideoPlayer(Context context) {
        super(context);
        resetWidgetStyle();
    }

    public CCJCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        resetWidgetStyle();
    }

    /**
     * Keeps the title to one line that ends in an ellipsis. Any exception from the title view is
     * swallowed, so construction still completes.
     */
    private void resetWidgetStyle() {
        try {
            titleTextView.setMaxLines(1);
            titleTextView.setSingleLine(true);
            titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        } catch (Exception e) {
        }
    }


    @Override
    public boolean setUp(String url, int screen, Object... objects) {
        // The count is reset only when the new URL and the current URL are both non-empty and
        // differ. Switching from a.mp4 to b.mp4 clears it, but the first setUp (no current URL) or
        // setting a.mp4 again keeps it.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(getUrl())) {
            if (!url.equals(getUrl())) {
                resetRealPlayTimeRecord();
            }
        }
        return super.setUp(url, screen, objects);
    }


    @Override
    public void startWindowFullscreen() {
        super.startWindowFullscreen();
        if (mOnStatusChangedCallback != null) {
            mOnStatusChangedCallback.onEnterFullScreen();
        }
    }

    @Override
    public void clearFullscreenLayout() {
        super.clearFullscreenLayout();
        if (mOnStatusChangedCallback != null) {
            mOnStatusChangedCallback.onQuitFullScreen();
        }
    }

    @Override
    public boolean backToOtherListener() {
        boolean result = super.backToOtherListener();
        // Leaving fullscreen is reported only if the screen type is still 2 after the base
        // handling.
        if (getScreenType() == 2) {
            if (mOnStatusChangedCallback != null) {
                mOnStatusChangedCallback.onQuitFullScreen();
            }
        }
        return result;
    }

    @Override
    public void onEvent(int type) {
        super.onEvent(type);
        // This runs after every event of any type, so listeners can get repeated enter or quit
        // calls. Screen type 2 maps to enter and any other type maps to quit.
        if (getScreenType() == 2) {
            if (mOnStatusChangedCallback != null) {
                mOnStatusChangedCallback.onEnterFullScreen();
            }
        } else {
            if (mOnStatusChangedCallback != null) {
                mOnStatusChangedCallback.onQuitFullScreen();
            }
        }
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        if (mOnStatusChangedCallback != null) {
            mOnStatusChangedCallback.onPlayAutoComplete();
        }
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        if (mOnStatusChangedCallback != null) {
            mOnStatusChangedCallback.onPlayPaused();
        }
    }

    //监听播放状态
    @Override
    public void setUiWitStateAndScreen(int state) {
        super.setUiWitStateAndScreen(state);
        // State 6 hides the thumbnail. onClickUiToggle repeats this check so the thumbnail stays
        // hidden after a tap toggles the controls.
        if (state == 6) {
            thumbImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickUiToggle() {
        super.onClickUiToggle();
        if (currentState == 6) {
            thumbImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
        // Only updates in state 2 add to the count. In other states the value is still logged and
        // the progress is passed on unchanged.
        if (currentState == 2) {
            plusRealPlayTimeRecord();
        }
        Log.e(TAG, "当前实际播放时长mRealPlayTimeRecord=" + mRealPlayTimeRecord);
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime);
    }

    public static void releaseRealPlayTimeRecord() {
        mRealPlayTimeRecord = 0;
    }


    public interface OnPlayerStatusChangedCallback {
        void onPlayAutoComplete();

        void onPlayPaused();

        void onEnterFullScreen();

        void onQuitFullScreen();
    }

    public OnPlayerStatusChangedCallback getOnStatusChangedCallback() {
        return mOnStatusChangedCallback;
    }

    public void setOnStatusChangedCallback(OnPlayerStatusChangedCallback onStatusChangedCallback) {
        // This writes the static field, so it replaces any callback set through another instance.
        this.mOnStatusChangedCallback = onStatusChangedCallback;
    }

    private void plusRealPlayTimeRecord() {
        mRealPlayTimeRecord = mRealPlayTimeRecord + 1;
    }

    private void resetRealPlayTimeRecord() {
        mRealPlayTimeRecord = 0;
    }

    public long getRealPlayTimeRecord() {
        return mRealPlayTimeRecord;
    }

    public void setRealPlayTimeRecord(long realPlayTimeRecord) {
        this.mRealPlayTimeRecord = realPlayTimeRecord;
    }
}
