/*
 * Customizes the GSY standard video player with its own portrait and landscape layouts, enlarge
 * and shrink icons, a student-name label and a speed button. init reads the saved speed, applies
 * it and finds its slot in a fixed list of six speeds. Each tap on the button moves to the next
 * speed, saves it and applies it. Fullscreen state picks the layout and, in fullscreen, the start
 * button icon. Link-scroll mode stops a parent from taking touches in normal view.
 * setViewSeekBarShowState copies the progress bar's visibility into the shared Constants.isSeekBar
 * flag.
 */
package seldara.models.gotostudyv6.uiv6.playerv6;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.taltaren.R;
import com.taltaren.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

import seldara.bases.MainApplication;
import seldara.bases.utils.Constants;

/**
 * 封装自定义布局的播放器 用来覆盖一些方法
 */

public class MediaPlayer extends StandardGSYVideoPlayer {
    private TextView userNameTv;
    /**
     * When true and the player is not fullscreen, the player asks its parent not to intercept
     * touches.
     */
    private boolean isLinkScroll = false;
    /**
     * Index of the current speed in the speed list. It is public, so outside code can read or
     * change it.
     */
    public int mPosition;

    public MediaPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MediaPlayer(Context context) {
        super(context);
    }

    public MediaPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        userNameTv = findViewById(R.id.user_name_tv);
        // The default label is the logged-in user's name plus a suffix. setUserName can replace
        // it.
        userNameTv.setText(MainApplication.loadUserInfo().getUsername() + "学员");

        TextView speed = findViewById(R.id.speed);
        // The speed is stored under SPEED_FLOAT and defaults to 1.0, so a choice made in one
        // player carries over to later ones.
        float speedFloat = SpUtil.getFloat("SPEED_FLOAT", 1.0f);
        speed.setText(speedFloat + "X");
        setSpeed(speedFloat);

        final List<Float> floats = new ArrayList<>();
        floats.add(0.5f);
        floats.add(0.8f);
        floats.add(1.0f);
        floats.add(1.2f);
        floats.add(1.5f);
        floats.add(1.8f);

        // An exact float match works because saved values come from this list; for example, a
        // saved 1.5 gives index 4. If the saved speed is not in the list, mPosition keeps its
        // earlier value.
        for (int i = 0; i < floats.size(); i++) {
            if (floats.get(i) == speedFloat) {
                mPosition = i;
            }
        }

        speed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Advances and wraps around: from 1.8 (index 5) the next tap goes to 0.5 (index
                // 0).
                mPosition++;
                if (mPosition >= floats.size()) {
                    mPosition = 0;
                }
                Float aFloat = floats.get(mPosition);
                SpUtil.put("SPEED_FLOAT", aFloat);
                speed.setText(aFloat + "X");
                setSpeed(aFloat);
                // Restarts the library's control-hiding timer after the tap.
                startDismissControlViewTimer();
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Fullscreen instances inflate the landscape layout and all others the normal one.
        if (mIfCurrentIsFullscreen) {
            return R.layout.video_land;
        }
        return R.layout.video_normal;
    }

    @Override
    public int getEnlargeImageRes() {
        return R.drawable.custom_enlarge;
    }

    @Override
    public int getShrinkImageRes() {
        return R.drawable.custom_shrink;
    }

    @Override
    protected int getFullId() {
        return R.id.full_id;
    }

    @Override
    protected int getSmallId() {
        return R.id.small_id;
    }

    @Override
    protected void updateStartImage() {
        if (mIfCurrentIsFullscreen) {
            if (mStartButton instanceof ImageView) {
                ImageView imageView = (ImageView) mStartButton;
                // In fullscreen only state 2 shows the pause icon. Every other state, 7 included,
                // shows the play icon.
                if (mCurrentState == 2) {
                    imageView.setImageResource(R.drawable.video_click_pause_selector);
                } else if (mCurrentState == 7) {
                    imageView.setImageResource(R.drawable.video_click_play_selector);
                } else {
                    imageView.setImageResource(R.drawable.video_click_play_selector);
                }
            }
        } else {
            super.updateStartImage();
        }
    }

    public void setUserName(String studentName) {
        // A null or empty name is ignored, so the current label stays.
        if (!TextUtils.isEmpty(studentName)) {
            userNameTv.setText(studentName);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isLinkScroll && !isIfCurrentIsFullscreen()) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // The player passed in must be a MediaPlayer or the cast throws. Its progress, volume and
        // brightness dialogs are dismissed before the base class restores the normal view.
        MediaPlayer mediaPlayer = (MediaPlayer) gsyVideoPlayer;
        mediaPlayer.dismissProgressDialog();
        mediaPlayer.dismissVolumeDialog();
        mediaPlayer.dismissBrightnessDialog();
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
    }

    public void setLinkScroll(boolean linkScroll) {
        isLinkScroll = linkScroll;
    }

    /**
     * 设置进度条显示状态，并同步到Constants.isSeekBar标志
     */
    public void setViewSeekBarShowState(boolean isLandScape) {
        // INVISIBLE keeps the bar's space in the layout. The global flag lets other code read the
        // current choice without holding this player.
        if (isLandScape) {
            Constants.isSeekBar = true;
            super.setViewShowState(mProgressBar, VISIBLE);
        } else {
            Constants.isSeekBar = false;
            super.setViewShowState(mProgressBar, INVISIBLE);
        }
    }
}
