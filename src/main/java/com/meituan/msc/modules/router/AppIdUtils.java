package com.meituan.msc.modules.router;

import android.text.TextUtils;

/**
 * Checks on mini program app ids.
 */
public final class AppIdUtils {
    private AppIdUtils() {
    }

    /** Whether appId can name a mini program: non-null and not blank. */
    public static boolean checkAppId(String appId) {
        return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appId.trim());
    }

    /**
     * The MMP app id an MSC app was migrated from. No MSC-to-MMP id table ships with this build, so
     * there is none.
     */
    public static String getMMPAppId(String appId) {
        return null;
    }
}
