package com.dianping.codelog.Utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * App state checks used by the code log.
 */
public class AppUtils {
    /**
     * True when the app is built debuggable; false before NovaCodeLog.init supplies a context.
     */
    public static boolean isDebug(Context context) {
        if (context == null) {
            return false;
        }
        ApplicationInfo info = context.getApplicationInfo();
        return info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
