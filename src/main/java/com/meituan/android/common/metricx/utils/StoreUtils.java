package com.meituan.android.common.metricx.utils;

import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;

/**
 * CIP storage helpers of MetricX.
 */
public final class StoreUtils {
    private StoreUtils() {
    }

    /**
     * Removes the whole storage channel; a null center opens the channel (multi-process mode).
     */
    public static boolean removeCIPStorageObject(CIPStorageCenter center, Context context, String channel) {
        if (center == null) {
            center = CIPStorageCenter.instance(context, channel, CIPStorageCenter.MODE_MULTI_PROCESS);
        }
        return center.removeChannelObject();
    }
}
