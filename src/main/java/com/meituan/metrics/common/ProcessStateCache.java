/*
 * Holds process-wide static state: an application exit record tied to one pid, and a debug memory
 * snapshot that is refreshed at most once per second of uptime. Each method except setExitInfo and
 * getInstance first asks PatchProxy whether a patch redirect is installed; if one is, it
 * dispatches the call there and skips its own body.
 */
package com.meituan.metrics.common;

import android.app.ApplicationExitInfo;
import android.os.Debug;
import android.os.SystemClock;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProcessStateCache {

    public static ApplicationExitInfo lastExitInfo;
    /**
     * -1 means no pid has been recorded, so getExitInfo returns null for every pid until
     * setExitInfo runs.
     */
    public static int exitInfoPid = -1;
    public static Debug.MemoryInfo memoryInfo;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static long memoryInfoTime;
    public static int thermalStatus = -1;
    public static int batteryLevel = -1;
    public static int batteryTemperature = -1;
    public static int chargingStatus = -1;
    public static long pendingTime;

    /**
     * Keeps only one exit record at a time, so a second call replaces both pid and info, and it
     * does no patch redirect check.
     */
    public static void setExitInfo(int pid, ApplicationExitInfo info) {
        exitInfoPid = pid;
        lastExitInfo = info;
    }

    public static ApplicationExitInfo getExitInfo(int pid) {
        Object[] os = {new Integer(pid)};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        // When a redirect is present, the patched code supplies the result and the pid comparison
        // below never runs.
        if (PatchProxy.isSupport(os, null, changeQuickRedirect1, true, "78d0c9cc9f4905ecbb0ecd67dddc9c76",
                4611686018427387904L)) {
            return (ApplicationExitInfo) PatchProxy.accessDispatch(os, null, changeQuickRedirect1, true,
                    "78d0c9cc9f4905ecbb0ecd67dddc9c76");
        }
        // Example: after setExitInfo(1234, info), getExitInfo(1234) returns info and
        // getExitInfo(99) returns null.
        if (exitInfoPid == pid) {
            return lastExitInfo;
        }
        return null;
    }

    public static void setMemoryInfo(Debug.MemoryInfo info) {
        Object[] os = {info};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect1, true, "6149540d5c9b20c27c3974f5adc31264",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect1, true, "6149540d5c9b20c27c3974f5adc31264");
            return;
        }
        memoryInfo = info;
        // Stamping the time makes a supplied snapshot count as fresh for the next second of
        // getMemoryInfo calls.
        memoryInfoTime = SystemClock.uptimeMillis();
    }

    public static Debug.MemoryInfo getMemoryInfo() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect1, true, "0876bfab9f4e50f30fd88306afa18148",
                4611686018427387904L)) {
            return (Debug.MemoryInfo) PatchProxy.accessDispatch(os, null, changeQuickRedirect1, true,
                    "0876bfab9f4e50f30fd88306afa18148");
        }
        long now = SystemClock.uptimeMillis();
        // Reuse the cached snapshot if it is less than one second old
        if (memoryInfo != null && now - memoryInfoTime < 1000L) {
            return memoryInfo;
        }
        // The same MemoryInfo object is refilled in place, so a reference handed out earlier
        // changes whenever the cache refreshes.
        if (memoryInfo == null) {
            memoryInfo = new Debug.MemoryInfo();
        }
        Debug.getMemoryInfo(memoryInfo);
        // Example: filled at uptime 5000 ms, a call at 5999 reuses the snapshot and a call at 6000
        // reads it again.
        memoryInfoTime = now;
        return memoryInfo;
    }

    private static ProcessStateCache getInstance() {
        return null;
    }
}
