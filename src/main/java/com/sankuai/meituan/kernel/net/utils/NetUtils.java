package com.sankuai.meituan.kernel.net.utils;

import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.risk.mtretrofit.MTRisk;

/**
 * Helpers of the network kernel.
 */
public final class NetUtils {

    /**
     * The storage channel holding the network kernel's switches and settings.
     */
    public static final String STORAGE_CHANNEL = "kernel_network";

    private NetUtils() {
    }

    public static CIPStorageCenter getStorageCenter(Context context) {
        return CIPStorageCenter.instance(context, STORAGE_CHANNEL);
    }

    /**
     * Whether the risk component's remote config enables its interceptor for the MT network.
     */
    public static boolean isRiskInterceptorSupported(Context context) {
        return MTRisk.a(context, MTRisk.NETWORK.MT);
    }
}
