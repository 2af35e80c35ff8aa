/*
 * Adapts a network-layer request callback to an MApi requester: each NVNetwork callback is
 * forwarded to the requester's handler with the original MApiRequest in place of the network
 * Request, and finish or failure responses are first converted to MApiResponse. Start and progress
 * reach the handler only when it implements FullRequestHandle. On finish or failure the request is
 * removed from the service's shared runningRequests map whatever happened, and a 401 status skips
 * delivery entirely. A failure passes through the yoda interrupter and then the globally
 * registered interrupters, any of which can keep it from the handler. Timing logs are written only
 * when request logs are enabled in MapiConfig.
 */
package com.dianping.dataservice.mapi.impl;

import android.os.SystemClock;

import com.dianping.dataservice.FullRequestHandle;
import com.dianping.dataservice.RequestHandler;
import com.dianping.dataservice.http.HttpRequest;
import com.dianping.dataservice.mapi.MApiRequest;
import com.dianping.dataservice.mapi.MApiResponse;
import com.dianping.dataservice.mapi.interceptors.MapiInterceptorManager;
import com.dianping.dataservice.mapi.utils.LogUtils;
import com.dianping.dataservice.mapi.utils.MAPIConverter;
import com.dianping.dataservice.mapi.utils.MapiConfig;
import com.dianping.networklog.Logan;
import com.dianping.nvnetwork.FullRequestHandler;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class InnerMapiRequestHandlerWrapper implements FullRequestHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7343410921147977694L);
    }


    /**
     * Request handed to originalHandler in every callback, replacing the network Request that the
     * callbacks receive.
     */
    public MApiRequest mapiReq;

    public Request nvReq;

    public RequestHandler<MApiRequest, MApiResponse> originalHandler;

    /**
     * Map shared with mapiService; the finish and failure paths remove mapiReq from it, so the
     * request no longer counts as running.
     */
    public ConcurrentHashMap<HttpRequest, InnerMapiRequestHandlerWrapper> runningRequests;

    public DefaultMApiService mapiService;

    /**
     * Consulted first on failure, before the interrupters registered with MapiInterceptorManager.
     */
    public MapiInterceptorManager.MapiResponseInterrupter yodaResponseInterrupter;

    /**
     * request handler for NVNetwork.
     * convert response data to mapi format for requester when request failed or finish.
     *
     * @param mapiReq          original mapi request
     * @param originalHandler  original handler which offered by requester
     * @param runningRequests  runningRequests in this mapiService.
     * @param yodaResponseInterrupter  mapiResponseInterrupter in yoda.
     */
    public InnerMapiRequestHandlerWrapper(MApiRequest mapiReq, Request nvReq,
                                          RequestHandler<MApiRequest, MApiResponse> originalHandler,
                                          ConcurrentHashMap<HttpRequest, InnerMapiRequestHandlerWrapper> runningRequests,
                                          DefaultMApiService mapiService,
                                          MapiInterceptorManager.MapiResponseInterrupter yodaResponseInterrupter) {
        Object[] os = {mapiReq, nvReq, originalHandler, runningRequests, mapiService, yodaResponseInterrupter};
        ChangeQuickRedirect changeQuickRedirect = InnerMapiRequestHandlerWrapper.changeQuickRedirect;
        // When a patch supplies this constructor, it runs instead and none of the fields below are
        // assigned here.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "32d62daa8baec50096237a046f07729b",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "32d62daa8baec50096237a046f07729b");
            return;
        }
        this.mapiReq = mapiReq;
        this.nvReq = nvReq;
        this.originalHandler = originalHandler;
        this.runningRequests = runningRequests;
        this.mapiService = mapiService;
        this.yodaResponseInterrupter = yodaResponseInterrupter;
    }

    @Override
    public void onRequestStart(Request request) {
        Object[] os = {request};
        ChangeQuickRedirect changeQuickRedirect = InnerMapiRequestHandlerWrapper.changeQuickRedirect;
        // Each callback first lets a registered patch take over; if one does, the forwarding below
        // is skipped.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "74a00350869766c2ecc819f7336946c8",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "74a00350869766c2ecc819f7336946c8");
            return;
        }
        // Start time for the logged duration, which covers only the handler call, not network
        // time.
        long start = SystemClock.elapsedRealtimeNanos();
        if (originalHandler instanceof FullRequestHandle) {
            ((FullRequestHandle) originalHandler).onRequestStart(mapiReq);
        }
        if (MapiConfig.get().isDisplayRequestLogs()) {
            LogUtils.logRequestStep("\u6267\u884cOnStart\u56de\u8c03", request, SystemClock.elapsedRealtimeNanos() - start);
        }
    }

    @Override
    public void onRequestProgress(Request request, int cur, int total) {
        Object[] os = {request, new Integer(cur), new Integer(total)};
        ChangeQuickRedirect changeQuickRedirect = InnerMapiRequestHandlerWrapper.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "489a6a8907b03712bcadc855646bd078",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "489a6a8907b03712bcadc855646bd078");
            return;
        }
        long start = SystemClock.elapsedRealtimeNanos();
        if (originalHandler instanceof FullRequestHandle) {
            ((FullRequestHandle) originalHandler).onRequestProgress(mapiReq, cur, total);
        }
        if (MapiConfig.get().isDisplayRequestLogs()) {
            // Percent of cur over total: for example, cur 3 and total 4 gives 75.0 before
            // formatPercent.
            LogUtils.logRequestStep("\u8bf7\u6c42\u8fdb\u5ea6(" + LogUtils.formatPercent(cur * 100.0f / total) + "%)", request, SystemClock.elapsedRealtimeNanos() - start);
        }
    }

    @Override
    public void onRequestFinish(Request request, Response response) {
        Object[] os = {request, response};
        ChangeQuickRedirect changeQuickRedirect = InnerMapiRequestHandlerWrapper.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "dfcee614ef3b11c4d1d8040b4699edaf",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "dfcee614ef3b11c4d1d8040b4699edaf");
            return;
        }
        long start = SystemClock.elapsedRealtimeNanos();

        // A 401 response is not delivered to the handler at all, but the request is still removed
        // from runningRequests below.
        if (response.statusCode() != 401) {
            if (originalHandler != null) {
                // Converted once and then handed to the handler; the logged step time includes
                // this conversion.
                MApiResponse mapiResponse = MAPIConverter.transferResponse(response);
                if (MapiConfig.get().isDisplayRequestLogs()) {
                    LogUtils.logRequestStep("\u6210\u529f\u7ed3\u679c\u5b8c\u6210\u8f6c\u6362", request, SystemClock.elapsedRealtimeNanos() - start);
                }
                originalHandler.onRequestFinish(mapiReq, mapiResponse);
            } else {
                // Without a handler, the response is dropped and only a warning with the URL is
                // logged.
                Logan.w("mapi handler is null --> url: " + mapiReq.url(), 3);
            }

        }

        // Runs on every finish that no patch took over, including a 401 and a null handler, so the
        // entry does not stay in the map.
        runningRequests.remove(mapiReq);
        if (MapiConfig.get().isDisplayRequestLogs()) {
            LogUtils.logRequestEnd("Success", request);
        }

    }

    @Override
    public void onRequestFailed(Request request, Response response) {
        Object[] os = {request, response};
        ChangeQuickRedirect changeQuickRedirect = InnerMapiRequestHandlerWrapper.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "b499412da360eda53de43f94483386f7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "b499412da360eda53de43f94483386f7");
            return;
        }
        long start = SystemClock.elapsedRealtimeNanos();

        if (response.statusCode() != 401) {
            if (originalHandler != null) {
                MApiResponse mapiResponse = MAPIConverter.transferResponse(response);
                if (MapiConfig.get().isDisplayRequestLogs()) {
                    LogUtils.logRequestStep("\u5931\u8d25\u7ed3\u679c\u5b8c\u6210\u8f6c\u6362", request, SystemClock.elapsedRealtimeNanos() - start);
                }
                // The yoda interrupter gets the first chance; when it returns true, the registered
                // list is not consulted.
                boolean interrupted = yodaResponseInterrupter.shouldInterruptMapiResponse(mapiService, mapiReq, originalHandler, mapiResponse);
                if (!interrupted) {
                    List<MapiInterceptorManager.MapiResponseInterrupter> interrupters = MapiInterceptorManager.instance().getMapiResponseInterrupters();
                    // Registered interrupters are checked in list order and the first true ends
                    // the loop. For example, with a list of [null, A returning false, B returning
                    // true, C], the null is skipped, A is asked, B interrupts and C is never
                    // asked.
                    for (int i = 0; i < interrupters.size(); i++) {
                        MapiInterceptorManager.MapiResponseInterrupter interrupter = interrupters.get(i);
                        if (interrupter != null && interrupter.shouldInterruptMapiResponse(mapiService, mapiReq, originalHandler, mapiResponse)) {
                            interrupted = true;
                            break;
                        }
                    }
                }
                // When any interrupter returned true, the handler receives no failure callback
                // here.
                if (!interrupted) {
                    originalHandler.onRequestFailed(mapiReq, mapiResponse);
                }

            } else {
                Logan.w("mapi handler is null --> url: " + mapiReq.url(), 3);
            }

        }

        // As in onRequestFinish, removal happens even when delivery was skipped by a 401 or by an
        // interrupter.
        runningRequests.remove(mapiReq);
        if (MapiConfig.get().isDisplayRequestLogs()) {
            LogUtils.logRequestEnd("Failed", request);
        }
    }
}
