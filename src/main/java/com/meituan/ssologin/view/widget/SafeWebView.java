/*
 * A WebView that, in every constructor, turns off file access and password saving and adds a fixed
 * suffix to the user agent it sends.
 */
package com.meituan.ssologin.view.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class SafeWebView extends WebView {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4883319946912857980L);
    }

    public SafeWebView(Context context) {
        this(context, null);
    }

    public SafeWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public SafeWebView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init();
    }

    private void init() {
        getSettings().setAllowFileAccess(false);
        // Keeps the WebView from storing passwords entered in forms.
        getSettings().setSavePassword(false);
        // The user agent is the default one, read from this view's settings at construction,
        // plus a fixed suffix.
        getSettings().setUserAgentString(getSettings().getUserAgentString() + " com.meituan.sso");
        int i = Build.VERSION.SDK_INT;
    }
}
