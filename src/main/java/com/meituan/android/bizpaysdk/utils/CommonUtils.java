/*
 * Small helpers that read the host app's version code and read a map entry with a fallback; both
 * catch and log any failure instead of throwing.
 */
package com.meituan.android.bizpaysdk.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;

import com.meituan.android.bizpaysdk.mtbizpaylogger.MTBizPayLogger;
import com.meituan.android.paladin.Paladin;

import java.util.HashMap;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class CommonUtils {
    public static final String TAG = "MTBizPayCommonUtils";

    static {
        Paladin.record(-29146160523675589L);
    }

    /**
     * Reads the versionCode of the application context's own package; returns -1 if the package
     * lookup or any other step throws.
     */
    private static int getAppVersionCode2(@NonNull Context context) {
        int code = -1;
        String packageName = "";
        try {
            Context applicationContext = context.getApplicationContext();
            packageName = applicationContext.getPackageName();
            code = applicationContext.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Throwable throwable) {
            MTBizPayLogger.b(TAG + " getAppVersionCode() error, {0}", throwable);
        }
        return code;
    }

    /**
     * Gives the version code as a string, so a failed lookup yields "-1".
     */
    public static String getAppVersionString(@NonNull Context context) {
        return String.valueOf(getAppVersionCode2(context));
    }

    public static Object safeGet(HashMap<String, Object> map, String key, Object defaultVal) {
        Object result = defaultVal;
        try {
            // The default is used only when map is null or the key is absent; a key present with a
            // null value returns null, not defaultVal.
            if (map != null && map.containsKey(key)) {
                result = map.get(key);
            }
        } catch (Throwable throwable) {
            MTBizPayLogger.b(TAG + "#safeGet, ex:{0}, key={1}, params={2}", throwable, key, map);
        }
        return result;
    }
}
