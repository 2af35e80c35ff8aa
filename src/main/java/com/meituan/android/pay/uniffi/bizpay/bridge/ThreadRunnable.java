package com.meituan.android.pay.uniffi.bizpay.bridge;

/**
 * A task that runs through the native bridge.
 */
public interface ThreadRunnable {
    /**
     * Implemented by PayPortalEvent, which forwards each run to its native object.
     */
    void run();
}
