/*
 * Adapts the HttpService interface onto an NVDefaultNetworkService. Each call converts the
 * caller's HttpRequest into an nvnetwork Request: the header list becomes a map, caching is
 * disabled, and the timeout and statistics flag are copied. The request is then run, and the
 * nvnetwork Response is converted back into a BasicHttpResponse with a name-value header list.
 * Asynchronous calls register an HttpRequestHandler in runningRequests, which forwards callbacks
 * and drops its entry on finish or failure, while abort drops the entry and cancels the underlying
 * request. exec and abort synchronize on the service, so a duplicate check and its insert happen
 * together; execSync never touches the map.
 */
package com.dianping.dataservice.http.impl;

import android.content.Context;

import com.dianping.apache.http.NameValuePair;
import com.dianping.apache.http.message.BasicNameValuePair;
import com.dianping.dataservice.FullRequestHandle;
import com.dianping.dataservice.RequestHandler;
import com.dianping.dataservice.http.BasicHttpRequest;
import com.dianping.dataservice.http.HttpRequest;
import com.dianping.dataservice.http.HttpResponse;
import com.dianping.dataservice.http.HttpService;
import com.dianping.imagemanager.utils.downloadphoto.httpservice.BasicHttpResponse;
import com.dianping.nvnetwork.FullRequestHandler;
import com.dianping.nvnetwork.NVDefaultNetworkService;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.cache.CacheType;
import com.dianping.util.Log;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NVDefaultHttpService implements HttpService {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "http";
    public NVDefaultNetworkService networkService;
    /**
     * Holds an entry for each in-flight asynchronous request from exec until it finishes, fails or
     * is aborted; it is abort's only route to the converted request.
     */
    public ConcurrentHashMap<HttpRequest, HttpRequestHandler> runningRequests = new ConcurrentHashMap<HttpRequest, HttpRequestHandler>();

    static {
        Paladin.record(5643691209029098808L);
    }

    public NVDefaultHttpService(Context context) {
        networkService = new NVDefaultNetworkService.Builder(context)
                .enableMock(true).build();
    }

    @Override
    public synchronized void exec(HttpRequest req, final RequestHandler<HttpRequest, HttpResponse> handler) {
        // A request still in the map is refused with only a log line, so its handler gets no
        // callback for this second call.
        if (runningRequests.containsKey(req)) {
            Log.e(TAG, "cannot exec duplicate request (same instance)");
            return;
        }

        Request nvRequest = transferRequest(req);
        HttpRequestHandler httpHandler = new HttpRequestHandler(req, nvRequest, handler);
        // Registered before the network call starts, so a finish callback arriving quickly on
        // another thread removes an existing entry instead of running before the put and leaving a
        // stale one.
        runningRequests.put(req, httpHandler);
        networkService.exec(nvRequest, httpHandler);
    }

    @Override
    public HttpResponse execSync(HttpRequest req) {
        // Never registered in runningRequests, so abort cannot cancel it; any exception during
        // conversion or execution becomes a response with status -100 carrying the exception
        // rather than being thrown.
        try {
            Request nvRequest = transferRequest(req);
            Response nvResponse = networkService.execSync(nvRequest);
            HttpResponse res = transferResponse(nvResponse);
            return res;
        } catch (Exception ex) {
            ex.printStackTrace();
            return new BasicHttpResponse(-100, null, null, ex);
        }
    }

    @Override
    public synchronized void abort(HttpRequest request, RequestHandler<HttpRequest, HttpResponse> handler, boolean interrupt) {
        // Lookup is by request alone; the handler and interrupt arguments are not consulted. An
        // unknown or already completed request finds no entry and nothing is cancelled.
        HttpRequestHandler httpHandler = runningRequests.remove(request);
        if (httpHandler != null) {
            networkService.abort(httpHandler.nvRequest);
        }
    }

    private Request transferRequest(HttpRequest req) {
        Object[] objArr = {req};
        ChangeQuickRedirect changeQuickRedirect = NVDefaultHttpService.changeQuickRedirect;
        // When PatchProxy reports a patch for this call, its dispatched result is returned and the
        // conversion below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                "d35eac64f83fe796adcd15f5e08db6af", 4611686018427387904L)) {
            return (Request) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "d35eac64f83fe796adcd15f5e08db6af");
        }
        // Header pairs become a map, so for a repeated name the later pair's value wins; null
        // headers yield an empty map.
        HashMap<String, String> headers = new HashMap<String, String>();
        if (req.headers() != null) {
            for (NameValuePair pair : req.headers()) {
                headers.put(pair.getName(), pair.getValue());
            }
        }
        boolean disableCatUpload = false;
        // Only a BasicHttpRequest carries the statistics opt-out; any other HttpRequest is sent
        // with statistics enabled.
        if (req instanceof BasicHttpRequest) {
            disableCatUpload = ((BasicHttpRequest) req).disableCatUpload();
        }
        // Caching is always disabled at this layer, and the long timeout is narrowed to int, so
        // values beyond the int range wrap.
        return new Request.Builder().url(req.url()).method(req.method()).input(req.input()).defaultCacheType(CacheType.DISABLED)
                .timeout((int)req.timeout()).disableStatistics(disableCatUpload).headers(headers).build();
    }

    private HttpResponse transferResponse(Response nvResponse) {
        Object[] objArr = {nvResponse};
        ChangeQuickRedirect changeQuickRedirect = NVDefaultHttpService.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                "470cdc5aeab6f10476253a4667ece01d", 4611686018427387904L)) {
            return (HttpResponse) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect,
                    false, "470cdc5aeab6f10476253a4667ece01d");
        }
        //把headers转换成list形式
        List<NameValuePair> headers = new ArrayList<NameValuePair>();
        // A null header map yields an empty list; list order follows the map's iteration order.
        if (nvResponse.headers() != null) {
            for (Map.Entry<String, String> header : nvResponse.headers().entrySet()) {
                headers.add(new BasicNameValuePair(header.getKey(), header.getValue()));
            }
        }
        return new BasicHttpResponse(nvResponse.statusCode(), nvResponse.result(), headers,
                nvResponse.error());
    }

    /**
     * Bridges nvnetwork callbacks to the caller's handler, translating each Response and reporting
     * the caller's own HttpRequest rather than the converted one; nvRequest is kept so abort can
     * cancel it.
     */
    private class HttpRequestHandler implements FullRequestHandler {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Request nvRequest;
        public HttpRequest req;
        public RequestHandler<HttpRequest, HttpResponse> handler;

        public HttpRequestHandler(HttpRequest req, Request nvRequest, RequestHandler<HttpRequest, HttpResponse> handler) {
            Object[] objArr = {NVDefaultHttpService.this, req, nvRequest, handler};
            ChangeQuickRedirect changeQuickRedirect = HttpRequestHandler.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                    "38651ce06ae7be9a08af2c8fefcc30fd", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                        "38651ce06ae7be9a08af2c8fefcc30fd");
                return;
            }
            this.req = req;
            this.nvRequest = nvRequest;
            this.handler = handler;
        }

        @Override
        public void onRequestStart(Request nvRequest) {
            // Start and progress events reach only handlers that implement FullRequestHandle; a
            // plain RequestHandler receives just finish and failure.
            if (handler instanceof FullRequestHandle) {
                ((FullRequestHandle<HttpRequest, HttpResponse>) handler).onRequestStart(req);
            }
        }

        @Override
        public void onRequestProgress(Request nvRequest, int totalSent, int currentSent) {
            if (handler instanceof FullRequestHandle) {
                ((FullRequestHandle<HttpRequest, HttpResponse>) handler)
                        .onRequestProgress(req, totalSent, currentSent);
            }
        }

        @Override
        public void onRequestFinish(Request nvRequest, com.dianping.nvnetwork.Response nvResp) {
            // The caller's handler runs before the entry is removed, so calling exec again with
            // the same request from inside this callback is refused as a duplicate.
            handler.onRequestFinish(req, transferResponse(nvResp));
            runningRequests.remove(req);
        }

        @Override
        public void onRequestFailed(Request nvRequest, com.dianping.nvnetwork.Response nvResp) {
            // Failures follow the same order: the handler first, then removal.
            handler.onRequestFailed(req, transferResponse(nvResp));
            runningRequests.remove(req);
        }
    }

}
