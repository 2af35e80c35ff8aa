/*
 * Exposes a bridge method, marked with RecceInterface, that sends a form request and returns the
 * response text through a JsCallback2. networkRequest rejects an empty url and prefixes relative
 * paths with the base url from NetworkUtils2. It flattens the params object into a string map and
 * converts config.timeout from seconds to milliseconds. It then hands everything to
 * NeoRetrofitRequest's builder, ending with build(). The nested adapter carries the Callback2
 * outcome back to the JsCallback2, checking that the returned request id equals the fixed
 * REQUEST_TAG.
 */
package com.meituan.android.recce.bridge.parallel.networkrequest;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.bridge.CustomApi;
import com.meituan.android.recce.bridge.JsCallback2;
import com.meituan.android.recce.bridge.RecceInterface;
import com.meituan.android.recce.bridge.parallel.networkrequest.exception.NeoRequestException;
import com.meituan.android.recce.bridge.parallel.networkrequest.utils.NetworkUtils2;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class NetworkRequestApi extends CustomApi {

    static {
        Paladin.record(3384192221620591827L);
    }

    // 请求标识，回调时据此区分请求
    public static final int REQUEST_TAG = 0xAABBCC;

    @RecceInterface(paramsList = {"url", "params", "config", "config.timeout"}, resultList = {})
    public void networkRequest(String url, JsonObject params, JsonObject config, final JsCallback2 callback) {
        Log.d("Recce-Android", "RecceNetworkRequestApi2");
        //判断url是否为空，为空则直接回调失败
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.onFail("request path is null");
            }
            return;
        }

        // A url with no http or https scheme is treated as a path and appended to the base url as
        // is; no separator is added here, so "api/x" becomes the base url followed directly by
        // "api/x".
        if (!url.startsWith("https://") && !url.startsWith("http://")) {
            // 获取baseUrl
            url = NetworkUtils2.getBaseUrl() + url;
        }

        //解析入参
        Map<String, String> paramsMap = new HashMap<>();
        if (params != null) {
            Set<Map.Entry<String, JsonElement>> set = params.entrySet();
            for (Map.Entry<String, JsonElement> m : set) {
                JsonElement jsonElement = m.getValue();
                // JSON null becomes an empty string, arrays and objects keep their JSON text, and
                // primitives use getAsString, so {"a":1,"b":[2],"c":null} gives a="1", b="[2]",
                // c="".
                if (jsonElement instanceof JsonNull) {
                    paramsMap.put(m.getKey(), "");
                } else if (jsonElement instanceof JsonArray || jsonElement instanceof JsonObject) {
                    paramsMap.put(m.getKey(), jsonElement.toString());
                } else {
                    paramsMap.put(m.getKey(), jsonElement.getAsString());
                }
            }
        }
        // Stays -1 when config is null or its timeout is missing or JSON null, and is passed to
        // sharkLimitTime unchanged.
        long timeout = -1;
        if (config != null && config.has("timeout") && !config.get("timeout").isJsonNull()) {
            // A numeric "timeout" is given in seconds. For example, 1.5
            // becomes 1500 ms, and zero or a negative value keeps -1.
            double timeoutD = config.get("timeout").getAsFloat();
            if (timeoutD > 0) {
                timeout = (long) (timeoutD * 1000);
            }
        }

        // Every call uses the same REQUEST_TAG, so the tag does not tell concurrent calls apart;
        // each call's outcome reaches its own JsCallback2 through its own adapter instance.
        NeoRetrofitRequest.newBuilder(new CallbackAdapter(callback))
                .requestId(REQUEST_TAG)
                .url(url)
                .formParams(paramsMap)
                .sharkLimitTime(timeout)
                .build();
    }

    /**
     * Wraps the JsCallback2 of one request; when that callback is null, both methods return
     * without logging or reporting.
     */
    private static final class CallbackAdapter implements Callback2<String> {

        public JsCallback2 callback;

        public CallbackAdapter(JsCallback2 callback) {
            this.callback = callback;
        }

        @Override
        public final void onSuccess(int requestId, String response) {
            if (callback == null) {
                return;
            }
            Log.d("RecceNetworkRequest", "onRequestSucc: " + response);
            // An id other than REQUEST_TAG is reported as a failure that names the id, and the
            // response is not passed on.
            if (requestId == REQUEST_TAG) {
                callback.onSuccess(response);
            } else {
                callback.onFail("unkonw tag; tag=" + requestId);
            }
        }

        @Override
        public final void onFailure(int requestId, NeoRequestException exception) {
            if (callback == null) {
                return;
            }
            // The exception must be non-null here, since getMessage is called before the tag
            // check.
            Log.d("RecceNetworkRequest", "onRequestFail: " + exception.getMessage());
            if (requestId == REQUEST_TAG) {
                callback.onFail(exception.getMessage());
            } else {
                callback.onFail("unkonw tag; tag=" + requestId);
            }
        }
    }

}
