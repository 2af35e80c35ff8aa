/*
 * Receives the events of one prefetch request started by DataPrefetchModule and writes them into
 * that request's PrefetchEntry, PrefetchState and route module. send() and cancel() stamp the
 * request and value-parsing start times, and setHeader keeps a value that is later reported as the
 * response URI. onResponse and onError stamp the end time, pass the outcome to the route module
 * and report it. All callbacks of one page share pendingCount, so the last one to finish moves the
 * route to FINISH.
 */
package com.meituan.msc.modules.engine.dataprefetch;

import com.google.gson.JsonObject;
import com.meituan.msc.common.utils.Logger2;
import com.meituan.msc.lib.interfaces.prefetch.PrefetchURLConfig;
import com.meituan.msc.modules.engine.dataprefetch.msi.MSINetRequestParam;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.util.perf.PerfTracer2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class PrefetchRequestCallback implements PrefetchRequestHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DataPrefetchModule outer;
    private final String requestTag;
    private final PrefetchEntry requestEntry;
    private final MSCDataPrefetchRouteModule routeModule;
    private final PrefetchState requestState;
    /**
     * Shared with every other request of the same page load; it starts at the number of URL
     * configs.
     */
    private final AtomicInteger pendingCount;
    private final String pagePath;
    /**
     * The page's URL config entry; its key is reported as configUrl.
     */
    private final Map.Entry urlEntry;

    public PrefetchRequestCallback(DataPrefetchModule outer, String TAG, PrefetchEntry requestEntry, MSCDataPrefetchRouteModule routeModule, PrefetchState requestState, AtomicInteger pendingCount,
                                   String targetPath, Map.Entry<String, PrefetchURLConfig> urlEntry) {
        this.outer = outer;
        this.requestTag = TAG;
        this.requestEntry = requestEntry;
        this.routeModule = routeModule;
        this.requestState = requestState;
        this.pendingCount = pendingCount;
        this.pagePath = targetPath;
        this.urlEntry = urlEntry;
    }

    /**
     * endTime is stamped before the route module gets the response, so reportDuration's total cost
     * and requestTime both end here.
     */
    @Override
    public void onResponse(JsonObject response) {
        ChangeQuickRedirect changeQuickRedirect = PrefetchRequestCallback.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "83c14a09392d44556abb2240ef4e0379", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "83c14a09392d44556abb2240ef4e0379");
            return;
        }
        Logger2.logDebug(requestTag);
        ReporterLogger.d("MSCDynamicDataPrefetch", " success");
        requestEntry.endTime = System.currentTimeMillis();
        routeModule.onResponse(requestState, response);
        // decrementAndGet counts each completion exactly once even across threads. With 2
        // requests, the first brings it to 1 and the second to 0, which sets FINISH.
        if (pendingCount.decrementAndGet() == 0) {
            routeModule.setState(MSCDataPrefetchRouteModule.PrefetchRequestState.FINISH);
        }

        outer.reportDuration(pagePath, requestState.result, (String) urlEntry.getKey(), requestEntry);
        PerfTracer2.getInstance().end("dynamicPrefetch").emit();
    }

    /**
     * Same bookkeeping as onResponse, except that the error goes to the route module and is
     * reported as a failure with its own code.
     */
    @Override
    public void onError(int errorCode, String errorMsg) {
        Logger2.logDebug(requestTag);
        ReporterLogger.d("MSCDynamicDataPrefetch", " fail: " + errorMsg);

        requestEntry.endTime = System.currentTimeMillis();
        routeModule.onError(requestState, errorCode, errorMsg);
        if (pendingCount.decrementAndGet() == 0) {
            routeModule.setState(MSCDataPrefetchRouteModule.PrefetchRequestState.FINISH);
        }
        outer.reportFailure(pagePath, requestState.result, (String) urlEntry.getKey(), errorCode, errorMsg);
        PerfTracer2.getInstance().end("dynamicPrefetch").emit();
    }

    /**
     * Stamps parseValueStartTime, which reportDuration uses as the end of config loading and the
     * start of value parsing.
     */
    @Override
    public void cancel() {
        ChangeQuickRedirect changeQuickRedirect = PrefetchRequestCallback.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "314355cac07abe5e4a6dc6ed360c5609", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "314355cac07abe5e4a6dc6ed360c5609");
            return;
        }
        requestEntry.parseValueStartTime = System.currentTimeMillis();
    }

    /**
     * Ignores the name and keeps only the latest value in requestState.result, which both reports
     * pass on as the response URI.
     */
    @Override
    public void setHeader(String name, String value) {
        ChangeQuickRedirect changeQuickRedirect = PrefetchRequestCallback.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{name, value}, this, changeQuickRedirect, false, "fa0e4779a000a363f6a2e49e74875d52", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{name, value}, this, changeQuickRedirect, false, "fa0e4779a000a363f6a2e49e74875d52");
        } else {
            requestState.result = value;
        }
    }

    /**
     * Stamps requestStartTime, where requestTime in reportDuration begins.
     */
    @Override
    public void send(MSINetRequestParam param) {
        ChangeQuickRedirect changeQuickRedirect = PrefetchRequestCallback.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{param}, this, changeQuickRedirect, false, "3615941a6c66b645d51acc1a30314815", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{param}, this, changeQuickRedirect, false, "3615941a6c66b645d51acc1a30314815");
        } else {
            requestEntry.requestStartTime = System.currentTimeMillis();
        }
    }
}
