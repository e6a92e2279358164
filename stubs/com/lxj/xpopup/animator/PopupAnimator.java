/*
 * Stand-in for XPopup 1.x's PopupAnimator: the type of a popup's show/dismiss animation (the
 * stand-in popups appear without animation).
 */
package com.lxj.xpopup.animator;

public abstract class PopupAnimator {
}
