/*
 * Java-side receiver to which the native on_processed dispatch hands each lifted
 * BusinessPayPortalResult.
 */
package com.meituan.android.pay.uniffi.bizpay.bridge;

public interface BusinessPayPortalCallback {
    /**
     * 业务处理的结果
     */
    void onProcessed(BusinessPayPortalResult result);
}
