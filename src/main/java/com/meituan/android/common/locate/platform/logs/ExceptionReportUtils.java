/*
 * Routes a caught throwable, by its class name, through ExceptionReportConfig: rethrow it, log it
 * briefly, or log its full stack trace and/or send it as a snapshot event under the caller's key.
 */
package com.meituan.android.common.locate.platform.logs;

import android.util.Log;

import com.meituan.android.common.locate.platform.babel.BabelReporter;
import com.meituan.android.common.locate.reporter.ExceptionReportConfig;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.ConcurrentHashMap;

public class ExceptionReportUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5284090348046867097L);
    }

    public static void reportException(String key, Throwable e) {
        if (PatchProxy.isSupport(new Object[]{key, e}, null, changeQuickRedirect, true, "2105911470712610f0fc30e984342cfc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key, e}, null, changeQuickRedirect, true, "2105911470712610f0fc30e984342cfc");
            return;
        }
        // A null throwable is ignored before any config lookup.
        if (e == null) {
            return;
        }
        String type = e.getClass().getName();
        // Checked before the report switches, so a type marked to throw is rethrown even when
        // reporting is off; copying the stack trace makes the wrapper show the original frames.
        if (ExceptionReportConfig.getInstance().shouldThrow(type)) {
            RuntimeException runtimeException = new RuntimeException(e);
            runtimeException.setStackTrace(e.getStackTrace());
            throw runtimeException;
        }
        if (!ExceptionReportConfig.getInstance().isReportEnabled()) {
            // With reporting off only the key and message may be logged, and the stack trace
            // string is never built.
            if (ExceptionReportConfig.getInstance().isSimpleLogan()) {
                LogUtils2.log("ExceptionReportUtils::simple log " + key + ":" + e.getMessage());
            }
            return;
        }
        String stackTrace = Log.getStackTraceString(e);
        if (ExceptionReportConfig.getInstance().isLoganReportEnabled()) {
            LogUtils2.log("ExceptionReportUtils::" + key + ":" + stackTrace);
        }
        if (ExceptionReportConfig.getInstance().isBabelReportEnabled()) {
            LogDataWrapper logDataWrapper = new LogDataWrapper();
            ConcurrentHashMap<String, String> data = new ConcurrentHashMap<>();
            logDataWrapper.collect(data);
            // The event holds the class name under exception_report and the full stack trace under
            // the caller's key.
            logDataWrapper.putData(data, "exception_report", type);
            logDataWrapper.putData(data, key, stackTrace);
            BabelReporter.report("maplocatesdksnapshot", data);
        }
    }
}
