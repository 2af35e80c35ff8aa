/*
 * Keeps a few device values (a theme string, a network-environment flag, a swim string and an
 * adapter string) in the "hades" CIPStorageCenter store, each under its own key constant. Every
 * accessor calls CIPStorageCenter.instance with the same name and mode arguments itself rather
 * than going through getStorage, so a change to the store has to be repeated in each method. Reads
 * fall back to an empty string or false when a key is absent.
 */
package com.meituan.android.pin;

import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;

public final class HadesDeviceStore {
    public static final String KEY_DEVICE_THEME = "hades_device_theme";

    public static final String KEY_DEV_NET_ENV = "key_dev_net_env";
    public static final String KEY_DEV_SWIM = "key_dev_swim";
    public static final String KEY_DEV_ADAPTER = "key_dev_adapter";

    private static CIPStorageCenter getStorage(Context context) {
        return CIPStorageCenter.instance(context, "hades", 2);
    }

    /**
     * Returns the storage call's success flag, unlike the other setters, which discard it.
     */
    private static boolean saveTheme(Context context, String value) {
        return CIPStorageCenter.instance(context, "hades", 2).setString(KEY_DEVICE_THEME, value);
    }

    public static String getTheme(Context context) {
        return CIPStorageCenter.instance(context, "hades", 2).getString(KEY_DEVICE_THEME, "");
    }

    private static void setNetEnv(Context context, boolean value) {
        CIPStorageCenter.instance(context, "hades", 2).setBoolean(KEY_DEV_NET_ENV, value);
    }

    public static boolean isNetEnv(Context context) {
        return CIPStorageCenter.instance(context, "hades", 2).getBoolean(KEY_DEV_NET_ENV, false);
    }

    private static void saveSwim(Context context, String value) {
        CIPStorageCenter.instance(context, "hades", 2).setString(KEY_DEV_SWIM, value);
    }

    private static void clearSwim(Context context) {
        // Removes the key outright, so a later getSwim sees the empty-string default again.
        CIPStorageCenter.instance(context, "hades", 2).remove(KEY_DEV_SWIM);
    }

    public static String getSwim(Context context) {
        return CIPStorageCenter.instance(context, "hades", 2).getString(KEY_DEV_SWIM, "");
    }

    private static String getAdapter(Context context) {
        return CIPStorageCenter.instance(context, "hades", 2).getString(KEY_DEV_ADAPTER, "");
    }
}
