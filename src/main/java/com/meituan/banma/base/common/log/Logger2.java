/*
 * Static logging front end: the public log methods build one message and hand a level, tag and
 * message to print, which drops any call with an empty tag or message. Output goes to the
 * installed LogPrinter when one is set, otherwise to logcat, and only that fallback checks the
 * enabled flag. Levels use the android.util.Log priority values, from 2 for verbose to 6 for
 * error.
 */
package com.meituan.banma.base.common.log;

import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class Logger2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts false, so with no printer set nothing reaches logcat until setEnabled(true) is
     * called.
     */
    public static boolean enabled;
    public static LogPrinter printer;

    static {
        Paladin.record(-8094758127788242226L);
        enabled = false;
    }

    public static void setEnabled(boolean enabled) {
        Logger2.enabled = enabled;
    }

    public static void setPrinter(LogPrinter printer) {
        Logger2.printer = printer;
    }

    public static void logInfo(String tag, String... content) {
        joinAndPrint(4, tag, content);
    }

    private static void logVerbose(String tag, String... content) {
        joinAndPrint(2, tag, content);
    }

    public static void logWarn(String tag, String... content) {
        joinAndPrint(5, tag, content);
    }

    public static void logDebug(String tag, String... content) {
        joinAndPrint(3, tag, content);
    }

    private static void logError(String tag, String... content) {
        joinAndPrint(6, tag, content);
    }

    public static void logDebug(String tag, Object content) {
        if (!TextUtils.isEmpty(tag) && content != null) {
            print(3, tag, content.toString());
        }
    }

    private static void logDebugPrefixed(String tag, String prefix, Object content) {
        if (!TextUtils.isEmpty(tag) && content != null) {
            print(3, tag, prefix + content.toString());
        }
    }

    public static void logError(String tag, Object content) {
        if (!TextUtils.isEmpty(tag) && content != null) {
            print(6, tag, content.toString());
        }
    }

    public static void logException(String tag, Throwable tr) {
        // The static field is read once, so the null check and the call both see the same printer.
        LogPrinter current = printer;
        if (current == null) {
            // Resolves to logError(String, Object), since Java picks a fixed-arity overload before
            // the varargs one.
            logError(tag, Log.getStackTraceString(tr));
        } else {
            current.printException(tag, tr);
        }
    }

    /**
     * Null or empty pieces are skipped; if every piece is empty, the joined string is empty and
     * print discards it.
     */
    private static void joinAndPrint(int level, String tag, String... content) {
        StringBuilder builder = new StringBuilder();
        for (String string : content) {
            if (!TextUtils.isEmpty(string)) {
                builder.append(string);
            }
        }
        print(level, tag, builder.toString());
    }

    private static void print(int level, String tag, String content) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(content)) {
            LogPrinter current = printer;
            if (current == null) {
                printToLogcat(level, tag, content);
            } else {
                current.print(level, tag, content);
            }
        }
    }

    private static void printToLogcat(int level, String tag, String content) {
        // Gates only this fallback; a custom printer gets every message whether or not logging is
        // enabled.
        if (enabled) {
            Log.println(level, tag, content);
        }
    }
}
