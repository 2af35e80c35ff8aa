/*
 * Bridges a mini-program engine's network activity into the Chrome DevTools Network domain and
 * serves source map files to the debugger. Client events reach the methods marked
 * ChromeDevtoolsMethod, get rewritten into CDP payloads and go out through
 * DomainUtils.dispatchDebugEvent. requestWillBeSent must run first for a uniqueCode, because it
 * stores the requestId in requestIds that later events look up. dataReceived keeps body text in
 * postDataMap, which getResponseBody and getRequestPostData read back. WebSocket events all share
 * the single webSocketRequestId set by webSocketCreated. loadNetworkResource downloads and unzips
 * source maps, registers a SourceMapEntry in the static sourceMapCache and replies with its mapId,
 * so readChunk can then stream that file in Base64 pieces.
 */
package com.meituan.msc.dev.devtools.debugger.domain;

import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;

import com.meituan.msc.common.utils.FileCacheFactory;
import com.meituan.msc.common.utils.StreamUtils;
import com.meituan.msc.common.utils.WebviewLifecycleProviderHandle;
import com.meituan.msc.dev.devtools.debugger.DevNetworkClient;
import com.meituan.msc.dev.devtools.debugger.DevToolsBridge;
import com.meituan.msc.dev.devtools.debugger.UDSConnectionManager;
import com.meituan.msc.dev.devtools.debugger.metainfo.DevMetaInfoProvider;
import com.meituan.msc.dev.devtools.debugger.utils.DomainUtils;
import com.meituan.msc.dev.devtools.inspector.jsonrpc.protocol.EmptyResult;
import com.meituan.msc.dev.devtools.inspector.protocol.ChromeDevtoolsDomain;
import com.meituan.msc.dev.devtools.inspector.protocol.ChromeDevtoolsMethod;
import com.meituan.msc.dev.utils.DelayedRetry;
import com.meituan.msc.dev.utils.MscExecutors;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.sankuai.common.utils.ExceptionUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class Network implements ChromeDevtoolsDomain {

    public static final String TAG = "CDP::Network";

    /**
     * 已加载的 source map，按 mapId 缓存
     */
    public static ConcurrentHashMap<String, SourceMapEntry> sourceMapCache = new ConcurrentHashMap<>();

    /**
     * Returns the one static map shared by every Network instance, typed raw. loadNetworkResource
     * stores new entries through it, and getSourceMap and removeSourceMap read and drop them by
     * mapId.
     */
    public static ConcurrentHashMap getSourceMapCache() {
        return sourceMapCache;
    }

    public DevMetaInfoProvider metaInfoProvider;
    public UDSConnectionManager debugger;
    public EngineContext engine;
    /**
     * Maps the client's uniqueCode to the CDP requestId made in requestWillBeSent. Entries are
     * never removed here, so every later event for that code resolves to the same id.
     */
    public HashMap<String, String> requestIds;
    /**
     * Keyed by requestId, holding the data text from dataReceived. put overwrites, so if
     * dataReceived fires twice for one request, only the second text remains.
     */
    public HashMap<String, String> postDataMap;

    /**
     * A single counter shared by requestWillBeSent and webSocketCreated, so both draw ids from one
     * sequence. For example, after requests "s1.0" and "s1.1", the next socket id ends in ".2".
     */
    public int requestCounter = 0;
    /**
     * Holds only the most recent socket's id. Every handshake, frame and close event uses it, so a
     * newer webSocketCreated changes the id reported for all of them.
     */
    public String webSocketRequestId;


    /**
     * The engine must be non-null because it supplies the app id for the source map directory and
     * the base package version for framework maps.
     */
    public Network(@NonNull EngineContext engine, UDSConnectionManager debugger, DevMetaInfoProvider metaInfoProvider) {
        this.requestIds = new HashMap<>();
        this.postDataMap = new HashMap<>();
        this.engine = engine;
        this.debugger = debugger;
        this.metaInfoProvider = metaInfoProvider;
    }

    @ChromeDevtoolsMethod
    public void enable(DevToolsBridge bridge, long obj, String method, JSONObject params, String session) {
        // Only logs; nothing is dispatched or sent back here. params must be non-null because
        // toString is called on it.
        ReporterLogger.debug(TAG, "enable called:" + params.toString());
    }

    @ChromeDevtoolsMethod
    public void setAttachDebugStack(DevToolsBridge bridge, long reqId, String method, JSONObject params, String session) {
        // Acknowledges the call by logging only, with the same non-null requirement on params.
        ReporterLogger.debug(TAG, "setAttachDebugStack called:" + params.toString());
    }

    @ChromeDevtoolsMethod
    public void clearAcceptedEncodingsOverride(DevToolsBridge bridge, long reqId, String method, JSONObject params, String session) {
        // Logging only; no encoding override state is kept by this class.
        ReporterLogger.debug(TAG, "clearAcceptedEncodingsOverride called:" + params.toString());
    }

    /**
     * 加载网络资源
     */
    @ChromeDevtoolsMethod
    public EmptyResult loadNetworkResource(DevToolsBridge bridge, long id, String method, JSONObject params, String sessionId) {
        // Returns EmptyResult right away; the real answer comes later from sendLoadResult, using
        // the same id.
        ReporterLogger.debug(TAG, "loadNetworkResource called:" + params.toString());
        String url = params.optString("url", "");
        // Stays null when the URL matches neither check below. In that case no load result is ever
        // sent for this id.
        Observable<String> observable = null;
        // The framework check runs first, so a URL that would match both checks is handled as a
        // framework map.
        if (DomainUtils.isFrameworkSourceMapUrl(url)) {
            // framework
            observable = createZipObservable(url);
        } else if (DomainUtils.isSourceMapUrl(url)) {
            // source map
            String mapId = DomainUtils.getSourceMapId(url);
            // First resolves the map's metadata (name, url, md5), then flatMaps into the
            // download-and-unzip Observable, which emits the local file path.
            observable = metaInfoProvider.fetchSourceMap(mapId).flatMap(new Func1<DevMetaInfoProvider.SourceMap, Observable<String>>() {
                @Override
                public Observable<String> call(DevMetaInfoProvider.SourceMap sourceMap) {
                    return createSourceMapObservable(sourceMap, url);
                }
            });
        }
        if (observable != null) {
            // Subscribing on the serial executor keeps downloads, unzips and file rewrites one at
            // a time and off the caller's thread. Errors pass through DelayedRetry, which decides
            // on re-subscription, before they reach the error action.
            observable.subscribeOn(Schedulers.from(MscExecutors.SERIAL_EXECUTOR))
                    .retryWhen(new DelayedRetry(1, 1, TimeUnit.SECONDS, true))
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String mapFile) {
                            ReporterLogger.debug(TAG, "loadNetworkResource mapFile:" + mapFile);
                            File file = new File(mapFile);
                            // A path that does not exist is thrown as an exception. RxJava's safe
                            // subscriber sends that exception to the error action below, so the
                            // client gets success=false.
                            if (file.exists()) {
                                // A fresh entry with a new mapId is made on every successful load,
                                // even when the same file was loaded before.
                                SourceMapEntry entry = new SourceMapEntry(file.getAbsolutePath());
                                getSourceMapCache().put(entry.getMapId(), entry);
                                // The mapId travels in the "stream" field. The debugger passes it
                                // back later to read the file through readChunk.
                                sendLoadResult(Network.this, bridge, id, true, entry.getMapId(), sessionId);
                            } else {
                                throw new RuntimeException("file not found:" + mapFile);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            ReporterLogger.log(TAG, "loadNetworkResource error:" + ExceptionUtils.getStackTraceString(throwable));
                            // On failure the stream id is the empty string, with success=false.
                            sendLoadResult(Network.this, bridge, id, false, "", sessionId);
                        }
                    });
        }
        return EmptyResult.INSTANCE;
    }

    @ChromeDevtoolsMethod
    public void requestWillBeSent(DevToolsBridge bridge, long id, String method, JSONObject params, String sessionId) {
        // send back
        JSONObject ret = new JSONObject();
        try {
            // An empty sessionId falls back to the prefix "10000", so counter 3 gives "10000.3".
            // The dispatch below still uses the original sessionId.
            String tempSessionId = TextUtils.isEmpty(sessionId) ? "10000" : sessionId;
            String requestId = tempSessionId + "." + (requestCounter++);
            // A repeated uniqueCode is only logged. The put below overwrites the mapping, so later
            // events for that code resolve to the new requestId.
            if (requestIds.containsKey(params.optString("uniqueCode"))) {
                ReporterLogger.log("[Network@requestWillBeSent]", "uniqueCode duplicated");
            }
            requestIds.put(params.optString("uniqueCode"), requestId);
            // Removes the key from the caller's params object, because params itself is sent below
            // as the "request" field.
            params.remove("uniqueCode");
            ret.put("requestId", requestId);
            ret.put("loaderId", "");
            ret.put("documentURL", params.opt("url"));
            ret.put("redirectHasExtraInfo", false);
            // A non-empty "protocols" value marks the request as a WebSocket; otherwise it is
            // reported as Fetch.
            ret.put("type", TextUtils.isEmpty(params.optString("protocols")) ? "Fetch" : "WebSocket");
            // timestamp uses monotonic uptime in seconds and wallTime uses epoch time in seconds.
            // For example, 12345 ms becomes 12.345.
            ret.put("timestamp", SystemClock.uptimeMillis() / 1000D);
            ret.put("wallTime", System.currentTimeMillis() / 1000D);

            JSONObject initiator = new JSONObject();
            initiator.put("type", "other");
            ret.put("initiator", initiator);

            ret.put("request", params);
        } catch (JSONException e) {
            ReporterLogger.logError("[Network@requestWillBeSent]", e);
        }
        DomainUtils.dispatchDebugEvent(bridge, "Network.requestWillBeSent", ret, sessionId, null);
    }

    @ChromeDevtoolsMethod
    public void requestWillBeSentExtraInfo(DevToolsBridge bridge, long id, String method, JSONObject params, String sessionId) {
        // send back
        JSONObject ret = new JSONObject();
        try {
            // This event carries its key as "uniqueCode1". If there is no mapping, get returns
            // null, and org.json's put with a null value removes the key, so the event goes out
            // without requestId.
            ret.put("requestId", requestIds.get(params.optString("uniqueCode1")));
            params.remove("uniqueCode1");
            ret.put("associatedCookies", new JSONArray());

            JSONObject connectTiming = new JSONObject();
            // requestTime is wall-clock seconds, unlike the uptime-based timestamps in the other
            // events.
            connectTiming.put("requestTime", System.currentTimeMillis() / 1000D);
            ret.put("connectTiming", connectTiming);
            // Headers are forwarded unchanged, and only when the client sent them.
            if (params.has("headers")) {
                ret.put("headers", params.get("headers"));
            }
        } catch (JSONException e) {
            ReporterLogger.logError("[Network@requestWillBeSentExtraInfo]", e);
        }
        DomainUtils.dispatchDebugEvent(bridge, "Network.requestWillBeSentExtraInfo", ret, sessionId, null);
    }


    @ChromeDevtoolsMethod
    public void responseReceivedExtraInfo(DevToolsBridge bridge, long id, String method, JSONObject params, String sessionId) {
        // send back
        JSONObject ret = new JSONObject();
        try {
            // Reads the key "uniqueCode" from the same requestIds map that requestWillBeSent
            // filled.
            ret.put("requestId", requestIds.get(params.optString("uniqueCode")));
            params.remove("uniqueCode1");
            // Cookies are not tracked, so blockedCookies is always an empty array.
            ret.put("blockedCookies", new JSONArray());

            if (params.has("headers")) {
                ret.put("headers", params.get("headers"));
            }
        } catch (JSONException e) {
            ReporterLogger.logError("[Network@responseReceivedExtraInfo]", e);
        }
        DomainUtils.dispatchDebugEvent(bridge, "Network.responseReceivedExtraInfo", ret, sessionId, null);
    }


    @ChromeDevtoolsMethod
    public void responseReceived(DevToolsBridge bridge, long id, String method, JSONObject params, String sessionId) {
        // send back
        JSONObject ret = new JSONObject();
        try {
            // The mapping is read before the key is removed from params, so the lookup still sees
            // the code.
            ret.put("requestId", requestIds.get(params.optString("uniqueCode")));
            params.remove("uniqueCode");
            ret.put("loaderId", "");
            ret.put("timestamp", SystemClock.uptimeMillis() / 1000D);
            // Always reported as Fetch with no extra info, even for requests that
            // requestWillBeSent typed as WebSocket.
            ret.put("type", "Fetch");
            ret.put("hasExtraInfo", false);
            // The remaining client params become the CDP response object as they are.
            ret.put("response", params);
        } catch (JSONException e) {
            ReporterLogger.logError("[Network@responseReceived]", e);
        }
        DomainUtils.dispatchDebugEvent(bridge, "Network.responseReceived", ret, sessionId, null);
    }


    @ChromeDevtoolsMethod
    public void dataReceived(DevToolsBridge bridge, long id, String method, JSONObject params, String sessionId) {
        // send back
        try {
            // An unknown uniqueCode yields null. putting null then removes "requestId" from
            // params, and the body is stored under a null key.
            String requestId = requestIds.get(params.optString("uniqueCode"));
            params.put("requestId", requestId);
            params.remove("uniqueCode");
            // The body is saved before "data" is removed, so the dispatched event carries no
            // payload. optString gives "" when "data" is absent, which overwrites any earlier
            // body.
            postDataMap.put(requestId, params.optString("data"));
            params.remove("data");
        } catch (JSONException e) {
            ReporterLogger.logError("[Network@dataReceived]", e);
        }
        DomainUtils.dispatchDebugEvent(bridge, "Network.dataReceived", params, sessionId, null);
    }


    @ChromeDevtoolsMethod
    public void loadingFinished(DevToolsBridge bridge, long id, String method, JSONObject params, String sessionId) {
        // send back
        try {
            // Rewrites params in place, swapping uniqueCode for requestId. The mapping stays in
            // requestIds, so the body can still be fetched after loading finishes.
            params.put("requestId", requestIds.get(params.optString("uniqueCode")));
            params.remove("uniqueCode");
        } catch (JSONException e) {
            ReporterLogger.logError("[Network@loadingFinished]", e);
        }
        DomainUtils.dispatchDebugEvent(bridge, "Network.loadingFinished", params, sessionId, null);
    }

    @ChromeDevtoolsMethod
    public void loadingFailed(DevToolsBridge bridge, long id, String method, JSONObject params, String sessionId) {
        // send back
        try {
            // Same in-place swap as in loadingFinished; params is forwarded as the failure event.
            params.put("requestId", requestIds.get(params.optString("uniqueCode")));
            params.remove("uniqueCode");
        } catch (JSONException e) {
            ReporterLogger.logError("[Network@loadingFailed]", e);
        }
        DomainUtils.dispatchDebugEvent(bridge, "Network.loadingFailed", params, sessionId, null);
    }

    /**
     * 返回客户端已上报的请求响应内容
     */
    @ChromeDevtoolsMethod
    public void getResponseBody(DevToolsBridge bridge, long id, String method, JSONObject params, String sessionId) {
        String requestId = params.optString("requestId");
        // A missing body only logs a warning; the reply is still sent, with an empty body.
        if (!postDataMap.containsKey(requestId)) {
            ReporterLogger.warn("[Network@getResponseBody]", null, "no postData for requestId:", requestId);
        }
        String data = postDataMap.get(requestId);
        if (data == null) {
            data = "";
        }
        JSONObject ret = new JSONObject();
        try {
            // The stored text is returned raw, so base64Encoded is always false.
            ret.put("base64Encoded", false);
            ret.put("body", data);
        } catch (JSONException e) {
            ReporterLogger.logError("[Network@getResponseBody]", e);
        }
        bridge.sendResponse(id, ret, null, sessionId, null);
    }

    @ChromeDevtoolsMethod
    public void getRequestPostData(DevToolsBridge bridge, long id, String method, JSONObject params, String sessionId) {
        // Reads the same postDataMap as getResponseBody, so both answer with the text that
        // dataReceived last stored for this requestId.
        String requestId = params.optString("requestId");
        if (!postDataMap.containsKey(requestId)) {
            ReporterLogger.warn("[Network@getRequestPostData]", null, "no postData for requestId:", requestId);
        }
        String data = postDataMap.get(requestId);
        // A missing entry is answered as an empty string rather than an error.
        if (data == null) data = "";
        JSONObject ret = new JSONObject();
        try {
            ret.put("postData", data);

        } catch (JSONException e) {
            ReporterLogger.logError("[Network@getRequestPostData]", e);
        }
        bridge.sendResponse(id, ret, null, sessionId, null);
    }

    @ChromeDevtoolsMethod
    public void webSocketCreated(DevToolsBridge bridge, long id, String method, JSONObject params, String sessionId) {
        // send back
        JSONObject ret = new JSONObject();
        try {
            String url = params.optString("url");
            // The id combines the URL's hashCode, which may be negative, with the shared counter.
            // A hash of -123 and counter 4 gives "-123.4".
            webSocketRequestId = url.hashCode() + "." + (requestCounter++);
            ret.put("requestId", webSocketRequestId);
            ret.put("url", url);
        } catch (JSONException e) {
            ReporterLogger.logError("[Network@webSocketCreated]", e);
        }
        DomainUtils.dispatchDebugEvent(bridge, "Network.webSocketCreated", ret, sessionId, null);
    }

    @ChromeDevtoolsMethod
    public void webSocketWillSendHandshakeRequest(DevToolsBridge bridge, long id, String method, JSONObject params, String sessionId) {
        // send back
        JSONObject ret = new JSONObject();
        try {
            ret.put("requestId", webSocketRequestId);
            ret.put("timestamp", SystemClock.uptimeMillis() / 1000D);
            ret.put("wallTime", System.currentTimeMillis() / 1000D);
            JSONObject request = new JSONObject();
            // Only the "header" object is copied. optJSONObject returns null for a non-object
            // value, and that put then leaves the key out.
            if (params.has("header")) {
                request.put("header", params.optJSONObject("header"));
            }
            ret.put("request", request);
        } catch (JSONException e) {
            ReporterLogger.logError("[Network@webSocketWillSendHandshakeRequest]", e);
        }
        DomainUtils.dispatchDebugEvent(bridge, "Network.webSocketWillSendHandshakeRequest", ret, sessionId, null);
    }


    @ChromeDevtoolsMethod
    public void webSocketHandshakeResponseReceived(DevToolsBridge bridge, long id, String method, JSONObject params, String sessionId) {
        // send back
        JSONObject ret = new JSONObject();
        try {
            ret.put("requestId", webSocketRequestId);

            ret.put("timestamp", SystemClock.uptimeMillis() / 1000D);
            ret.put("wallTime", System.currentTimeMillis() / 1000D);

            JSONObject response = new JSONObject();
            // Status defaults to 400 when the client omits it. The client's "msg" fills both
            // statusText and data.
            response.put("status", params.optInt("status", 400));
            response.put("statusText", params.optString("msg"));
            response.put("data", params.optString("msg"));
            ret.put("response", response);
        } catch (JSONException e) {
            ReporterLogger.logError("[Network@webSocketHandshakeResponseReceived]", e);
        }
        DomainUtils.dispatchDebugEvent(bridge, "Network.webSocketHandshakeResponseReceived", ret, sessionId, null);
    }

    @ChromeDevtoolsMethod
    public void webSocketFrameSent(DevToolsBridge bridge, long id, String method, JSONObject params, String sessionId) {
        // send back
        JSONObject ret = new JSONObject();
        try {
            ret.put("requestId", webSocketRequestId);
            ret.put("timestamp", SystemClock.uptimeMillis() / 1000D);

            JSONObject response = new JSONObject();
            // Opcode 1 is a text frame in the WebSocket protocol, and mask is fixed to true for
            // client-sent frames.
            response.put("opcode", 1);
            response.put("mask", true);
            // The "msg" value becomes statusText and the "data" value becomes the frame payload.
            response.put("statusText", params.optString("msg"));
            response.put("payloadData", params.optString("data"));
            ret.put("response", response);
        } catch (JSONException e) {
            ReporterLogger.logError("[Network@webSocketFrameSent]", e);
        }
        DomainUtils.dispatchDebugEvent(bridge, "Network.webSocketFrameSent", ret, sessionId, null);
    }

    @ChromeDevtoolsMethod
    public void webSocketFrameReceived(DevToolsBridge bridge, long id, String method, JSONObject params, String sessionId) {
        // send back
        JSONObject ret = new JSONObject();
        try {
            ret.put("requestId", webSocketRequestId);
            ret.put("timestamp", SystemClock.uptimeMillis() / 1000D);

            JSONObject response = new JSONObject();
            response.put("opcode", 1);
            response.put("mask", true);
            // For received frames the payload comes from "msg", not "data".
            response.put("payloadData", params.optString("msg"));
            ret.put("response", response);
        } catch (JSONException e) {
            ReporterLogger.logError("[Network@webSocketFrameReceived]", e);
        }
        DomainUtils.dispatchDebugEvent(bridge, "Network.webSocketFrameReceived", ret, sessionId, null);
    }

    @ChromeDevtoolsMethod
    public void webSocketClosed(DevToolsBridge bridge, long id, String method, JSONObject params, String sessionId) {
        // send back
        JSONObject ret = new JSONObject();
        try {
            // webSocketRequestId is not cleared on close, so a later frame event would still carry
            // this id until the next webSocketCreated.
            ret.put("requestId", webSocketRequestId);
            ret.put("timestamp", SystemClock.uptimeMillis() / 1000D);
        } catch (JSONException e) {
            ReporterLogger.logError("[Network@webSocketClosed]", e);
        }
        DomainUtils.dispatchDebugEvent(bridge, "Network.webSocketClosed", ret, sessionId, null);
    }

    /**
     * 加载文件结果
     */
    private void sendResourceResult(DevToolsBridge bridge, long id, boolean success, String md5Path, String sessionId) {
        // Builds the same {resource: {success, stream}} reply as sendLoadResult. A JSONException
        // is printed and the partial object is still sent.
        JSONObject ret = new JSONObject();
        try {
            JSONObject loadObj = new JSONObject();
            loadObj.put("success", success);
            loadObj.put("stream", md5Path);
            ret.put("resource", loadObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A null bridge skips the reply entirely.
        if (bridge != null) {
            bridge.sendResponse(id, ret, null, sessionId, null);
        }
    }

    /**
     * One loaded source map file, read forward in pieces. mapId names it in sourceMapCache, and
     * offset records how far readChunk has got.
     */
    public static final class SourceMapEntry {
        /**
         * Static, so ids are unique across all entries and Network instances in the process.
         */
        public static final AtomicInteger idCounter = new AtomicInteger(0);
        public final String path;
        /**
         * An int byte position, advanced only by readChunk. Files larger than the int range cannot
         * be read past that point.
         */
        public int offset;
        //生成sourceMap的唯一标记
        public final String mapId;

        public SourceMapEntry(String path) {
            this.path = path;
            this.mapId = nextId();
        }

        private static String nextId() {
            // The first id is "1001", then "1002", and so on.
            return String.valueOf(1000 + idCounter.incrementAndGet());
        }

        /**
         * Private, but loadNetworkResource in the enclosing class can still call it.
         */
        private String getMapId() {
            return mapId;
        }

        /**
         * 分块读取文件，以 Base64 字符串返回
         */
        public final String readChunk(int size) {
            // The file is reopened on each call and read from the stored offset, so chunks come
            // back in order across calls.
            File file = new File(path);
            // A deleted file reads as empty, the same as end of file.
            if (!file.exists()) {
                return "";
            }
            // size must be non-negative; a new buffer of that size is allocated on every call.
            byte[] buffer = new byte[size];
            RandomAccessFile reader = null;
            try {
                reader = new RandomAccessFile(file, "r");
                reader.seek(offset);
                // read may return fewer bytes than size, so only bytesRead bytes are encoded and
                // added to offset.
                int bytesRead = reader.read(buffer);
                // Returns -1 at end of file. For a 10-byte file and size 4, calls yield 4, 4 and 2
                // bytes, then "".
                if (bytesRead < 0) {
                    return "";
                }
                offset += bytesRead;
                // NO_WRAP keeps the Base64 text on one line, with no newlines inside the string.
                return Base64.encodeToString(buffer, 0, bytesRead, Base64.NO_WRAP);
            } catch (Exception e) {
                // On an I/O error offset stays unchanged and "" is returned, which the caller
                // cannot tell apart from end of file.
                e.printStackTrace();
                return "";
            } finally {
                StreamUtils.closeQuietly(reader);
            }
        }
    }

    private Observable<String> createZipObservable(final String url) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // The framework version picks both the cache directory and the zip download URL.
                String frameworkVersion = getEngine(Network.this).basePackage.getVersion();
                File downloadFile = new File(getFrameworkDirOf(Network.this, frameworkVersion), "sourcemaps.zip");
                File unzipDir = new File(getFrameworkDirOf(Network.this, frameworkVersion), "sourcemaps");
                // Takes the URL part after the first occurrence of the version. For
                // ".../1.2.3/app.js.map" with version "1.2.3", the result is "/app.js.map".
                String relativePath = url.substring(url.indexOf(frameworkVersion) + frameworkVersion.length());
                // An existing zip is reused without any checksum check, and it is unzipped only if
                // the extracted folder is missing.
                if (downloadFile.exists()) {
                    if (!unzipDir.exists()) {
                        WebviewLifecycleProviderHandle.unzip(downloadFile.getAbsolutePath(), unzipDir.getAbsolutePath());
                    }
                    subscriber.onNext(unzipDir.getAbsolutePath() + relativePath);
                    subscriber.onCompleted();
                } else {
                    // Downloads synchronously on the subscribing thread, which is the serial
                    // executor chosen in loadNetworkResource.
                    final long size = DevNetworkClient.getInstance().downloadSync(DomainUtils.getSourceMapZipUrl(frameworkVersion), downloadFile);
                    // A size of zero or less counts as failure and is reported through onError,
                    // which lets the retry run.
                    if (size > 0) {
                        WebviewLifecycleProviderHandle.unzip(downloadFile.getAbsolutePath(), unzipDir.getAbsolutePath());
                        subscriber.onNext(unzipDir.getAbsolutePath() + relativePath);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new RuntimeException("Failed to download file: " + DomainUtils.getSourceMapZipUrl(frameworkVersion)));
                    }
                }
            }
        });

    }

    private Observable<String> createSourceMapObservable(final DevMetaInfoProvider.SourceMap sourceMap, final String url) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    // The zip and its extracted folder are both named after sourceMap.name, inside
                    // the per-app directory.
                    File downloadFile = new File(getSourceMapDir(), sourceMap.name + ".zip");
                    File unzipDir = new File(getSourceMapDir(), sourceMap.name);
                    // The path inside the folder is whatever follows the first occurrence of the
                    // map name in the URL.
                    String relativePath = url.substring(url.indexOf(sourceMap.name) + sourceMap.name.length());
                    // The cached zip is reused only when the md5 from the metadata is non-empty
                    // and equals the file's md5. Otherwise it is downloaded again over the old
                    // file.
                    if (downloadFile.exists() && !TextUtils.isEmpty(sourceMap.md5)
                            && sourceMap.md5.equals(FileCacheFactory.getMd5(downloadFile))) {
                        // The folder is not unzipped again if it already exists, so old extracted
                        // files stay in place in this branch.
                        if (!unzipDir.exists()) {
                            WebviewLifecycleProviderHandle.unzip(downloadFile.getAbsolutePath(), unzipDir.getAbsolutePath());
                        }
                        // Sources are renamed before the path is emitted, so the file the debugger
                        // reads is already rewritten.
                        changeDuplicateSourceMapName(unzipDir);
                        subscriber.onNext(unzipDir.getAbsolutePath() + relativePath);
                        subscriber.onCompleted();
                    } else {
                        final long size = DevNetworkClient.getInstance().downloadSync(sourceMap.url, downloadFile);
                        if (size > 0) {
                            WebviewLifecycleProviderHandle.unzip(downloadFile.getAbsolutePath(), unzipDir.getAbsolutePath());
                            changeDuplicateSourceMapName(unzipDir);
                            subscriber.onNext(unzipDir.getAbsolutePath() + relativePath);
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new RuntimeException("Failed to download file: " + sourceMap.url));
                        }
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * 为app-service.js.map中与app-service.list.js.map重名的sources路径加上/nouse前缀
     */
    private void changeDuplicateSourceMapName(File sourceMapFolder) {
        // Prefixes with "/nouse" the entries in app-service.js.map's "sources" that also appear in
        // app-service.list.js.map. The goal is that the same source name does not point to two
        // maps.
        long start = SystemClock.elapsedRealtime();
        if (sourceMapFolder != null && sourceMapFolder.exists() && sourceMapFolder.isDirectory()) {
            File listMap = new File(sourceMapFolder, "app-service.list.js.map");
            File appServiceMap = new File(sourceMapFolder, "app-service.js.map");
            File md5File = new File(sourceMapFolder, "app-service.js.map.md5");
            // Nothing is done unless both maps are present in the folder.
            if (listMap.exists() && appServiceMap.exists()) {
                try {
                    //重复资源名缓存文件不存在，或文件为空或者对应的md5值与源文件不一致才重新读取sources
                    if (md5File.exists()) {
                        String md5Info = readUtf8(md5File);
                        if (!TextUtils.isEmpty(md5Info) && md5Info.equals(FileCacheFactory.getMd5(appServiceMap))) {
                            ReporterLogger.log(TAG, "changeDuplicateSourceMapName->no change cost:" + (SystemClock.elapsedRealtime() - start));
                            return;
                        }
                    }
                    // Collects the names to mark from the list map's "sources" array.
                    List<String> duplicateSourceNames = new ArrayList<>();
                    JSONObject listJsonObj = new JSONObject(
                            readUtf8(listMap)
                    );
                    if (listJsonObj.has("sources")) {
                        JSONArray array = listJsonObj.optJSONArray("sources");
                        for (int i = 0; i < array.length(); i++) {
                            duplicateSourceNames.add(array.getString(i));
                        }
                    }
                    JSONObject appServiceJsonObj = new JSONObject(
                            readUtf8(appServiceMap)
                    );
                    if (appServiceJsonObj.has("sources")) {
                        JSONArray array = appServiceJsonObj.optJSONArray("sources");
                        if (null != array && array.length() > 0) {
                            JSONArray realSourcesArray = new JSONArray();
                            for (int i = 0; i < array.length(); i++) {
                                String path = array.getString(i);
                                // A linear list lookup for each entry. "/pages/index.js" listed in
                                // both maps becomes "/nouse/pages/index.js", and entries not in
                                // the list map stay as they are.
                                if (duplicateSourceNames.contains(path)) {
                                    //如果是重复资源名，加上/nouse前缀
                                    path = "/nouse" + path;
                                }
                                realSourcesArray.put(path);
                            }
                            // Replaces "sources" only when it is a non-empty array; otherwise the
                            // map is written back unchanged.
                            appServiceJsonObj.put("sources", realSourcesArray);
                        }
                    }
                    // The map is written to a temporary file first, then its md5 is recorded, then
                    // it is renamed over the original. The stored md5 therefore equals the md5 of
                    // the final app-service.js.map, and the check above skips later runs.
                    File outputFile = new File(sourceMapFolder, "output.map");
                    writeBytes(outputFile, appServiceJsonObj.toString().getBytes());
                    if (outputFile.exists()) {
                        String currentMd5 = FileCacheFactory.getMd5(outputFile);
                        writeBytes(md5File, currentMd5.getBytes());
                        outputFile.renameTo(appServiceMap);
                    }
                } catch (Exception e) {
                    // Errors are only logged. The caller still emits the path, so the debugger
                    // gets the map as it was.
                    ReporterLogger.log(TAG, "changeDuplicateSourceMapName error:" + ExceptionUtils.getStackTraceString(e));
                }
                ReporterLogger.log(TAG, "changeDuplicateSourceMapName->cost:" + (SystemClock.elapsedRealtime() - start));
            }
        }
    }

    private static String readUtf8(File file) throws IOException {
        // Reads the whole file into memory and decodes it as UTF-8.
        BufferedSource source = Okio.buffer(Okio.source(file));
        try {
            return source.readByteString().utf8();
        } finally {
            source.close();
        }
    }

    private static void writeBytes(File file, byte[] bytes) throws IOException {
        // Okio.sink replaces the file's previous contents.
        BufferedSink sink = Okio.buffer(Okio.sink(file));
        try {
            // Flushes before close so that the bytes are on disk before the md5 is computed or the
            // file is renamed.
            sink.write(bytes).emit().flush();
        } finally {
            sink.close();
        }
    }

    private String getSourceMapDir() {
        // Builds files/devtools/sourcemap/<appId> and creates it if missing. The mkdirs result is
        // not checked.
        File rootDir = new File(MSCEnvHelper.getContext().getFilesDir().getAbsolutePath() + "/devtools/sourcemap/" + engine.getAppId());
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        return rootDir.getAbsolutePath();
    }

    private String getFrameworkDir(@NonNull String frameworkVersion) {
        // Framework maps are kept per version under files/devtools/sourcemap/framework/<version>.
        File rootDir = new File(MSCEnvHelper.getContext().getFilesDir().getAbsolutePath() + "/devtools/sourcemap/" + "framework" + "/" + frameworkVersion);
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        return rootDir.getAbsolutePath();
    }


    /**
     * The path depends only on frameworkVersion; it is the same directory as getFrameworkDir,
     * reachable from static or anonymous code.
     */
    public static String getFrameworkDirOf(Network network, String frameworkVersion) {
        File rootDir = new File(MSCEnvHelper.getContext().getFilesDir().getAbsolutePath() + "/devtools/sourcemap/" + "framework" + "/" + frameworkVersion);
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        return rootDir.getAbsolutePath();
    }

    public static EngineContext getEngine(Network network) {
        // Lets the anonymous Observable in createZipObservable reach the engine's base package
        // version.
        return network.engine;
    }

    public static String getSourceMapDirOf(Network network) {
        // Static form of getSourceMapDir that takes the engine's app id from the given instance.
        File rootDir = new File(MSCEnvHelper.getContext().getFilesDir().getAbsolutePath() + "/devtools/sourcemap/" + getEngine(network).getAppId());
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        return rootDir.getAbsolutePath();
    }

    /**
     * Returns null for an unknown mapId or one that has been removed.
     */
    public static Network.SourceMapEntry getSourceMap(String mapId) {
        return sourceMapCache.get(mapId);
    }

    /**
     * Drops the entry; a later readChunk request with that mapId will find no entry.
     */
    public static void removeSourceMap(String mapId) {
        sourceMapCache.remove(mapId);
    }



    /**
     * Replies to request id with {resource: {success, stream}}, where stream is the mapId or "" on
     * failure. A null bridge means nothing is sent.
     */
    public static void sendLoadResult(Network network, DevToolsBridge bridge, long id, boolean success, String md5Path, String sessionId) {
        JSONObject ret = new JSONObject();
        try {
            JSONObject loadObj = new JSONObject();
            loadObj.put("success", success);
            loadObj.put("stream", md5Path);
            ret.put("resource", loadObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (bridge != null) {
            bridge.sendResponse(id, ret, null, sessionId, null);
        }
    }


    /**
     * Static form of createSourceMapObservable. It follows the same reuse-or-download steps, using
     * getSourceMapDirOf and renameDuplicateSources for the given instance.
     */
    public static Observable<String> createSourceMapObservableOf(Network network, final DevMetaInfoProvider.SourceMap sourceMap, final String url) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    // As before, the zip is reused only when its md5 matches non-empty metadata;
                    // otherwise it is downloaded again.
                    File downloadFile = new File(getSourceMapDirOf(network), sourceMap.name + ".zip");
                    File unzipDir = new File(getSourceMapDirOf(network), sourceMap.name);
                    String relativePath = url.substring(url.indexOf(sourceMap.name) + sourceMap.name.length());
                    if (downloadFile.exists() && !TextUtils.isEmpty(sourceMap.md5)
                            && sourceMap.md5.equals(FileCacheFactory.getMd5(downloadFile))) {
                        if (!unzipDir.exists()) {
                            WebviewLifecycleProviderHandle.unzip(downloadFile.getAbsolutePath(), unzipDir.getAbsolutePath());
                        }
                        // The source rewrite runs before the path is emitted, in both the cached
                        // branch and the download branch.
                        renameDuplicateSources(network, unzipDir);
                        subscriber.onNext(unzipDir.getAbsolutePath() + relativePath);
                        subscriber.onCompleted();
                    } else {
                        final long size = DevNetworkClient.getInstance().downloadSync(sourceMap.url, downloadFile);
                        if (size > 0) {
                            WebviewLifecycleProviderHandle.unzip(downloadFile.getAbsolutePath(), unzipDir.getAbsolutePath());
                            renameDuplicateSources(network, unzipDir);
                            subscriber.onNext(unzipDir.getAbsolutePath() + relativePath);
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new RuntimeException("Failed to download file: " + sourceMap.url));
                        }
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }


    public static void renameDuplicateSources(Network network, File sourceMapDir) {
        // Performs the same "/nouse" rewrite as changeDuplicateSourceMapName, guarded by the same
        // md5 file, and writes log lines with that method's name.
        long start = SystemClock.elapsedRealtime();
        if (sourceMapDir != null && sourceMapDir.exists() && sourceMapDir.isDirectory()) {
            File listMap = new File(sourceMapDir, "app-service.list.js.map");
            File appServiceMap = new File(sourceMapDir, "app-service.js.map");
            File md5File = new File(sourceMapDir, "app-service.js.map.md5");
            if (listMap.exists() && appServiceMap.exists()) {
                try {
                    //重复资源名缓存文件不存在，或文件为空或者对应的md5值与源文件不一致才重新读取sources
                    if (md5File.exists()) {
                        String md5Info = readUtf8(md5File);
                        if (!TextUtils.isEmpty(md5Info) && md5Info.equals(FileCacheFactory.getMd5(appServiceMap))) {
                            ReporterLogger.log(TAG, "changeDuplicateSourceMapName->no change cost:" + (SystemClock.elapsedRealtime() - start));
                            return;
                        }
                    }
                    List<String> duplicateSourceNames = new ArrayList<>();
                    JSONObject listJsonObj = new JSONObject(
                            readUtf8(listMap)
                    );
                    if (listJsonObj.has("sources")) {
                        JSONArray array = listJsonObj.optJSONArray("sources");
                        for (int i = 0; i < array.length(); i++) {
                            duplicateSourceNames.add(array.getString(i));
                        }
                    }
                    JSONObject appServiceJsonObj = new JSONObject(
                            readUtf8(appServiceMap)
                    );
                    if (appServiceJsonObj.has("sources")) {
                        JSONArray array = appServiceJsonObj.optJSONArray("sources");
                        if (null != array && array.length() > 0) {
                            JSONArray realSourcesArray = new JSONArray();
                            for (int i = 0; i < array.length(); i++) {
                                String path = array.getString(i);
                                // Entries also found in the list map get "/nouse" added in front;
                                // all other entries are kept unchanged.
                                if (duplicateSourceNames.contains(path)) {
                                    //如果是重复资源名，加上/nouse前缀
                                    path = "/nouse" + path;
                                }
                                realSourcesArray.put(path);
                            }
                            appServiceJsonObj.put("sources", realSourcesArray);
                        }
                    }
                    // Uses the same order: write output.map, record its md5, then rename it over
                    // app-service.js.map, so the stored md5 matches the final file.
                    File outputFile = new File(sourceMapDir, "output.map");
                    writeBytes(outputFile, appServiceJsonObj.toString().getBytes());
                    if (outputFile.exists()) {
                        String currentMd5 = FileCacheFactory.getMd5(outputFile);
                        writeBytes(md5File, currentMd5.getBytes());
                        outputFile.renameTo(appServiceMap);
                    }
                } catch (Exception e) {
                    // Failures are only logged; the caller still emits the unmodified map path.
                    ReporterLogger.log(TAG, "changeDuplicateSourceMapName error:" + ExceptionUtils.getStackTraceString(e));
                }
                ReporterLogger.log(TAG, "changeDuplicateSourceMapName->cost:" + (SystemClock.elapsedRealtime() - start));
            }
        }
    }

}
