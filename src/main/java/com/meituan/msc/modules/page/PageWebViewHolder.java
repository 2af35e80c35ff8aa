/*
 * Exposes a page's web view component and whether it is ready or still loading.
 */
package com.meituan.msc.modules.page;

public interface PageWebViewHolder {
    com.meituan.msc.modules.api.msi.webview.WebViewComponent getWebView();

    boolean isWebViewReady();

    boolean isLoading();
}
