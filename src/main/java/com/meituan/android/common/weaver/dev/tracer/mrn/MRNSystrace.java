/*
 * Sends section, async-section and counter calls to the platform tracer behind API-level checks.
 * The tag argument is ignored everywhere, and the timestamp overloads drop timestampUs. Flow calls
 * are mapped onto async sections, so a flow start and end must use the same name and cookie.
 */
package com.meituan.android.common.weaver.dev.tracer.mrn;

import android.os.Build;
import android.os.Trace;
import android.util.Log;

import com.meituan.android.common.weaver.dev.WeaverDev;

/**
 * 将mrn的systrace调用转发到android.os.Trace；异步section和counter仅在
 * {@link WeaverDev#isSysTrace()}开启时生效。
 */
public class MRNSystrace {

    /**
     * Evaluated once at class load, so changing the logging level of this tag takes effect only in
     * a new process.
     */
    public static final boolean MRN_TRACE_LOG = Log.isLoggable("mrn.trace.log", Log.DEBUG);

    /**
     * Unlike the async and counter calls, this is not gated by WeaverDev.isSysTrace(). It runs on
     * API 18 and above.
     */
    public static void beginSection(long tag, String sectionName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Trace.beginSection(sectionName);
            if (MRN_TRACE_LOG) {
                System.out.println("mrn trace beginSection " + sectionName);
            }
        }
    }

    /**
     * Closes the most recent section opened on the calling thread, so it must pair with a
     * beginSection made on the same thread.
     */
    public static void endSection(long tag) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Trace.endSection();
            if (MRN_TRACE_LOG) {
                System.out.println("mrn trace endSection");
            }
        }
    }

    public static void beginAsyncSection(long tag, String sectionName, int cookie) {

        if(!WeaverDev.isSysTrace())
            return;

        // Async sections and counters need API 29. The cookie tells apart overlapping sections
        // that share a name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Trace.beginAsyncSection(sectionName, cookie);
            if (MRN_TRACE_LOG) {
                System.out.println("mrn trace beginAsyncSection " + sectionName + " " + cookie);
            }
        }
    }

    /**
     * The platform records its own time, so timestampUs is discarded.
     */
    public static void beginAsyncSection(long tag, String sectionName, int cookie, long timestampUs) {
        beginAsyncSection(tag, sectionName, cookie);
    }

    public static void endAsyncSection(long tag, String sectionName, int cookie) {
        if(!WeaverDev.isSysTrace())
            return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Trace.endAsyncSection(sectionName, cookie);
            if (MRN_TRACE_LOG) {
                System.out.println("mrn trace endAsyncSection " + sectionName + " " + cookie);
            }
        }
    }

    /**
     * Ends the section that was begun with the same name and cookie; timestampUs is unused.
     */
    public static void endAsyncSection(long tag, String sectionName, int cookie, long timestampUs) {
        endAsyncSection(tag, sectionName, cookie);
    }

    public static void traceCounter(long tag, String counterName, int counterValue) {
        if(!WeaverDev.isSysTrace())
            return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Trace.setCounter(counterName, counterValue);
            if (MRN_TRACE_LOG) {
                System.out.println("mrn trace traceCounter " + counterName + " " + counterValue);
            }
        }
    }

    /**
     * Flows become async sections, so each endAsyncFlow needs the name and cookie its start used.
     */
    public static void startAsyncFlow(long tag, String traceName, int cookie) {
        beginAsyncSection(tag, traceName, cookie);
    }

    public static void endAsyncFlow(long tag, String traceName, int cookie) {
        endAsyncSection(tag, traceName, cookie);
    }

}
