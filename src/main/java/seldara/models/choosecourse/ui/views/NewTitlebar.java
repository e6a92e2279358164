/*
 * A title bar laid out in a RelativeLayout and built in code from the titlebar_Style attributes: a
 * 50dp left container holding the left button, a title centered in the whole bar with an optional
 * icon to its right, and a 100dp right container holding a right icon button and a right text
 * button in the same spot. initUI reads each attribute by index, settles visibility from three
 * boolean flags and recycles the array, so it runs once, from the constructor. All clicks go to
 * one onClick, which maps ids to NewTitleBarListener; the right container, the right icon and the
 * right text all report rightMenu.
 */
package seldara.models.choosecourse.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltaren.R;

/**
 * @describe 标题栏
 * 
 */
public class NewTitlebar extends RelativeLayout implements View.OnClickListener {
	private static final String TAG = "NewTitlebar";
	private NewTitleBarListener titleBarListener;
	private Context context;
	private TextView middleContent;
	private ImageView middleContentRightIcon;
	private ImageButton leftMeun;
	public ImageButton rightMenu;
	private TextView rightText;
	private TypedArray array;
	private int middleContentResId;

	public NewTitlebar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		Log.e(TAG, "Titlebar");
		// The title is read as a resource id from an unnamespaced titlebar_Text attribute; it is 0
		// when the attribute is absent.
		middleContentResId = attrs.getAttributeResourceValue(null,
				"titlebar_Text", 0);
		array = this.context.obtainStyledAttributes(attrs,
				R.styleable.titlebar_Style);
		initUI();
	}

	/**
	 * 初始化控件
	 */
	@SuppressLint("NewApi")
	private void initUI() {
		// 标题栏左侧布局
		LinearLayout leftMeunLinear = new LinearLayout(context);
		leftMeunLinear.setId(R.id.title_leftMenuLinear);
		leftMeunLinear.setOrientation(LinearLayout.HORIZONTAL);
		leftMeunLinear.setGravity(Gravity.CENTER);
		// These params carry no RelativeLayout rules, so the left container sits at the top-left
		// corner of the bar.
		LinearLayout.LayoutParams leftMeunLinearParams = new LinearLayout.LayoutParams(
				(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
						50, context.getResources().getDisplayMetrics()),
				LayoutParams.MATCH_PARENT);
		leftMeunLinear.setLayoutParams(leftMeunLinearParams);
		// The container and the button both map to leftMenu in onClick, so the whole 50dp strip is
		// one tap target.
		leftMeunLinear.setOnClickListener(this);
		this.addView(leftMeunLinear);

		// 标题栏左侧按钮
		leftMeun = new ImageButton(context);
		leftMeun.setId(R.id.title_leftMenu);
		leftMeun.setBackground(null);
		// 设置图片
		Drawable leftIcon = array.getDrawable(5);
		leftIcon.setBounds(0, 0, leftIcon.getIntrinsicWidth(),
				leftIcon.getIntrinsicHeight());
		leftMeun.setImageDrawable(leftIcon);
		leftMeun.setPadding(0, 0, 0, 0);
		// 设置布局
		RelativeLayout.LayoutParams leftMenuParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		leftMenuParams.leftMargin = array.getDimensionPixelSize(6,
				context.getResources().getDimensionPixelSize(
						R.dimen.left_menu_margin));
		leftMenuParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		leftMenuParams.addRule(RelativeLayout.CENTER_VERTICAL);
		leftMeun.setOnClickListener(this);
		leftMeunLinear.addView(leftMeun, leftMenuParams); // 将左侧按钮放入左侧布局

		// 中间标题文字
		middleContent = new TextView(context);
		middleContent.setId(R.id.title_middleContent);
		middleContent.setText(middleContentResId);
		middleContent.setSingleLine(); // 单行显示
		middleContent.setEllipsize(TextUtils.TruncateAt.END); // 结尾省略号
		middleContent.setTextColor(array.getColor(9, ContextCompat.getColor(context, R.color.middleContentTextColor)));
		middleContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimensionPixelSize(8, context.getResources().getDimensionPixelSize(R.dimen.middle_text_size)));
		// The title is centered against the whole bar, not against the space between the side
		// containers, so it stays centered whatever the side widths are.
		LayoutParams textParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textParams.addRule(CENTER_HORIZONTAL); // 水平居中
		textParams.addRule(CENTER_VERTICAL); // 垂直居中
		this.addView(middleContent, textParams);

		// 中间标题后面的图标
		middleContentRightIcon = new ImageView(context);
		middleContentRightIcon.setId(R.id.titile_middleContentRightIcon);
		middleContentRightIcon
				.setImageResource(R.drawable.choose_course_type_down_icon);
		// The icon starts hidden and nothing in initUI shows it; the index-7 flag below only adds
		// click listeners.
		middleContentRightIcon.setVisibility(View.GONE);
		RelativeLayout.LayoutParams middleContentRightIconParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// RIGHT_OF uses the title's id, set earlier, so the icon follows the title's right edge as
		// the text length changes.
		middleContentRightIconParams.addRule(RIGHT_OF, R.id.title_middleContent);
		middleContentRightIconParams.addRule(
				RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		middleContentRightIconParams.leftMargin = (int) TypedValue
				.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, context
						.getResources().getDisplayMetrics());
		this.addView(middleContentRightIcon, middleContentRightIconParams);

		// 标题栏右侧布局
		RelativeLayout rightMeunRelative = new RelativeLayout(context);
		rightMeunRelative.setId(R.id.title_rightMenuLinear);
		rightMeunRelative.setGravity(Gravity.CENTER_VERTICAL);
		rightMeunRelative.setVerticalGravity(Gravity.CENTER_VERTICAL);
		// 100dp is converted for the screen density, for example 300px at 3.0; the container is
		// pinned to the right edge, and its own click maps to rightMenu.
		LayoutParams rightMeunLinearParams = new LayoutParams(
				(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
						100, context.getResources().getDisplayMetrics()),
				LayoutParams.MATCH_PARENT);
		rightMeunLinearParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		rightMeunLinearParams.addRule(RelativeLayout.CENTER_VERTICAL);
		rightMeunRelative.setLayoutParams(rightMeunLinearParams);
		rightMeunRelative.setOnClickListener(this);
		this.addView(rightMeunRelative);

		// 标题栏右侧按钮
		rightMenu = new ImageButton(context);
		rightMenu.setId(R.id.title_rightMenu);
		rightMenu.setBackground(null);
		// Hidden from the start; the index-10 check below only hides it again, so the icon shows
		// only if a caller makes the public rightMenu field visible.
		rightMenu.setVisibility(View.GONE);
		// 设置图片
		Drawable rightIcon = array.getDrawable(0);
		rightIcon.setBounds(0, 0, rightIcon.getIntrinsicWidth(),
				rightIcon.getIntrinsicHeight());
		rightMenu.setImageDrawable(rightIcon);
		rightMenu.setPadding(0, 0, 0, 0);
		// 设置布局
		RelativeLayout.LayoutParams rightMenuParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The icon and the text use the same right alignment and index-12 margin inside the
		// container, so they overlap if both are visible.
		rightMenuParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		rightMenuParams.addRule(RelativeLayout.CENTER_VERTICAL);
		rightMenuParams.rightMargin = array.getDimensionPixelSize(12,
				context.getResources().getDimensionPixelSize(
						R.dimen.right_menu_margin));
		rightMeunRelative.addView(rightMenu, rightMenuParams); // 放入右侧布局
		rightMenu.setOnClickListener(this);

		// 标题栏右侧按钮（文字）
		rightText = new TextView(context);
		rightText.setId(R.id.title_rightText);
		rightText.setTextColor(array.getColor(2,
				context.getResources().getColor(R.color.middleContentTextColor)));
		rightText
				.setTextSize(
						TypedValue.COMPLEX_UNIT_PX,
						array.getDimensionPixelSize(4,
								context.getResources()
										.getDimensionPixelSize(
												R.dimen.textsize_normal)));
		rightText.setText(array.getString(1));
		// The text comes from the string at index 1 and stays hidden unless the index-3 flag is
		// set below.
		rightText.setVisibility(View.GONE);
		// 设置布局
		RelativeLayout.LayoutParams rightTextParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		rightTextParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		rightTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
		rightTextParams.rightMargin = array.getDimensionPixelSize(12,
				context.getResources().getDimensionPixelSize(
						R.dimen.right_menu_margin));
		rightMeunRelative.addView(rightText, rightTextParams);
		rightText.setOnClickListener(this);

		// 控制标题栏按钮的显示
		if (!array.getBoolean(10, false)) {
			rightMenu.setVisibility(View.GONE);
		}
		// With the index-7 flag, taps on the title or its icon report middle(); without it,
		// neither view has a listener.
		if (!array.getBoolean(7, false)) {
			middleContentRightIcon.setVisibility(View.GONE);
		} else {
			middleContent.setOnClickListener(this);
			middleContentRightIcon.setOnClickListener(this);
		}
		// 右上角文字按钮显示判断
		if (array.getBoolean(3, false)) {
			rightText.setVisibility(View.VISIBLE);
		} else {
			rightText.setVisibility(View.GONE);
		}
		// 回收属性集合
		array.recycle();
	}

	/**
	 * 按钮点击事件
	 */
	@Override
	public void onClick(View clickView) {
		// A click is dropped when no listener is set; the listener cannot tell the right
		// container, icon and text apart.
		switch (clickView.getId()) {
		case R.id.title_leftMenuLinear:
		case R.id.title_leftMenu:
			if (titleBarListener != null) {
				titleBarListener.leftMenu(); // 标题栏左侧按钮
			}
			break;
		case R.id.titile_middleContentRightIcon:
		case R.id.title_middleContent:
			if (titleBarListener != null) {
				titleBarListener.middle(); // 标题栏中间区域内容
			}
			break;
		case R.id.title_rightMenuLinear:
		case R.id.title_rightMenu:
			if (titleBarListener != null) {
				titleBarListener.rightMenu(); // 标题栏右侧Icon
			}
			break;
		case R.id.title_rightText:	
			if (titleBarListener != null) {
				titleBarListener.rightMenu(); // 标题栏右侧文字
			}
			break;
		}
	}

	/**
	 * Replaces any earlier listener; passing null stops every callback.
	 */
	public void setTitleBarListener(NewTitleBarListener titleBarListener) {
		this.titleBarListener = titleBarListener;
	}

	public interface NewTitleBarListener {
		void leftMenu(); // 点击左侧按钮

		void middle(); // 点击中间区域

		void rightMenu(); // 点击右侧按钮
	}

	// 更新TitleBar的中间文字信息
	public void updateMiddleContent(String content) {
		// Single-line mode is not reapplied here; it stays as initUI set it because nothing else
		// changes it.
		middleContent.setText("");
		middleContent.setText(content);
	}
}
