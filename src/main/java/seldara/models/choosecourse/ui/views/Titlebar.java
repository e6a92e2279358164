/*
 * Builds a title bar in code, from left to right: a fixed-width left area holding an icon button,
 * a weighted centre title, and a right area holding an arrow icon, an image button and a text
 * label. Its look and which optional parts show come from the titlebar_Style attributes read in
 * the constructor. A single onClick routes clicks from these children to one listener. The
 * listener and the title TextView are static, so all Titlebar instances share them:
 * updateMiddleContent changes the title of the bar built most recently, and setTitleBarListener
 * replaces the listener for every bar.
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
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsato.BaseFramework.libraries.common.util.log.LogUtil;
import com.taltaren.R;

/**
 * 顶部标题栏
 */

public class Titlebar extends LinearLayout implements View.OnClickListener {


    private static final String TAG = "Titlebar";

    private Context context;
    /**
     * Styled attributes are read in the constructor and recycled at the end of initUI, so they are
     * valid only while the bar is being built.
     */
    private TypedArray array;
    /**
     * 左菜单按钮
     */
    private ImageButton leftMeun;
    /**
     * 中间标题
     */
    private static TextView middleContent;
    /**
     * 中间标题右边的小图标
     */
    private ImageView middleContentRightIcon;

    /**
     * 右菜单按钮
     */
    public ImageButton rightMenu;

    /**
     * Hidden unless titlebar_Show_rightMenuText is true. Its clicks reach rightMenu(), the same
     * callback as the right image button.
     */
    private TextView rightText;

    /**
     * Resource id read from the plain titlebar_Text attribute. A value of 0 means no text was
     * given, and the title is then left empty.
     */
    private int middleContentResId = 0;

    /**
     * Static, so one listener serves every Titlebar. onClick checks it for null before each
     * callback.
     */
    private static TitleBarListener titleBarListener;


    public Titlebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor the constructor returns before building any child, so the preview
        // shows an empty bar.
        if (isInEditMode()) {
            return;
        }
        this.context = context;
        LogUtil.e(TAG, "LinearTitleBar");
        // A null namespace reads the attribute by its bare name. The result is 0 if the attribute
        // is missing or is not a resource reference.
        middleContentResId = attrs.getAttributeResourceValue(null, "titlebar_Text", 0);
        // This array must be recycled once. initUI does that as its last step, so initUI must run
        // only here, once per instance.
        array = context.obtainStyledAttributes(attrs, R.styleable.titlebar_Style);
        initUI();
    }

    private void initUI() {

        /** 左菜单 */
        LinearLayout.LayoutParams layoutParams;
        // The container is 50dp wide and as tall as the bar. It is clickable itself, so a tap
        // beside the icon still counts as a left-menu click.
        LinearLayout leftMenuLinearLayout = new LinearLayout(context);
        leftMenuLinearLayout.setId(R.id.title_leftMenuLinear);
        leftMenuLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        leftMenuLinearLayout.setGravity(Gravity.CENTER);
        // applyDimension turns dp into pixels using the screen density. For example, at density
        // 2.0, 50dp becomes 100 px.
        layoutParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, this.getContext().getResources().getDisplayMetrics()), LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        leftMenuLinearLayout.setLayoutParams(layoutParams);
        leftMenuLinearLayout.setOnClickListener(this);
        addView(leftMenuLinearLayout);

        leftMeun = new ImageButton(context);
        leftMeun.setId(R.id.title_leftMenu);
        leftMeun.setBackground(null);
        // The leftMenuIcon attribute must be set: getDrawable returns null without it, and the
        // next line calls setBounds on the result.
        Drawable leftMenuDrawable = array.getDrawable(R.styleable.titlebar_Style_titlebar_leftMenuIcon);
        leftMenuDrawable.setBounds(0, 0, leftMenuDrawable.getIntrinsicWidth(), leftMenuDrawable.getIntrinsicHeight()); //设置边界
        leftMeun.setImageDrawable(leftMenuDrawable);
        leftMeun.setPadding(0, 0, 0, 0);
        layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // The leftMenuPaddingRight attribute sets the button's left margin. The left_menu_margin
        // dimension is the fallback.
        layoutParams.leftMargin = array.getDimensionPixelSize(R.styleable.titlebar_Style_titlebar_leftMenuPaddingRight, context.getResources().getDimensionPixelSize(R.dimen.left_menu_margin));
        layoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        leftMeun.setOnClickListener(this);
        leftMenuLinearLayout.addView(leftMeun, layoutParams);

        /** 中间标题 */
        middleContent = new TextView(context);
        middleContent.setId(R.id.title_middleContent);
        // Text is applied only when the constructor found a resource id.
        if (middleContentResId != 0) middleContent.setText(middleContentResId);
        middleContent.setSingleLine();
        middleContent.setEllipsize(android.text.TextUtils.TruncateAt.END);
        middleContent.setTextColor(array.getColor(R.styleable.titlebar_Style_titlebar_middleContentTextColor, context.getResources().getColor(R.color.middleContentTextColor)));
        // getDimensionPixelSize has already converted the value to pixels, so the size is set in
        // PX units to avoid scaling it a second time.
        middleContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimensionPixelSize(R.styleable.titlebar_Style_titlebar_MiddleTextSize, context.getResources().getDimensionPixelSize(R.dimen.middle_text_size)));
        middleContent.setGravity(Gravity.CENTER);
        // Weight 1.0 gives the title all the width that the two side areas leave free. Because the
        // right area is added after the title, it ends up at the far right.
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        layoutParams.gravity = Gravity.CENTER;
        addView(middleContent, layoutParams);
        /** 右菜单 */
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        // The right area's right padding and the right button's left margin both come from the
        // same rightMenuPaddingLeft attribute, with right_menu_margin as the fallback.
        linearLayout.setPadding(0, 0, array.getDimensionPixelSize(R.styleable.titlebar_Style_titlebar_rightMenuPaddingLeft, context.getResources().getDimensionPixelSize(R.dimen.right_menu_margin)), 0);
        linearLayout.setBackgroundColor(context.getResources().getColor(R.color.c_6563a3));
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        linearLayout.setOnClickListener(this);
        linearLayout.setMinimumWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, this.getContext().getResources().getDisplayMetrics()));
        addView(linearLayout, layoutParams);


        // The arrow icon is added to the right area, before the image button and the text, and
        // stays hidden unless titlebar_show_middle_contentRightICon is true.
        middleContentRightIcon = new ImageView(context);
        middleContentRightIcon.setId(R.id.titile_middleContentRightIcon);
        middleContentRightIcon.setImageResource(R.drawable.choose_course_type_down_icon);
        middleContentRightIcon.setVisibility(View.GONE);
        layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, this.getContext().getResources().getDisplayMetrics());
        linearLayout.addView(middleContentRightIcon, layoutParams);

        rightMenu = new ImageButton(context);
        rightMenu.setId(R.id.title_rightMenu);
        rightMenu.setBackgroundColor(context.getResources().getColor(R.color.c_6563a3));
        // As with the left icon, rightMenuIcon must be set, because setBounds is called on the
        // drawable.
        Drawable rightMenuDrawable = array.getDrawable(R.styleable.titlebar_Style_titlebar_rightMenuIcon);
        rightMenuDrawable.setBounds(0, 0, rightMenuDrawable.getIntrinsicWidth(), rightMenuDrawable.getIntrinsicHeight()); //设置边界
        rightMenu.setImageDrawable(rightMenuDrawable);
        rightMenu.setPadding(0, 0, 0, 0);
        rightMenu.setOnClickListener(this);
        // This is only a starting value. The titlebar_ShowRightMenu check below sets the final
        // visibility.
        rightMenu.setVisibility(GONE);
        rightMenu.setScaleType(ImageView.ScaleType.CENTER);
        layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.leftMargin = array.getDimensionPixelSize(R.styleable.titlebar_Style_titlebar_rightMenuPaddingLeft, context.getResources().getDimensionPixelSize(R.dimen.right_menu_margin));
        linearLayout.addView(rightMenu, layoutParams);


        rightText = new TextView(context);
        rightText.setId(R.id.title_rightText);
        rightText.setTextColor(array.getColor(R.styleable.titlebar_Style_titlebar_rightText_textColor, context.getResources().getColor(R.color.middleContentTextColor)));
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimensionPixelSize(R.styleable.titlebar_Style_titlebar_rightText_textSize, context.getResources().getDimensionPixelSize(R.dimen.textsize_normal)));
        rightText.setText(array.getString(R.styleable.titlebar_Style_titlebar_rightText_text));
        rightText.setVisibility(View.GONE);
        rightText.setOnClickListener(this);
        layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, this.getContext().getResources().getDisplayMetrics());
        linearLayout.addView(rightText, layoutParams);


        // Each visibility flag defaults to false, so every optional part stays hidden unless its
        // attribute is true.
        if (!array.getBoolean(R.styleable.titlebar_Style_titlebar_ShowRightMenu, false)) {
            rightMenu.setVisibility(View.GONE);
        } else {
            rightMenu.setVisibility(View.VISIBLE);
        }

        if (!array.getBoolean(R.styleable.titlebar_Style_titlebar_show_middle_contentRightICon, false)) {
            middleContentRightIcon.setVisibility(View.GONE);
        } else {
            // The title and the arrow get click handling only in this branch. Without the arrow
            // flag, tapping the title triggers no callback.
            middleContent.setOnClickListener(this);
            middleContentRightIcon.setVisibility(View.VISIBLE);
            middleContentRightIcon.setOnClickListener(this);
        }


        if (array.getBoolean(R.styleable.titlebar_Style_titlebar_Show_rightMenuText, false)) {
            rightText.setVisibility(View.VISIBLE);
        } else {
            rightText.setVisibility(View.GONE);
        }

        // Recycling returns the array to the system, which is why every attribute read above comes
        // before this line.
        array.recycle();
    }

    @Override
    public void onClick(View v) {
        // Both the left container and the left button map to leftMenu(). The title and the arrow
        // map to middle(). The right image button and the right text map to rightMenu().
        switch (v.getId()) {
            case R.id.title_leftMenuLinear:
            case R.id.title_leftMenu:
                if(titleBarListener != null){
                    titleBarListener.leftMenu();
                }
                break;
            case R.id.title_middleContent:
            case R.id.titile_middleContentRightIcon:
                if(titleBarListener != null){
                    titleBarListener.middle();
                }
                break;
            case R.id.title_rightMenu:
                if(titleBarListener != null){
                    titleBarListener.rightMenu();
                }
                break;
            case R.id.title_rightText:
                if(titleBarListener != null){
                    titleBarListener.rightMenu();
                }
                break;
        }
    }

    /**
     * Sets the shared listener for every instance. It stays in place until it is replaced or
     * cleared by cancelTitleBarListener.
     */
    public static void setTitleBarListener(TitleBarListener titleBarListener){
        Titlebar.titleBarListener = titleBarListener;
    }

    /**
     * 改变中间标题
     * @param content
     */
    public static void updateMiddleContent(String content){
        // middleContent is assigned only in initUI, so a Titlebar must have been built outside
        // edit mode before this is called. The change applies to the bar built most recently.
        middleContent.setText("");
        middleContent.setText(content);
        middleContent.setSingleLine();
    }

    /**
     * 回收监听器
     */
    public static void cancelTitleBarListener(){
        // After this runs, all clicks on any bar do nothing, because onClick skips a null
        // listener.
        titleBarListener = null;
    }

    /**
     * The callbacks receive no view, so a handler cannot tell the right image button from the
     * right text; both call rightMenu().
     */
    public interface TitleBarListener{
        /** 左侧菜单键点击事件 */
        void leftMenu();
        /** 中间标题点击事件 */
        void middle();
        /** 右侧菜单键点击事件 */
        void rightMenu();
    }

}
