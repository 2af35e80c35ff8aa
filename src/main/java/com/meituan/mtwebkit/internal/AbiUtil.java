package com.meituan.mtwebkit.internal;

import android.content.Context;
import android.os.Build;
import android.os.Process;

/**
 * ABI facts of the running process. The kernel package is kept per bitness (mtwebview_32 /
 * mtwebview_64), so the names derived here carry the bitness too.
 */
public final class AbiUtil {

    private AbiUtil() {
    }

    public static Context getContext() {
        return ContextHolder.getContext();
    }

    /** Whether this process runs 64-bit code. */
    public static boolean is64Bit() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Process.is64Bit();
        }
        String arch = System.getProperty("os.arch");
        return arch != null && arch.contains("64");
    }

    /** Local storage key of the kernel load failure count, one per bitness. */
    public static String getStorageKey() {
        return is64Bit() ? "mtwebview_failure_count_64" : "mtwebview_failure_count_32";
    }

    /** Name of the lock file kept in the kernel directory of this bitness. */
    public static String getLockFileName() {
        return is64Bit() ? "mtwebview_64.lock" : "mtwebview_32.lock";
    }
}
