/*
 * A horizontal title bar built in code from styled attributes: a left button inside a 50dp
 * clickable container, a weighted title text, an optional down icon, a right icon button and a
 * right text button. The constructor reads the title resource and the titlebar_Style array, and
 * initUI reads every attribute by index, sets visibility from three boolean flags and then
 * recycles the array. Clicks from all child views arrive in one onClick, which maps view ids to
 * the three TitleBarListener methods; the right icon and the right text both report rightMenu.
 */
package seldara.models.choosecourse.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsato.BaseFramework.libraries.common.util.log.LogUtil;
import com.taltaren.R;

/**
 * @describe 标题栏
 * 
 */
public class LinearTitleBar extends LinearLayout implements View.OnClickListener {

	public LinearTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LogUtil.e(TAG, "LinearTitleBar");
		// 获取布局
		this.middleContentResId = attrs.getAttributeResourceValue(null,
				"titlebar_Text", 0);
		// 获取属性集合
		array = this.context.obtainStyledAttributes(attrs,
				R.styleable.titlebar_Style);
		// initUI has to run while the array is still unrecycled, because it reads every attribute
		// and recycles the array at its end.
		initUI();
	}

	/**
	 * 初始化控件
	 */
	private void initUI() {
		// 标题栏左侧布局
		LinearLayout leftMeunLinear = new LinearLayout(context);
		leftMeunLinear.setId(R.id.title_leftMenuLinear);
		leftMeunLinear.setOrientation(HORIZONTAL);
		leftMeunLinear.setGravity(Gravity.CENTER);
		// 50dp is converted to pixels for the current density, for example 100px at a density of
		// 2.0.
		LayoutParams leftMeunLinearParams = new LayoutParams(
				(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
						50, context.getResources().getDisplayMetrics()),
				LayoutParams.MATCH_PARENT);
		leftMeunLinear.setLayoutParams(leftMeunLinearParams);
		// The container and the button inside it both have ids that onClick maps to leftMenu, so
		// the whole 50dp area acts as the left button.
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
		LayoutParams leftMenuParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		// Each dimension and color read here falls back to an app resource when the attribute is
		// absent.
		leftMenuParams.leftMargin = array.getDimensionPixelSize(6,
				context.getResources().getDimensionPixelSize(
						R.dimen.left_menu_margin));
		leftMenuParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
		leftMeun.setOnClickListener(this);
		leftMeunLinear.addView(leftMeun, leftMenuParams); // 将左侧按钮放入左侧布局

		// 中间标题文字
		middleContent = new TextView(context);
		middleContent.setId(R.id.title_middleContent);
		middleContent.setText(middleContentResId);
		middleContent.setSingleLine(); // 单行显示
		middleContent.setEllipsize(TextUtils.TruncateAt.END); // 结尾省略号
		middleContent.setTextColor(array.getColor(9,
				context.getResources().getColor(R.color.middleContentTextColor)));
		middleContent.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				array.getDimensionPixelSize(8, context.getResources()
						.getDimensionPixelSize(R.dimen.middle_text_size)));
		middleContent.setGravity(Gravity.CENTER);
		// Weight 1.0 gives the title the width the other children leave over, which keeps the icon
		// and the right buttons in the row beside it.
		LayoutParams textParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1.0F);
		textParams.gravity = Gravity.CENTER;
		this.addView(middleContent, textParams);

		// 中间标题后面的图标
		middleContentRightIcon = new ImageView(context);
		middleContentRightIcon.setId(R.id.titile_middleContentRightIcon);
		middleContentRightIcon
				.setImageResource(R.drawable.choose_course_type_down_icon);
		LayoutParams middleContentRightIconParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		middleContentRightIconParams.gravity = Gravity.CENTER_VERTICAL;
		middleContentRightIconParams.leftMargin = (int) TypedValue
				.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, context
						.getResources().getDisplayMetrics());
		this.addView(middleContentRightIcon, middleContentRightIconParams);

		// 标题栏右侧按钮
		rightMenu = new ImageButton(context);
		rightMenu.setId(R.id.title_rightMenu);
		rightMenu.setBackground(null);
		// 设置图片
		Drawable rightIcon = array.getDrawable(0);
		rightIcon.setBounds(0, 0, rightIcon.getIntrinsicWidth(),
				rightIcon.getIntrinsicHeight());
		rightMenu.setImageDrawable(rightIcon);
		rightMenu.setPadding(0, 0, 0, 0);
		// 设置布局
		LayoutParams rightMenuParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		rightMenuParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
		// The right icon and the right text use the same index-12 margin; only their visibility
		// decides which of them shows.
		rightMenuParams.rightMargin = array.getDimensionPixelSize(12,
				context.getResources().getDimensionPixelSize(
						R.dimen.right_menu_margin));
		this.addView(rightMenu, rightMenuParams);
		rightMenu.setOnClickListener(this);

		// 标题栏右侧按钮（文字）
		rightText = new TextView(context);
		rightText.setId(R.id.title_rightText);
		rightText.setTextColor(array.getColor(2,
				context.getResources().getColor(R.color.middleContentTextColor)));
		rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				array.getDimensionPixelSize(4, context.getResources()
						.getDimensionPixelSize(R.dimen.textsize_normal)));
		rightText.setText(array.getString(1));
		// Built hidden; the index-3 flag below decides the final visibility.
		rightText.setVisibility(View.GONE);
		// 设置布局
		LayoutParams rightTextParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		rightTextParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
		rightTextParams.rightMargin = array.getDimensionPixelSize(12,
				context.getResources().getDimensionPixelSize(
						R.dimen.right_menu_margin));
		this.addView(rightText, rightTextParams);
		rightText.setOnClickListener(this);

		// 控制标题栏按钮的显示
		if (!array.getBoolean(10, false)) {
			rightMenu.setVisibility(View.GONE);
		}
		// The title and icon get click listeners only when the index-7 flag is set, so otherwise
		// tapping the title calls nothing.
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
		// Both right views report rightMenu, so a listener cannot tell the icon from the text; any
		// click made while no listener is set is dropped.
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

	private Context context;
	private static final String TAG = "LinearTitleBar";
	/**
	 * Each bar has its own listener, which receives the clicks of this bar only.
	 */
	private TitleBarListener titleBarListener;
	/**
	 * The title of this bar, which updateMiddleContent changes.
	 */
	private TextView middleContent;
	private ImageView middleContentRightIcon;
	private ImageButton leftMeun;
	public ImageButton rightMenu;
	private TextView rightText;
	private TypedArray array;
	private int middleContentResId;

	/**
	 * A new listener affects only later clicks; cancelTitleBarListener sets it back to null.
	 */
	public void setTitleBarListener(TitleBarListener titleBarListener) {
		this.titleBarListener = titleBarListener;
	}

	public interface TitleBarListener {
		void leftMenu(); // 点击左侧按钮

		void middle(); // 点击中间区域

		void rightMenu(); // 点击右侧按钮
	}

	// 更新TitleBar的中间文字信息
	public void updateMiddleContent(String content) {
		// Single-line mode is applied again after the text changes, so a long new title still
		// stays on one line with its end ellipsized.
		middleContent.setText("");
		middleContent.setText(content);
		middleContent.setSingleLine();
	}

	/**
	 * This clears this bar's listener.
	 */
	public void cancelTitleBarListener() {
		// Afterwards clicks still reach onClick but call no listener.
		if (titleBarListener != null) {
			titleBarListener = null;
		}
	}
}
