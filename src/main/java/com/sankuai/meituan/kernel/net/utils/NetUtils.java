package com.sankuai.meituan.kernel.net.utils;

import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;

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
}
