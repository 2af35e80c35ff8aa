/*
 * Sends babel report requests through MrnServiceHub to the service named mrn.babel.report. The
 * public report method passes the param to reportWithCallback with a null callback, and that
 * method calls MrnServiceHub.callServiceAsync, so report gives its caller no result.
 * lookupReporter instead calls the synchronous callService and casts the returned object to
 * BabelResult<D>. Each method first checks PatchProxy with a null target, since all three methods
 * are static.
 */
package com.meituan.android.mrn.base.service.babel;

import com.meituan.android.mrn.base.service.Callback2;
import com.meituan.android.mrn.base.service.MrnServiceHub;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * mrn 上报服务
 */
public final class MrnBabelReporter {
    static {
        Paladin.record(-3305573790943293294L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * lookupReporter and reportWithCallback both look up the service by this name, so both reach
     * the same service.
     */
    public static final String REPORT_SERVICE_NAME = "mrn.babel.report";

    /**
     * 上报
     */
    private static <D, E extends MrnBabelReportParamExtra> BabelResult<D> lookupReporter(MrnBabelReportParam<E> mrnLogParam) {
        if (PatchProxy.isSupport(new Object[]{mrnLogParam}, null, changeQuickRedirect, true,
                "39c8f9916b00042796a2c161c93697a9", 4611686018427387904L)) {
            return (BabelResult<D>) PatchProxy
                    .accessDispatch(new Object[]{mrnLogParam}, null, changeQuickRedirect, true,
                            "39c8f9916b00042796a2c161c93697a9");
        }
        // D cannot be checked at runtime because of erasure, so this cast checks only the class: a
        // returned object that is not a BabelResult throws ClassCastException, while null passes
        // through.
        return (BabelResult<D>) MrnServiceHub.callService(REPORT_SERVICE_NAME, mrnLogParam);
    }

    /**
     * 异步上报
     */
    public static <E extends MrnBabelReportParamExtra> void report(MrnBabelReportParam<E> mrnLogParam) {
        if (PatchProxy.isSupport(new Object[]{mrnLogParam}, null, changeQuickRedirect, true,
                "5982868ebc4e0e2f80bf24477f9fdad7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mrnLogParam}, null, changeQuickRedirect, true,
                    "5982868ebc4e0e2f80bf24477f9fdad7");
            // When a replacement has run, report returns at once and nothing is sent through the
            // service hub.
            return;
        }
        reportWithCallback(mrnLogParam, null);
    }

    /**
     * 异步上报
     */
    private static <D, E extends MrnBabelReportParamExtra> void reportWithCallback(MrnBabelReportParam<E> mrnLogParam,
                                                                                   Callback2<BabelResult<D>> callback) {
        if (PatchProxy.isSupport(new Object[]{mrnLogParam, callback}, null, changeQuickRedirect, true,
                "0fa76085f0d1938bb880737342175e44", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mrnLogParam, callback}, null, changeQuickRedirect, true,
                    "0fa76085f0d1938bb880737342175e44");
        } else {
            // reportWithCallback itself returns nothing, so the service's result can reach the
            // caller only through callback.
            MrnServiceHub.callServiceAsync(REPORT_SERVICE_NAME, mrnLogParam, callback);
        }
    }
}
