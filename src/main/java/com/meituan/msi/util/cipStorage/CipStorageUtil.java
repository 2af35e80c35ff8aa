package com.meituan.msi.util.cipStorage;

import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.log.MsiLogger;

/**
 * Key-value storage of the MSI storage APIs in CIP storage: one channel per API owner (jsApiId),
 * and {@link #DEFAULT_CHANNEL} for keys without an owner.
 */
public final class CipStorageUtil {

    public static final String DEFAULT_CHANNEL = "msi_storage";

    private CipStorageUtil() {
    }

    private static CIPStorageCenter center(String channel) {
        Context context = MsiEnvironment.getContext();
        if (context == null) {
            return null;
        }
        return CIPStorageCenter.instance(context, channel == null || channel.isEmpty() ? DEFAULT_CHANNEL : channel);
    }

    /**
     * The value the storage APIs keep under key ({@link com.meituan.msi.MsiStorage}).
     */
    public static String getStorage(String key) {
        return com.meituan.msi.MsiStorage.getStorage(key);
    }

    /**
     * The value stored under key by jsApiId, or null.
     */
    public static String getStorage(String jsApiId, String key) {
        CIPStorageCenter center = center(jsApiId);
        return center == null ? null : center.getString(key, null);
    }

    public static boolean containsStorage(String key) {
        return getStorage(key) != null;
    }

    public static boolean containsStorage(String jsApiId, String key) {
        return getStorage(jsApiId, key) != null;
    }

    /**
     * Whether jsApiId holds a value under key; dataId and tag name the check in the log.
     */
    public static boolean checkStorage(String jsApiId, String key, int dataId) {
        return checkStorage(jsApiId, key, dataId, null);
    }

    public static boolean checkStorage(String jsApiId, String key, int dataId, String tag) {
        boolean present = containsStorage(jsApiId, key);
        MsiLogger.debug("checkStorage " + jsApiId + "/" + key + " data " + dataId + " tag " + tag + ": " + present);
        return present;
    }
}
