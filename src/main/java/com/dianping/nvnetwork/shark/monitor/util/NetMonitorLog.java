/*
 * Formats monitoring messages and writes them to Logan as warnings. Every dolphin overload ends in
 * the two-string form, which puts the current thread id in front of the detail text. The Throwable
 * forms first print the exception's stack trace to a string and join it to any extra text.
 */
package com.dianping.nvnetwork.shark.monitor.util;

import com.dianping.networklog.Logan;

import java.io.PrintWriter;
import java.io.StringWriter;

public class NetMonitorLog {

    static {
        com.meituan.android.paladin.Paladin.record(-1252144594856337921L);
    }

    /**
     * Public and not final, so callers can change the tag that the single-argument overloads use.
     */
    public static String TAG_DEFAULT = "NetMonitor";

    public static void dolphin(final String msg) {
        dolphin(TAG_DEFAULT, msg);
    }

    public static void dolphin(Throwable e) {
        dolphin(TAG_DEFAULT, e);
    }

    public static void dolphin(String msg, Throwable e) {
        dolphin(msg, "", e);
    }

    /**
     * Builds the detail from str, then a tab only when str and the trace are both non-empty, then
     * the trace; for example, str "x" with a null throwable gives just "x".
     */
    public static void dolphin(final String msg, final String str, final Throwable e) {
        boolean msgNotEmpty = false;
        StringBuffer strBuffer = new StringBuffer();
        if (isNotEmpty(str)) {
            strBuffer.append(str);
            msgNotEmpty = true;
        }

        String eStr = getStackTraceString(e);
        if (isNotEmpty(eStr)) {
            if (msgNotEmpty) {
                strBuffer.append("\t");
            }
            strBuffer.append(eStr);
        }

        dolphin(msg, strBuffer.toString());
    }

    private static boolean isNotEmpty(final String str){
        return !isEmpty(str);
    }

    private static boolean isEmpty(final String str) {
        return str == null || str.length() == 0;
    }

    public static void dolphin(final String msg, final String msgNotTid) {
        // For example, this gives "msg [tid: 12] --> detail".
        Logan.w(String.format("%s %s", msg, logWrapperThreadInfo(msgNotTid)), 4);
    }

    /**
     * Returns "" for null, and also when printing the trace throws.
     */
    public static String getStackTraceString(Throwable tr) {
        if (tr == null) {
            return "";
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        try {
            tr.printStackTrace(pw);
            pw.flush();
            return sw.toString();
        } catch (Throwable ignored) {
        } finally {
            pw.close();
        }
        return "";
    }

    private static String logWrapperThreadInfo(final String msgNotTid) {
        return "[" + "tid: " + Thread.currentThread().getId() + "] --> " + msgNotTid;
    }
}
