/*
 * Provides key-value persistence: every typed getter and setter sends its context, key and value
 * or default straight to one StorageUtils method, with no caching, validation or key rewriting
 * here. Getters take the fallback value from the caller, and setters and remove return the boolean
 * that StorageUtils gives back. The StorageUtils method names carry different numeric suffixes
 * from type to type (getDouble4 but getFloat3, getString4 but setString3). When adding a type,
 * look up its real StorageUtils counterpart instead of copying a neighbouring line.
 */
package com.meituan.android.qqclue.dyadapter;

import android.content.Context;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.qqclue.baselib.StorageUtils;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Set;

/**
 * 持久存储
 */
@SuppressWarnings({"unused", "WeakerAccess"})
@Keep
public class CipAdapter {
    // Nothing in this class assigns this field or checks it, so no call here is ever redirected.
    // ClueUtilAdapter, by contrast, guards its calls with PatchProxy.
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3077483701403248043L);
    }

    public static double getDouble(Context context, String key, double defaultValue) {
        return StorageUtils.getDouble4(context, key, defaultValue);
    }

    public static boolean setDouble(Context context, String key, double value) {
        return StorageUtils.setDouble3(context, key, value);
    }

    // T is inferred at the call site and this method does no checking. If the stored value has
    // another type, the ClassCastException surfaces where the caller uses the result, not inside
    // this method.
    public static <T> T getObject(Context context, String key) {
        return StorageUtils.getObject3(context, key);
    }

    public static <T> boolean setObject(Context context, String key, T value) {
        return StorageUtils.setObject3(context, key, value);
    }

    public static float getFloat(Context context, String key, float defaultValue) {
        return StorageUtils.getFloat3(context, key, defaultValue);
    }

    public static boolean setFloat(Context context, String key, float value) {
        return StorageUtils.setFloat3(context, key, value);
    }

    public static byte[] getBytes(Context context, String key, byte[] defaultValue) {
        return StorageUtils.getBytes3(context, key, defaultValue);
    }

    public static boolean setBytes(Context context, String key, byte[] value) {
        return StorageUtils.setBytes3(context, key, value);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return StorageUtils.getString4(context, key, defaultValue);
    }

    public static boolean setString(Context context, String key, String value) {
        return StorageUtils.setString3(context, key, value);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return StorageUtils.getLong4(context, key, defaultValue);
    }

    public static boolean setLong(Context context, String key, long value) {
        return StorageUtils.setLong3(context, key, value);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return StorageUtils.getBoolean4(context, key, defaultValue);
    }

    public static boolean setBoolean(Context context, String key, boolean value) {
        return StorageUtils.setBoolean3(context, key, value);
    }

    public static int getInteger(Context context, String key, int defaultValue) {
        return StorageUtils.getInteger3(context, key, defaultValue);
    }

    public static boolean setInteger(Context context, String key, int value) {
        return StorageUtils.setInteger3(context, key, value);
    }

    public static Set<String> getStringSet(Context context, String key, Set<String> defaultValue) {
        return StorageUtils.getStringSet3(context, key, defaultValue);
    }

    public static boolean setStringSet(Context context, String key, Set<String> value) {
        return StorageUtils.setStringSet3(context, key, value);
    }

    // Returns the boolean that StorageUtils.remove2 gives back for this key. The key is not
    // checked against any of the typed setters above.
    public static boolean remove(Context context, String key) {
        return StorageUtils.remove2(context, key);
    }
}
