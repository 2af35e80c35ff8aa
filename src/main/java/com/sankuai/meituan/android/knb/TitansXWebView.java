package com.sankuai.meituan.android.knb;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view KNB pages are shown in, for layouts that declare one.
 */
public class TitansXWebView extends WebView {

    public TitansXWebView(Context context) {
        super(context);
    }

    public TitansXWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitansXWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
