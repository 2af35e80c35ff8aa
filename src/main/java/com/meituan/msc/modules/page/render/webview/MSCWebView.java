package com.meituan.msc.modules.page.render.webview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The view a web-view page is shown in: it holds the page's web view kernel.
 */
public class MSCWebView extends FrameLayout {

    private final IWebView webView;

    public MSCWebView(Context context, IWebView webView) {
        super(context);
        this.webView = webView;
        View view = webView.getWebView();
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public IWebView getIWebView() {
        return webView;
    }
}
