/*
 * Static typed get and set helpers over one persistent store named by SP_NAME. Every key gets
 * KEY_PREFIX, so callers pass bare keys. The store is built on first access through double-checked
 * locking, using the application context that CarrierUtils.init must already have set.
 */
package com.meituan.qcs.carrier;

import com.meituan.android.cipstorage.CIPStorageCenter;

/**
 * Carrier SP
 */
public class CarrierPrefs {

    public static final String SP_NAME = "qcs_carrier_sp";
    public static final String KEY_PREFIX = "carrier_";

    /**
     * Volatile so the double-checked lock in getStorage hands other threads a fully built
     * instance.
     */
    public static volatile CIPStorageCenter storage = null;

    public static String getString(String key, String defaultValue) {
        return getStorage().getString(KEY_PREFIX + key, defaultValue);
    }

    public static void setString(String key, String value) {
        getStorage().setString(KEY_PREFIX + key, value);
    }

    public static long getLong(String key, long defaultValue) {
        return getStorage().getLong(KEY_PREFIX + key, defaultValue);
    }

    public static void setLong(String key, long value) {
        getStorage().setLong(KEY_PREFIX + key, value);
    }

    /**
     * Same store as getLong/setLong; the storage itself writes back lazily.
     */
    public static long getLongWithLazyCommit(String key, long defaultValue) {
        return getLong(key, defaultValue);
    }

    public static void setLongWithLazyCommit(String key, long value) {
        setLong(key, value);
    }

    public static int getInt(String key, int defaultValue) {
        return getStorage().getInteger(KEY_PREFIX + key, defaultValue);
    }

    public static void setInt(String key, int value) {
        getStorage().setInteger(KEY_PREFIX + key, value);
    }

    private static CIPStorageCenter getStorage() {
        if (storage == null) {
            synchronized (CarrierPrefs.class) {
                if (storage == null) {
                    // The context comes from CarrierUtils, so before init has run the value passed
                    // here is null.
                    storage = CIPStorageCenter.instance(CarrierUtils.getAppContext(), SP_NAME, 1);
                }
            }
        }
        return storage;
    }
}
