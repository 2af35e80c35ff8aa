package com.sankuai.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import com.dianping.nvtunnelkit.utils.ProcessUtil;

import java.util.List;

/**
 * 进程工具。进程名与主进程判断沿用 {@link ProcessUtil}，这里补上不带 Context 的取进程名和主进程是否存活。
 */
public final class ProcessUtils extends ProcessUtil {

    private ProcessUtils() {
    }

    /**
     * 当前进程名，Context 取自当前 Application。
     */
    public static String getCurrentProcessName() {
        if (currentProcessName != null) {
            return currentProcessName;
        }
        return getCurrentProcessName(getApplicationContext());
    }

    /**
     * 当前进程是否以 64 位运行。
     */
    public static boolean is64Bit() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Process.is64Bit();
        }
        return Build.CPU_ABI != null && Build.CPU_ABI.contains("64");
    }

    /**
     * 主进程（进程名等于包名）是否在运行。
     */
    public static boolean isMainProcessAlive(Context context) {
        if (context == null) {
            return false;
        }
        String mainProcessName = context.getPackageName();
        if (TextUtils.equals(mainProcessName, getCurrentProcessName(context))) {
            return true;
        }
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info != null && TextUtils.equals(mainProcessName, info.processName)) {
                        return true;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return false;
    }
}
