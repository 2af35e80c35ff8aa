/*
 * Receives the Alipay SDK's H5 payment result for one web view and passes it, together with that
 * KNBWebCompat, to PaymentWebClient.onAlipayResult, which decides whether to load a follow-up URL.
 * PaymentWebClient.payInterceptUrl makes a new instance for every URL it hands to the SDK.
 */
package com.meituan.android.mtb.container.uniffi;

import com.alipay.sdk.app.H5PayCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.KNBWebCompat;

public final class PayResultCallback implements H5PayCallback {
    public final KNBWebCompat webCompat;
    public static ChangeQuickRedirect changeQuickRedirect;

    private PayResultCallback(KNBWebCompat webCompat) {
        this.webCompat = webCompat;
    }

    public static H5PayCallback create(KNBWebCompat webCompat) {
        return new PayResultCallback(webCompat);
    }

    @Override
    public final void onPayResult(com.alipay.sdk.util.a result) {
        // When PatchProxy reports support, the result goes to accessDispatch and onAlipayResult is
        // not reached.
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "ac659e7fc93f9c18d8b4ac89b581d690", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "ac659e7fc93f9c18d8b4ac89b581d690");
            return;
        }
        PaymentWebClient.onAlipayResult(webCompat, result);
    }
}
