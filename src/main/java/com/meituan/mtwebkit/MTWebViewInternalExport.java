/*
 * Exposes static report calls that forward logs, channel messages, crashes and data records to
 * internal reporters. Before forwarding, loganReport, messageReport and crashReport pack their
 * arguments and ask PatchProxy about the shared changeQuickRedirect field. If PatchProxy reports
 * support, the call is dispatched there instead. dataReport skips this check.
 */
package com.meituan.mtwebkit;

import com.meituan.android.paladin.Paladin;
import com.meituan.mtwebkit.internal.ExceptionReporter;
import com.meituan.mtwebkit.internal.MTWebViewLogger;
import com.meituan.mtwebkit.internal.channel.MessageChannelManager;
import com.meituan.mtwebkit.internal.reporter.EnvReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class MTWebViewInternalExport {
    public static void loganReport(String tag, String message, Throwable th) {
        Object[] objArr = {tag, message, th};
        ChangeQuickRedirect changeQuickRedirect = MTWebViewInternalExport.changeQuickRedirect;
        // The null instance and true flag match these static methods. When isSupport succeeds,
        // accessDispatch replaces the whole body, so MTWebViewLogger.log is not called.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "a6be87598cbcec96669f9af6d4aca1f1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "a6be87598cbcec96669f9af6d4aca1f1");
        } else {
            MTWebViewLogger.log(tag, message, th);
        }
    }
    public static void messageReport(String str, String str2, String str3) {
        Object[] objArr = {str, str2, str3};
        ChangeQuickRedirect changeQuickRedirect = MTWebViewInternalExport.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "b3901882c9c78a6eb22b134d3bd3dd4e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "b3901882c9c78a6eb22b134d3bd3dd4e");
        } else {
            MessageChannelManager.report(str, str2, str3);
        }
    }
    public static void crashReport(Throwable th) {
        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect = MTWebViewInternalExport.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "31d08347a9555bc64425c98ef739f631", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "31d08347a9555bc64425c98ef739f631");
        } else {
            ExceptionReporter.report(th);
        }
    }
    /**
     * No PatchProxy check here, unlike the other three methods, so this call always reaches
     * EnvReporter.report.
     */
    public static void dataReport(String str, long j, Map<String, Object> map) {
        EnvReporter.report(str, j, map);
    }
    /**
     * The three patch-checked methods each read this field into a local.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once, when the class is first loaded.
        Paladin.record(2582077015369451947L);
    }
}
