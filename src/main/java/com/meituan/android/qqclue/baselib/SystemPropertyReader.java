/*
 * Reads Android system properties by reflection on the hidden android.os.SystemProperties class;
 * the receiver passed to invoke is ignored because get is static. getProperty returns "unknown"
 * both when reflection fails and when the value is null or empty. getPropertyOrEmpty returns "" on
 * failure and otherwise passes the raw value through.
 */
package com.meituan.android.qqclue.baselib;

import android.text.TextUtils;

public final class SystemPropertyReader {


    public static String getProperty(String key) {
        return getPropertyOrUnknown(key);
    }

    // Reads the property via the hidden android.os.SystemProperties class.
    private static String getPropertyOrUnknown(String key) {
        String value;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            value = (String) c.getDeclaredMethod("get", String.class).invoke(c, key);
        } catch (Throwable t) {
            t.printStackTrace();
            value = "unknown";
        }
        return TextUtils.isEmpty(value) ? "unknown" : value;
    }

    private static String getPropertyOrEmpty(String key) {
        String value;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            value = (String) c.getDeclaredMethod("get", String.class).invoke(c, key);
        } catch (Throwable t) {
            t.printStackTrace();
            value = "";
        }
        return value;
    }
}
