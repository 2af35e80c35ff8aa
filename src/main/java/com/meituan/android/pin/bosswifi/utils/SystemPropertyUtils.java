/*
 * Reads Android system properties by calling android.os.SystemProperties.get(String) through
 * reflection. The variants differ only in their fallback. getSystemPropertyOrUnknown turns any
 * failure, or an empty or null value, into "unknown". getSystemPropertyNoDefault turns a failure
 * into "" and returns a successful value as it is.
 */
package com.meituan.android.pin.bosswifi.utils;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SystemPropertyUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3451170619170228326L);
    }

    public static String getSystemProperty(String str) {
        // Delegates without the redirect check, so it behaves exactly like
        // getSystemPropertyOrUnknown.
        return getSystemPropertyOrUnknown(str);
    }

    public static String getSystemPropertyOrUnknown(String str) {
        String str2;
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            // get is static, so the Class object passed as receiver is ignored. Any failure,
            // including a result that is not a String, ends in the catch.
            str2 = (String) cls.getDeclaredMethod("get", String.class).invoke(cls, str);
        } catch (Throwable unused) {
            LogUtils2.error("PinWifiManager", "getSystemProperties error");
            str2 = "unknown";
        }
        return TextUtils.isEmpty(str2) ? "unknown" : str2;
    }

    public static String getSystemPropertyNoDefault(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "3e2739dc5dd092bd97a4b856e699e046", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "3e2739dc5dd092bd97a4b856e699e046");
        }
        String str2;
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            str2 = (String) cls.getDeclaredMethod("get", String.class).invoke(cls, str);
        } catch (Throwable unused) {
            LogUtils2.error("PinWifiManager", "getSystemPropertiesNoDefault error");
            str2 = "";
        }
        // Unlike the variant above, an empty or null value from get is passed back unchanged.
        return str2;
    }
}
