/*
 * Stand-in for XPopup 1.x's entry point: XPopup.Builder sets up a custom popup view to show.
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {

    public static class Builder {
        private boolean hasShadowBg = true;

        public Builder(Context context) {
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            this.hasShadowBg = hasShadowBg;
            return this;
        }

        /** Returns the popup itself, ready for show(); the shadow is its translucent background. */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setBackgroundColor(hasShadowBg ? 0x7F000000 : 0);
            return popupView;
        }
    }
}
