/*
 * Stand-in for JieCao's JCVideoPlayer: a frame that inflates getLayoutId() and keeps the player's
 * URL, state and screen. Nothing is played; the start button toggles the state between playing (2)
 * and paused (5). States: 0 normal, 1 preparing, 2 playing, 5 paused, 6 completed. Screens: the
 * one given to setUp, 2 while full screen.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

public abstract class JCVideoPlayer extends FrameLayout {
    public static boolean ACTION_BAR_EXIST = true;
    public static boolean TOOL_BAR_EXIST = true;

    /** The player last set up; the static calls act on it. */
    private static JCVideoPlayer current;

    public String url = "";
    public int currentState;
    public ImageView startButton;
    private int currentScreen;
    private int screenBeforeFullscreen;

    public JCVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
        startButton = viewNamed("start", new ImageView(context));
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                current = JCVideoPlayer.this;
                setUiWitStateAndScreen(currentState == 2 ? 5 : 2);
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickUiToggle();
            }
        });
    }

    /** The view with this id name in the layout, or else the fallback, added to the player. */
    @SuppressWarnings("unchecked")
    <V extends View> V viewNamed(String idName, V fallback) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        View view = id == 0 ? null : findViewById(id);
        if (view == null) {
            addView(fallback);
            return fallback;
        }
        return (V) view;
    }

    public abstract int getLayoutId();

    /** False when this URL is already set up. */
    public boolean setUp(String url, int screen, Object... objects) {
        if (!TextUtils.isEmpty(this.url) && TextUtils.equals(this.url, url)) {
            return false;
        }
        this.url = url;
        currentScreen = screen;
        current = this;
        setUiWitStateAndScreen(0);
        return true;
    }

    public String getUrl() {
        return url;
    }

    public int getScreenType() {
        return currentScreen;
    }

    public void setUiWitStateAndScreen(int state) {
        currentState = state;
        if (current == this) {
            JCMediaManager.instance().playing = state == 2;
        }
    }

    public void startWindowFullscreen() {
        if (currentScreen != 2) {
            screenBeforeFullscreen = currentScreen;
            currentScreen = 2;
        }
    }

    public void clearFullscreenLayout() {
        if (currentScreen == 2) {
            currentScreen = screenBeforeFullscreen;
        }
    }

    /** Leaves full screen; true if the player was in it. */
    public boolean backToOtherListener() {
        if (currentScreen == 2) {
            clearFullscreenLayout();
            return true;
        }
        return false;
    }

    public void onEvent(int type) {
    }

    public void onAutoCompletion() {
        setUiWitStateAndScreen(6);
    }

    public void onClickUiToggle() {
    }

    public void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    public void onBufferingUpdate(int percent) {
        if (currentState != 0 && currentState != 1) {
            setTextAndProgress(percent);
        }
    }

    public void setTextAndProgress(int secProgress) {
        int position = getCurrentPositionWhenPlaying();
        int duration = getDuration();
        setProgressAndTime(duration == 0 ? 0 : position * 100 / duration, secProgress, position, duration);
    }

    /** Milliseconds played; always 0, as nothing plays. */
    public int getCurrentPositionWhenPlaying() {
        return 0;
    }

    /** Milliseconds; 0 while unknown, which is always here. */
    public int getDuration() {
        return 0;
    }

    public void showWifiDialog() {
    }

    /** Returns the current player to its normal state. */
    public static void releaseAllVideos() {
        if (current != null) {
            current.setUiWitStateAndScreen(0);
            current = null;
        }
        JCMediaManager.instance().playing = false;
    }

    /** Takes the current player out of full screen; true if it was in it. */
    public static boolean backPress() {
        return current != null && current.backToOtherListener();
    }
}
