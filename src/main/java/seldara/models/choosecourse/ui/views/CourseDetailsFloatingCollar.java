/*
 * A collapsible action strip: a toggle image shows or hides a panel of three action images, and
 * each action collapses the panel before calling the matching FloatingCollarListener method. The
 * panel's visibility is the only record of whether it is expanded; onClick reads it, and unfold
 * and shrink set it. Only the constructor taking an AttributeSet inflates the layout and finds the
 * child views, so the other two constructors leave every view field null.
 */
package seldara.models.choosecourse.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solsato.BaseFramework.libraries.common.util.ui.AnimationUtil;
import com.taltaren.R;

/**
 * @describe 课程详情-悬浮条
 * 
 */
public class CourseDetailsFloatingCollar extends RelativeLayout implements View.OnClickListener{

	public CourseDetailsFloatingCollar(Context context) {
		super(context);
	}
	
	public CourseDetailsFloatingCollar(Context context, AttributeSet attrs) {
		super(context, attrs);

		View view = LayoutInflater.from(context).inflate(R.layout.choose_course_detail_floating_collar, this);

		rLytFloatingCollar = (RelativeLayout) view.findViewById(R.id.rLyt_details_floating_collar);
		// The panel starts hidden, so the first toggle click takes the unfold branch.
		rLytFloatingCollar.setVisibility(View.GONE);
		imgUnfoldShrink = (ImageView) view.findViewById(R.id.img_details_floating_collar_unfold_shrink);
		imgUnfoldShrink.setOnClickListener(this);
		imgSeeing = (ImageView) view.findViewById(R.id.img_floating_collar_seeing);
		imgSeeing.setOnClickListener(this);
		imgShare = (ImageView) view.findViewById(R.id.img_floating_collar_share);
		imgShare.setOnClickListener(this);
		imgFavorites = (ImageView) view.findViewById(R.id.img_floating_collar_favorites);
		imgFavorites.setOnClickListener(this);

	}
	
	public CourseDetailsFloatingCollar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	private ImageView imgUnfoldShrink;
	private RelativeLayout rLytFloatingCollar;
	private ImageView imgSeeing;
	private ImageView imgShare;
	private ImageView imgFavorites;
	private FloatingCollarListener collarListener;

	@Override
	public void onClick(View clickBtn) {
		switch (clickBtn.getId()) {
		case R.id.img_details_floating_collar_unfold_shrink: // 展开/缩回
			// Only GONE counts as collapsed; any other visibility, INVISIBLE included, is treated
			// as expanded and is collapsed.
			if (rLytFloatingCollar.getVisibility() == View.GONE) {
				unfold();
			} else {
				shrink();
			}
			break;
		case R.id.img_floating_collar_seeing:
			// The panel is collapsed before the listener runs; with no listener set, the click
			// only collapses the panel.
			shrink();
			if (collarListener != null) {
				collarListener.seeing();
			}
			break;
		case R.id.img_floating_collar_share:
			shrink();
			if (collarListener != null) {
				collarListener.share();
			}
			break;
		case R.id.img_floating_collar_favorites:
			shrink();
			if (collarListener != null) {
				collarListener.favorites();
			}
			break;
		}
	}
	
	// 展开
	private void unfold(){
		imgUnfoldShrink.setImageResource(R.drawable.choose_course_details_floating_collar_unfold);
		AnimationUtil.slideRightIn(rLytFloatingCollar, 500, 0);
		rLytFloatingCollar.setVisibility(View.VISIBLE);
	}
	
	// 缩回
	public void shrink(){
		imgUnfoldShrink.setImageResource(R.drawable.choose_course_details_floating_collar_unfold_shrink_press);
		AnimationUtil.slideRightOut(rLytFloatingCollar, 500, 0);
		rLytFloatingCollar.setVisibility(View.GONE);
	}
	
	/**
	 * Replaces any earlier listener; passing null turns the three actions into collapse-only
	 * clicks.
	 */
	public void setCollarListener(FloatingCollarListener collarListener){
		this.collarListener = collarListener;
	}
	
	public interface FloatingCollarListener{
		void seeing();
		void share(); // 分享
		void favorites(); // 收藏
	}

}
