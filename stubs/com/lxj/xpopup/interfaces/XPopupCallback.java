/*
 * Stand-in for XPopup 1.x's XPopupCallback: the popup's life-cycle callbacks.
 */
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    void onCreated();

    void beforeShow();

    void onShow();

    void onDismiss();

    /** True when the back press is handled and the popup stays. */
    boolean onBackPressed();
}
