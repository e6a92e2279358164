/*
 * Stand-in for XPopup 1.x's BasePopupView: a full-screen frame laid over the activity's content.
 * show() inflates getImplLayoutId() into it (once, then onCreate()) and adds it to the content
 * view; dismiss() removes it. A popup that is itself an XPopupCallback gets the callbacks.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout {
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        setClickable(true);
        setFocusableInTouchMode(true);
    }

    protected void onCreate() {
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** 0 means no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** 0 means no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** 0 means wrap content. */
    protected int getPopupWidth() {
        return 0;
    }

    /** 0 means wrap content. */
    protected int getPopupHeight() {
        return 0;
    }

    /**
     * The animator returned here is never used by show() or dismiss(), so popups appear and vanish
     * without animation, whereas XPopup plays it on both.
     */
    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        XPopupCallback callback = this instanceof XPopupCallback ? (XPopupCallback) this : null;
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
                addView(content, new LayoutParams(size(getPopupWidth(), getMaxWidth()),
                        size(getPopupHeight(), getMaxHeight()), Gravity.CENTER));
            }
            onCreate();
            if (callback != null) {
                callback.onCreated();
            }
        }
        if (callback != null) {
            callback.beforeShow();
        }
        Activity activity = activityOf(getContext());
        ViewGroup root = activity.findViewById(android.R.id.content);
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        requestFocus();
        if (callback != null) {
            callback.onShow();
        }
        return this;
    }

    /**
     * The popup is removed and onDismiss called at once, while XPopup removes the popup only after
     * its dismiss animation ends.
     */
    public void dismiss() {
        if (getParent() == null) {
            return;
        }
        ((ViewGroup) getParent()).removeView(this);
        if (this instanceof XPopupCallback) {
            ((XPopupCallback) this).onDismiss();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP
                    && !(this instanceof XPopupCallback && ((XPopupCallback) this).onBackPressed())) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static int size(int wanted, int max) {
        if (wanted > 0) {
            return max > 0 ? Math.min(wanted, max) : wanted;
        }
        return LayoutParams.WRAP_CONTENT;
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
