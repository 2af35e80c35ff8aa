/*
 * Sends each log line to Android logcat at debug level and also to Logan with type 44. The Logan
 * copy is prefixed with the tag and the calling thread id. Throwables become their printed stack
 * trace and go through the same path, placed after an optional detail and a tab.
 */
package com.meituan.mquic.base.util;

import android.util.Log;

import com.dianping.networklog.Logan;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 日志封装类
 */
public final class NetMonitorLog2 {
    /**
     * Logan 日志类型
     */
    public static final int LOGAN_TYPE = 44;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Default tag for the private log and logThrowable. It is public and mutable, so changing it
     * affects their later calls.
     */
    public static String tag = "NetMonitor";

    static {
        Paladin.record(4771514427899651462L);
    }

    private static void log(String message) {
        logMessage(tag, message);
    }

    /**
     * For tag NetMonitor and message x on thread 12, logcat gets x under tag NetMonitor, while
     * Logan gets NetMonitor [tid: 12] --> x.
     */
    public static void logMessage(String tag, String message) {
        Log.d(tag, message);
        Logan.w(String.format("%s %s", tag, formatMessage(message)), LOGAN_TYPE);
    }

    private static void logThrowable(Throwable throwable) {
        logWithDetail(tag, "", throwable);
    }

    /**
     * The detail is empty here, so the logged text is just the stack trace, or an empty string for
     * a null throwable.
     */
    public static void logError(String tag, Throwable throwable) {
        logWithDetail(tag, "", throwable);
    }

    private static void logWithDetail(String tag, String detail, Throwable throwable) {
        // 热修复补丁分发
        Object[] args = {tag, detail, throwable};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "2fb0d6a1f04a8ceb9523761e4348f8e4",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "2fb0d6a1f04a8ceb9523761e4348f8e4");
            return;
        }

        StringBuffer sb = new StringBuffer();
        boolean hasDetail = false;
        if (hasText(detail)) {
            sb.append(detail);
            hasDetail = true;
        }
        String throwableMessage = stackTraceToString(throwable);
        if (hasText(throwableMessage)) {
            if (hasDetail) {
                sb.append("\t");
            }
            sb.append(throwableMessage);
        }
        logMessage(tag, sb.toString());
    }

    private static boolean hasText(String text) {
        return !isEmpty(text);
    }

    private static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * Returns an empty string for null, or when printing the trace throws. The writer is closed in
     * both cases.
     */
    private static String stackTraceToString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        PrintWriter out = new PrintWriter(writer);
        try {
            throwable.printStackTrace(out);
            out.flush();
            return writer.toString();
        } catch (Throwable e) {
            return "";
        } finally {
            out.close();
        }
    }

    private static String formatMessage(String msg) {
        String threadInfo = "tid: " + Thread.currentThread().getId();
        return "[" + threadInfo + "] --> " + msg;
    }
}
