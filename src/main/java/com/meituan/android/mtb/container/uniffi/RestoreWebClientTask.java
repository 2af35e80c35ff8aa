/*
 * Runnable that onPageStarted posts with a one-second delay; it keeps the PaymentWebClient passed
 * to create and calls restoreWebViewClient with it, putting the saved client back on the web view.
 */
package com.meituan.android.mtb.container.uniffi;

import com.meituan.robust.ChangeQuickRedirect;

public final class RestoreWebClientTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PaymentWebClient activity;

    private RestoreWebClientTask(PaymentWebClient activity) {
        this.activity = activity;
    }

    public static Runnable create(PaymentWebClient activity) {
        return new RestoreWebClientTask(activity);
    }

    @Override
    public final void run() {
        PaymentWebClient.restoreWebViewClient(activity);
    }
}
