/*
 * Decides whether the app is in the background by checking that no foreground process, among those
 * the ActivityManager reports, lists the app's package.
 */
package com.meituan.android.knb.common;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public final class ProcessUtils2 {
    public static final String TAG = "ProcessUtils";
    public static boolean isAppInBackground(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo info : l) {
                // Only processes at IMPORTANCE_FOREGROUND count; the app is foreground if its
                // package name appears in such a process's package list.
                if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    String[] activityNames = info.pkgList;
                    for (String activityName : activityNames) {
                        if (activityName.equals(context.getPackageName())) {
                            return false;
                        }
                    }
                }
            }
            // No foreground process listed the package.
            return true;
        } catch (Exception e) {
            KnbLog.error("knb_common", TAG, "isBackground error", e);
            // Errors, including a null process list, are logged and reported as not in background.
            return false;
        }
    }
}
