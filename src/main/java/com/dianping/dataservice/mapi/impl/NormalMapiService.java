/*
 * Runs MApiRequests through a cache service and an HTTP service, choosing the order from each
 * request's defaultCacheType, and reports a finish or fail result to the caller's handler. Each
 * exec creates a Session keyed by the request in runningSessions. Its status records the stage: 1
 * is cache lookup first, 2 is HTTP in flight, 3 is the cache fallback after an HTTP failure for
 * CRITICAL, and 0 is aborted. The shared httpHandler and cacheHandler look the session up and
 * ignore callbacks for stages they do not own. Request bodies are encrypted per HTTP task and
 * responses decrypted through MapiProtocol; decoded successes go to the caller first and are then
 * written to the cache on a daemon-looper handler.
 */
package com.dianping.dataservice.mapi.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.dianping.archive.Unarchiver;
import com.dianping.dataservice.FullRequestHandle;
import com.dianping.dataservice.RequestHandler;
import com.dianping.dataservice.cache.CacheService;
import com.dianping.dataservice.http.BasicHttpRequest;
import com.dianping.dataservice.http.HttpRequest;
import com.dianping.dataservice.http.HttpResponse;
import com.dianping.dataservice.http.HttpService;
import com.dianping.nvnetwork.util.NetworkInfoHelper;
import com.dianping.imagemanager.utils.downloadphoto.httpservice.BasicHttpResponse;
import com.dianping.dataservice.http.impl.DefaultHttpService;
import com.dianping.dataservice.http.impl.InnerHttpResponse;
import com.dianping.dataservice.mapi.CacheType;
import com.dianping.dataservice.mapi.MApiRequest;
import com.dianping.dataservice.mapi.MApiResponse;
import com.dianping.dataservice.mapi.MApiService;
import com.dianping.model.SimpleMsg;
import com.dianping.util.BlockingItem;
import com.dianping.util.Daemon;
import com.dianping.imagemanager.utils.downloadphoto.httpservice.FormInputStream;
import com.dianping.util.Log;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import java.io.InputStream;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Both backing services are created lazily on first use. execSync turns the asynchronous exec into
 * a blocking call bounded by a timeout that depends on the network type.
 */
public class NormalMapiService implements MApiService {
    /**
     * Status codes that replace the real HTTP status when a 200 or 400 body fails to decrypt or
     * decode; onRequestFinish picks one by status and by whether the raw bytes look like text.
     */
    public static final int ERROR_DECODER_FAIL_200_BINARY = -108;
    public static final int ERROR_DECODER_FAIL_200_TEXT = -109;
    public static final int ERROR_DECODER_FAIL_400_BINARY = -110;
    public static final int ERROR_DECODER_FAIL_400_TEXT = -111;
    /**
     * The same millisecond values appear as literals in getFlexibleTimeout.
     */
    public static final int HTTP_TIMEOUT_2G = 30000;
    public static final int HTTP_TIMEOUT_3G = 25000;
    public static final int HTTP_TIMEOUT_4G = 25000;
    public static final int HTTP_TIMEOUT_WIFI = 25000;
    public static final String TAG = "mapi";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so the double-checked lazy creation in cache() and http() publishes a fully built
     * service to other threads.
     */
    public volatile NormalCacheService cacheService;
    public Context context;
    public volatile DefaultHttpService httpService;
    /**
     * Holds one live Session per request key; the callbacks remove the entry before notifying the
     * caller, so once a result is delivered, later callbacks for that request find nothing and are
     * ignored.
     */
    public ConcurrentHashMap<MApiRequest, Session> runningSessions = new ConcurrentHashMap();
    public NetworkInfoHelper networkInfo;
    /**
     * Receives HTTP callbacks for every session in status 2 and turns them into MApiResponses,
     * falling back to cached data when the HTTP result is unusable.
     */
    public RequestHandler<HttpRequest, HttpResponse> httpHandler = new FullRequestHandle<HttpRequest, HttpResponse>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        // Records the start time and the request body size, both used later for timing and
        // logging.
        @Override
        public void onRequestStart(HttpRequest request) {
            Object[] objArr = {request};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // When PatchProxy reports support for this call, the dispatched replacement handles it
            // and the normal body is skipped; the same guard opens most methods here.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "822e71e75f1fc19d2b08491fef12441c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "822e71e75f1fc19d2b08491fef12441c");
                return;
            }
            Session s = NormalMapiService.this.runningSessions.get(request);
            // Callbacks for aborted sessions, or sessions no longer in the HTTP stage, are
            // dropped.
            if (s == null || s.status != 2) {
                return;
            }
            // negative start time; completed to a duration when the request ends
            s.time = -SystemClock.elapsedRealtime();
            InputStream contentStream = s.request.input();
            try {
                int i = 0;
                if (contentStream != null) {
                    // available() gives the bytes readable without blocking, used as the body
                    // size; with no body the size stays 0, and an exception here is swallowed,
                    // leaving requestBytes unchanged.
                    i = contentStream.available();
                }
                s.requestBytes = i;
            } catch (Exception e) {
            }
        }

        @Override
        public void onRequestProgress(HttpRequest request, int current, int total) {
            Object[] objArr = {request, new Integer(current), new Integer(total)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "61377df807a6081ea7baa7838e520961", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "61377df807a6081ea7baa7838e520961");
                return;
            }
            Session s = NormalMapiService.this.runningSessions.get(request);
            if (s == null || s.status != 2) {
                return;
            }
            // Progress is forwarded only when the caller's handler is a FullRequestHandle; plain
            // handlers get just finish or fail.
            if (s.handler instanceof FullRequestHandle) {
                ((FullRequestHandle) s.handler).onRequestProgress((MApiRequest) request, current, total);
            }
        }

        @Override
        public void onRequestFinish(HttpRequest request, HttpResponse response) {
            MApiResponse rsp = null;
            Object[] objArr = {request, response};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "de42d2da8c863860e4670dd00137e34b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "de42d2da8c863860e4670dd00137e34b");
                return;
            }
            Session s = NormalMapiService.this.runningSessions.get(request);
            // The session must still be in the HTTP stage; a session removed by abort returns null
            // here and the response is discarded.
            if (s != null && s.status == 2) {
                s.httpResponse = response;
                MApiResponse offline = null;
                byte[] clear = null;
                int malformedCode = 0;
                // A negative time means onRequestStart recorded a start. Adding the current clock
                // turns it into elapsed milliseconds: a start at 10000 stores -10000, and a finish
                // at 10350 gives 350.
                if (s.time < 0) {
                    s.time += SystemClock.elapsedRealtime();
                }
                MApiRequest mapi = (MApiRequest) request;
                // Only 2xx and 4xx bodies are decoded. Any other status, such as 302 or 500,
                // becomes an ERROR_STATUS failure carrying the raw bytes.
                if (response.statusCode() / 100 != 2 && response.statusCode() / 100 != 4) {
                    rsp = new BasicMApiResponse(response.statusCode(), (Object) null, response.headers(), (byte[]) response.result(), BasicMApiResponse.ERROR_STATUS);
                } else {
                    byte[] output = (byte[]) response.result();
                    try {
                        // A 2xx body decrypts into a successful result, kept in offline. A 4xx
                        // body decrypts into a SimpleMsg error and stays a failure in rsp, so it
                        // reaches the cache fallback or the caller's onRequestFailed.
                        clear = MapiProtocol.decrypt(output);
                        if (response.statusCode() / 100 == 2) {
                            offline = new BasicMApiResponse(response.statusCode(), MapiProtocol.getResult(clear), response.headers(), output, null);
                        } else {
                            rsp = new BasicMApiResponse(response.statusCode(), (Object) null, response.headers(), output, new Unarchiver(clear).readObject(SimpleMsg.DECODER));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Example mapping: a 200 whose bytes look like text gives -109, a binary
                        // 200 gives -108, a text 400 gives -111, a binary 400 gives -110, and any
                        // other decodable-range status such as 404 keeps its own code.
                        malformedCode = response.statusCode() == 200 ? HttpRequestInfoLogger.isText(output) ? ERROR_DECODER_FAIL_200_TEXT : ERROR_DECODER_FAIL_200_BINARY : response.statusCode() == 400 ? HttpRequestInfoLogger.isText(output) ? ERROR_DECODER_FAIL_400_TEXT : ERROR_DECODER_FAIL_400_BINARY : response.statusCode();
                        rsp = new BasicMApiResponse(malformedCode, (Object) null, response.headers(), output, BasicMApiResponse.ERROR_MALFORMED);
                    }
                }
                // offline is non-null only for a decoded 2xx. The session is removed before the
                // caller is notified so the caller can exec the same request again from inside its
                // callback.
                if (offline != null) {
                    NormalMapiService.this.runningSessions.remove(request, s);
                    s.handler.onRequestFinish(mapi, offline);
                    // The decrypted bytes are stored on the session and written to the cache on
                    // the daemon looper, so the disk write happens after, and off the thread of,
                    // the caller's onRequestFinish.
                    s.writeToCache = clear;
                    NormalMapiService.this.dhandler.sendMessage(NormalMapiService.this.dhandler.obtainMessage(1, s));
                    if (Log.isLoggable(3)) {
                        Log.d(NormalMapiService.TAG, "finish (" + request.method() + ',' + offline.statusCode() + ',' + s.time + "ms," + (response instanceof InnerHttpResponse ? ((InnerHttpResponse) response).from() : "http") + ") " + request.url());
                        if (request.input() instanceof FormInputStream) {
                            Log.d(NormalMapiService.TAG, "    " + ((FormInputStream) request.input()).toString());
                        }
                    }
                } else if ((mapi.defaultCacheType() == CacheType.NORMAL || mapi.defaultCacheType() == CacheType.HOURLY || mapi.defaultCacheType() == CacheType.DAILY) && s.cacheResponse != null) {
                    try {
                        // Status 0 and empty headers mark a cache-sourced response; the result is
                        // decoded from the saved cache bytes.
                        BasicMApiResponse cache = new BasicMApiResponse(0, MapiProtocol.getResult((byte[]) s.cacheResponse.result()), Collections.emptyList(), null, null, true, System.currentTimeMillis());
                        NormalMapiService.this.runningSessions.remove(request, s);
                        s.handler.onRequestFinish(mapi, cache);
                        if (Log.isLoggable(3)) {
                            Log.d(NormalMapiService.TAG, "finish (cache." + mapi.defaultCacheType() + ") " + request.url());
                            Log.d(NormalMapiService.TAG, "    expired cache is also accepted when http fail");
                        }
                    } catch (Exception e2) {
                        if (mapi.defaultCacheType() == CacheType.CRITICAL) {
                            s.status = 3;
                            NormalMapiService.this.cache().exec(request, NormalMapiService.this.cacheHandler);
                            return;
                        }
                        // If the saved cache bytes fail to decode, the HTTP failure built above is
                        // reported instead.
                        NormalMapiService.this.runningSessions.remove(request, s);
                        s.handler.onRequestFailed(mapi, rsp);
                        // malformedCode is non-zero only when decoding failed, so this failure log
                        // is written only for failures that were not decoder errors.
                        if (Log.isLoggable(3) && malformedCode == 0) {
                            Log.d(NormalMapiService.TAG, "fail (" + request.method() + "," + rsp.statusCode() + "," + s.time + "ms,http) " + request.url());
                            if (request.input() instanceof FormInputStream) {
                                Log.d(NormalMapiService.TAG, "    " + ((FormInputStream) request.input()).toString());
                            }
                            Object error2 = rsp.error();
                            if (error2 instanceof SimpleMsg) {
                                Log.d(NormalMapiService.TAG, "    " + error2);
                            }
                        }
                    }
                } else if (mapi.defaultCacheType() == CacheType.CRITICAL) {
                    s.status = 3;
                    NormalMapiService.this.cache().exec(request, NormalMapiService.this.cacheHandler);
                } else {
                    NormalMapiService.this.runningSessions.remove(request, s);
                    s.handler.onRequestFailed(mapi, rsp);
                    if (Log.isLoggable(3) && malformedCode == 0) {
                        Log.d(NormalMapiService.TAG, "fail (" + request.method() + "," + rsp.statusCode() + "," + s.time + "ms,http) " + request.url());
                        if (request.input() instanceof FormInputStream) {
                            Log.d(NormalMapiService.TAG, "    " + ((FormInputStream) request.input()).toString());
                        }
                        Object error3 = rsp.error();
                        if (error3 instanceof SimpleMsg) {
                            Log.d(NormalMapiService.TAG, "    " + error3);
                        }
                    }
                }
            }
        }

        // Handles transport-level failures, where no usable HTTP response arrived, using the same
        // cache fallbacks as onRequestFinish.
        @Override
        public void onRequestFailed(HttpRequest request, HttpResponse response) {
            Object[] objArr = {request, response};
            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect3, false, "9b68e0bbac41dd6c1e1cabfdb799e909", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect3, false, "9b68e0bbac41dd6c1e1cabfdb799e909");
                return;
            }
            Session s = NormalMapiService.this.runningSessions.get(request);
            if (s != null && s.status == 2) {
                if (s.time < 0) {
                    s.time += SystemClock.elapsedRealtime();
                }
                MApiRequest mapi = (MApiRequest) request;
                s.httpResponse = response;
                // A saved cache response whose bytes decode is delivered as a success in place of
                // the network failure; a decode error is swallowed and the code falls through.
                if (mapi.defaultCacheType() == CacheType.NORMAL || mapi.defaultCacheType() == CacheType.HOURLY || mapi.defaultCacheType() == CacheType.DAILY) {
                    BasicMApiResponse cached = null;
                    if (s.cacheResponse != null) {
                        try {
                            byte[] data = (byte[]) s.cacheResponse.result();
                            cached = new BasicMApiResponse(0, MapiProtocol.getResult(data), Collections.emptyList(), data, null, true, System.currentTimeMillis());
                        } catch (Exception e) {
                        }
                        if (cached != null) {
                            NormalMapiService.this.runningSessions.remove(request, s);
                            s.handler.onRequestFinish(mapi, cached);
                            if (Log.isLoggable(3)) {
                                Log.d(NormalMapiService.TAG, "finish (cache." + mapi.defaultCacheType() + ") " + request.url());
                                Log.d(NormalMapiService.TAG, "    expired cache is also accepted when http fail");
                                return;
                            }
                            return;
                        }
                    }
                }
                if (mapi.defaultCacheType() == CacheType.CRITICAL) {
                    s.status = 3;
                    NormalMapiService.this.cache().exec(request, NormalMapiService.this.cacheHandler);
                    return;
                }
                // The failure carries the HTTP status, headers and error but no body bytes.
                BasicMApiResponse rsp = new BasicMApiResponse(response.statusCode(), (Object) null, response.headers(), null, response.error());
                NormalMapiService.this.runningSessions.remove(request, s);
                s.handler.onRequestFailed(mapi, rsp);
                if (Log.isLoggable(3)) {
                    Log.d(NormalMapiService.TAG, "fail (" + request.method() + "," + response.statusCode() + "," + s.time + "ms," + (response instanceof InnerHttpResponse ? ((InnerHttpResponse) response).from() : "http") + ") " + request.url());
                    if (request.input() instanceof FormInputStream) {
                        Log.d(NormalMapiService.TAG, "    " + ((FormInputStream) request.input()).toString());
                    }
                    Log.d(NormalMapiService.TAG, "    " + response.error());
                }
            }
        }
    };
    /**
     * Receives cache lookups for sessions in status 1 (cache-first) or status 3 (CRITICAL fallback
     * after HTTP failed).
     */
    public RequestHandler<HttpRequest, HttpResponse> cacheHandler = new RequestHandler<HttpRequest, HttpResponse>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        // A cache hit delivers the decoded data. If decoding throws, a cache-first session moves
        // on to HTTP instead.
        @Override
        public void onRequestFinish(HttpRequest request, HttpResponse response) {
            Object[] objArr = {request, response};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f545bb5a9880d66fd8dfbe3c8e2b594c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f545bb5a9880d66fd8dfbe3c8e2b594c");
                return;
            }
            Session s = NormalMapiService.this.runningSessions.get(request);
            // Sessions in status 2 or 0 are ignored; after an abort the session is gone from the
            // map and the cached result is dropped.
            if (s != null && (s.status == 1 || s.status == 3)) {
                // The raw cache response is kept even if it fails to decode below.
                s.cacheResponse = response;
                MApiRequest mapi = (MApiRequest) request;
                BasicMApiResponse rsp = null;
                try {
                    byte[] data = (byte[]) response.result();
                    rsp = new BasicMApiResponse(0, MapiProtocol.getResult(data), Collections.emptyList(), data, null, true, System.currentTimeMillis());
                } catch (Exception e) {
                    Log.e(NormalMapiService.TAG, "exception when processing cached data, ignored", e);
                    // Only cache-first sessions fall back to the network here; rsp stays null so
                    // nothing is delivered on this path.
                    if (s.status == 1) {
                        s.status = 2;
                        NormalMapiService.this.http().exec(mapi, NormalMapiService.this.httpHandler);
                    }
                }
                if (rsp != null) {
                    NormalMapiService.this.runningSessions.remove(request, s);
                    s.handler.onRequestFinish(mapi, rsp);
                    if (Log.isLoggable(3)) {
                        Log.d(NormalMapiService.TAG, "finish (cache." + mapi.defaultCacheType() + ") " + request.url());
                    }
                }
            }
        }

        // A cache miss either starts the network request or ends a CRITICAL fallback with the
        // earlier HTTP failure.
        @Override
        public void onRequestFailed(HttpRequest request, HttpResponse response) {
            Object[] objArr = {request, response};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1b0b463d03b4cdf862e5fc86fac36de0", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1b0b463d03b4cdf862e5fc86fac36de0");
                return;
            }
            Session s = NormalMapiService.this.runningSessions.get(request);
            // There is no status filter before saving cacheResponse. A status-1 session keeps it
            // so the HTTP callbacks can later use its bytes as an expired-cache fallback.
            if (s != null) {
                s.cacheResponse = response;
                if (s.status == 1) {
                    s.status = 2;
                    NormalMapiService.this.http().exec(request, NormalMapiService.this.httpHandler);
                } else if (s.status == 3) {
                    // Status 3 is set only after httpResponse was stored by an HTTP callback, so
                    // the reported failure is the original network error, not the cache miss.
                    BasicMApiResponse rsp = new BasicMApiResponse(s.httpResponse.statusCode(), (Object) null, s.httpResponse.headers(), null, s.httpResponse.error());
                    NormalMapiService.this.runningSessions.remove(request, s);
                    s.handler.onRequestFailed((MApiRequest) request, rsp);
                    if (Log.isLoggable(3)) {
                        Log.d(NormalMapiService.TAG, "fail (cache.CRITICAL) " + request.url());
                    }
                }
            }
        }
    };
    /**
     * Runs on the daemon looper, so cache writes posted from onRequestFinish are done one at a
     * time off the callback thread.
     */
    public final Handler dhandler = new Handler(Daemon.looper()) {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(Message msg) {
            Session s = (Session) msg.obj;
            // A cache entry is built from the decrypted bytes with status 0, the HTTP headers and
            // the current time as its timestamp.
            if (s.writeToCache != null) {
                NormalMapiService.this.cache().put(s.request, new BasicHttpResponse(0, s.writeToCache, s.httpResponse.headers(), null), System.currentTimeMillis());
            }
        }
    };

    static {
        Paladin.record(2481949260359492404L);
    }

    /**
     * Per-request state shared by exec, the two callback handlers and abort; it is mutated from
     * whichever thread delivers the callback.
     */
    private static class Session {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Response from the cache lookup, stored on hit or miss; on a miss its bytes may still
         * serve as an expired fallback.
         */
        public HttpResponse cacheResponse;
        /**
         * The caller's handler, compared by reference in abort.
         */
        public RequestHandler<MApiRequest, MApiResponse> handler;
        /**
         * Last HTTP response, needed when the CRITICAL cache fallback also fails.
         */
        public HttpResponse httpResponse;
        public MApiRequest request;
        /**
         * Body size captured in onRequestStart.
         */
        public int requestBytes;
        /**
         * Stage marker: 0 aborted, 1 cache first, 2 HTTP in flight, 3 CRITICAL cache fallback.
         */
        public int status;
        /**
         * Holds the negated start time while the request runs and elapsed milliseconds after it
         * ends.
         */
        public long time;
        /**
         * Decrypted 2xx body waiting to be written to the cache by dhandler.
         */
        public byte[] writeToCache;

        public Session(MApiRequest request, RequestHandler<MApiRequest, MApiResponse> handler) {
            Object[] objArr = {request, handler};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bb8a9f0b359206c90b3b2a90bd773562", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bb8a9f0b359206c90b3b2a90bd773562");
                return;
            }
            this.request = request;
            this.handler = handler;
        }
    }

    /**
     * Only stores the context and network helper; the services are built on first use.
     */
    public NormalMapiService(Context context) {
        this.context = context;
        this.networkInfo = new NetworkInfoHelper(context);
    }

    /**
     * Builds the shared HTTP service once, using double-checked locking on the volatile field.
     */
    private HttpService http() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "069d8fcd41f3ea36a935a4c3992329c1", 4611686018427387904L)) {
            return (HttpService) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "069d8fcd41f3ea36a935a4c3992329c1");
        } else if (this.httpService == null) {
            // Locks on the class rather than the instance, unlike cache().
            synchronized (NormalMapiService.class) {
                if (this.httpService == null) {
                    // Worker threads named normal-mapi-http, 6 core and 8 maximum, idle for 30
                    // seconds before ending, with an unbounded queue.
                    this.httpService = new MApiHttpService(this.context, Jarvis.newThreadPoolExecutor("normal-mapi-http", 6, 8, 30, TimeUnit.SECONDS, new LinkedBlockingQueue()));
                }
            }
            return this.httpService;
        } else {
            return this.httpService;
        }
    }

    /**
     * The cache service is built on top of http(), so the first call may create both services.
     */
    private CacheService cache() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "018869c06dca48aee587c308624d0897", 4611686018427387904L)) {
            return (CacheService) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "018869c06dca48aee587c308624d0897");
        } else if (this.cacheService == null) {
            synchronized (this) {
                if (this.cacheService == null) {
                    this.cacheService = new NormalCacheService(this.context, http());
                }
            }
            return this.cacheService;
        } else {
            return this.cacheService;
        }
    }

    /**
     * Registers the session, then starts at the cache or the network depending on the request's
     * cache type.
     */
    @Override // com.dianping.dataservice.mapi.MApiService
    public void exec(MApiRequest request, RequestHandler<MApiRequest, MApiResponse> handler) {
        Object[] objArr = {request, handler};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cc1af708db1949a876fe1beb0d11a0a0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cc1af708db1949a876fe1beb0d11a0a0");
            return;
        }
        Session s = new Session(request, handler);
        // A request whose key is already running is rejected with only a log line; the new handler
        // never gets a callback.
        if (this.runningSessions.putIfAbsent(request, s) != null) {
            Log.e("dpnetwork", "cannot exec duplicate request (same instance)");
            return;
        }
        // onRequestStart goes to the caller before any cache or network work begins.
        if (handler instanceof FullRequestHandle) {
            ((FullRequestHandle) handler).onRequestStart(request);
        }
        // NORMAL, HOURLY, DAILY and SERVICE read the cache first. Every other type, CRITICAL
        // included, goes straight to HTTP.
        if (request.defaultCacheType() == CacheType.NORMAL || request.defaultCacheType() == CacheType.HOURLY || request.defaultCacheType() == CacheType.DAILY || request.defaultCacheType() == CacheType.SERVICE) {
            s.status = 1;
            cache().exec(request, this.cacheHandler);
            return;
        }
        s.status = 2;
        http().exec(request, this.httpHandler);
    }

    /**
     * Blocks the calling thread until the request finishes or fails, or the network-dependent
     * timeout passes. It must not run on a thread that the callbacks themselves need.
     */
    @Override // com.dianping.dataservice.mapi.MApiService
    public MApiResponse execSync(MApiRequest request) {
        Object[] objArr = {request};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "83bfffacf1c358976bcf5a8f6ad9f6fb", 4611686018427387904L)) {
            return (MApiResponse) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "83bfffacf1c358976bcf5a8f6ad9f6fb");
        }
        // Both callbacks hand their response to the same blocking slot, so success and failure are
        // returned alike.
        final BlockingItem<MApiResponse> item = new BlockingItem<>();
        exec(request, new RequestHandler<MApiRequest, MApiResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRequestFinish(MApiRequest request, MApiResponse response) {
                item.put(response);
            }

            @Override
            public void onRequestFailed(MApiRequest request, MApiResponse response) {
                item.put(response);
            }
        });
        try {
            // Any exception while waiting is turned into a response with status -100 and the
            // exception as its error.
            return item.tryTake(getFlexibleTimeout());
        } catch (Exception e) {
            return new BasicMApiResponse(-100, (Object) null, Collections.emptyList(), null, e);
        }
    }

    /**
     * Cancels only when the running session belongs to the same handler instance; a mismatched
     * handler or an unknown request is ignored.
     */
    @Override // com.dianping.dataservice.mapi.MApiService
    public void abort(MApiRequest request, RequestHandler<MApiRequest, MApiResponse> handler, boolean forceAbort) {
        Session s;
        Object[] objArr = {request, handler, new Byte(forceAbort ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "46f6b3d530b6975b300478cc91b50529", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "46f6b3d530b6975b300478cc91b50529");
        } else if (request != null && (s = this.runningSessions.get(request)) != null && s.handler == handler) {
            // Removing the session first makes any later cache or HTTP callback for this request
            // find nothing.
            this.runningSessions.remove(request, s);
            if (s.status == 2) {
                // Only the HTTP stage is cancelled at the service. A cache lookup already under
                // way still finishes, but its result is dropped.
                http().abort(request, this.httpHandler, true);
            } else if (s.status == 1 && Log.isLoggable(3)) {
                Log.d(TAG, "abort (cache." + request.defaultCacheType() + ") " + request.url());
            }
            // Marks the session dead for any code still holding a reference to it.
            s.status = 0;
        }
    }

    /**
     * HTTP service whose tasks encrypt the request body and fill in a default timeout before
     * sending.
     */
    private class MApiHttpService extends DefaultHttpService {
        public static ChangeQuickRedirect changeQuickRedirect;

        public MApiHttpService(Context context, Executor executor) {
            super(context, executor);
            Object[] objArr = {NormalMapiService.this, context, executor};
            ChangeQuickRedirect changeQuickRedirect = MApiHttpService.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ddbb6b4de9709d89bc259cdccd282e58", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ddbb6b4de9709d89bc259cdccd282e58");
            }
        }

        /**
         * Every task this service creates is an MApiTask, so each request it runs goes through
         * transferRequest.
         */
        @Override
        public DefaultHttpService.Task createTask(HttpRequest request, RequestHandler<HttpRequest, HttpResponse> handler) {
            Object[] objArr = {request, handler};
            ChangeQuickRedirect changeQuickRedirect = MApiHttpService.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a55800fe800e1711b39e2e78be5833ef", 4611686018427387904L)) {
                return (DefaultHttpService.Task) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a55800fe800e1711b39e2e78be5833ef");
            }
            return new MApiTask(request, handler);
        }

        private class MApiTask extends DefaultHttpService.Task {
            public static ChangeQuickRedirect changeQuickRedirect;

            public MApiTask(HttpRequest req, RequestHandler<HttpRequest, HttpResponse> handler) {
                super(req, handler);
                Object[] objArr = {MApiHttpService.this, req, handler};
                ChangeQuickRedirect changeQuickRedirect = MApiTask.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a4aebe6eb502e761ec9633114fd6c095", 6917529027641081856L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a4aebe6eb502e761ec9633114fd6c095");
                }
            }

            /**
             * Rebuilds the request with an encrypted body when one exists. A timeout of 0 is
             * replaced by the network-based default; for example, a request with timeout 0 on
             * network type 2 is sent with 30000 ms.
             */
            @Override // com.dianping.dataservice.http.impl.DefaultHttpService.Task
            public HttpRequest transferRequest(HttpRequest request) {
                Object[] objArr = {request};
                ChangeQuickRedirect changeQuickRedirect = MApiTask.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2246fc7289bca09d0998a9ccf9d49d4a", 4611686018427387904L)) {
                    return (HttpRequest) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2246fc7289bca09d0998a9ccf9d49d4a");
                }
                return new BasicHttpRequest(request.url(), request.method(), request.input() == null ? null : MapiProtocol.encrypt(request.input()), request.headers(), request.timeout() == 0 ? NormalMapiService.this.getFlexibleTimeout() : request.timeout(), null, false);
            }
        }
    }

    /**
     * Chooses the default timeout in milliseconds from the current network type.
     */
    private long getFlexibleTimeout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5f14b5b9d7ca11b28074867af264a13e", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5f14b5b9d7ca11b28074867af264a13e")).longValue();
        }
        // Types 1, 3 and 4 give 25000 ms; type 2 and any unrecognised type give 30000 ms.
        switch (this.networkInfo.getNetworkType()) {
            case 1:
                return 25000;
            case 2:
                return 30000;
            case 3:
            case 4:
                return 25000;
            default:
                return 30000;
        }
    }
}
