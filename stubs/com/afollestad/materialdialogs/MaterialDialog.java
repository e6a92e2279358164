/*
 * Stand-in for Material Dialogs 0.9's MaterialDialog (com.afollestad.materialdialogs; the served
 * build targets the old support library): a Dialog showing a custom view built from a layout.
 */
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ScrollView;

public class MaterialDialog extends Dialog {

    private final View customView;

    MaterialDialog(Builder builder) {
        super(builder.context);
        // The window holds only the custom view: unlike the library's dialog, this stub draws no
        // title, action buttons or themed frame around it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        customView = LayoutInflater.from(builder.context).inflate(builder.customViewRes, null);
        if (builder.wrapInScrollView) {
            ScrollView scrollView = new ScrollView(builder.context);
            scrollView.addView(customView);
            setContentView(scrollView);
        } else {
            setContentView(customView);
        }
    }

    public View getCustomView() {
        return customView;
    }

    public static class Builder {
        final Context context;
        int customViewRes;
        boolean wrapInScrollView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            this.customViewRes = layoutRes;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
