/*
 * Reads Android system properties by reflection on android.os.SystemProperties. The two public
 * readers differ only in their fallback: getProperty turns a failed or empty lookup into
 * "unknown", while getPropertyOrEmpty returns the raw value and uses "" only when the lookup
 * throws.
 */
package com.meituan.android.pin.utils;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class SystemProps {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7292321567107383123L);
    }

    public static String getProperty(String str) {
        return readSystemProperty(str);
    }

    // Reads android.os.SystemProperties via reflection; "unknown" when missing or empty.
    private static String readSystemProperty(String str) {
        String str2 = "unknown";
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            // SystemProperties.get is static, so the receiver passed to invoke is ignored; any
            // Throwable from class lookup, method lookup or invocation is swallowed and str2 keeps
            // its default.
            str2 = (String) cls.getDeclaredMethod("get", String.class).invoke(cls, str);
        } catch (Throwable th) {
        }
        return TextUtils.isEmpty(str2) ? "unknown" : str2;
    }

    /**
     * Unlike getProperty, an empty value returned by get is passed back unchanged instead of being
     * replaced.
     */
    public static String getPropertyOrEmpty(String str) {
        String str2 = "";
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            str2 = (String) cls.getDeclaredMethod("get", String.class).invoke(cls, str);
        } catch (Throwable th) {
        }
        return str2;
    }
}
