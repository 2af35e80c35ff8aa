package com.meituan.android.mrn.debug;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.meituan.android.singleton.ContextHolder;

/**
 * Whether MRN runs in a debug build. Debug builds turn on MRN's debug logs and checks; release
 * builds run against the online environment.
 */
public class DebugMode {
    public static final String ENV_ONLINE = "prod";
    public static final String ENV_DEBUG = "test";

    public static boolean isDebug() {
        return isDebug(ContextHolder.getContext());
    }

    public static boolean isDebug(Context context) {
        if (context == null) {
            return false;
        }
        ApplicationInfo info = context.getApplicationInfo();
        return info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebugMode(Context context) {
        return isDebug(context);
    }

    /** Whether MRN's debug logs and checks are on. */
    public static boolean isEnabled() {
        return isDebug();
    }

    public static boolean isOnline() {
        return !isDebug();
    }

    public static String getEnv() {
        return isOnline() ? ENV_ONLINE : ENV_DEBUG;
    }
}
