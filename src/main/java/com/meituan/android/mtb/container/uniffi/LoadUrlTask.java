/*
 * Runnable that holds a KNBWebCompat and a URL and, when run, passes them to
 * PaymentWebClient.loadUrl. PaymentWebClient.onAlipayResult creates one for each follow-up URL
 * returned by the payment SDK.
 */
package com.meituan.android.mtb.container.uniffi;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.android.knb.KNBWebCompat;

public final class LoadUrlTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final KNBWebCompat webCompat;
    public final String url;

    private LoadUrlTask(KNBWebCompat webCompat, String url) {
        this.webCompat = webCompat;
        this.url = url;
    }

    public static Runnable create(KNBWebCompat webCompat, String url) {
        return new LoadUrlTask(webCompat, url);
    }

    @Override
    public final void run() {
        PaymentWebClient.loadUrl(webCompat, url);
    }
}
