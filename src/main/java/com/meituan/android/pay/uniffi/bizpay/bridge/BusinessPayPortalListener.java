package com.meituan.android.pay.uniffi.bizpay.bridge;

/**
 * Status events, a final result string and an error string arrive through separate methods.
 */
public interface BusinessPayPortalListener {
    void onStatus(PayPortalEvent event);

    void onResult(String result);

    void onError(String error);
}
