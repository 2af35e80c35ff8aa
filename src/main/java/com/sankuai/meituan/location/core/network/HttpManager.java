/*
 * Sends HTTP requests through a StarShip client obtained once in the constructor and hands the
 * outcome to a Callback as strings. post and get share one response path: the response headers are
 * copied into a fresh map, the body is added under the key "response", and the map is serialised
 * to JSON and passed through LocationUtils.getUTF8Str before onSuccess. Failures pass only the
 * exception's localized message. Both methods return at once and report only through the callback.
 */
package com.sankuai.meituan.location.core.network;

import android.util.Log;

import com.sankuai.meituan.location.core.logs.LocateLog;
import com.sankuai.meituan.location.core.utils.LocationUtils;
import com.sankuai.meituan.mapfoundation.starship.Request2;
import com.sankuai.meituan.mapfoundation.starship.StarShipCarrier;
import com.sankuai.meituan.mapfoundation.starship.StarShipClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HttpManager {

    public StarShipClient starShip;

    public HttpManager() {
        LocateLog.log(Log.INFO, "创建 Java HttpManager");
        starShip = StarShipCarrier.getClient();
    }

    /**
     * The body is wrapped with content type "application/plain"; params and headers go straight to
     * the client.
     */
    public void post(String url, Map<String, Object> params, Map<String, Object> headers, final byte[] body, final Callback callback) {
        starShip.request(url, headers, params, Request2.Body.create("application/plain", body), new StarShipClient.ResponseCallback<String>() {
            @Override
            public void onResponse(int code, Map<String, Object> headers, String response) {
                // With a null callback the request is still sent but its result is discarded.
                if (callback != null) {
                    Map<String, Object> header = new HashMap<>();
                    if (headers != null) {
                        header.putAll(headers);
                    }
                    // This is added after the copy, so a response header named "response" is
                    // overwritten by the body. Example: headers {"a":"1"} and body "ok" give the
                    // JSON {"a":"1","response":"ok"}. The status code is not put into the JSON.
                    header.put("response", response);

                    JSONObject json = new JSONObject(header);

                    callback.onSuccess(LocationUtils.getUTF8Str(json.toString()));
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (callback != null) {
                    // getLocalizedMessage can return null, so onFailure may receive null.
                    callback.onFailure(e.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * Works like post, except that no request body is passed to the client.
     */
    public void get(String url, Map<String, Object> params, Map<String, Object> headers, final Callback callback) {
        starShip.request(url, headers, params, new StarShipClient.ResponseCallback<String>() {
            @Override
            public void onResponse(int code, Map<String, Object> headers, String response) {
                if (callback != null) {
                    Map<String, Object> header = new HashMap<>();
                    if (headers != null) {
                        header.putAll(headers);
                    }
                    header.put("response", response);

                    JSONObject json = new JSONObject(header);

                    callback.onSuccess(LocationUtils.getUTF8Str(json.toString()));
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (callback != null) {
                    callback.onFailure(e.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * Package-private; RequestCallback implements it to forward results into native code.
     */
    interface Callback {
        public void onSuccess(String response);
        public void onFailure(String error);
    }

}
