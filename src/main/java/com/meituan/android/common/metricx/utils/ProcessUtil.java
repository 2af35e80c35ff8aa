// Stand-in for metricx's ProcessUtil (outside code no registry serves; not the original): process state of this app from ActivityManager.
package com.meituan.android.common.metricx.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

public final class ProcessUtil {

    private ProcessUtil() {
    }

    private static List<ActivityManager.RunningAppProcessInfo> appProcesses(Context context) {
        if (context == null) {
            return null;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return am == null ? null : am.getRunningAppProcesses();
    }

    private static boolean isForegroundImportance(ActivityManager.RunningAppProcessInfo info) {
        return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }

    /**
     * True when none of this app's processes (same uid) is foreground or visible.
     */
    public static boolean isAllProcessBg(Context context) {
        List<ActivityManager.RunningAppProcessInfo> processes = appProcesses(context);
        if (processes == null) {
            return true;
        }
        int uid = Process.myUid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.uid == uid && isForegroundImportance(info)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isProcessOnForeground(Context context, String processName) {
        List<ActivityManager.RunningAppProcessInfo> processes = appProcesses(context);
        if (processes == null || processName == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (processName.equals(info.processName)) {
                return isForegroundImportance(info);
            }
        }
        return false;
    }

    public static boolean isProcessRunning(Context context, String processName) {
        List<ActivityManager.RunningAppProcessInfo> processes = appProcesses(context);
        if (processes == null || processName == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (processName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Number of threads of process pid (entries of /proc/<pid>/task), -1 when unreadable.
     */
    public static int getThreadCount(int pid) {
        String[] tasks = new java.io.File("/proc/" + pid + "/task").list();
        return tasks == null ? -1 : tasks.length;
    }
}
