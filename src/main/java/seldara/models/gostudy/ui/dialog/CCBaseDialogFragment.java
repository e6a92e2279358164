package seldara.models.gostudy.ui.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Base of the exam dialogs: shows the layout set with setLayoutResId, lets the subclass find its
 * views, fill them and wire its buttons. With a width percent set, the window takes that part of
 * the screen width.
 */
public abstract class CCBaseDialogFragment extends DialogFragment {
    private int mLayoutResId;
    private float mDialogWidthPercent = 0;

    public void setLayoutResId(int layoutResId) {
        this.mLayoutResId = layoutResId;
    }

    public void setDialogWidthPercent(float dialogWidthPercent) {
        this.mDialogWidthPercent = dialogWidthPercent;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(mLayoutResId, container, false);
        initView(view);
        initData();
        initListener();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mDialogWidthPercent > 0 && getDialog().getWindow() != null) {
            int width = (int) (getResources().getDisplayMetrics().widthPixels * mDialogWidthPercent);
            getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract void initListener();
}
