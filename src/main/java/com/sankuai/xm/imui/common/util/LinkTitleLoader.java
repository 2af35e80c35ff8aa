/*
 * Fetches a web page's title by loading the URL in an off-screen SafeWebView and reporting the
 * title or a load error through a LinkMessageLoadCallBack. Each loadUrl call first stops and
 * detaches the WebView left by the previous call, then builds a fresh one, so the webView field
 * holds the latest request's view. The first title or error event detaches that view's clients, so
 * one page reports once.
 */
package com.sankuai.xm.imui.common.util;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meituan.SafeWebView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LinkTitleLoader {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Off-screen view for the most recent loadUrl call; it stays null until the first call with a
     * non-null URL.
     */
    private SafeWebView webView;
    private Context context;

    public LinkTitleLoader(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c1001863652229dae0a34d7fc11e6214", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c1001863652229dae0a34d7fc11e6214", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.context = context;
    }

    /**
     * A null URL returns before onPrepare, so the callback hears nothing. A null callback is
     * allowed and simply gets no events. The steps run in this order: onPrepare, tear down the
     * previous view, create and configure the new one, then load.
     */
    public void loadUrl(String url, final LinkMessageLoadCallBack callBack) {
        if (PatchProxy.isSupport(new Object[]{url, callBack}, this, changeQuickRedirect, false, "1305385aa103d8108593f93ba6079143", 6917529027641081856L, new Class[]{String.class, LinkMessageLoadCallBack.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, callBack}, this, changeQuickRedirect, false, "1305385aa103d8108593f93ba6079143", new Class[]{String.class, LinkMessageLoadCallBack.class}, Void.TYPE);
            return;
        }
        if (url == null) return;
        if (callBack != null) {
            callBack.onPrepare();
        }
        // Detaching the old view's clients here keeps a late title or error from the previous page
        // from reaching this call's callback. On the first call the field is null and this does
        // nothing.
        stopLoading(webView);
        webView = new SafeWebView(context);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        webView.setWebChromeClient(new WebChromeClient() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (PatchProxy.isSupport(new Object[]{view, title}, this, changeQuickRedirect, false, "84d077d048850b8a799ef4153e6ba2c8", 6917529027641081856L, new Class[]{WebView.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, title}, this, changeQuickRedirect, false, "84d077d048850b8a799ef4153e6ba2c8", new Class[]{WebView.class, String.class}, Void.TYPE);
                    return;
                }
                super.onReceivedTitle(view, title);
                if (callBack != null) {
                    callBack.onReceivedTitle(title);
                }
                // Stopping the load and removing both clients after the first title means later
                // title changes and errors from this page are not delivered.
                stopLoading(view);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (PatchProxy.isSupport(new Object[]{view, new Integer(errorCode), description, failingUrl}, this, changeQuickRedirect, false, "570df52fbb7adb3d49f1e66c235ec72d", 6917529027641081856L, new Class[]{WebView.class, Integer.TYPE, String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, new Integer(errorCode), description, failingUrl}, this, changeQuickRedirect, false, "570df52fbb7adb3d49f1e66c235ec72d", new Class[]{WebView.class, Integer.TYPE, String.class, String.class}, Void.TYPE);
                    return;
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (callBack != null) {
                    callBack.onReceivedError();
                }
                // Same teardown after an error, so further events from this page are dropped.
                stopLoading(view);
            }
        });
        webView.loadUrl(url);
    }

    /**
     * Tears down a view by stopping its load and removing both clients. The guard tests the
     * webView field, not the argument. Once a first load has set the field, whatever view is
     * passed is acted on.
     */
    private void stopLoading(WebView view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "cf91b18a207cd6783ea83bd348f4bf29", 6917529027641081856L, new Class[]{WebView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "cf91b18a207cd6783ea83bd348f4bf29", new Class[]{WebView.class}, Void.TYPE);
            return;
        }
        if (webView != null) {
            view.stopLoading();
            view.setWebViewClient(null);
            view.setWebChromeClient(null);
        }
    }

    /**
     * Events from loadUrl: onPrepare fires synchronously before loading starts, and
     * onReceivedTitle or onReceivedError arrives later from the WebView.
     */
    public interface LinkMessageLoadCallBack {
        void onReceivedTitle(String title);

        void onReceivedError();

        void onPrepare();
    }
}
