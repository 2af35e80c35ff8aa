package com.meituan.android.hades.impl.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

/**
 * Process state checks for the current process.
 */
public final class HadesUtils {

    private HadesUtils() {
    }

    /**
     * Whether the calling process is listed by the system with foreground importance.
     */
    public static boolean isProcessForeground(Context context) {
        List<ActivityManager.RunningAppProcessInfo> processes = DeviceProcessUtils.fetchRunningProcesses(context);
        if (processes == null) {
            return false;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
