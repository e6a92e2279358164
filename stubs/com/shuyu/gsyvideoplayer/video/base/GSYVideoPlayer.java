/*
 * Stand-in for GSYVideoPlayer's GSYVideoPlayer: a frame that inflates getLayoutId() and keeps the
 * player's state fields. Nothing is played.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class GSYVideoPlayer extends FrameLayout {
    /** 2 playing, 7 error. */
    protected int mCurrentState;
    protected boolean mIfCurrentIsFullscreen;
    /** The views with the ids "start" and "progress" in the layout, if it has them. */
    protected View mStartButton;
    protected View mProgressBar;
    private float mSpeed = 1;

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
        mStartButton = findViewById(idNamed("start"));
        mProgressBar = findViewById(idNamed("progress"));
    }

    public abstract int getLayoutId();

    public int getEnlargeImageRes() {
        return 0;
    }

    public int getShrinkImageRes() {
        return 0;
    }

    protected int getFullId() {
        return View.NO_ID;
    }

    protected int getSmallId() {
        return View.NO_ID;
    }

    protected void updateStartImage() {
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
    }

    protected void startDismissControlViewTimer() {
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /** Takes the full-screen copy oldF out of vp on the way back to the normal view. */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && vp != null) {
            vp.removeView(oldF);
        }
    }

    private int idNamed(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id != 0 ? id : View.NO_ID;
    }
}
