/*
 * Reads memory figures from ActivityManager: device total, available and used memory in bytes, and
 * this process's total PSS. It also checks the device brand for two vendors. The memory methods
 * are marked for worker threads.
 */
package com.meituan.mmp.lib.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.support.annotation.WorkerThread;

import com.meituan.android.paladin.Paladin;

public final class MemoryUtils {
    static {
        Paladin.record(-3521305125906882580L);
    }

    /**
     * 获取系统总内存
     */
    @WorkerThread
    public static long getTotalMemory(Context context) {
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        ActivityManager ac = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getSystemService may return null, and -1 then marks the figure as unavailable.
        if (ac != null) {
            ac.getMemoryInfo(memInfo);
            return memInfo.totalMem;
        } else {
            return -1;
        }
    }

    @WorkerThread
    public static int getProcessPss(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only this process's pid is queried, so at most one entry is expected.
        Debug.MemoryInfo[] memInfo = manager.getProcessMemoryInfo(new int[]{pid});
        if (memInfo.length > 0 && memInfo[0] != null) {
            // PSS is given in kilobytes, unlike the byte figures of the other methods.
            return memInfo[0].getTotalPss();
        }
        // A result of 0 means no figure was returned.
        return 0;
    }

    @WorkerThread
    public static long getAvailableMemory(Context context) {
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        ActivityManager ac = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (ac != null) {
            ac.getMemoryInfo(memInfo);
            return memInfo.availMem;
        } else {
            return -1;
        }
    }

    @WorkerThread
    private static long getUsedMemory(Context context) {
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        ActivityManager ac = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (ac != null) {
            ac.getMemoryInfo(memInfo);
            // Example: 4,000,000,000 total minus 1,500,000,000 available gives 2,500,000,000 bytes
            // used.
            return memInfo.totalMem - memInfo.availMem;
        } else {
            // Unlike the total and available readers, this returns 0 rather than -1 when there is
            // no ActivityManager.
            return 0;
        }
    }

    /* Returns true if the device is an OPPO device */
    public static boolean isOppo() {
        // The brand is compared ignoring case, so "OPPO" or "Oppo" both match.
        return "oppo".equalsIgnoreCase(Build.BRAND);
    }

    /* Returns true if the device is a VIVO device */
    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.BRAND);
    }
}
