/*
 * Thin typed wrapper over CIPStorageCenter. Every getter and setter looks up the storage instance
 * named by STORAGE_NAME through the application context from ActivityUtils2, then forwards the key
 * and the value or default. isDevNetEnv instead reads one flag from a separate storage named
 * hades, which none of the setters here write.
 */
package com.meituan.android.pin.bosswifi.utils;

import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.paladin.Paladin;

public final class ChannelStorage {
    static {
        Paladin.record(-2196598680960059888L);
    }

    /**
     * Called afresh on every access rather than held in a field, so no instance is kept between
     * calls. The constant third argument is passed unchanged on each lookup.
     */
    private static CIPStorageCenter getStorageCenter(Context context, String storageName) {
        return CIPStorageCenter.instance(context, storageName, 2);
    }

    /**
     * All typed accessors below share this one name, so one key space serves booleans, ints,
     * longs, strings and doubles alike.
     */
    public static final String STORAGE_NAME = "pin-boss-wifi-channel";

    public static boolean getBoolean3(String key, boolean defaultValue) {
        return getStorageCenter(ActivityUtils2.getAppContext(), STORAGE_NAME).getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        getStorageCenter(ActivityUtils2.getAppContext(), STORAGE_NAME).setBoolean(key, value);
    }

    public static int getInt(String key, int defaultValue) {
        return getStorageCenter(ActivityUtils2.getAppContext(), STORAGE_NAME).getInteger(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        getStorageCenter(ActivityUtils2.getAppContext(), STORAGE_NAME).setInteger(key, value);
    }

    public static long getLong3(String key, long defaultValue) {
        return getStorageCenter(ActivityUtils2.getAppContext(), STORAGE_NAME).getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        getStorageCenter(ActivityUtils2.getAppContext(), STORAGE_NAME).setLong(key, value);
    }

    public static String getString3(String key, String defaultValue) {
        return getStorageCenter(ActivityUtils2.getAppContext(), STORAGE_NAME).getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        getStorageCenter(ActivityUtils2.getAppContext(), STORAGE_NAME).setString(key, value);
    }

    private static double getDouble3(String key, double defaultValue) {
        return getStorageCenter(ActivityUtils2.getAppContext(), STORAGE_NAME).getDouble(key, defaultValue);
    }

    private static void putDouble(String key, double value) {
        getStorageCenter(ActivityUtils2.getAppContext(), STORAGE_NAME).setDouble(key, value);
    }

    //=================hades=======================================================

    public static boolean isDevNetEnv() {
        // Reads from the hades storage rather than STORAGE_NAME, so putBoolean in this class
        // cannot change the result. False is the default passed for the key.
        return getStorageCenter(ActivityUtils2.getAppContext(), "hades").getBoolean("key_dev_net_env", false);
    }

}
