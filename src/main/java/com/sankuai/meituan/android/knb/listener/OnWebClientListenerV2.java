package com.sankuai.meituan.android.knb.listener;

import android.webkit.WebView;

/**
 * An OnWebClientListener that is also told of each history update of the web view.
 */
public interface OnWebClientListenerV2 extends OnWebClientListener {

    void doUpdateVisitedHistory(WebView view, String url, boolean isReload);
}
