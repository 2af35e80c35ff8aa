/*
 * Reads one entry from the application's manifest meta-data as a string, falling back to an empty
 * string when the lookup throws, no meta-data exists or the key is absent.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.utils.AppLogger;

public final class MetaDataUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "MetaDataUtil";

    static {
        Paladin.record(-4417107986092671520L);
    }

    private static String getMetaData(Context context, String str) {
        ApplicationInfo applicationInfo;
        try {
            // The flag 128 is PackageManager.GET_META_DATA; without it applicationInfo.metaData is
            // null and every lookup would return an empty string.
            applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(TAG, e);
            MonitorManager2.getInstance().reportException(e, TAG);
            applicationInfo = null;
        }
        if (applicationInfo == null) {
            return "";
        }
        if (applicationInfo.metaData == null) {
            return "";
        }
        Object obj = applicationInfo.metaData.get(str);
        if (obj != null) {
            // Non-string values are converted, so an integer entry 5 comes back as "5" and a
            // boolean true as "true".
            return obj.toString();
        }
        return "";
    }
}
