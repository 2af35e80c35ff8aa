/*
 * Prepares and runs a network prefetch for a page and reports the outcome to a callback. prefetch
 * gathers headers, a token, common parameters and optional business parameters into a
 * PrefetchResult and wraps it in a RequestPrefetchTask. If a RequestPrefetcher service is
 * registered for the appId it receives the task; otherwise the task's setResult is called at once.
 * setResult sends timing reports and calls sendRequest, which builds the Request, enqueues it with
 * a PrefetchCallback2 and stores the call so cancel can stop it. A shared CompletableFuture
 * carries the result to a whenComplete handler that clears the stored call and calls onSuccess or
 * onFail.
 */
package com.meituan.msc.modules.engine.requestPrefetch;

import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.report.ReportEvent;
import com.meituan.msc.common.report.ReportHandler;
import com.meituan.msc.common.support.java.util.concurrent.CompletableFuture;
import com.meituan.msc.common.support.java.util.function.BiConsumer;
import com.meituan.msc.common.utils.ExceptionUtils;
import com.meituan.msc.dev.aop.MockPrefetchAop;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.extern.MSCUserCenter;
import com.meituan.msc.extern.NetworkCallFactoryManager;
import com.meituan.msc.jse.bridge.ConversionUtil;
import com.meituan.msc.lib.interfaces.BusinessParamsProvider;
import com.meituan.msc.lib.interfaces.requestprefetch.PrefetchResult;
import com.meituan.msc.lib.interfaces.requestprefetch.PrefetchRequest;
import com.meituan.msc.lib.interfaces.requestprefetch.RequestPrefetcher;
import com.meituan.msc.modules.api.network.AppTokenCache;
import com.meituan.msc.modules.api.network.FetchTokenResponse;
import com.meituan.msc.modules.engine.MSCHornRollbackConfig;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.util.perf.PerfTracer2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.ClientCall;
import com.sankuai.meituan.retrofit2.FormBody;
import com.sankuai.meituan.retrofit2.MediaType2;
import com.sankuai.meituan.retrofit2.Interceptor2;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.RequestBodyFactory;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.raw.RawRequest;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * An instance tracks one in-flight ClientCall at a time; each new prefetch replaces it.
 */
public final class RequestPrefetchHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled with the appId and the version to build the Referer header value in prefetch.
     */
    public static final String serviceUrlFormat = "https://mmp.app.example/%s/%s/service";
    /**
     * Written through storeCall after each enqueue and set back to null when the future completes,
     * so cancel only reaches a call that is still running.
     */
    public ClientCall call;
    /**
     * Copied from the config each time prefetch runs; url is read back at once as the base URL
     * passed to buildUrl.
     */
    public String pagePath;
    public String url;

    static {
        Paladin.record(6587811323942433382L);
    }

    /**
     * Static entry point called from the task's setResult. The helper is passed in explicitly so
     * the new call can be stored on it. Both the Request and the interceptor list go through the
     * same PatchProxy check used in buildRequest and buildInterceptors before falling back to
     * those methods. The call is enqueued before storeCall runs, so a cancel that arrives in
     * between sees the previous value (or null) and does not stop this call.
     */
    public static void sendRequest(RequestPrefetchHelper requestPrefetchHelper, PrefetchResult prefetchResult, PrefetchRequestInfo prefetchRequestInfo, PrefetchConfig prefetchConfig, CompletableFuture<Response<ResponseBody>> completableFuture, ReportHandler reportHandler) {
        Object[] args = {prefetchResult, prefetchRequestInfo, prefetchConfig, completableFuture, reportHandler};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports support for this call, it handles the call and none of the code
        // below runs.
        if (PatchProxy.isSupport(args, requestPrefetchHelper, redirect, false, "195f47309271dd4d9fd8646adf61afae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, requestPrefetchHelper, redirect, false, "195f47309271dd4d9fd8646adf61afae");
            return;
        }
        // Starts the mark first, so the duration PrefetchCallback2 sends under this name also
        // covers building the request and the interceptors.
        reportHandler.markStart("msc.duration.request.prefetch.request");
        boolean enableShark = prefetchConfig.enableShark;
        // enableShark selects the call factory here, and buildInterceptors also uses it, inverted,
        // to pick the base interceptors.
        RawRequest.CallFactory selectCallFactory = NetworkCallFactoryManager.selectCallFactory(enableShark);
        Object[] requestArgs = {prefetchResult, prefetchConfig};
        ChangeQuickRedirect requestRedirect = changeQuickRedirect;
        Request request = PatchProxy.isSupport(requestArgs, null, requestRedirect, true, "5325f0682708376dd7d803adae921364", 4611686018427387904L) ? (Request) PatchProxy.accessDispatch(requestArgs, null, requestRedirect, true, "5325f0682708376dd7d803adae921364") : buildRequest(prefetchResult, prefetchConfig);
        // The boolean is boxed as a Byte, 1 or 0, to fit the Object[] that PatchProxy receives.
        Object[] interceptorArgs = {new Byte(enableShark ? (byte) 1 : (byte) 0), prefetchRequestInfo, prefetchConfig};
        ChangeQuickRedirect interceptorRedirect = changeQuickRedirect;
        List<Interceptor2> interceptors = PatchProxy.isSupport(interceptorArgs, null, interceptorRedirect, true, "71f359507b4138ee12018d5172960dcf", 4611686018427387904L) ? (List) PatchProxy.accessDispatch(interceptorArgs, null, interceptorRedirect, true, "71f359507b4138ee12018d5172960dcf") : buildInterceptors(enableShark, prefetchRequestInfo, prefetchConfig);
        ClientCall newCall = new ClientCall(selectCallFactory, interceptors);
        // The request is set on the call's field and is not passed to enqueue, so it must be
        // assigned before enqueue runs.
        newCall.request = request;
        newCall.enqueue(new PrefetchCallback2(completableFuture, reportHandler, prefetchConfig));
        requestPrefetchHelper.storeCall(newCall);
    }

    /**
     * Does nothing further unless MockPrefetchAop lets the call continue. When it does, the
     * callback is marked REQUESTING, the request is prepared, and then the method returns. The
     * result arrives later on the callback through the future. isAsync is used only as a tag on
     * the prepare event.
     */
    public final void prefetch(PrefetchRequestInfo params, RequestPrefetchManager.PrefetchResultCallback callback, PrefetchLocationInfo locationInfo, boolean isAsync) {
        if (PatchProxy.isSupport(new Object[]{params, callback, locationInfo, new Byte(isAsync ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9327dfe4a9b7044bc545a4796dd04912", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{params, callback, locationInfo, new Byte(isAsync ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9327dfe4a9b7044bc545a4796dd04912");
        } else if (MockPrefetchAop.mockPrefetchRequest(this, params, callback, locationInfo, isAsync).shouldContinue) {
            callback.setStatus(RequestPrefetchManager.Status.REQUESTING);
            String appId = params.appId;
            ReporterLogger.d("RequestPrefetchManager", "start request:", appId);
            ReportHandler reportHandler = callback.getReportHandler();
            PrefetchConfig prefetchConfig = params.config;
            this.pagePath = prefetchConfig.pagePath;
            this.url = prefetchConfig.url;
            // Later steps compare the method exactly with "POST" and "GET", so a method in any
            // other form gets no body and no common query parameters.
            String method = prefetchConfig.getMethod();
            String path = params.path;
            String query = params.query;
            String url = this.url;
            // The timeout goes out as its decimal string, so a timeout of 3000 gives the header
            // value "3000".
            PrefetchResult.Builder resultBuilder = new PrefetchResult.Builder().addHeader("retrofit-mt-request-timeout", String.valueOf(prefetchConfig.timeout)).addHeader("Referer", String.format(serviceUrlFormat, appId, params.version));
            String token;
            // Same lookup as getAppToken: the per-app cached token comes first, then the logged-in
            // user's token if the cached token is empty. The token may still be null or empty, and
            // buildCommonParams then leaves the token key out.
            if (PatchProxy.isSupport(new Object[]{params}, null, changeQuickRedirect, true, "9f0e92e324452a84de85fcf60ec1fd64", 4611686018427387904L)) {
                token = (String) PatchProxy.accessDispatch(new Object[]{params}, null, changeQuickRedirect, true, "9f0e92e324452a84de85fcf60ec1fd64");
            } else {
                token = AppTokenCache.getToken(params.runtime.appConfig.getAppId());
                if (TextUtils.isEmpty(token)) {
                    MSCUserCenter userCenter = MSCEnvHelper.getMSCUserCenter();
                    if (userCenter != null && userCenter.isLogin()) {
                        token = userCenter.getToken();
                    }
                }
            }
            // Same as getUserCenterToken. The user token is also sent as the "t" header, but only
            // if a logged-in user has a non-empty token.
            MSCUserCenter userCenter2 = MSCEnvHelper.getMSCUserCenter();
            String userToken = (userCenter2 == null || !userCenter2.isLogin()) ? "" : userCenter2.getToken();
            if (!TextUtils.isEmpty(userToken)) {
                resultBuilder.addHeader("t", userToken);
            }
            // One value serves as the timestamp parameter and, unless the switch in the completion
            // handler is on, as the response's timeStamp.
            long currentTimeMillis = System.currentTimeMillis();
            // The returned map is mutable; buildUrl or the POST branch below may merge more
            // parameters into it.
            Map<String, String> buildCommonParams = buildCommonParams(token, params, locationInfo, currentTimeMillis);
            Object[] serviceArgs = {appId};
            ChangeQuickRedirect serviceRedirect = changeQuickRedirect;
            // A BusinessParamsProvider registered for the appId may add body and URL parameters.
            // Without one, both maps stay null and only the common parameters are sent.
            BusinessParamsProvider findBusinessService = PatchProxy.isSupport(serviceArgs, null, serviceRedirect, true, "144d27a728ee776632479b2466a43b78", 4611686018427387904L) ? (BusinessParamsProvider) PatchProxy.accessDispatch(serviceArgs, null, serviceRedirect, true, "144d27a728ee776632479b2466a43b78") : findBusinessService(appId);
            Map<String, String> bodyParams = null;
            Map<String, String> urlParams;
            if (findBusinessService != null) {
                // Each provider call runs inside its own trace span, so time spent in business
                // code can be measured on its own.
                PerfTracer2.getInstance().begin("request_prefetch_getBusinessBodyParams");
                bodyParams = findBusinessService.getBodyParams(method, path, query, url);
                PerfTracer2.getInstance().end("request_prefetch_getBusinessBodyParams");
                PerfTracer2.getInstance().begin("request_prefetch_getBusinessURlParams");
                urlParams = findBusinessService.getUrlParams(method, path, query, url);
                PerfTracer2.getInstance().end("request_prefetch_getBusinessURlParams");
            } else {
                urlParams = null;
            }
            // For GET the common parameters go into the query string. For other methods only
            // urlParams are appended; see buildUrl.
            String buildUrl = buildUrl(url, method, buildCommonParams, urlParams);
            resultBuilder.url = buildUrl;
            resultBuilder.method = method;
            // Only a POST gets a body. Business body parameters overwrite common parameters that
            // share a key; for example, a provider value for "scene" replaces the common one.
            if (TextUtils.equals("POST", method)) {
                if (bodyParams != null && bodyParams.size() > 0) {
                    buildCommonParams.putAll(bodyParams);
                }
                // Every value is a String, so the tree is a flat JSON object of strings, which
                // buildRequestBody later encodes.
                resultBuilder.body = ConversionUtil.getGson().toJsonTree(buildCommonParams);
            }
            PrefetchResult prefetchResult = resultBuilder.build();
            // Connects the two halves of the flow: PrefetchCallback2 or the task's fail completes
            // the future, and the whenComplete handler below consumes it.
            CompletableFuture<Response<ResponseBody>> completableFuture = new CompletableFuture<>();
            // The task handed to a RequestPrefetcher service. The service can read the prepared
            // result and either call setResult, possibly with a different result, or call fail.
            RequestPrefetcher.RequestPrefetchTask requestPrefetchTask = new RequestPrefetcher.RequestPrefetchTask() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @NonNull
                public PrefetchRequest getRequest() {
                    return params;
                }

                @Override
                public void setResult(PrefetchResult result) {
                    if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "91fb5a3cf7e782ad1389d98c1869764c", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "91fb5a3cf7e782ad1389d98c1869764c");
                        return;
                    }
                    // Ends the prepare span and opens the network span, which PrefetchCallback2
                    // ends on response or failure.
                    PerfTracer2.getInstance().end("request_prefetch_prepare");
                    PerfTracer2.getInstance().begin("request_prefetch_network");
                    // locationType stays null when there is no location info; otherwise it is
                    // "cache" or "network" depending on fromCache.
                    String locationType = null;
                    PrefetchLocationInfo prefetchLocationInfo = locationInfo;
                    if (prefetchLocationInfo != null) {
                        locationType = prefetchLocationInfo.fromCache ? "cache" : "network";
                    }
                    ReportEvent event = reportHandler.createEvent("msc.duration.request.prefetch.prepare");
                    PrefetchLocationInfo prefetchLocationInfo2 = locationInfo;
                    // The cache age is tagged only when it is positive.
                    if (prefetchLocationInfo2 != null && prefetchLocationInfo2.cacheAge > 0) {
                        event = event.tag("readCacheLocationTimeSinceCacheSaved", Long.valueOf(locationInfo.cacheAge));
                    }
                    PrefetchLocationInfo prefetchLocationInfo3 = locationInfo;
                    // Tagged only when a cache existed but the location was not taken from it, so
                    // the value sent is always true.
                    if (prefetchLocationInfo3 != null && !prefetchLocationInfo3.fromCache && locationInfo.hasCache) {
                        event = event.tag("hasCacheButExpired", Boolean.valueOf(locationInfo.hasCache));
                    }
                    // The prepare event is sent before the network request is started.
                    event.tag("pagePath", prefetchConfig.pagePath).tag("url", prefetchConfig.url).tag("isAsync", Boolean.valueOf(isAsync)).tag("locationType", locationType).durationSince("msc.duration.request.prefetch.total").send();
                    // Sends the result passed in, which may differ from the prepared
                    // prefetchResult when a prefetcher supplies its own.
                    RequestPrefetchHelper.sendRequest(RequestPrefetchHelper.this, result, params, prefetchConfig, completableFuture, reportHandler);
                }

                @Override
                @NonNull
                public PrefetchResult getResult() {
                    return prefetchResult;
                }

                @Override
                public void fail(Throwable error) {
                    if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "987b0088b2593c627147611446ec1d79", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "987b0088b2593c627147611446ec1d79");
                    } else {
                        completableFuture.completeExceptionally(error);
                    }
                }
            };
            Object[] prefetcherArgs = {appId};
            ChangeQuickRedirect prefetcherRedirect = changeQuickRedirect;
            RequestPrefetcher findRequestPrefetchService = PatchProxy.isSupport(prefetcherArgs, null, prefetcherRedirect, true, "cf68c956f68b45aca131cd5a36c1b11b", 4611686018427387904L) ? (RequestPrefetcher) PatchProxy.accessDispatch(prefetcherArgs, null, prefetcherRedirect, true, "cf68c956f68b45aca131cd5a36c1b11b") : findRequestPrefetchService(appId);
            // Without a prefetcher service, the request is prepared and enqueued on the current
            // thread with the prepared result.
            if (findRequestPrefetchService != null) {
                findRequestPrefetchService.bindTask(requestPrefetchTask);
            } else {
                requestPrefetchTask.setResult(prefetchResult);
            }
            // Copies for the anonymous handler. failedUrl includes any appended query parameters,
            // while responseUrl is the configured base URL recorded on a successful response.
            final String failedPath = path;
            final String failedUrl = buildUrl;
            final String responseUrl = url;
            final long requestTime = currentTimeMillis;
            completableFuture.whenComplete(new BiConsumer<Response<ResponseBody>, Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void accept(Response<ResponseBody> response, Throwable error) {
                    if (PatchProxy.isSupport(new Object[]{response, error}, this, changeQuickRedirect, false, "138ef6e7bacf97755cb2796b2c02727d", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{response, error}, this, changeQuickRedirect, false, "138ef6e7bacf97755cb2796b2c02727d");
                    } else if (error != null) {
                        RequestPrefetchHelper.this.storeCall(null);
                        callback.onFail(ExceptionUtils.getErrorMessage(error), failedPath, failedUrl);
                    } else {
                        RequestPrefetchHelper.this.storeCall(null);
                        FetchTokenResponse fetchTokenResponse = new FetchTokenResponse();
                        // If body() is null the error body is read instead, so a response with
                        // only an error body still reaches onSuccess with that text.
                        ResponseBody body = response.body() != null ? response.body() : response.errorBody();
                        // If neither body exists, fetchedData stays unset and onSuccess is still
                        // called.
                        if (body != null) {
                            PerfTracer2.beginTrace("request_prefetch_convert_bin_to_string");
                            // An IOException while reading the body ends the trace span and
                            // reports a failure instead of a success.
                            try {
                                fetchTokenResponse.fetchedData = body.string();
                            } catch (java.io.IOException e) {
                                PerfTracer2.endTrace("request_prefetch_convert_bin_to_string");
                                callback.onFail(ExceptionUtils.getErrorMessage(e), failedPath, failedUrl);
                                return;
                            }
                            PerfTracer2.endTrace("request_prefetch_convert_bin_to_string");
                        }
                        fetchTokenResponse.url = responseUrl;
                        // A config switch chooses the response timestamp: either the completion
                        // time or the time captured when the request was prepared.
                        if (MSCHornRollbackConfig.isEnableFixOnBackgroundFetchTimestamp()) {
                            fetchTokenResponse.timeStamp = System.currentTimeMillis();
                        } else {
                            fetchTokenResponse.timeStamp = requestTime;
                        }
                        // Path and query are copied only when they are non-empty, the same rule
                        // buildCommonParams uses when sending them.
                        if (!TextUtils.isEmpty(params.path)) {
                            fetchTokenResponse.path = params.path;
                        }
                        if (!TextUtils.isEmpty(params.query)) {
                            fetchTokenResponse.query = params.query;
                        }
                        fetchTokenResponse.scene = params.scene;
                        callback.onSuccess(fetchTokenResponse, params);
                    }
                }
            });
        }
    }

    /**
     * Builds the Request from the PrefetchResult: its URL and method, a body encoded according to
     * the config's content type, and the config's color tags. Headers are added only when the map
     * is non-null and non-empty.
     */
    private static Request buildRequest(PrefetchResult prefetchResult, PrefetchConfig prefetchConfig) {
        Object[] args = {prefetchResult, prefetchConfig};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "5325f0682708376dd7d803adae921364", 4611686018427387904L)) {
            return (Request) PatchProxy.accessDispatch(args, null, redirect, true, "5325f0682708376dd7d803adae921364");
        }
        Request.Builder builder = new Request.Builder();
        builder.url(prefetchResult.url);
        builder.method(prefetchResult.method);
        builder.body(buildRequestBody(prefetchResult.body, prefetchConfig.contentType));
        builder.addColorTags(prefetchConfig.colorTags);
        Map<String, String> headers = prefetchResult.headers;
        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    /**
     * Instance form of sendRequest with the same steps. It calls buildRequest and
     * buildInterceptors directly and stores the call on this helper.
     */
    private void enqueueRequest(PrefetchResult prefetchResult, PrefetchRequestInfo prefetchRequestInfo, PrefetchConfig prefetchConfig, CompletableFuture<Response<ResponseBody>> completableFuture, ReportHandler reportHandler) {
        Object[] args = {prefetchResult, prefetchRequestInfo, prefetchConfig, completableFuture, reportHandler};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "195f47309271dd4d9fd8646adf61afae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "195f47309271dd4d9fd8646adf61afae");
            return;
        }
        reportHandler.markStart("msc.duration.request.prefetch.request");
        boolean enableShark = prefetchConfig.enableShark;
        RawRequest.CallFactory selectCallFactory = NetworkCallFactoryManager.selectCallFactory(enableShark);
        Request request = buildRequest(prefetchResult, prefetchConfig);
        ClientCall newCall = new ClientCall(selectCallFactory, buildInterceptors(enableShark, prefetchRequestInfo, prefetchConfig));
        newCall.request = request;
        newCall.enqueue(new PrefetchCallback2(completableFuture, reportHandler, prefetchConfig));
        storeCall(newCall);
    }

    /**
     * Returns the cached per-app token. If that token is empty and a user is logged in, it returns
     * the user's token instead; otherwise it returns the empty or null cached value.
     */
    private static String getAppToken(PrefetchRequestInfo prefetchRequestInfo) {
        if (PatchProxy.isSupport(new Object[]{prefetchRequestInfo}, null, changeQuickRedirect, true, "9f0e92e324452a84de85fcf60ec1fd64", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{prefetchRequestInfo}, null, changeQuickRedirect, true, "9f0e92e324452a84de85fcf60ec1fd64");
        }
        String token = AppTokenCache.getToken(prefetchRequestInfo.runtime.appConfig.getAppId());
        if (TextUtils.isEmpty(token)) {
            MSCUserCenter userCenter = MSCEnvHelper.getMSCUserCenter();
            if (userCenter != null && userCenter.isLogin()) {
                return userCenter.getToken();
            }
        }
        return token;
    }

    /**
     * Returns the logged-in user's token, or "" when there is no user center or no one is logged
     * in.
     */
    private static String getUserCenterToken() {
        MSCUserCenter userCenter = MSCEnvHelper.getMSCUserCenter();
        if (userCenter != null && userCenter.isLogin()) {
            return userCenter.getToken();
        }
        return "";
    }

    /**
     * Collects the parameters sent with each prefetch from the request info, the environment, the
     * optional city controller and the optional location. Empty token, path and query are left out
     * rather than sent as empty strings. The result is a fresh HashMap that callers then mutate.
     */
    private static Map<String, String> buildCommonParams(String token, PrefetchRequestInfo prefetchRequestInfo, PrefetchLocationInfo prefetchLocationInfo, long timestamp) {
        Object[] args = {token, prefetchRequestInfo, prefetchLocationInfo, new Long(timestamp)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "48bcaa6d6083d91791b053533fe0bbe7", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(args, null, redirect, true, "48bcaa6d6083d91791b053533fe0bbe7");
        }
        HashMap<String, String> commonParams = new HashMap<>();
        commonParams.put("appid", prefetchRequestInfo.appId);
        commonParams.put("version", prefetchRequestInfo.version);
        if (!TextUtils.isEmpty(token)) {
            commonParams.put("token", token);
        }
        commonParams.put("timestamp", String.valueOf(timestamp));
        commonParams.put("appVersion", MSCEnvHelper.getEnvInfo().getAppVersionName());
        commonParams.put("appName", MSCEnvHelper.getEnvInfo().getAppName());
        if (!TextUtils.isEmpty(prefetchRequestInfo.path)) {
            commonParams.put("path", prefetchRequestInfo.path);
        }
        if (!TextUtils.isEmpty(prefetchRequestInfo.query)) {
            commonParams.put("query", prefetchRequestInfo.query);
        }
        commonParams.put("scene", String.valueOf(prefetchRequestInfo.scene));
        commonParams.put("uuid", MSCEnvHelper.getEnvInfo().getUUID());
        commonParams.put("os", "android");
        commonParams.put("osVersion", Build.VERSION.RELEASE);
        // The city controller is fetched twice; cityId is left out when it is null.
        if (MSCEnvHelper.getCityController() != null) {
            commonParams.put("cityId", String.valueOf(MSCEnvHelper.getCityController().getCityId()));
        }
        if (prefetchLocationInfo != null) {
            commonParams.put("longitude", String.valueOf(prefetchLocationInfo.longitude));
            commonParams.put("latitude", String.valueOf(prefetchLocationInfo.latitude));
        }
        // Optionally renames the parameter keys as configured for this prefetch
        Map<String, String> keyMap = prefetchRequestInfo.config.keyMap;
        // Keys not in keyMap keep their names. For example, keyMap {appid: app_id} turns appid=x
        // into app_id=x. If two keys map to the same name, whichever the HashMap visits last wins.
        if (keyMap != null) {
            HashMap<String, String> mappedParams = new HashMap<>();
            for (Map.Entry<String, String> entry : commonParams.entrySet()) {
                String mappedKey = keyMap.get(entry.getKey());
                if (mappedKey != null) {
                    mappedParams.put(mappedKey, entry.getValue());
                } else {
                    mappedParams.put(entry.getKey(), entry.getValue());
                }
            }
            return mappedParams;
        }
        return commonParams;
    }

    /**
     * Appends each map entry to the query unless the URL already has a non-empty value for that
     * key, so values already in the URL win. For example, "?a=1&b=" with {a:2, b:3, c:4} keeps a=1
     * and also appends b=3 and c=4 in map order, leaving the empty b= in place.
     */
    private static String appendQueryParams(String url, Map<String, String> map) {
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        HashMap existingParams = new HashMap();
        for (String name : queryParameterNames) {
            existingParams.put(name, uri.getQueryParameter(name));
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            if (TextUtils.isEmpty((CharSequence) existingParams.get(key))) {
                builder.appendQueryParameter(key, entry.getValue());
            }
        }
        return builder.build().toString();
    }

    /**
     * Only an exact "GET" puts the common parameters into the query. urlParams are merged into
     * commonParams first, overwriting duplicates, which also changes the caller's map. Other
     * methods append just urlParams, or return the URL unchanged when there are none.
     */
    private static String buildUrl(String url, String method, Map<String, String> commonParams, Map<String, String> urlParams) {
        Object[] args = {url, method, commonParams, urlParams};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "116ab2079c8397e6becf685bb877d1e8", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true, "116ab2079c8397e6becf685bb877d1e8");
        }
        if (TextUtils.equals(method, "GET")) {
            if (urlParams != null && urlParams.size() > 0) {
                commonParams.putAll(urlParams);
            }
            return appendQueryParams(url, commonParams);
        } else if (urlParams == null || urlParams.size() <= 0) {
            return url;
        } else {
            return appendQueryParams(url, urlParams);
        }
    }

    /**
     * A null JSON tree means the request has no body. Form encoding is used only for a JSON object
     * with the form content type, compared case-insensitively. In every other case the JSON text
     * is sent as application/json, whatever contentType says.
     */
    private static RequestBody buildRequestBody(JsonElement jsonElement, String contentType) {
        Object[] args = {jsonElement, contentType};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "bf72adb9e96f1e83229da16e8b1b79f5", 4611686018427387904L)) {
            return (RequestBody) PatchProxy.accessDispatch(args, null, redirect, true, "bf72adb9e96f1e83229da16e8b1b79f5");
        }
        if (jsonElement == null) {
            return null;
        }
        RequestBody body;
        if ("application/x-www-form-urlencoded".equalsIgnoreCase(contentType) && jsonElement.isJsonObject()) {
            FormBody.Builder formBuilder = new FormBody.Builder();
            for (Map.Entry<String, JsonElement> entry : jsonElement.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                // JSON nulls are dropped. Primitives become their string form and nested values
                // their JSON text, so {"n":1,"o":{"k":2}} gives n=1 and o={"k":2}.
                if (value != null && !value.isJsonNull()) {
                    String text = value.isJsonPrimitive() ? value.getAsString() : value.toString();
                    formBuilder.add(entry.getKey(), text);
                }
            }
            body = formBuilder.build();
        } else {
            String json = jsonElement.toString();
            body = RequestBodyFactory.create(MediaType2.parse("application/json"), json, null);
        }
        return body;
    }

    /**
     * Security interceptors, chosen by the config's sign and siua flags, are appended to the base
     * list. Because addAll mutates the list returned by getBaseInterceptors, that list has to be
     * modifiable.
     */
    private static List<Interceptor2> buildInterceptors(boolean enableShark, PrefetchRequestInfo prefetchRequestInfo, PrefetchConfig prefetchConfig) {
        Object[] args = {new Byte(enableShark ? (byte) 1 : (byte) 0), prefetchRequestInfo, prefetchConfig};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "71f359507b4138ee12018d5172960dcf", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(args, null, redirect, true, "71f359507b4138ee12018d5172960dcf");
        }
        List<Interceptor2> interceptors = NetworkCallFactoryManager.getBaseInterceptors(!enableShark);
        interceptors.addAll(NetworkCallFactoryManager.getSecurityInterceptors(prefetchConfig.enableSecuritySign, prefetchConfig.enableSecuritySiua));
        return interceptors;
    }

    /**
     * Takes the first BusinessParamsProvider registered under the appId and ignores any others;
     * returns null when there is none.
     */
    private static BusinessParamsProvider findBusinessService(String appId) {
        if (PatchProxy.isSupport(new Object[]{appId}, null, changeQuickRedirect, true, "144d27a728ee776632479b2466a43b78", 4611686018427387904L)) {
            return (BusinessParamsProvider) PatchProxy.accessDispatch(new Object[]{appId}, null, changeQuickRedirect, true, "144d27a728ee776632479b2466a43b78");
        }
        List services = ServiceLoader.getServices(BusinessParamsProvider.class, appId);
        if (services == null || services.size() <= 0) {
            return null;
        }
        return (BusinessParamsProvider) services.get(0);
    }

    /**
     * Same lookup as findBusinessService, but for RequestPrefetcher; only the first registration
     * is used.
     */
    private static RequestPrefetcher findRequestPrefetchService(String appId) {
        if (PatchProxy.isSupport(new Object[]{appId}, null, changeQuickRedirect, true, "cf68c956f68b45aca131cd5a36c1b11b", 4611686018427387904L)) {
            return (RequestPrefetcher) PatchProxy.accessDispatch(new Object[]{appId}, null, changeQuickRedirect, true, "cf68c956f68b45aca131cd5a36c1b11b");
        }
        List services = ServiceLoader.getServices(RequestPrefetcher.class, appId);
        if (services == null || services.size() <= 0) {
            return null;
        }
        return (RequestPrefetcher) services.get(0);
    }

    /**
     * Does nothing once the completion handler has cleared the call, or before sendRequest has
     * stored one. Holding the monitor keeps the null check and the cancel on one reference.
     */
    public final synchronized void cancel() {
        if (this.call != null && !this.call.isCanceled()) {
            this.call.cancel();
        }
    }

    /**
     * Writes call under the same monitor as cancel, so cancel's check-then-cancel never sees the
     * field change between its two reads.
     */
    private synchronized void storeCall(ClientCall call) {
        this.call = call;
    }
}
