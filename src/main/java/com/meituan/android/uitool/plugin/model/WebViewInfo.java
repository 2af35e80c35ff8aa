/*
 * Pairs a WebView with an integer position in a plain holder whose fields are public and mutable.
 * The no-argument constructor leaves position at 0 and webView null. The two-argument constructor
 * assigns both fields unless PatchProxy reports a dispatch for it, in which case accessDispatch
 * runs instead of the assignments.
 */
package com.meituan.android.uitool.plugin.model;

import android.webkit.WebView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * description: webview信息，包括webview位置和webview对象
 */
public final class WebViewInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7202200316964088725L);
    }

    public int position;
    public WebView webView;

    public WebViewInfo() {
    }

    /**
     * The position is boxed into the argument array so PatchProxy can receive it together with the
     * WebView.
     */
    public WebViewInfo(int position, WebView webView) {
        Object[] objArr = {new Integer(position), webView};
        ChangeQuickRedirect changeQuickRedirect = WebViewInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f737a08cd100e78eb51063ed953a5108", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f737a08cd100e78eb51063ed953a5108");
        } else {
            this.position = position;
            this.webView = webView;
        }
    }

    private void setPosition(int position) {
        this.position = position;
    }

    private void setWebView(WebView webView) {
        this.webView = webView;
    }

    private WebView getWebView() {
        return webView;
    }

    private int getPosition() {
        return position;
    }
}
