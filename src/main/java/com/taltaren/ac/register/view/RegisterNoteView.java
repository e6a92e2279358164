/*
 * A centered popup shown after a successful registration, built from the d_register_note layout.
 * Its confirm button dismisses the popup, and `onDismiss` then forwards to the optional
 * `OnXPopupCallback`, which the presenter uses to finish the screen. Most other overrides are
 * empty or only delegate to the base class.
 */
package com.taltaren.ac.register.view;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.taltaren.R;

public class RegisterNoteView extends CenterPopupView implements XPopupCallback {
    public RegisterNoteView(Context context) {
        super(context);
    }

    private OnXPopupCallback onXPopupCallback;

    /**
     * With the one-argument constructor the callback stays null, so `onDismiss` must check it.
     */
    public RegisterNoteView(Context context, OnXPopupCallback onXPopupCallback) {
        super(context);
        this.onXPopupCallback = onXPopupCallback;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Runs in `onCreate`, after the layout from `getImplLayoutId` is inflated, so sure_tv can
        // be found.
        findViewById(R.id.sure_tv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.d_register_note;
    }

    @Override
    public void beforeShow() {

    }

    @Override
    public void onShow() {

    }

    @Override
    public void onDismiss() {
        if(onXPopupCallback!=null){
            onXPopupCallback.onDismiss();
        }
    }

    @Override
    public void onCreated() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    /**
     * A single-method listener that lets callers react to the popup closing without subclassing
     * it.
     */
    public interface OnXPopupCallback{
        void onDismiss();

    }
}
