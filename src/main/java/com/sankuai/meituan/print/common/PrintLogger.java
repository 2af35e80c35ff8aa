/*
 * Routes log messages to Android Logcat and, for error and info messages, to Logan, through static
 * helpers that take an optional tag and printf-style arguments. Every public entry point funnels
 * into the private log method. log formats the message, picks the Logcat call by level, then
 * forwards the tagged text to writeToLogan, which loggingEnabled gates. The throwable helpers turn
 * a stack trace into newline-separated text and unwrap InvocationTargetException to reach its
 * cause.
 */
package com.sankuai.meituan.print.common;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.dianping.networklog.Logan;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.print.PrintSDK;

import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class PrintLogger {

    public static final String stackTraceHeader = "\nStackTrace:\n";

    public static final int levelError = 0;
    public static final int levelInfo = 2;
    public static final int levelDebug = 3;
    public static final int levelVerbose = 4;
    public static final int levelWarn = 5;

    public static final String logTagPrefix = "WaiMaiE";
    public static final String logTag = "WaiMaiELog";
    /**
     * Gates only the Logan write. Logcat output happens regardless of this flag.
     */
    public static boolean loggingEnabled = true;

    static {
        Paladin.record(-1151432079919025760L);
    }

    private static String getDefaultTag() {
        return logTagPrefix;
    }

    private static String formatStackTrace(Throwable e) {
        if (e == null) return "";
        StackTraceElement[] stackTrace = e.getStackTrace();
        String str = "";
        for (int i = 0; i < stackTrace.length; i++) {
            // Each frame is followed by a newline, so the result ends with one. An empty stack
            // trace gives an empty string.
            str += stackTrace[i].toString() + "\n";
        }
        return str;
    }

    // Debug and verbose messages only go to Logcat; other levels are also written to Logan.
    private static int log(String tag, int flags, String format, Object... args) {
        if (format != null) {
            // With no arguments the format is used verbatim, so a % inside it is not parsed. For
            // example, info("50%") logs 50% instead of throwing.
            String message = args != null && args.length > 0 ? String.format(format, args) : format;
            // A null tag falls back to logTag rather than logTagPrefix.
            String tagString = tag == null ? logTag : tag;
            if (flags == levelError) {
                Log.e(tagString, message);
            } else if (flags == levelVerbose) {
                Log.v(tagString, message);
                return 0;
            } else if (flags == levelDebug) {
                // Debug output is dropped entirely until PrintSDK reports that it is configured.
                if (PrintSDK.getInstance().isConfigured())
                    Log.d(tagString, message);
                return 0;
            } else if (flags == levelInfo) {
                Log.i(tagString, message);
            }
            // Reached for error, info and any unmatched level such as levelWarn. levelWarn writes
            // to Logan with no Logcat line.
            writeToLogan(flags, tagString + ":" + message);
        }
        return 0;
    }

    private static void uploadRecentLogs(String fileName) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        long nowTimestamp = System.currentTimeMillis();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(nowTimestamp);
        // The range runs from yesterday's date to today's, both formatted as yyyy-MM-dd, and is
        // passed to Logan.s together with the file name.
        calendar.add(Calendar.DAY_OF_MONTH, -1);//前一天
        String start = simpleDateFormat.format(calendar.getTimeInMillis());
        String end = simpleDateFormat.format(nowTimestamp);

        Logan.s(new String[]{start, end}, fileName);
    }

    private static void writeToLogan(int level, String logan) {
        if (loggingEnabled) {
            if (level == levelError) {
                Logan.w(logan, 7);
            } else {
                Logan.w(logan, 3);
            }
        }
    }

    public static int logThrowableWithTag(String tag, Throwable throwable) {
        // The stack text goes in as the format with an empty argument array, so it is logged
        // verbatim at error level, without the exception's own message.
        return errorWithTag(tag, formatStackTrace(throwable), new Object[0]);
    }

    public static int errorWithTag(String tag, String format, Object... args) {
        return log(tag, 0, format, args);
    }

    public static int infoWithTag(String tag, String format, Object... args) {
        return log(tag, 2, format, args);
    }

    public static int debugWithTag(String tag, String format, Object... args) {
        return log(tag, 3, format, args);
    }

    public static int verboseWithTag(String tag, String format, Object... args) {
        return log(tag, 4, format, args);
    }

    private static void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }

    private static void logEnter(@NonNull String tag) {
        infoWithTag(tag,"come in");
    }

    private static void logExit(@NonNull String tag) {
        infoWithTag(tag,"come out");
    }

    @NonNull
    public static String describeThrowable(@Nullable Throwable e) {
        if (e == null) return "";
        // Builds the text without logging it. Unlike logThrowable, it includes both toString and
        // the stack frames.
        return "msg:" + e.toString() + " stackTrace:" + formatStackTrace(e);
    }

    public static int logThrowable(Throwable e) {
        // If the wrapper has no target, e becomes null, and the null message means nothing is
        // logged. Only the message is ever logged here, never the stack trace.
        if (e instanceof InvocationTargetException) e = ((InvocationTargetException) e).getTargetException();
        return error(e == null ? null : e.getMessage());
    }

    private static int error(String message) {
        return errorWithTag(getDefaultTag(), message, new Object[0]);
    }

    public static int info(String message) {
        return infoWithTag(getDefaultTag(), message);
    }

    public static int debug(String message) {
        return debugWithTag(getDefaultTag(), message);
    }

    private static int verbose(String message) {
        return verboseWithTag(getDefaultTag(), message);
    }

    public static int logStackTrace(Throwable throwable) {
        return logStackTraceWithTag(getDefaultTag(), throwable);
    }

    public static int logStackTraceWithTag(String tag, Throwable throwable) {
        if (throwable instanceof InvocationTargetException) {
            Throwable temp = ((InvocationTargetException) throwable).getTargetException();
            // Unlike logThrowable, a wrapper without a target is kept and logged itself.
            if (temp != null) throwable = temp;
        }
        // The output is toString, a comma, the stack header, another comma, then the frames. A
        // null throwable logs nothing and returns 0.
        return throwable == null ? 0 : log(tag, 0, "%s,%s,%s", new Object[]{throwable.toString(), "\nStackTrace:\n", formatStackTrace(throwable)});
    }
}
