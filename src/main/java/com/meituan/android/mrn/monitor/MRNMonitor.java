// Stand-in for MRN's MRNMonitor (com.meituan.android.mrn.monitor, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.monitor;

import android.util.Log;

import com.meituan.android.mrn.config.AppInfo2;
import com.meituan.android.mrn.config.AppInfoProvider;
import com.meituan.android.mrn.utils.FsRenderTimeBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Page-load monitor of one MRN page; holds its first-screen measurement.
 */
public class MRNMonitor {
    public final FsRenderTimeBean fsRenderTimeBean = new FsRenderTimeBean();

    /** Logs a monitor message under the tag. */
    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    /** A new map with the tags every MRN report carries: the platform and the host app's name and version. */
    public static Map<String, Object> getCommonTags() {
        Map<String, Object> tags = new HashMap<>();
        tags.put("platform", "Android");
        AppInfo2 appInfo = AppInfoProvider.getInstance();
        if (appInfo != null) {
            tags.put("appName", appInfo.getAppName());
            tags.put("appVersion", appInfo.getVersionName());
            tags.put("mrnVersion", appInfo.getMRNVersion());
        }
        return tags;
    }
}
