/*
 * Shows a full-width dialog built from a layout resource the caller supplies, filling in any
 * optional title, content, icon and button views that the layout contains. newInstance stores the
 * layout id, strings and icon in the argument Bundle. onCreateView reads them back, inflates the
 * layout, binds views in initViews and then applies the arguments and click wiring in initDatas.
 * The positive button dismisses the dialog and calls the positive listener. The cancel buttons,
 * touches outside the dialog area and the back key all cancel the dialog, which reaches the cancel
 * listener through onCancel. The setters post their changes to a static Handler that every
 * instance shares.
 */
package seldara.models.setting.ui.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.taltaren.R;

import seldara.bases.utils.StringUtil;

/**
 * 功能描述：DialogFragment
 * 1,必填参数simple_dialog_layout，兼容布局局部修改
 * 2,布局包含R.id.id_simple_dialog（定义背景及边框，作判定）
 * 3,布局包含R.id.id_simple_dialog_title （定义标题）
 * 4,布局包含R.id.id_simple_dialog_content（定义内容）
 * 5,布局包含R.id.id_simple_dialog_icon（定义Icon）
 * 6,布局包含R.id.id_simple_dialog_positive（定义确认图标）
 * 7,布局包含R.id.id_simple_dialog_cancel（定义取消图标）
 * 8,布局包含R.id.id_simple_dialog_cancel_x 自动处理（定义X图标）
 **/

public class SimpleDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Fragment tag used by callers when showing the dialog.
     */
    public static final String TAG = "SimpleDialogFragment";
    public static final String SIMPLE_DIALOG_LAYOUT = "simple_dialog_layout";
    public static final String SIMPLE_DIALOG_TITLE = "simple_dialog_title";
    public static final String SIMPLE_DIALOG_CONTENT = "simple_dialog_content";
    public static final String SIMPLE_DIALOG_ICON = "simple_dialog_icon";

    /**
     * Inflated root of the layout; its touch listener decides whether a touch landed outside the
     * dialog area.
     */
    private ViewGroup mViewGroup = null;
    private View mDialogView;
    private TextView tv_dialog_title;
    private TextView tv_dialog_content;
    private ImageView iv_dialog_icon;
    private View v_positive;
    private View v_cancel;
    /**
     * Each of these views is optional and stays null when the layout lacks its id; every use
     * checks for null first.
     */
    private View v_cancel_x;

    /**
     * 定义Handler对象  用于多层UI刷新
     */
    private static Handler mHandler;

    /**
     * 工厂方法
     *
     * @param layoutID             加载的布局ID
     * @param dialogTitle          标题
     * @param dialogContent        内容
     * @param dialogIcon           Icon
     * @return SimpleDialogFragment
     * @description 创建 SimpleDialogFragment
     */
    public static SimpleDialogFragment newInstance(int layoutID, String dialogTitle, String dialogContent, int dialogIcon) {
        // Passing values through arguments rather than fields lets them survive the fragment being
        // recreated. A layoutID of 0 makes onCreateView return an empty view.
        final SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();

        final Bundle args = new Bundle();
        args.putInt(SIMPLE_DIALOG_LAYOUT, layoutID);
        args.putString(SIMPLE_DIALOG_TITLE, dialogTitle);
        args.putString(SIMPLE_DIALOG_CONTENT, dialogContent);
        args.putInt(SIMPLE_DIALOG_ICON, dialogIcon);

        simpleDialogFragment.setArguments(args);

        mHandler = new Handler();

        return simpleDialogFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setStyle has to be called before the dialog is created, which happens after onCreate, so
        // it sits here.
        super.onCreate(savedInstanceState);
        /*
         * 替换window属性，使用全屏无标题栏样式
         */
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // 空白处可点击返回
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // 去除顶部的标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // A colour of 0 has zero alpha, so the window itself is transparent and only the layout's
        // own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x0000));

        // 宽度设为屏幕宽度
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Sets the width to the full display width and keeps the window's current height.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);

        final int layoutID = getArguments().getInt(SIMPLE_DIALOG_LAYOUT, 0);
        // With no layout, initViews and initDatas are skipped, so every view field stays null and
        // the setters do nothing.
        if (layoutID == 0) return new View(getActivity());

        final View view = inflater.inflate(layoutID, container, false);
        initViews(view);
        initDatas();
        return view;
    }


    /**
     * Runs for every cancel path: back key, cancel buttons and touches outside. The positive
     * button dismisses instead, so it never triggers this.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (onDialogCancelClickListener != null) {
            onDialogCancelClickListener.dialogCancelClick();
        }
    }

    /**
     * 初始化控件
     */
    protected void initViews(View view) {
        mViewGroup = (ViewGroup) view;
        mDialogView = mViewGroup.findViewById(R.id.id_simple_dialog);

        // 点击对话框区域之外时取消
        mViewGroup.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int touchX = (int) event.getX();
                int touchY = (int) event.getY();

                Rect rect = new Rect();
                mDialogView.measure(0, 0);
                mDialogView.getGlobalVisibleRect(rect);
                if (!rect.contains(touchX, touchY)) {
                    getDialog().cancel();
                }

                // Returning false leaves the touch unconsumed, so child views still receive it.
                return false;
            }
        });

        tv_dialog_title = (TextView) view.findViewById(R.id.id_simple_dialog_title);
        tv_dialog_content = (TextView) view.findViewById(R.id.id_simple_dialog_content);
        iv_dialog_icon = (ImageView) view.findViewById(R.id.id_simple_dialog_icon);

        v_positive = view.findViewById(R.id.id_simple_dialog_positive);
        v_cancel = view.findViewById(R.id.id_simple_dialog_cancel);
        v_cancel_x = view.findViewById(R.id.id_simple_dialog_cancel_x);
    }

    /**
     * 初始化数据
     */
    protected void initDatas() {
        // Empty strings or a 0 icon leave whatever the layout already shows in place.
        final String dialogTitle = getArguments().getString(SIMPLE_DIALOG_TITLE, "");
        final String dialogContent = getArguments().getString(SIMPLE_DIALOG_CONTENT, "");
        final int dialogIcon = getArguments().getInt(SIMPLE_DIALOG_ICON, 0);

        if (tv_dialog_title != null && !StringUtil.isEmpty(dialogTitle))
            tv_dialog_title.setText(dialogTitle);

        if (tv_dialog_content != null && !StringUtil.isEmpty(dialogContent))
            tv_dialog_content.setText(dialogContent);

        if (iv_dialog_icon != null && dialogIcon != 0)
            iv_dialog_icon.setImageResource(dialogIcon);

        // Buttons absent from the layout are simply not wired.
        if (v_positive != null)
            v_positive.setOnClickListener(this);

        if (v_cancel != null)
            v_cancel.setOnClickListener(this);

        if (v_cancel_x != null)
            v_cancel_x.setOnClickListener(this);
    }

    /**
     * 视图点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_simple_dialog_positive:
                // Dismissing first means the listener gets a dialog that is already closed, and
                // the cancel listener is not called.
                getDialog().dismiss();
                if (onDialogPositiveClickListener != null)
                    onDialogPositiveClickListener.dialogPositiveClick(getDialog(), v);
                break;
            case R.id.id_simple_dialog_cancel:
            case R.id.id_simple_dialog_cancel_x:
                // cancel() rather than dismiss() sends these buttons through onCancel, so the
                // cancel listener fires.
                getDialog().cancel();
                break;
            default:

                break;
        }
    }

    /**
     * 子UI  修改标题  刷新UI
     *
     * @param dialogTitle 标题
     */
    public void setTitle(final String dialogTitle) {
        // 使用Handler对象   用于多层UI刷新
        mHandler.post(new Runnable() {
            // Runs later on the Handler's thread; if the views are not yet bound when it runs, the
            // update is dropped rather than queued again.
            @Override
            public void run() {
                if (tv_dialog_title != null && !StringUtil.isEmpty(dialogTitle))
                    tv_dialog_title.setText(dialogTitle);
            }
        });

    }

    /**
     * 子UI  修改内容  刷新UI
     *
     * @param dialogContent 内容
     */
    public void setContent(final String dialogContent) {
        // 使用Handler对象   用于多层UI刷新
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (tv_dialog_content != null && !StringUtil.isEmpty(dialogContent))
                    tv_dialog_content.setText(dialogContent);
            }
        });

    }

    /**
     * 子UI  修改标题  刷新UI
     *
     * @param titleResId 标题
     */
    public void setTitle(final int titleResId) {
        // 使用Handler对象   用于多层UI刷新
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A resource id of 0 is ignored, matching how initDatas treats the icon.
                if (tv_dialog_title != null && titleResId != 0)
                    tv_dialog_title.setText(titleResId);
            }
        });

    }

    /**
     * 子UI  修改内容  刷新UI
     *
     * @param contentResId 内容
     */
    public void setContent(final int contentResId) {
        // 使用Handler对象   用于多层UI刷新
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (tv_dialog_content != null && contentResId != 0)
                    tv_dialog_content.setText(contentResId);
            }
        });

    }

    /**
     * 子UI  修改Icon  刷新UI
     *
     * @param iconId Icon资源ID
     */
    public void setIcon(final int iconId) {
        // 使用Handler对象   用于多层UI刷新
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (iv_dialog_icon != null && iconId != 0)
                    iv_dialog_icon.setImageResource(iconId);
            }
        });

    }

    /**
     * 对话框确认按钮点击回调接口
     */
    private OnDialogPositiveClickListener onDialogPositiveClickListener;

    public interface OnDialogPositiveClickListener {
        void dialogPositiveClick(Dialog dialog, View positiveButton);
    }

    public void setOnDialogPositiveClickListener(
            OnDialogPositiveClickListener onDialogPositiveClickListener) {
        // The listener is read only when a click happens, so it can be set before or after show.
        this.onDialogPositiveClickListener = onDialogPositiveClickListener;
    }

    /**
     * 对话框取消按钮点击回调接口
     */
    private OnDialogCancelClickListener onDialogCancelClickListener;

    public interface OnDialogCancelClickListener {
        void dialogCancelClick();
    }

    public void setOnDialogCancelClickListener(
            OnDialogCancelClickListener onDialogCancelClickListener) {
        // Called from onCancel for any cancellation, not only the cancel buttons.
        this.onDialogCancelClickListener = onDialogCancelClickListener;
    }


}
