/*
 * Exposes a JS bridge call that turns a script's url, params, headers, config and method into a
 * request built through CommonRequestRetrofitService, and reports the outcome through a
 * JsCallback2. networkRequest resolves the URL against the base URL and reads the timeout and
 * shark settings from config. It then sends params as a JSON body or as a flat string map,
 * depending on the caller's content-type header. The private RequestCallback gets the result,
 * folds the response headers into one JSON object and pulls out the Set-Cookie values. It hands
 * the script a single JSON string holding data, header, cookie and statusCode, plus msg on
 * failure.
 */
package com.meituan.android.recce.common.bridge.request;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.meituan.android.recce.bridge.RecceInterface;
import com.meituan.android.recce.bridge.CustomApi;
import com.meituan.android.recce.bridge.JsCallback2;
import com.meituan.android.recce.common.bridge.request.exception.RecceRequestException;
import com.meituan.android.recce.common.bridge.request.utils.RequestUtils;
import com.sankuai.meituan.retrofit2.q;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecceGeneralNetworkRequestApi extends CustomApi {
    /**
     * Every request built here carries this tag. Both callbacks pass a result through only when
     * the returned tag equals it; any other tag is reported as an "unkonw tag" failure.
     */
    public static final int requestTag = 11189196;

    private static class RequestCallback implements RecceRequestCallback<String> {
        public JsCallback2 callback;

        public RequestCallback(JsCallback2 callback) {
            this.callback = callback;
        }

        /**
         * Builds one JSON object keyed by each entry's a field. The first value for a key is
         * stored as a string, and a repeated key becomes an array of all its values in list order:
         * entries (k,"x"), (k,"y"), (k,"z") give {"k":["x","y","z"]}. A null or empty list gives
         * {}.
         */
        private JsonObject getHeaderJsonObject(List<q> headerList) {
            JsonObject headerjJsonObject = new JsonObject();
            if (headerList == null || headerList.size() <= 0) {
                return headerjJsonObject;
            }
            for (q header : headerList) {
                if (!headerjJsonObject.has(header.a)) {
                    headerjJsonObject.addProperty(header.a, header.b);
                } else {
                    if (headerjJsonObject.get(header.a).isJsonArray()) {
                        headerjJsonObject.get(header.a).getAsJsonArray().add(header.b);
                    } else {
                        // On the second occurrence of a key, the stored string is removed and
                        // replaced with a two-element array holding the old and the new value.
                        String value = headerjJsonObject.remove(header.a).getAsString();
                        JsonArray array = new JsonArray();
                        array.add(value);
                        array.add(header.b);
                        headerjJsonObject.add(header.a, array);
                    }
                }
            }
            return headerjJsonObject;
        }

        /**
         * Always returns an array, so the script sees one shape: a single Set-Cookie string
         * becomes a one-element array, and no Set-Cookie gives []. An existing array is returned
         * as the same object, so it appears under both header and cookie.
         */
        private JsonArray getCookie(JsonObject headerObject) {
            JsonArray cookie = new JsonArray();
            if (headerObject.has("Set-Cookie")) {
                if (headerObject.get("Set-Cookie").isJsonArray()) {
                    cookie = headerObject.get("Set-Cookie").getAsJsonArray();
                } else {
                    cookie.add(headerObject.get("Set-Cookie").getAsString());
                }
            }
            return cookie;
        }

        @Override
        public void onRequestSucc(int tag, List<q> headerList, int statusCode, String data) {
            // Without a JS callback there is nobody to report to, so the result is dropped.
            if (callback == null) {
                return;
            }
            JsonObject headerjJsonObject = getHeaderJsonObject(headerList);
            JsonArray cookie = getCookie(headerjJsonObject);

            Log.d("Recce-Android", "onRequestSucc: " + data);

            JsonObject jsonObject = new JsonObject();
            // A body that parses as a JSON object is embedded as an object. Anything else, such as
            // a JSON array or plain text, falls to the catch and is sent as the raw string.
            try {
                jsonObject.add("data", (new JsonParser()).parse(data).getAsJsonObject());
            } catch (Exception e) {
                jsonObject.addProperty("data", data);
            }
            jsonObject.add("header", headerjJsonObject);
            jsonObject.add("cookie", cookie);
            jsonObject.addProperty("statusCode", statusCode);

            if (tag == requestTag) {
                callback.onSuccess(jsonObject.toString());
            } else {
                callback.onFail("unkonw tag; tag=" + tag);
            }
        }

        @Override
        public void onRequestFail(int tag, RecceRequestException e) {
            if (callback == null) {
                return;
            }

            Log.d("Recce-Android", "onRequestFail: " + e.getMessage());
            // A failure with the matching tag is reported as a JSON string carrying the
            // exception's status code and message, the response headers, the cookies and the raw
            // response data, so the script can inspect error responses.
            if (tag == requestTag) {
                JsonObject jsonResponse = new JsonObject();
                jsonResponse.addProperty("statusCode", e.getStatusCode());
                jsonResponse.addProperty("msg", e.getStatusMessage());
                JsonObject headerjJsonObject = getHeaderJsonObject(e.getHeaderList());
                JsonArray cookie = getCookie(headerjJsonObject);

                jsonResponse.add("header", headerjJsonObject);
                jsonResponse.add("cookie", cookie);
                jsonResponse.addProperty("data", e.getResponseData());
                callback.onFail(jsonResponse.toString());
            } else {
                callback.onFail("unkonw tag; tag=" + tag);
            }
        }
    }

    /**
     * Recce通用的网络请求接口
     *
     * @param path     请求url
     * @param params   请求参数
     * @param header   http request headers
     * @param config   其它配置
     * @param method   请求方法
     */
    @RecceInterface(paramsList = {"url", "params", "headers", "config", "config.timeout", "config.enable_shark", "method"}, resultList = {})
    public void networkRequest(String path, JsonElement params, JsonObject header, JsonObject config, Integer method, JsCallback2 callback) {
        // A params value passed as a JSON string is re-parsed, so '{"a":1}' is handled like an
        // object in the body-building step below.
        if (params instanceof JsonPrimitive) {
            params = (new JsonParser()).parse(params.getAsString());
        }
        Log.d("Recce-Android", "RecceGeneralNetworkRequestApi method = " + method);
        // An empty or null path fails at once through the callback, and no request is built.
        if (TextUtils.isEmpty(path)) {
            if (callback != null) {
                callback.onFail("request path is null");
            }
            return;
        }

        String rawUrl = path;
        if (!path.startsWith(RequestConstants.ProtocolAndHeaderConstants.httpsPrefix)
                && !path.startsWith(RequestConstants.ProtocolAndHeaderConstants.httpPrefix)) {
            rawUrl = RequestUtils.getBaseUrl() + path;
        }

        HashMap<String, String> headerMap = jsonToStringMap(header);
        // -1 means no timeout is set. config.timeout is read as seconds and turned into
        // milliseconds only when positive: 1.5 becomes 1500, while 0 or a negative value leaves
        // -1.
        long timeout = -1;
        if (config != null && config.has("timeout") && !config.get("timeout").isJsonNull()) {
            double timeoutSecond = config.get("timeout").getAsFloat();
            if (timeoutSecond > 0) {
                timeout = (long) (timeoutSecond * 1000);
            }
        }

        // Shark stays enabled unless config carries a non-null enableShark, which then decides.
        boolean enableShark = true;
        if (config != null && config.has("enableShark") && !config.get("enableShark").isJsonNull()) {
            enableShark = config.get("enableShark").getAsBoolean();
        }

        // Header names are matched case-insensitively. If several keys differ only in case, the
        // value seen last in the map's iteration wins.
        String contentTypeHeader = "";
        if (headerMap != null && headerMap.entrySet() != null) {
            for (Map.Entry<String,String> entry : headerMap.entrySet()) {
                String key = entry.getKey();
                if (key.equalsIgnoreCase("content-type")) {
                    contentTypeHeader = entry.getValue();
                }
            }
        }

        CommonRequestRetrofitService.Builder builder = CommonRequestRetrofitService.newBuilder(new RequestCallback(callback))
                .tag(requestTag)
                .enableShark(enableShark)
                .url(rawUrl)
                .headers(headerMap) // 请求头
                .method(method); // 请求方法

        // body
        if (contentTypeHeader.contains("application/json")) {
            // The check is a substring test, so "application/json; charset=utf-8" also selects the
            // JSON body, and params are passed on unchanged.
            builder.json(params);
        } else {
            // Otherwise params are flattened into string pairs: null becomes "", a nested array or
            // object becomes its JSON text, and a primitive becomes its string form. Params that
            // are not an object give an empty map.
            HashMap<String, String> paramsMap = new HashMap<>();
            if (params != null && params.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : params.getAsJsonObject().entrySet()) {
                    JsonElement jsonElement = entry.getValue();
                    // null values become empty strings
                    if (jsonElement instanceof JsonNull) {
                        paramsMap.put(entry.getKey(), "");
                    } else if (jsonElement instanceof JsonArray || jsonElement instanceof JsonObject) {
                        paramsMap.put(entry.getKey(), jsonElement.toString());
                    } else {
                        paramsMap.put(entry.getKey(), jsonElement.getAsString());
                    }
                }
            }
            builder.params(paramsMap);
        }

        // Only a positive timeout is forwarded; otherwise the builder keeps its own default.
        if (timeout > 0) {
            builder.timeout(timeout);
        }
        builder.execute(); // 执行请求
    }

    /**
     * Turns header JSON into strings by the same rules as the form params. A null object gives an
     * empty map, so the result is never null.
     */
    private HashMap<String, String> jsonToStringMap(JsonObject headerJsonObject) {
        HashMap<String, String> headerMap = new HashMap<>();
        if (headerJsonObject != null) {
            for (Map.Entry<String,JsonElement> entry: headerJsonObject.entrySet()) {
                JsonElement jsonElement= entry.getValue();
                // emit nullValue as empty string
                if (jsonElement instanceof JsonNull) {
                    headerMap.put(entry.getKey(), "");
                } else if (jsonElement instanceof JsonArray || jsonElement instanceof JsonObject) {
                    headerMap.put(entry.getKey(), jsonElement.toString());
                } else {
                    headerMap.put(entry.getKey(), jsonElement.getAsString());
                }
            }
        }
        return headerMap;
    }
}
