package com.dianping.util;

import android.content.Context;
import android.os.Build;

/**
 * Sets up the mapi User-Agent from the app's package and version and the given channel and
 * revision, in the "MApi 1.0 (package version channel revision; Android release)" form that the
 * mapi request signing also uses. Written from its callers (not the original).
 */
public class BaseMapiUAHelper {

    /** The mapi User-Agent set up by initUA; null before. */
    public static volatile String userAgent;

    public static void initUA(Context context, String channel, String revision) {
        String packageName = context.getPackageName();
        String versionName = null;
        try {
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            // unknown version: written as null
        }
        userAgent = "MApi 1.0 (" + packageName + " " + versionName + " " + channel + " " + revision
                + "; Android " + Build.VERSION.RELEASE + ")";
    }
}
