/*
 * Title bar with back, undo ("repeal") and submit buttons that forward taps to optional callbacks,
 * plus a middle text set through a static method. The two-argument constructor inflates the layout
 * and wires all four clickable views to onClick. Only that constructor does this: the one-argument
 * constructor inflates nothing, so view stays null and the attach and detach hooks do nothing. A
 * static TextView reference is shared by every instance and is moved as bars attach to and detach
 * from the window.
 */
package seldara.models.gostudy.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltaren.R;

public class TakesTitlebar extends RelativeLayout implements View.OnClickListener{
    private View view;
    private ImageView back;
    private static TextView textView;
    private ImageView repeal,submit;
    private LinearLayout backBtnLayout;


    public TakesTitlebar(Context context) {
        super(context);
    }

    public TakesTitlebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        view = LayoutInflater.from(context).inflate(R.layout.takes_titlebar, this);
        back = (ImageView) view.findViewById(R.id.backImageView);
        backBtnLayout = (LinearLayout) view.findViewById(R.id.backBtnLayout);
        backBtnLayout.setOnClickListener(this);
        // textView is static, so updateMiddleContent targets the most recently attached titlebar.
        textView = (TextView) view.findViewById(R.id.backTextView);
        repeal = (ImageView) view.findViewById(R.id.repealImageView);
        submit = (ImageView) view.findViewById(R.id.submitImageview);
        back.setOnClickListener(this);
        repeal.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (view != null) {
            // Reattaching makes this bar the target of updateMiddleContent again, even if another
            // bar took over in the meantime.
            textView = (TextView) view.findViewById(R.id.backTextView);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The reference is cleared only if it still points to this bar's text, so detaching an
        // older bar does not cut off a newer one that is still showing.
        if (view != null && textView == view.findViewById(R.id.backTextView)) {
            textView = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        // The back arrow and its surrounding layout both call finishActivity; a callback that was
        // never set makes the tap do nothing.
        switch (v.getId()) {
            case R.id.backBtnLayout:
                if (onFinishListener != null) {
                    onFinishListener.finishActivity();
                }
                break;
            case R.id.backImageView:
                if(onFinishListener!=null){
                    onFinishListener.finishActivity();
                }
                break;
            case R.id.repealImageView:
                if(onRepealListener != null){
                    onRepealListener.repeal();
                }
                break;
            case R.id.submitImageview:
                if(onSubmitListener != null){
                    onSubmitListener.submit();
                }
                break;

        }
    }

    private OnFinishListener onFinishListener;
    private OnRepealListener onRepealListener;
    private OnSubmitListener onSubmitListener;

    public interface OnFinishListener {
        void finishActivity();
    }

    public interface OnRepealListener {
        void repeal();
    }
    public interface OnSubmitListener {
        void submit();
    }


    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    public void setOnRepealListener(OnRepealListener onRepealListener) {
        this.onRepealListener = onRepealListener;
    }

    public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }

    /**
     * textView is null until a titlebar has been built through the two-argument constructor, and
     * again once the titlebar it belongs to leaves the window.
     */
    public static void updateMiddleContent(String content) {
        if (textView != null) {
            textView.setText(content);
        }
    }



}
