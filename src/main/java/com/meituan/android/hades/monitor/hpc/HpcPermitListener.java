/*
 * Callbacks from HpcNetworkManager when background requests become permitted or intercepted.
 */
package com.meituan.android.hades.monitor.hpc;

public interface HpcPermitListener {
    /**
     * 请求被允许
     */
    void onPermit();

    /**
     * 请求被拦截
     */
    void onIntercept();
}
