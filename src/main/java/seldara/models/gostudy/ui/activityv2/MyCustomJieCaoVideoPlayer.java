/*
 * A video player view built on the library's standard player. Each constructor clears the
 * ACTION_BAR_EXIST and TOOL_BAR_EXIST flags, and the view supplies its own layout. The Wi-Fi
 * prompt is overridden with an empty body. Buffering and progress callbacks do some logging and
 * then always hand off to the parent player.
 */
package seldara.models.gostudy.ui.activityv2;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.SeekBar;

import com.taltaren.R;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class MyCustomJieCaoVideoPlayer extends JCVideoPlayerStandard {
    public MyCustomJieCaoVideoPlayer(Context context) {
        super(context);
        init();
    }

    public MyCustomJieCaoVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Both constructors call this after super, so the flags are cleared again on every
     * construction.
     */
    private void init() {
        ACTION_BAR_EXIST = false;
        TOOL_BAR_EXIST = false;
    }

    @Override
    public void setUiWitStateAndScreen(int state) {
        super.setUiWitStateAndScreen(state);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // skip while idle (0) or preparing (1)
        if (currentState != 0 && currentState != 1) {
            Log.v("JieCaoVideoPlayer", "onBufferingUpdate " + percent + " [" + this.hashCode() + "] ");
            // Stores the percent on the shared media manager instance before the parent handles
            // the update.
            JCMediaManager.instance().bufferPercent = percent;
            int position = getCurrentPositionWhenPlaying();
            int duration = getDuration();
            // Divides by 1 when the duration is 0, so there is no ArithmeticException. For
            // example, position 30000 with duration 120000 gives 25.
            int progress = position * 100 / (duration == 0 ? 1 : duration);
        }
        // Runs in every state, including the skipped idle and preparing states.
        super.onBufferingUpdate(percent);
    }

    @Override
    public void setTextAndProgress(int secProgress) {
        int position = getCurrentPositionWhenPlaying();
        int duration = getDuration();
        // Integer percentage used for the log line. For example, position 45000 with duration
        // 180000 gives 25, and a zero duration divides by 1.
        int progress = position * 100 / (duration == 0 ? 1 : duration);
        Log.e("joychang", "position=" + position + "----duration=" + duration + "---progress=" + progress);
        super.setTextAndProgress(secProgress);
    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_layout_jc_videoplayer_v2;
    }

    @Override
    public void showWifiDialog() {
    }
}
