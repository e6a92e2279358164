/*
 * Plays show and hide animations on a View and sets its final visibility. Each public method
 * builds an AlphaAnimation, a TranslateAnimation or an AnimationSet and hands it to baseIn or
 * baseOut; the callback overloads do the same steps themselves. setEffect then sets the
 * interpolator, duration and start offset, and a MyAnimationListener is attached before
 * startAnimation. Visibility changes only when the animation ends: VISIBLE for the in methods,
 * GONE for the out methods.
 */
package com.solsato.BaseFramework.libraries.common.util.ui;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * 各种动画效果
 *
 */
public class AnimationUtil {
	/**
	 * Interpolator selectors read by setEffect; the shown entry points pass only
	 * DEFAULT_INTERPOLATOR (decelerate) or TYPE_ACCELERATE.
	 */
	private static final int TYPE_LINEAR              = 0;
	private static final int TYPE_ACCELERATE          = 1;
	private static final int TYPE_DECELERATE          = 2;
	private static final int TYPE_ACCELERATEDECELERATE= 3;
	private static final int TYPE_BOUNCE              = 4;
	private static final int TYPE_OVERSHOOT           = 5;
	private static final int TYPE_ANTICIPATE          = 6;
	private static final int TYPE_ANTICIPATEOVERSHOOT = 7;
	/**
	 * Used by the short fadeIn, fadeOut, slideLeftIn and slideRightIn overloads; the other
	 * overloads take duration and delay in milliseconds from the caller.
	 */
	private static final int DEFAULT_DURATION_MILLIS = 350;
	private static final int DEFAULT_DELAY_MILLIS = 0;

	/**
	 * With RELATIVE_TO_SELF, translate values are fractions of the view's own size; with
	 * RELATIVE_TO_PARENT they are fractions of the parent's size. So 1f moves one view width in
	 * the first case and one parent width in the second.
	 */
	private static final int RELATIVE_TO_SELF = TranslateAnimation.RELATIVE_TO_SELF;
	private static final int RELATIVE_TO_PARENT = TranslateAnimation.RELATIVE_TO_PARENT;
	private static final int DEFAULT_INTERPOLATOR = TYPE_DECELERATE;

	/**
	 * Optional hooks run by MyAnimationListener: start when the animation begins, and end after
	 * the target visibility has been applied.
	 */
	public static interface AnimCallback{
		public void onAnimationStart();
		public void onAnimationEnd();
	}

	/**
	 * Links Animation events to the view: it holds the visibility to apply at the end and an
	 * optional AnimCallback, which stays null with the two-argument constructor.
	 */
	static class MyAnimationListener implements Animation.AnimationListener{

		private AnimCallback cb;

		private View v;
		private int visible;

		MyAnimationListener(View v, int visible){
			this.v = v;
			this.visible = visible;
		}
		
		MyAnimationListener(View v, int visible, AnimCallback cb){
			this.v = v;
			this.visible = visible;
			this.cb = cb;
		}

		//在设定的时间点会回调这个方法
		@Override
		public void onAnimationStart(Animation animation) {
			if(cb!=null){
				cb.onAnimationStart();
			}
		}

		//在设定的时间点会回调这个方法
		@Override
		public void onAnimationEnd(Animation animation) {
			//恢复显示/隐藏
			v.setVisibility(this.visible);
			// The visibility is set before cb.onAnimationEnd runs, so the callback already sees
			// the view as VISIBLE or GONE.
			if(cb!=null){
				cb.onAnimationEnd();
			}
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}
	}

	/**
	 * 设置动画效果
	 * 
	 * @param anim		动画对象
	 * @param type		动画类型
	 * @param duration	动画时长
	 * @param startTime	动画开始时间
	 */
	private static void setEffect(Animation anim, int type, long duration, long startTime){
		// Any type outside 0..7 falls to default and leaves the animation's interpolator
		// unchanged; duration and start offset are applied in every case.
		switch (type) {
		case TYPE_LINEAR:
			anim.setInterpolator(new LinearInterpolator());
			break;
		case TYPE_ACCELERATE:
			anim.setInterpolator(new AccelerateInterpolator());
			break;
		case TYPE_DECELERATE:
			anim.setInterpolator(new DecelerateInterpolator());
			break;
		case TYPE_ACCELERATEDECELERATE:
			anim.setInterpolator(new AccelerateDecelerateInterpolator());
			break;
		case TYPE_BOUNCE:
			anim.setInterpolator(new BounceInterpolator());
			break;
		case TYPE_OVERSHOOT:
			anim.setInterpolator(new OvershootInterpolator());
			break;
		case TYPE_ANTICIPATE:
			anim.setInterpolator(new AnticipateInterpolator());
			break;
		case TYPE_ANTICIPATEOVERSHOOT:
			anim.setInterpolator(new AnticipateOvershootInterpolator());
			break;
		default:
			break;
		}
		anim.setDuration(duration);//设置动画时间
		anim.setStartOffset(startTime);//动画开始时间
	}

	/**
	 * 显示动画
	 * 
	 * @param v			需显示的view
	 * @param anim		动画类型
	 * @param duration	动画时长
	 * @param startTime	动画开始时间
	 */
	private static void baseIn(View v, Animation anim, long duration, long startTime){
		// A null view makes the call do nothing: no listener is attached and no animation is
		// started.
		if (v==null){return;}
		setEffect(anim, DEFAULT_INTERPOLATOR, duration, startTime);
		//在动画结束时设置为View.VISIBLE
		anim.setAnimationListener(new MyAnimationListener(v, View.VISIBLE));
		v.startAnimation(anim);
	}

	/**
	 * 隐藏动画
	 * 
	 * @param v			需隐藏的view
	 * @param anim		动画类型
	 * @param duration	动画时长
	 * @param startTime	动画开始时间
	 */
	private static void baseOut(View v, Animation anim, long duration, long startTime){
		// Same steps as baseIn, but the listener applies View.GONE at the end, so the view leaves
		// the layout once it has animated away.
		setEffect(anim, DEFAULT_INTERPOLATOR, duration, startTime);
		//在动画结束时设置为View.GONE
		anim.setAnimationListener(new MyAnimationListener(v, View.GONE));
		v.startAnimation(anim);
	}

	/**
	 * 淡入动画
	 * 
	 * @param v
	 */
	public static void fadeIn(View v){
		fadeIn(v, DEFAULT_DURATION_MILLIS, DEFAULT_DELAY_MILLIS);
	}

	/**
	 * 淡入动画
	 * 
	 * @param v
	 * @param duration
	 * @param delay
	 */
	public static void fadeIn(View v, long duration, long delay){
		baseIn(v, new AlphaAnimation(0.0f, 1.0f), duration, delay);
	}

	/**
	 * 淡出动画
	 * 
	 * @param v
	 */
	public static void fadeOut(View v){
		fadeOut(v, DEFAULT_DURATION_MILLIS, DEFAULT_DELAY_MILLIS);
	}

	/**
	 * 淡出动画
	 */
	public static void fadeOut(View v, long duration, long delay){
		baseOut(v, new AlphaAnimation(1.0f, 0.0f), duration, delay);
	}

	/**
	 * View从左侧滑入
	 * 
	 * @param v
	 */
	public static void slideLeftIn(View v){
		slideLeftIn(v, DEFAULT_DURATION_MILLIS, DEFAULT_DELAY_MILLIS);
	}

	/**
	 * View从左侧滑入
	 * 
	 * @param v
	 * @param duration
	 * @param delay
	 */
	public static void slideLeftIn(View v, long duration, long delay){
		// X goes from -1 to 0 of the view's own width, so the view starts one full width to the
		// left of its place and ends in place; Y does not change.
		baseIn(v, new TranslateAnimation(RELATIVE_TO_SELF, -1f,RELATIVE_TO_SELF, 0f,RELATIVE_TO_SELF, 0f, RELATIVE_TO_SELF, 0f), duration, delay);
	}

	/**
	 * View从右侧滑入
	 * 
	 * @param v
	 */
	public static void slideRightIn(View v){
		slideRightIn(v, DEFAULT_DURATION_MILLIS, DEFAULT_DELAY_MILLIS);
	}

	/**
	 * View从右侧滑入
	 * 
	 * @param v
	 * @param duration
	 * @param delay
	 */
	public static void slideRightIn(View v, long duration, long delay){
		baseIn(v, new TranslateAnimation(RELATIVE_TO_SELF, 1f,RELATIVE_TO_SELF, 0f,RELATIVE_TO_SELF, 0f, RELATIVE_TO_SELF, 0f), duration, delay);
	}
	
	/**
	 * View从右侧滑入
	 * 
	 * @param v
	 * @param duration
	 * @param startTime
	 * @param cb 自定义动画事件回调，可为null
	 */
	public static void slideRightIn(View v, long duration, long startTime,AnimCallback cb){
		// Builds the same right-in animation as slideRightIn by hand instead of calling baseIn, so
		// that cb can be passed to the listener.
		TranslateAnimation anim=new TranslateAnimation(
				RELATIVE_TO_SELF, 1f,RELATIVE_TO_SELF, 0f,RELATIVE_TO_SELF, 0f, RELATIVE_TO_SELF, 0f);
		setEffect(anim, DEFAULT_INTERPOLATOR, duration, startTime);
		//在动画结束时设置为View.VISIBLE
		anim.setAnimationListener(new MyAnimationListener(v, View.VISIBLE,cb));
		v.startAnimation(anim);
	}
	
	/**
	 * View从顶部滑入
	 * 
	 * @param v
	 */
	public static void slideUpIn(View v, long duration, long delay){
		// Y goes from -1 to 0 of the parent's height, so the view starts one parent height above
		// its place.
		baseIn(v, new TranslateAnimation(RELATIVE_TO_PARENT, 0f,RELATIVE_TO_PARENT, 0f,RELATIVE_TO_PARENT, -1f, RELATIVE_TO_PARENT, 0f), duration, delay);
	}

	/**
	 * View从底部滑入
	 * 
	 * @param v
	 */
	public static void slideBottomIn(View v, long duration, long delay){
		baseIn(v, new TranslateAnimation(RELATIVE_TO_PARENT, 0f,RELATIVE_TO_PARENT, 0f,RELATIVE_TO_PARENT, 1f, RELATIVE_TO_PARENT, 0f), duration, delay);
	}

	/**
	 * 向左滑出
	 * 
	 * @param v
	 */
	public static void slideLeftOut(View v, long duration, long delay){
		// Moves by the parent's width, not the view's, so a view that lies inside its parent ends
		// fully off to the left before it becomes GONE.
		baseOut(v, new TranslateAnimation(RELATIVE_TO_PARENT, 0f,RELATIVE_TO_PARENT, -1f,RELATIVE_TO_PARENT, 0f, RELATIVE_TO_PARENT, 0f), duration, delay);
	}

	/**
	 * 向左滑出
	 * 
	 *	@param v
	 *	@param duration
	 *	@param startTime 
	 *	@param cb 自定义动画事件回调，可为null
	 */
	public static void slideLeftOut(View v, long duration, long startTime,AnimCallback cb){
		TranslateAnimation anim=new TranslateAnimation(RELATIVE_TO_PARENT, 0f,RELATIVE_TO_PARENT, -1f,RELATIVE_TO_PARENT, 0f, RELATIVE_TO_PARENT, 0f);
		// Uses the accelerate interpolator instead of the default decelerate one, so the exit
		// speeds up as it leaves; at the end, cb runs after View.GONE is set.
		setEffect(anim, TYPE_ACCELERATE, duration, startTime);
		//在动画结束时设置为View.GONE
		anim.setAnimationListener(new MyAnimationListener(v, View.GONE,cb));
		v.startAnimation(anim);
	}

	/**
	 * 向右滑出
	 * 
	 * @param v
	 */
	public static void slideRightOut(View v, long duration, long delay){
		// Unlike the other slide-outs, this one moves by the view's own width.
		baseOut(v, new TranslateAnimation(RELATIVE_TO_SELF, 0f,RELATIVE_TO_SELF, 1f,RELATIVE_TO_SELF, 0f, RELATIVE_TO_SELF, 0f), duration, delay);
	}

	/**
	 * 向上滑出
	 * 
	 * @param v
	 */
	public static void slideUpOut(View v, long duration, long delay){
		// Y goes from 0 to -1 of the parent's height: the view moves up by a full parent height.
		baseOut(v, new TranslateAnimation(RELATIVE_TO_PARENT, 0f,RELATIVE_TO_PARENT, 0f,RELATIVE_TO_PARENT, 0f, RELATIVE_TO_PARENT, -1f), duration, delay);
	}

	/**
	 * 向下滑出
	 * 
	 * @param v
	 */
	public static void slideBottomOut(View v, long duration, long delay){
		// Y goes from 0 to 1 of the parent's height: the view moves down by a full parent height.
		baseOut(v, new TranslateAnimation(RELATIVE_TO_PARENT, 0f,RELATIVE_TO_PARENT, 0f,RELATIVE_TO_PARENT, 0f, RELATIVE_TO_PARENT, 1f), duration, delay);
	}

	/**
	 * 从右侧滑动淡入
	 * 
	 * @param v
	 * @param duration
	 * @param delay
	 */
	public static void slideFadeIn(View v, long duration, long delay){
		// The move starts one parent width to the right while alpha rises from 0 to 1; both run
		// together inside one set.
		Animation moveThis = new TranslateAnimation(RELATIVE_TO_PARENT, 1f,RELATIVE_TO_PARENT, 0f,RELATIVE_TO_PARENT, 0f, RELATIVE_TO_PARENT, 0f);
		Animation fadeThis = new AlphaAnimation(0.0f, 1.0f);
		//构建动画集
		AnimationSet animSet = new AnimationSet(false);
		animSet.addAnimation(moveThis);
		animSet.addAnimation(fadeThis);
		baseIn(v, animSet, duration, delay);
	}

	/**
	 * 向左滑动淡出
	 * 
	 * @param v
	 */
	public static void slideFadeOut(View v, long duration, long delay){
		// The view slides one parent width to the left while alpha falls from 1 to 0, and it is
		// set to GONE at the end.
		Animation moveThis = new TranslateAnimation(RELATIVE_TO_PARENT, 0f,RELATIVE_TO_PARENT, -1f,RELATIVE_TO_PARENT, 0f, RELATIVE_TO_PARENT, 0f);
		Animation fadeThis = new AlphaAnimation(1.0f, 0.0f);
		//构建动画集
		AnimationSet animSet = new AnimationSet(false);	
		animSet.addAnimation(moveThis);
		animSet.addAnimation(fadeThis);
		baseOut(v, animSet, duration, delay);
	}

}
