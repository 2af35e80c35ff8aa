/*
 * Works out Android process names for the app. The main process name is the package name, the
 * router name adds ":leader" to it, and the current name is found by matching this process's pid
 * against ActivityManager's running processes. runningInLeaderProcess combines these, so it is
 * true only in a process named exactly "<package>:leader". Each static method first offers the
 * call to PatchProxy, and when isSupport is true it returns the dispatched result instead of
 * running its own body.
 */
package com.meituan.android.common.statistics.ipc;

import android.app.ActivityManager;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ProcessUtils {

    public static final String COLON = ":";
    /**
     * Suffix placed after COLON; for example, package "com.example.app" gives the router name
     * "com.example.app:leader".
     */
    private static final String PROCESS_NAME_ROUTER = "leader";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 获取主进程的Router进程名字
     */
    public static String getRouterProcess(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "10926e0a2b7c79bff7378d784e12f7be", 6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "10926e0a2b7c79bff7378d784e12f7be");
        }
        // With a null context, getMainProcess returns null and Java string concatenation turns it
        // into "null:leader".
        return getMainProcess(context) + COLON + PROCESS_NAME_ROUTER;
    }

    public static String getMainProcess(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "c8e7c9785a7fd431928e97213cd45bfd", 6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "c8e7c9785a7fd431928e97213cd45bfd");
        }
        return context == null ? null : context.getPackageName();
    }

    public static String getCurrentProcessName(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "fbbd84c5ef8da234e98ba810028113c6", 6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "fbbd84c5ef8da234e98ba810028113c6");
        }
        // The context must be non-null from here on, because getSystemService is called on it
        // without a check.
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> list = activityManager.getRunningAppProcesses();
            if (list != null && list.size() > 0) {
                for (ActivityManager.RunningAppProcessInfo info : list) {
                    if (info != null && info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        }
        // Reached when the service is unavailable, the process list is null or empty, or no
        // entry's pid matches this process.
        return null;
    }

    /**
     * 判断当前进程是不是 Leader 进程
     */
    public static boolean runningInLeaderProcess(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "fe5f1e3c5dfc764766703a01c57a5de2", 6917529027641081856L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "fe5f1e3c5dfc764766703a01c57a5de2");
        }
        String processName = getCurrentProcessName(context);
        // A null current name gives false; otherwise the result is true only for an exact,
        // case-sensitive match with the router name.
        return !(processName == null ||
                !processName.equals(getRouterProcess(context)));
    }

}
