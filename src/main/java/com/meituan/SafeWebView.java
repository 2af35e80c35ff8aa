package com.meituan;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that turns off file access and password saving when it is built, like the sign-in
 * library's SafeWebView (com.meituan.ssologin.view.widget) without its user-agent suffix. Written
 * for the layouts that inflate com.meituan.SafeWebView (activity_union_pay_verify,
 * xm_sdk_webview_activity) and their activities.
 */
public class SafeWebView extends WebView {

    public SafeWebView(Context context) {
        this(context, null);
    }

    public SafeWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public SafeWebView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init();
    }

    private void init() {
        getSettings().setAllowFileAccess(false);
        getSettings().setSavePassword(false);
    }
}
