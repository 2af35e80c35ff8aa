/*
 * Static wrappers over CIPStorageCenter that read and write strings, integers and booleans, and
 * remove keys, all in the single channel CHANNEL, so every caller of these helpers shares one key
 * space. Each call looks up the channel instance through CIPStorageCenter.instance again instead
 * of keeping it. getString6, setInt and remove4 run the PatchProxy check first. getStorageFile
 * instead asks CIPStorageCenter for a file path under MODULE_NAME.
 */
package com.meituan.android.recce.utils;

import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

public final class StorageUtils {
    /**
     * Public, so other code can open the same channel directly and read or overwrite these keys.
     */
    public static final String CHANNEL = "pay_recce_storage_channel";
    /**
     * Used only as the module for file paths, not for the key-value channel.
     */
    private static final String MODULE_NAME = "recce_core";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2074322536807120201L);
    }

    private static File getStorageFile(Context context, String name) {
        // Returns the path CIPStorageCenter assigns to name under this module with the DEFAULT
        // storage config.
        return CIPStorageCenter.requestFilePath(context, MODULE_NAME, name, com.meituan.android.cipstorage.StorageConfig.DEFAULT);
    }

    public static String getString6(Context context, String key) {
        Object[] args = {context, key};
        ChangeQuickRedirect changeQuickRedirect = StorageUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "80ab8aa44c320c41a221db0bd003bffe", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "80ab8aa44c320c41a221db0bd003bffe");
        }
        // A missing key comes back as the empty string, not null, so callers cannot tell it from a
        // stored empty string.
        return CIPStorageCenter.instance(context, CHANNEL).getString(key, "");
    }

    public static String getString5(Context context, String key, String defaultValue) {
        // Same lookup as getString6 but with the caller's fallback, which may be null.
        return CIPStorageCenter.instance(context, CHANNEL).getString(key, defaultValue);
    }

    public static void setString4(Context context, String key, String value) {
        CIPStorageCenter.instance(context, CHANNEL).setString(key, value);
    }

    private static int getInt(Context context, String key, int defaultValue) {
        return CIPStorageCenter.instance(context, CHANNEL).getInteger(key, defaultValue);
    }

    private static void setInt(Context context, String key, int value) {
        Object[] args = {context, key, new Integer(value)};
        ChangeQuickRedirect changeQuickRedirect = StorageUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "377c42498d5fc73be50652d2c4030e63", 4611686018427387904L)) {
            // A dispatched call replaces the write completely; the return skips the storage call
            // below.
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "377c42498d5fc73be50652d2c4030e63");
            return;
        }
        CIPStorageCenter.instance(context, CHANNEL).setInteger(key, value);
    }

    public static void remove4(Context context, String key) {
        Object[] args = {context, key};
        ChangeQuickRedirect changeQuickRedirect = StorageUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "6c762e3dd09f3e8cfa5075087cc5c465", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "6c762e3dd09f3e8cfa5075087cc5c465");
            return;
        }
        // Deletes the key from CHANNEL; the PatchProxy check above can replace this step the same
        // way it does in setInt.
        CIPStorageCenter.instance(context, CHANNEL).remove(key);
    }

    public static boolean setBoolean4(Context context, String key, boolean value) {
        // Returns the boolean reported by CIPStorageCenter.setBoolean, whereas setString4 and
        // setInt return nothing.
        return CIPStorageCenter.instance(context, CHANNEL).setBoolean(key, value);
    }

    public static boolean getBoolean5(Context context, String key, boolean defaultValue) {
        // defaultValue is returned when CIPStorageCenter has no value for the key.
        return CIPStorageCenter.instance(context, CHANNEL).getBoolean(key, defaultValue);
    }


}
