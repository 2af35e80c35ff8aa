/*
 * Checks metric names on ReportEvent objects: a name passes if it starts with "msc." or exactly
 * equals an entry in allowedNames. Both public entry points run the same check. A failing name,
 * including null, produces an AssertionError. That error goes to the current thread's
 * uncaught-exception handler, or is thrown when the thread has none.
 */
package com.meituan.msc.dev.aop;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.report.ReportEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashSet;
import java.util.Set;

/**
 * 埋点名称切面检查：name要求以msc.为前缀
 */
public final class ReportNameCheckAop {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Exact names exempt from the prefix rule, filled with FSP and FSP_Start in the static block.
     * The set is public and mutable, so adding to it anywhere widens the exemption.
     */
    public static final Set<String> allowedNames = new HashSet<>();

    static {
        Paladin.record(6024169242407989470L);
        allowedNames.add("FSP");
        allowedNames.add("FSP_Start");
    }

    public static void checkReportNameStart(ReportEvent reportEvent) {
        Object[] args = {reportEvent};
        ChangeQuickRedirect changeQuickRedirect = ReportNameCheckAop.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "70e1e7c8d73454c259fcb8d773b83adc",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "70e1e7c8d73454c259fcb8d773b83adc");
            return;
        }
        validateMetricName(reportEvent);
    }

    public static void checkReportName(ReportEvent reportEvent) {
        Object[] args = {reportEvent};
        ChangeQuickRedirect changeQuickRedirect = ReportNameCheckAop.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "4313ff0354c852e12c4780f9cc7f8935",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "4313ff0354c852e12c4780f9cc7f8935");
            return;
        }
        validateMetricName(reportEvent);
    }

    private static void validateMetricName(ReportEvent reportEvent) {
        Object[] args = {reportEvent};
        ChangeQuickRedirect changeQuickRedirect = ReportNameCheckAop.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "2ae12cd168e29356c39a7f2e540ea57d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "2ae12cd168e29356c39a7f2e540ea57d");
            return;
        }
        // A null event is ignored, but an event with a null name fails the check below.
        if (reportEvent == null) {
            return;
        }
        String name = reportEvent.name;
        // e.g. "msc.page.load" and "FSP" pass, while "page.load", "fsp" and "MSC.load" fail
        // because the match is case-sensitive.
        if (name != null && (name.startsWith("msc.") || allowedNames.contains(name))) {
            return;
        }
        String template = "指标\"%s\"的名字必须以\"msc.\"开头，否则无法正常上报";
        AssertionError assertionError = new AssertionError(String.format(template, name));
        // With a handler, the error is passed to it directly and this method then returns
        // normally, so the caller continues. Without one, the error propagates to the caller.
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = Thread.currentThread().getUncaughtExceptionHandler();
        if (uncaughtExceptionHandler == null) {
            throw assertionError;
        } else {
            uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), assertionError);
        }
    }

    private static ReportEvent passThrough(ReportEvent reportEvent) {
        return reportEvent;
    }
}
