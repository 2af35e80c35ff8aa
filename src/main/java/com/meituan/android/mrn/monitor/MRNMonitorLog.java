/*
 * Forwards logging calls to LogUtils and TagLogger without formatting or filtering anything
 * itself, and keeps no state of its own.
 */
package com.meituan.android.mrn.monitor;

import com.meituan.android.mrn.utils.LogUtils;
import com.meituan.android.mrn.utils.TagLogger;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Every method here is deprecated and just forwards to LogUtils or TagLogger. Only log(TAG, message)
 * can be called from outside this class.
 */
@Deprecated
public final class MRNMonitorLog {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5503348103062331671L);
    }

    @Deprecated
    private static void logInfo(String message, Object... args) {
        // Info messages go to the same LogUtils.log call that logWarning and logDebug use.
        LogUtils.log(message, args);
    }

    @Deprecated
    private static void logError(String message, Throwable t, Object... args) {
        LogUtils.logError(message, t, args);
    }

    @Deprecated
    private static void logException(String TAG, Throwable th) {
        // Exceptions are logged by tag through TagLogger, the same logger that log(TAG, message)
        // uses.
        TagLogger.logException(TAG, th);
    }

    /**
     * The one entry point other classes can call. It sends the message under the given tag, unless
     * a registered patch takes the call first.
     */
    @Deprecated
    public static void log(String TAG, String message) {
        if (PatchProxy.isSupport(new Object[]{TAG, message}, null, changeQuickRedirect, true, "e91c3d2270f82faa37586971da9b4ecd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{TAG, message}, null, changeQuickRedirect, true, "e91c3d2270f82faa37586971da9b4ecd");
            return;
        }
        TagLogger.logMessage(TAG, message);
    }

    @Deprecated
    private static void logWarning(String message, Object... args) {
        if (PatchProxy.isSupport(new Object[]{message, args}, null, changeQuickRedirect, true, "7cf2d57b0ac8135ffc6b8a9896648c2e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{message, args}, null, changeQuickRedirect, true, "7cf2d57b0ac8135ffc6b8a9896648c2e");
            return;
        }
        // Warnings use the plain LogUtils.log call, so this class does not tell them apart from
        // info and debug messages.
        LogUtils.log(message, args);
    }

    @Deprecated
    private static void logDebug(String message, Object... args) {
        LogUtils.log(message, args);
    }
}
