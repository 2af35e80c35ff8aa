/*
 * Logs how long stretches of code take. reset marks a start time and optionally a class name. Each
 * measureTime records the milliseconds since the previous mark, under a key naming the calling
 * frame, and then moves the mark forward. dump logs every recorded span longest first and clears
 * them. All state sits in static fields, so every caller shares one clock and one map, and
 * clearing sEnable turns reset, measureTime and dump into no-ops.
 */
package com.sankuai.meituan.methodmonitor;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.AppLogger;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Keep
public class MethodTimer {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5666257533737096994L);
    }

    /**
     * Last mark in System.nanoTime units; reset should run before the first measureTime, since a
     * span measured from the initial 0 has no meaning.
     */
    public static long sTime = 0;
    public static final String TAG = "MethodTimer";
    public static boolean sEnable = true;
    /**
     * When set, measureTime reports the first frame after those whose class name contains this
     * text; when null it reports stack frame 3.
     */
    public static String sInvokeClassName = null;
    public static HashMap<String, Long> sTimeMap = new HashMap<String, Long>();

    public static void enable(boolean enable) {
        sEnable = enable;
    }

    public static void reset(String name) {
        if (!sEnable) {
            return;
        }
        AppLogger.logDebug(TAG, "reset className:" + name);
        sInvokeClassName = name;
        sTime = System.nanoTime();
    }

    public static void measureTime() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "dbf47514c6f34768bc35a6c7bf1ad3b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "dbf47514c6f34768bc35a6c7bf1ad3b9");
            return;
        }
        if (!sEnable) {
            return;
        }
        long currentTime = System.nanoTime();
        // Spans are chained: with reset at 0 ms, measureTime at 45 ms logs 45 as an error, and the
        // next call at 50 ms logs 5 as debug.
        long spend = TimeUnit.NANOSECONDS.toMillis(currentTime - sTime);
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        String methodName = null;
        String className = null;
        int line = 0;
        if (sInvokeClassName == null) {
            // Index 3 is read as the calling frame; with fewer than four frames the fields stay
            // null and the key becomes "null.null(line:0)".
            if (stackTraceElements.length > 3) {
                StackTraceElement element = stackTraceElements[3];
                if (element != null) {
                    methodName = element.getMethodName();
                    className = element.getClassName();
                    line = element.getLineNumber();
                }
            }
        } else {
            boolean isFind = false;
            for (StackTraceElement stackTraceElement : stackTraceElements) {
                // Matching is by substring, so any class whose name contains the text counts; if
                // no frame matches, nothing is captured and the key is again "null.null(line:0)".
                if (stackTraceElement.getClassName().contains(sInvokeClassName)) {
                    isFind = true;
                    continue;
                }

                if (isFind) {
                    methodName = stackTraceElement.getMethodName();
                    className = stackTraceElement.getClassName();
                    line = stackTraceElement.getLineNumber();
                    break;
                }
            }
        }

        if (className != null && className.indexOf(".") >= 0) {
            // Keeps only the simple name: "com.a.Foo" becomes "Foo".
            className = className.substring(className.lastIndexOf(".") + 1);
        }
        methodName = className + "." + methodName + "(line:" + line + ")";

        // A repeat of the same method and line overwrites the earlier span, so only the latest one
        // reaches dump.
        sTimeMap.put(methodName, spend);

        if (spend > 30) {
            AppLogger.logError(TAG, "method:" + methodName + " duration:" + spend);
        } else {
            AppLogger.logDebug(TAG, "method:" + methodName + " duration:" + spend);
        }
        sTime = currentTime;
    }

    public static void dump() {
        if (!sEnable) {
            return;
        }

        List<Map.Entry<String, Long>> infoIds = new LinkedList<Map.Entry<String, Long>>(sTimeMap.entrySet());

        Collections.sort(infoIds, new Comparator<Map.Entry<String, Long>>() {
            public int compare(Map.Entry<String, Long> o1, Map.Entry<String, Long> o2) {
                return compareEntriesDescending(o1, o2);
            }
            private int compareEntriesDescending(Map.Entry<String, Long> lhs, Map.Entry<String, Long> rhs) {
                if (lhs == null || rhs == null) {
                    return 0;
                } else {
                    // The arguments are swapped so entries sort by duration from longest to
                    // shortest.
                    return rhs.getValue().compareTo(lhs.getValue());
                }
            }
        });

        AppLogger.logInfo(TAG, "dump method duration start, size:" + infoIds.size());

        for (Map.Entry<String, Long> entry : infoIds) {
            if (entry.getValue() > 30) {
                AppLogger.logError(TAG, "method:" + entry.getKey() + " duration:" + entry.getValue());
            } else {
                AppLogger.logInfo(TAG, "method:" + entry.getKey() + " duration:" + entry.getValue());
            }
        }

        AppLogger.logInfo(TAG, "dump method duration end");

        // Clearing lets the next dump show only spans recorded after this one.
        sTimeMap.clear();
    }
}
