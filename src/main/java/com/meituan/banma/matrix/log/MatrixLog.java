/*
 * Static logging facade: every entry point reduces its input to a level, tag and message and
 * funnels it into logMessage, which drops empty tags or messages. When a LogPrinter has been
 * installed through setLogger, it receives all output; otherwise the message goes to
 * android.util.Log only while enabled is true. enabled starts false and its setter is private, so
 * with no logger nothing prints unless the public field is set directly. logger and enabled are
 * plain static fields shared by every caller.
 */
package com.meituan.banma.matrix.log;

import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MatrixLog {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5770639655891592083L);
    }

    public static LogPrinter logger;
    /**
     * Read only on the fallback path; ignored once a logger is set.
     */
    public static boolean enabled = false;

    private static void setEnabled(boolean value) {
        enabled = value;
    }

    public static void setLogger(LogPrinter logPrinter) {
        logger = logPrinter;
    }

    /**
     * Null objects and empty tags are dropped before toString is called.
     */
    public static void debugObject(String tag, Object log) {
        if (!TextUtils.isEmpty(tag) && log != null) {
            logMessage(Log.DEBUG, tag, log.toString());
        }
    }

    /**
     * A null prefix is concatenated as the text "null".
     */
    private static void debugWithPrefix(String tag, String prefix, Object log) {
        if (!TextUtils.isEmpty(tag) && log != null) {
            logMessage(Log.DEBUG, tag, prefix + log.toString());
        }
    }

    public static void errorObject(String tag, Object log) {
        if (!TextUtils.isEmpty(tag) && log != null) {
            logMessage(Log.ERROR, tag, log.toString());
        }
    }

    private static void error(String tag, String... msg) {
        logConcat(Log.ERROR, tag, msg);
    }

    private static void debug(String tag, String... msg) {
        logConcat(Log.DEBUG, tag, msg);
    }

    private static void warn(String tag, String... msg) {
        logConcat(Log.WARN, tag, msg);
    }

    /**
     * Parts are joined with no separator, e.g. info(tag, "a", null, "b") logs "ab".
     */
    public static void info(String tag, String... msg) {
        logConcat(Log.INFO, tag, msg);
    }

    public static void verbose(String tag, String... msg) {
        logConcat(Log.VERBOSE, tag, msg);
    }

    /**
     * With a logger, the raw throwable goes to logThrowable and enabled is not checked; without
     * one, the stack trace text is logged at INFO through the normal filters.
     */
    public static void infoThrowable(String tag, Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{tag, throwable}, null, changeQuickRedirect, true, "8bc2e7dc17a14182becb63115a17dc35", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, throwable}, null, changeQuickRedirect, true, "8bc2e7dc17a14182becb63115a17dc35");
            return;
        }
        if (logger == null) {
            info(tag, Log.getStackTraceString(throwable));
        } else {
            logger.logThrowable(tag, throwable);
        }
    }

    // Joins the non-empty parts into one message.
    private static void logConcat(int logLevel, String tag, String... msg) {
        // When PatchProxy.isSupport reports true the call is handed to accessDispatch and the body
        // below is skipped.
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(logLevel), tag, msg}, null, changeQuickRedirect, true, "75eeae0f374747bfffd7b181fe85e995", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(logLevel), tag, msg}, null, changeQuickRedirect, true, "75eeae0f374747bfffd7b181fe85e995");
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (String currentMessage : msg) {
            if (!TextUtils.isEmpty(currentMessage)) {
                stringBuilder.append(currentMessage);
            }
        }
        // If every part was empty or null, the empty result is discarded in logMessage.
        logMessage(logLevel, tag, stringBuilder.toString());
    }

    private static void logMessage(int logLevel, String tag, String msg) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            // An installed logger takes precedence over the enabled switch.
            if (logger == null) {
                printIfEnabled(logLevel, tag, msg);
            } else {
                logger.log(logLevel, tag, msg);
            }
        }
    }

    private static void printIfEnabled(int logLevel, String tag, String msg) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(logLevel), tag, msg}, null, changeQuickRedirect, true, "d99436d025114903fd696bf71161a6a9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(logLevel), tag, msg}, null, changeQuickRedirect, true, "d99436d025114903fd696bf71161a6a9");
            return;
        }
        if (enabled) {
            Log.println(logLevel, tag, msg);
        }
    }

}
