/*
 * Reads the app's version name from the package manager, or returns an empty string if that fails.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class VersionUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2274580968917869570L);
    }

    public static String getVersionName(Context context) {
        try {
            // Any Throwable, including one from a null context, is swallowed, so callers get ""
            // rather than an exception.
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 16384).versionName;
            return versionName;
        } catch (Throwable e) {
        }
        return "";
    }
}
