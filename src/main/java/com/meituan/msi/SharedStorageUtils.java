package com.meituan.msi;

import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;

/**
 * The storage that containers share (read by MRN's common request parameters through
 * getSharedStorageSync), kept in its own CIP storage channel.
 */
public final class SharedStorageUtils {

    public static final String CHANNEL = "msi_shared_storage";

    private SharedStorageUtils() {
    }

    /**
     * The value shared under key, or null.
     */
    public static String getValue(String key) {
        Context context = MsiEnvironment.getContext();
        if (context == null) {
            return null;
        }
        return CIPStorageCenter.instance(context, CHANNEL).getString(key, null);
    }
}
