package com.meituan.mmp.lib.api.auth;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;

/**
 * A dialog that shows a web page (such as a help or authorisation page) by its URL.
 */
public class WebAuthDialog extends Dialog {

    public final String url;

    public WebAuthDialog(Activity activity, String url) {
        super(activity);
        this.url = url;
        WebView webView = new WebView(activity);
        setContentView(webView);
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
