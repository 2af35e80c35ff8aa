package com.meituan.android.pay.uniffi.bizpay.bridge;

/**
 * A status string, a result event and an error string arrive through separate methods.
 */
public interface BusinessPayPortalListener {
    void onStatus(String status);

    void onResult(PayPortalEvent event);

    void onError(String error);
}
