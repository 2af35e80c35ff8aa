/*
 * Defines log level constants, with the default and verbose both zero, and a shared list of
 * timestamps.
 */
package com.meituan.msc.common.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;
import java.util.Vector;

public final class Logger2 {
    public static final int DEFAULT_LEVEL = 0;
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static List<Long> timestamps;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4720325406051078969L);
        // A Vector is used because its methods are synchronized, so threads can append to the
        // shared list without their own locking.
        timestamps = new Vector<>();
    }

    public static void logVerbose(String str) {
    }

    public static void logDebug(String str) {
    }

    public static void logInfo(String str) {
    }
}
