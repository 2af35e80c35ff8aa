/*
 * Inspects the app's running processes through ActivityManager. It finds the pid of the process
 * named after the package, detects a ":PinProcess" process, and checks whether the app process
 * exists and whether any of the app's processes is in the foreground. Process lists come from
 * ActivityManager directly, from a privacy-wrapped manager, or from DeviceProcessUtils. The two
 * local list helpers swallow errors and return an empty list instead of null.
 */
package com.meituan.android.hades.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.hades.impl.utils.DeviceProcessUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.common.utils.ProcessUtils;

import java.util.ArrayList;
import java.util.List;

public final class ProcessInfoUtils {
    public static final String hadesProcessName = "com.meituan.android.hades:impl";

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8395962081251060267L);
    }

    /**
     * 获取当前进程ID
     */
    private static int getCurrentPid(Context context) {
        int pid = -1;
        // In the main process the method returns its own pid directly. Otherwise it scans for the
        // process whose name equals the package name, which is the main process, and returns -1 if
        // that process is not listed.
        if (ProcessUtils.isMainProcess(context)) {
            return Process.myPid();
        }
        List<ActivityManager.RunningAppProcessInfo> infos = getRunningProcesses(context);
        for (ActivityManager.RunningAppProcessInfo i : infos) {
            if (i != null && TextUtils.equals(i.processName, context.getPackageName())) {
                pid = i.pid;
                break;
            }
        }
        return pid;
    }

    /**
     * 当前进程是否为PinProcess进程，或PinProcess进程是否存在
     */
    private static boolean isPinProcess(Context context) {
        final String curProcessName = ProcessUtils.getCurrentProcessName(context);
        // Any current process name containing ":PinProcess" matches. Failing that, a running
        // process named exactly package name plus ":PinProcess" also makes the result true, even
        // when called from another process.
        boolean result = curProcessName != null && curProcessName.contains(":PinProcess");
        if (result) {
            return true;
        }
        List<ActivityManager.RunningAppProcessInfo> infos = getRunningProcesses(context);
        for (ActivityManager.RunningAppProcessInfo i : infos) {
            if (i != null && TextUtils.equals(i.processName, context.getPackageName() + ":PinProcess")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取进程列表
     */
    private static List<ActivityManager.RunningAppProcessInfo> getRunningProcesses(Context c) {
        List<ActivityManager.RunningAppProcessInfo> infos = null;
        try {
            ActivityManager am = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                infos = am.getRunningAppProcesses();
            }
        } catch (Throwable e) {
        }
        // Never null: a missing service or any Throwable yields an empty list, so loops over it
        // simply do nothing.
        return (infos == null) ? new ArrayList<>() : infos;
    }

    /**
     * 当前进程是否为PinProcess进程
     */
    private static boolean isPinProcessName(Context context) {
        final String curProcessName = ProcessUtils.getCurrentProcessName(context);
        return curProcessName != null && curProcessName.contains(":PinProcess");
    }


    /**
     * 只判断app进程是否存在
     */
    private static boolean isAppProcessRunning(@NonNull Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            String packageName = context.getPackageName();
            if (activityManager != null) {
                List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
                if (null != processInfos && !processInfos.isEmpty()) {
                    for (ActivityManager.RunningAppProcessInfo appProcess : processInfos) {
                        // Matched case-insensitively against the whole package name, so a suffixed
                        // process such as "pkg:push" does not count. Errors are printed and the
                        // method returns false.
                        if (appProcess.processName.equalsIgnoreCase(packageName)) {
                            return true;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取进程列表
     */
    private static List<ActivityManager.RunningAppProcessInfo> getRunningProcessesWithPrivacy(Context c) {
        List<ActivityManager.RunningAppProcessInfo> infos = null;
        try {
            // The manager comes from Privacy.createActivityManager with the process-name constant.
            // Any Throwable, including one from a null manager, falls back to an empty list.
            ActivityManager am = Privacy.createActivityManager(c, hadesProcessName);
            infos = am.getRunningAppProcesses();
        } catch (Throwable e) {
        }
        return (infos == null) ? new ArrayList<ActivityManager.RunningAppProcessInfo>() : infos;
    }

    /**
     * 判断主进程是否在前台
     */
    private static boolean isMainProcessForeground(@NonNull Context context) {
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos = DeviceProcessUtils.fetchRunningProcesses(context);
        for (ActivityManager.RunningAppProcessInfo info : runningAppProcessInfos) {
            int idx = info.processName.indexOf(":");
            // Cutting at the first ":" maps every process of the app to the package name, for
            // example "pkg:push" to "pkg". So any of the app's processes at IMPORTANCE_FOREGROUND
            // makes this true, not only the main one.
            String mainProcessName = idx == -1 ? info.processName : info.processName.substring(0, idx);
            if (context.getPackageName().equals(mainProcessName) && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
