/*
 * A WebView whose four constructors each pass the given context through getFixedContext before
 * reaching WebView. The context swap therefore applies whether the view is built from code or
 * inflated from XML.
 */
package com.taltaren.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context) {
        super(getFixedContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyle) {
        super(getFixedContext(context), attrs, defStyle);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(getFixedContext(context), attrs, defStyle, defStyleRes);
    }

    // API 21 和 22 上使用新的配置上下文创建 WebView
    public static Context getFixedContext(Context context) {
        // On API 21 or 22 this returns a new context built from a default-constructed
        // Configuration. On any other level, such as 19 or 23, the caller's context is returned
        // unchanged.
        return (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 23) ?
                context.createConfigurationContext(new Configuration()) : context;
    }

}
