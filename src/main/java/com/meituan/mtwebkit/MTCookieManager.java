package com.meituan.mtwebkit;

import android.webkit.CookieManager;

/**
 * Cookies of the web kernel. No kernel is loaded here, so they live in the platform's
 * process-wide cookie store, which the system web view shares.
 */
public class MTCookieManager {

    private static final MTCookieManager INSTANCE = new MTCookieManager();

    public static MTCookieManager getInstance() {
        return INSTANCE;
    }

    public void setCookie(String url, String value) {
        CookieManager.getInstance().setCookie(url, value);
    }

    public String getCookie(String url) {
        return CookieManager.getInstance().getCookie(url);
    }

    public void removeAllCookie() {
        CookieManager.getInstance().removeAllCookie();
    }

    /** Per-view switch of the kernel; the platform store has no switch for a view it does not own. */
    public void setAcceptThirdPartyCookies(MTWebView webView, boolean accept) {
    }
}
