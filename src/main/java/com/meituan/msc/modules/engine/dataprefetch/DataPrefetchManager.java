/*
 * Builds and sends a data-prefetch network request from a URL template config. startPrefetch runs
 * on the shared executor when queued through submitPrefetch. It resolves the path, query, headers
 * and JSON body through PrefetchTemplate against the given prefetchers, then merges per-URL
 * settings over the shared config into an MSINetRequestParam. buildAndSendRequest wraps that param
 * with a random taskId, serializes it with the shared Gson and invokes it through the ApiPortal
 * taken from the module at construction. The optional PrefetchRequestHandler is told to cancel
 * first, then gets the header and the sent param, and finally gets either the parsed response body
 * or an error code: 1020 when building fails, 1030 when the request fails.
 */
package com.meituan.msc.modules.engine.dataprefetch;

import android.net.Uri;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.Logger2;
import com.meituan.msc.dev.aop.DataPrefetchAop;
import com.meituan.msc.lib.interfaces.prefetch.BasePrefetcher;
import com.meituan.msc.lib.interfaces.prefetch.PrefetchURLConfig;
import com.meituan.msc.modules.engine.dataprefetch.msi.MSIApiRequest;
import com.meituan.msc.modules.engine.dataprefetch.msi.MSIApiResponse;
import com.meituan.msc.modules.engine.dataprefetch.msi.MSINetRequestParam;
import com.meituan.msc.modules.msi.MSIManagerModule;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msi.ApiPortal;
import com.meituan.msi.api.ApiCallback;
import com.meituan.msi.bean.ApiRequest3;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;

public class DataPrefetchManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so every instance shares the pool created in the static block; submitPrefetch is the
     * only code here that submits to it.
     */
    public static ExecutorService executor;
    /**
     * Built with a custom adapter for primitive booleans, and used both to serialize outgoing MSI
     * requests and to parse their responses.
     */
    public static final Gson gson;
    /**
     * Source of the taskId that buildAndSendRequest puts into each request's inner args.
     */
    public Random random;
    /**
     * Copied from the module once in the constructor; sendMsiRequest sends every request through
     * it.
     */
    public ApiPortal apiPortal;

    static {
        Paladin.record(-3794386780641023653L);
        gson = new GsonBuilder().registerTypeAdapter(boolean.class, new BooleanTypeAdapter()).create();
        executor = Jarvis.newScheduledThreadPool("msc-dynamic-data-prefetch-request", 1);
    }

    private static String toJson(Object obj) {
        return gson.toJson(obj);
    }

    /**
     * Throws Gson's parse exceptions on malformed input; both callers here catch them.
     */
    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    /**
     * Holds the module's ApiPortal reference as it is at construction, so a later reassignment of
     * the module's field does not reach this manager.
     */
    public DataPrefetchManager(@NonNull MSIManagerModule mMSIManagerModule) {
        Object[] objArr = {mMSIManagerModule};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ce68ebc68e579378278dce0a73e607e7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ce68ebc68e579378278dce0a73e607e7");
            return;
        }
        this.random = new Random();
        this.apiPortal = mMSIManagerModule.apiPortal;
    }

    /**
     * Moves startPrefetch off the caller's thread onto the shared executor; the arguments are
     * captured as finals and read only when the task runs.
     */
    private void submitPrefetch(final String url, final PrefetchURLConfig config, final DataPrefetchConfig.PrefetchSharedConfig sharedConfig, final List<BasePrefetcher> prefetchers, final PrefetchRequestHandler handler) {
        Object[] objArr = {url, config, sharedConfig, prefetchers, handler};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c2fa9c8f39069f7b955f5f00597441b6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c2fa9c8f39069f7b955f5f00597441b6");
            return;
        }
        executor.submit(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                Logger2.logInfo("sendDataPrefetchRequest");
                DataPrefetchManager.this.startPrefetch(url, config, sharedConfig, prefetchers, handler);
            }
        });
    }

    /**
     * Resolves every templated part of the config and sends one request. Any exception thrown
     * while resolving or sending is reported to the handler as error 1020 with its message, and is
     * dropped silently when no handler is given.
     */
    public final void startPrefetch(String url, PrefetchURLConfig config, DataPrefetchConfig.PrefetchSharedConfig sharedConfig, List<BasePrefetcher> prefetchers, PrefetchRequestHandler requestHandler) {
        String str = url;
        PrefetchURLConfig config2 = config;
        PrefetchRequestHandler prefetchRequestHandler = requestHandler;
        Object[] objArr = {str, config2, sharedConfig, prefetchers, prefetchRequestHandler};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "70251ae2bea1182b368ca922ed334fab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "70251ae2bea1182b368ca922ed334fab");
            return;
        }
        DataPrefetchAop.resolveAndPrefetch(this, url, config, sharedConfig, prefetchers, requestHandler);
        try {
            // The handler is asked to cancel before any resolution work starts for this url.
            if (prefetchRequestHandler != null) {
                requestHandler.cancel();
            }
            Logger2.logVerbose("ParserDataPrefetch" + str);
            // The path is resolved before the query. A path segment that is not literal throws
            // here, and that ends in error 1020.
            String resolvedUrlPath = resolveUrlPath(url, prefetchers, config);
            Uri uri = Uri.parse(resolvedUrlPath);
            ReporterLogger.logDebug("MSCDynamicDataPrefetch", " Start  resolveUrlQuery");
            Map<String, String> queryMap = resolveUrlQuery(uri, prefetchers, config);
            ReporterLogger.logDebug("MSCDynamicDataPrefetch", " Start  resolveUrlPath");
            Uri.Builder uribuilder = uri.buildUpon();
            uribuilder.clearQuery();
            if (prefetchRequestHandler != null) {
                requestHandler.setHeader(str, uribuilder.build().toString());
            }
            // Values that resolve to empty are skipped rather than sent as "key=". Keys are
            // appended in HashMap iteration order, so the parameter order is not fixed.
            if (queryMap != null && queryMap.size() > 0) {
                for (String key : queryMap.keySet()) {
                    String queryValue = queryMap.get(key);
                    if (!TextUtils.isEmpty(queryValue)) {
                        uribuilder.appendQueryParameter(key, queryValue);
                    }
                }
            }
            String url2 = uribuilder.build().toString();
            ReporterLogger.logDebug("MSCDynamicDataPrefetch", " Start  resolveHeader");
            // Headers and data are read from config2 directly, so a null config throws here and is
            // reported as 1020.
            Map<String, String> headers = resolveHeaders(config2.header, prefetchers, config);
            ReporterLogger.logDebug("MSCDynamicDataPrefetch", " Start  resolveData");
            JsonElement data = resolveJsonElement(config2.data, prefetchers, config);
            Logger2.logDebug("ParserDataPrefetch" + str);
            // Per-URL colorTags take precedence over the shared config's; the map is attached as
            // _mt only when one of them is present.
            Map<String, Object> colorTagsMap = new HashMap<>();
            if (config2.colorTags != null) {
                colorTagsMap.put("colorTags", config2.colorTags);
            } else if (sharedConfig != null && sharedConfig.colorTags != null) {
                colorTagsMap.put("colorTags", sharedConfig.colorTags);
            }
            Logger2.logVerbose("DataPrefetchMsiRequestBuild" + str);
            MSINetRequestParam requestParam = new MSINetRequestParam();
            requestParam.url = url2;
            requestParam.data = data;
            requestParam.header = headers;
            requestParam.method = config2.method;
            if (!colorTagsMap.isEmpty()) {
                requestParam._mt = colorTagsMap;
            }
            // The options below share one rule: use the per-URL value if it is non-null, else the
            // shared request config's value, else leave the param's default.
            DataPrefetchConfig.RequestConfig share = sharedConfig != null ? sharedConfig.request : null;
            Long timeout = config2.timeout;
            if (timeout == null && share != null) {
                timeout = share.timeout;
            }
            // The timeout is narrowed to int, and only a positive result is set; 3000 is used,
            // while 0 or a negative value keeps the default. A long above Integer.MAX_VALUE wraps
            // on intValue and may turn negative and be ignored.
            if (timeout != null && timeout.intValue() > 0) {
                requestParam.timeout = timeout.intValue();
            }
            // When the per-URL flag is null, the shared value is copied as it is, so the param may
            // still end up holding null.
            if (config2.enableShark != null) {
                requestParam.enableShark = config2.enableShark;
            } else if (share != null) {
                requestParam.enableShark = share.enableShark;
            }
            if (config2.enableSecuritySign != null) {
                requestParam.mtSecuritySign = config2.enableSecuritySign;
            } else if (share != null) {
                requestParam.mtSecuritySign = share.enableSecuritySign;
            }
            if (config2.enableSecuritySiua != null) {
                requestParam.mtSecuritySiua = config2.enableSecuritySiua;
            } else if (share != null) {
                requestParam.mtSecuritySiua = share.enableSecuritySiua;
            }
            ReporterLogger.logDebug("MSCDynamicDataPrefetch", " Start  sendMsiRequest");
            buildAndSendRequest(requestParam, str, prefetchRequestHandler);
        } catch (Exception e) {
            // 1020 marks a failure while building the request; buildAndSendRequest uses 1030 for
            // failures reported by MSI.
            if (prefetchRequestHandler != null) {
                requestHandler.onError(1020, e.getMessage());
            }
        }
    }

    @Keep
    private String resolveUrlPath(String url, List<BasePrefetcher> prefetchers, PrefetchURLConfig config) {
        String str = url;
        Object[] objArr = {str, prefetchers, config};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4cfd6d08f6eb8463d7b0da135cc843d6", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4cfd6d08f6eb8463d7b0da135cc843d6");
        } else if (TextUtils.isEmpty(url)) {
            return str;
        } else {
            String prePath = "";
            String newPath = url;
            // indexProtocol must be greater than 0, so a url that starts with "//" is treated as
            // having no scheme prefix.
            int indexProtocol = url.indexOf("//");
            if (indexProtocol > 0) {
                newPath = url.substring(indexProtocol + 2);
                prePath = url.substring(0, indexProtocol + 2);
            }
            String[] paths = newPath.split("/");
            // split drops trailing empty strings, so a path made only of slashes gives zero
            // segments and the url is returned unchanged.
            if (paths == null || paths.length <= 0) {
                return str;
            }
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(prePath)) {
                sb.append(prePath);
            }
            int resultLength = 0;
            for (int i = 0; i < paths.length; i++) {
                // Segments that PrefetchTemplate.isLiteral rejects throw
                // MSCDynamicParserException, which startPrefetch reports as 1020.
                if (!PrefetchTemplate.isLiteral(paths[i])) {
                    throw new MSCDynamicParserException("parser param failed, path can not use option :" + paths[i]);
                }
                String resultValue = PrefetchTemplate.resolveTemplate(paths[i], prefetchers, config);
                if (!TextUtils.isEmpty(resultValue)) {
                    // The separator goes only between kept segments; the scheme prefix already
                    // ends in "//", so no extra slash follows it.
                    if (resultLength > 0) {
                        sb.append("/");
                    }
                    sb.append(resultValue);
                    resultLength++;
                }
            }
            return sb.toString();
        }
    }

    // A non-empty query map in the config replaces the query taken from the url.
    @Keep
    private Map<String, String> resolveUrlQuery(@NonNull Uri uri, List<BasePrefetcher> prefetchers, PrefetchURLConfig config) throws MSCDynamicParserException {
        Object[] objArr = {uri, prefetchers, config};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1a6a35078368c1d06d530f796279898e", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1a6a35078368c1d06d530f796279898e");
        }
        // Each url query value goes through resolveTemplate, and parameters that resolve to empty
        // are omitted. A parameter repeated in the url keeps only its first value, because
        // getQueryParameter returns the first one.
        Map<String, String> result = new HashMap<>();
        Set<String> queryParamsNames = uri.getQueryParameterNames();
        if (queryParamsNames != null && queryParamsNames.size() > 0) {
            result = new HashMap<>();
            for (String key : queryParamsNames) {
                String value = PrefetchTemplate.resolveTemplate(uri.getQueryParameter(key), prefetchers, config);
                if (!TextUtils.isEmpty(value)) {
                    result.put(key, value);
                }
            }
        }
        if (config == null || config.query == null || config.query.size() <= 0) {
            return result;
        }
        // Config query values are resolved the same way. Url query values are not merged in, even
        // for keys that the config does not list.
        Map<String, String> result2 = new HashMap<>();
        for (Map.Entry<String, String> entry : config.query.entrySet()) {
            String value2 = PrefetchTemplate.resolveTemplate(entry.getValue(), prefetchers, config);
            if (!TextUtils.isEmpty(value2)) {
                result2.put(entry.getKey(), value2);
            }
        }
        return result2;
    }

    /**
     * Returns null rather than an empty map when there are no headers. Headers whose values
     * resolve to empty are dropped, so a non-null result can still be empty.
     */
    private Map<String, String> resolveHeaders(Map<String, String> collectHeaders, List<BasePrefetcher> prefetchers, PrefetchURLConfig config) {
        Object[] objArr = {collectHeaders, prefetchers, config};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d71e286511fb44ce6db118aaf24cbf88", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d71e286511fb44ce6db118aaf24cbf88");
        } else if (collectHeaders == null || collectHeaders.size() == 0) {
            return null;
        } else {
            Map<String, String> finishHeaders = new HashMap<>();
            for (Map.Entry<String, String> entry : collectHeaders.entrySet()) {
                String key = entry.getKey();
                String value = PrefetchTemplate.resolveTemplate(entry.getValue(), prefetchers, config);
                if (!TextUtils.isEmpty(value)) {
                    finishHeaders.put(key, value);
                }
            }
            return finishHeaders;
        }
    }

    /**
     * Rebuilds the JSON tree recursively. Objects and arrays are copied with resolved children,
     * string primitives are evaluated as templates, and other values such as numbers, booleans and
     * JSON null are deep-copied unchanged.
     */
    private JsonElement resolveJsonElement(JsonElement jsonElement, List<BasePrefetcher> prefetchers, PrefetchURLConfig config) {
        JsonElement jsonElement2 = jsonElement;
        PrefetchURLConfig prefetchURLConfig = config;
        Object[] objArr = {jsonElement2, prefetchers, prefetchURLConfig};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "084c9a5e5149e3661f1c8a54e7e9203e", 4611686018427387904L)) {
            return (JsonElement) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "084c9a5e5149e3661f1c8a54e7e9203e");
        } else if (jsonElement2 == null) {
            return null;
        } else {
            if (jsonElement2 instanceof JsonObject) {
                JsonObject obj = (JsonObject) jsonElement2;
                // An object with no entries resolves to null rather than {}, so an empty nested
                // object is dropped from its parent and empty top-level data is sent as null.
                JsonObject finalObj = null;
                Set<Map.Entry<String, JsonElement>> entrySet = obj.entrySet();
                if (entrySet != null && entrySet.size() > 0) {
                    finalObj = new JsonObject();
                    for (Map.Entry<String, JsonElement> entry : entrySet) {
                        JsonElement tmp = resolveJsonElement(entry.getValue(), prefetchers, prefetchURLConfig);
                        // Children that resolve to null are skipped, so a key whose template
                        // evaluates to null is left out of the object instead of being sent as
                        // null.
                        if (tmp != null) {
                            finalObj.add(entry.getKey(), tmp);
                        }
                    }
                }
                return finalObj;
            } else if (jsonElement2 instanceof JsonArray) {
                JsonArray objArray = (JsonArray) jsonElement2;
                // An empty array stays an empty array. Elements that resolve to null are removed,
                // which shifts every later index down by one.
                JsonArray finalArray = new JsonArray();
                Iterator it = objArray.iterator();
                while (it.hasNext()) {
                    JsonElement tmp2 = resolveJsonElement((JsonElement) it.next(), prefetchers, prefetchURLConfig);
                    if (tmp2 != null) {
                        finalArray.add(tmp2);
                    }
                }
                return finalArray;
            } else if (!jsonElement.isJsonPrimitive() || !((JsonPrimitive) jsonElement2).isString()) {
                return jsonElement.deepCopy();
            } else {
                String templateResult = jsonElement.getAsString();
                // evaluateTemplate returns a typed value, so a string template can become a number
                // or a boolean in the body; any other type falls back to its toString.
                Object templateResolve = PrefetchTemplate.evaluateTemplate(templateResult, prefetchers, prefetchURLConfig);
                if (templateResolve == null) {
                    return null;
                }
                if (templateResolve instanceof Double) {
                    return new JsonPrimitive((Double) templateResolve);
                }
                if (templateResolve instanceof Integer) {
                    return new JsonPrimitive((Integer) templateResolve);
                }
                if (templateResolve instanceof Boolean) {
                    return new JsonPrimitive((Boolean) templateResolve);
                }
                if (templateResolve instanceof String) {
                    return new JsonPrimitive((String) templateResolve);
                }
                return new JsonPrimitive(templateResolve.toString());
            }
        }
    }

    /**
     * Parses the MSI success payload as MSIApiResponse<JsonObject> and returns its responseBody. A
     * non-string payload or a parse error yields null, and the handler then receives null as the
     * response.
     */
    private JsonObject parseJsonBody(Object data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8d201da55aabd269bc815382af20f0d7", 4611686018427387904L)) {
            return (JsonObject) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8d201da55aabd269bc815382af20f0d7");
        }
        MSIApiResponse<JsonObject> response = null;
        if (data instanceof String) {
            try {
                response = (MSIApiResponse) fromJson((String) data, new TypeToken<MSIApiResponse<JsonObject>>() {
                }.getType());
            } catch (Exception e) {
            }
        }
        if (response != null) {
            return response.responseBody;
        }
        return null;
    }

    /**
     * Does the same parsing as parseJsonBody with an untyped body, and is used only to read
     * statusMsg on failure. Returns null for non-string input or a parse error.
     */
    private MSIApiResponse parseResponse(Object data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d149029135265d2ac0530ce88534500d", 4611686018427387904L)) {
            return (MSIApiResponse) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d149029135265d2ac0530ce88534500d");
        } else if (data instanceof String) {
            try {
                return (MSIApiResponse) fromJson((String) data, new TypeToken<MSIApiResponse<Object>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Wraps the serialized request JSON in an ApiRequest3 stamped with the current time and passes
     * it to the ApiPortal; the outcome arrives only through the callback.
     */
    private void sendMsiRequest(String requestBody, ApiCallback callback) {
        Object[] objArr = {requestBody, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a3d5b13bd67a2cb4688a66d4df5deca2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a3d5b13bd67a2cb4688a66d4df5deca2");
            return;
        }
        ApiRequest3.Builder builder = new ApiRequest3.Builder().setTimestamp(System.currentTimeMillis());
        builder.requestData = requestBody;
        ApiRequest3 request = builder.build();
        this.apiPortal.invoke(request, callback);
    }

    /**
     * Wraps the param in an MSI call created with "request" and "default" and adds a random taskId
     * to its inner args before serializing. The handler receives the param before the call is
     * made.
     */
    private void buildAndSendRequest(MSINetRequestParam requestParam, final String requestTag, final PrefetchRequestHandler requestHandler) {
        Object[] objArr = {requestParam, requestTag, requestHandler};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "95cd1f5557d85358439c6fb6faeb7465", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "95cd1f5557d85358439c6fb6faeb7465");
            return;
        }
        MSIApiRequest apiRequest = MSIApiRequest.create("request", "default", requestParam);
        // nextInt can return any int, including negative values.
        int id = this.random.nextInt();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("taskId", Integer.valueOf(id));
        apiRequest.setInnerArgs(jsonObject);
        final String requestDataJson = toJson(apiRequest);
        ReporterLogger.logDebug("[PrefetchMsiModule@msiRequest]", "RequestData " + requestDataJson);
        // Notified before sendMsiRequest is called, so for this request send always comes before
        // onResponse or onError.
        if (requestHandler != null) {
            requestHandler.send(requestParam);
        }
        Logger2.logDebug("DataPrefetchMsiRequestBuild" + requestTag);
        Logger2.logVerbose("DataPrefetchStartMsiRequest" + requestTag);
        sendMsiRequest(requestDataJson, new ApiCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(Object data) {
                Logger2.logDebug("DataPrefetchStartMsiRequest" + requestTag);
                ReporterLogger.logDebug("[PrefetchMsiModule@msiRequest]", " Success: " + data.toString());
                JsonObject responseBody = DataPrefetchManager.this.parseJsonBody(data);
                if (requestHandler != null) {
                    requestHandler.onResponse(responseBody);
                }
            }

            @Override
            public final void onFail(Object object) {
                Object[] objArr = {object};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1ac20c032f834b3ff0b2a423c87aaf54", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1ac20c032f834b3ff0b2a423c87aaf54");
                    return;
                }
                ReporterLogger.logDebug("[PrefetchMsiModule@msiRequest]", " Failed: " + object.toString());
                Logger2.logDebug("DataPrefetchStartMsiRequest" + requestTag);
                MSIApiResponse response = DataPrefetchManager.this.parseResponse(object.toString());
                if (requestHandler != null) {
                    if (response != null) {
                        requestHandler.onError(1030, response.statusMsg);
                    } else {
                        requestHandler.onError(1030, object.toString());
                    }
                }
            }
        });
    }
}
