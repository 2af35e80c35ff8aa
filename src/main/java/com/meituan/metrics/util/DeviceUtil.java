package com.meituan.metrics.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.system.Os;
import android.system.OsConstants;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * Device facts for metrics: a coarse performance level from total memory and CPU cores, and
 * readings from /proc.
 */
public final class DeviceUtil {

    /**
     * Performance level; getValue gives 2, 1, 0 and -1.
     */
    public enum LEVEL {
        HIGH(2), MIDDLE(1), LOW(0), UN_KNOW(-1);

        private final int value;

        LEVEL(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private static volatile LEVEL cachedLevel;

    private DeviceUtil() {
    }

    /**
     * Same as getDeviceLevel.
     */
    public static LEVEL a(Context context) {
        return getDeviceLevel(context);
    }

    /**
     * At least 6 GB of memory and 8 cores is HIGH, at least 4 GB and 4 cores MIDDLE, anything
     * smaller LOW; UN_KNOW when the memory cannot be read. Computed once and cached.
     */
    public static LEVEL getDeviceLevel(Context context) {
        if (cachedLevel != null) {
            return cachedLevel;
        }
        long totalMem = 0;
        try {
            totalMem = totalMemBytes(context);
        } catch (Throwable e) {
            totalMem = 0;
        }
        if (totalMem <= 0) {
            return LEVEL.UN_KNOW;
        }
        long gb = 1024L * 1024L * 1024L;
        int cores = getCpuCoreCount();
        LEVEL level;
        if (totalMem >= 6 * gb && cores >= 8) {
            level = LEVEL.HIGH;
        } else if (totalMem >= 4 * gb && cores >= 4) {
            level = LEVEL.MIDDLE;
        } else {
            level = LEVEL.LOW;
        }
        cachedLevel = level;
        return level;
    }

    public static int getCpuCoreCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    /**
     * The value in kB of the /proc/meminfo line starting with key (e.g. "MemTotal:"), or 0.
     */
    public static long getMemInfo(String key) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith(key)) {
                    String[] parts = line.substring(key.length()).trim().split("\\s+");
                    return Long.parseLong(parts[0]);
                }
            }
        } catch (Throwable e) {
            return 0;
        }
        return 0;
    }

    /**
     * Milliseconds per clock tick (USER_HZ), 10 when it cannot be read.
     */
    public static long getMillisPerTick() {
        try {
            long ticks = Os.sysconf(OsConstants._SC_CLK_TCK);
            if (ticks > 0) {
                return 1000L / ticks;
            }
        } catch (Throwable e) {
            return 10;
        }
        return 10;
    }

    public static String getHardwareName() {
        return Build.HARDWARE;
    }

    /**
     * The most heap this app's VM may use, e.g. "256 MB".
     */
    public static String getMaxAppMemory(Context context) {
        return toMegabytes(Runtime.getRuntime().maxMemory());
    }

    /**
     * The heap this app's VM holds now, e.g. "48 MB".
     */
    public static String getTotalAppMemory(Context context) {
        return toMegabytes(Runtime.getRuntime().totalMemory());
    }

    /**
     * The device's total memory, e.g. "5731 MB"; from /proc/meminfo when the system service does
     * not answer.
     */
    public static String getTotalPhoneMemory(Context context) {
        return toMegabytes(totalMemBytes(context));
    }

    /** Total memory in bytes: the system service's answer, else /proc/meminfo's MemTotal. */
    private static long totalMemBytes(Context context) {
        long totalMem = 0;
        ActivityManager am = context != null ? (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE) : null;
        if (am != null) {
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(info);
            totalMem = info.totalMem;
        }
        if (totalMem <= 0) {
            totalMem = getMemInfo("MemTotal:") * 1024L;
        }
        return totalMem;
    }

    /**
     * Whether an su binary is present in one of the usual places.
     */
    public static boolean isRooted() {
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su", "/vendor/bin/su", "/su/bin/su"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The ABIs the device supports, most preferred first, comma separated, e.g. "arm64-v8a,armeabi-v7a".
     */
    public static String getAbiList() {
        StringBuilder builder = new StringBuilder();
        for (String abi : Build.SUPPORTED_ABIS) {
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(abi);
        }
        return builder.toString();
    }

    private static String toMegabytes(long bytes) {
        return (bytes / (1024L * 1024L)) + " MB";
    }
}
