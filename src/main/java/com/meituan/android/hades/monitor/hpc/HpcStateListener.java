/*
 * Callback that HpcNetworkManager passes to HadesUrlControlInterceptor to receive intercept
 * decisions.
 */
package com.meituan.android.hades.monitor.hpc;

public interface HpcStateListener {
    void onStateUpdate(boolean intercept);
}
