/*
 * Holds the outcome of one prefetch: the URL, the parsed or raw response body, the merged
 * parameters and a status string. setResponse turns a PrefetchResponse into stored data and sets
 * the status to success or fail depending on whether any data resulted. Every accessor locks on
 * the instance.
 */
package com.meituan.android.data.prefetch.protocol;

import android.support.annotation.Keep;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.meituan.android.paladin.Paladin;

import java.util.HashMap;
import java.util.Map;

@Keep
public class PrefetchData {

    static {
        Paladin.record(-7333275644441664154L);
    }

    public String url;
    public Object data = null;
    public final Map<String, Object> params = new HashMap<>();
    /**
     * Starts as unknown until setResponse or setStatus runs.
     */
    public volatile String status = PrefetchStatus.STATUS_UNKNOWN;


    public synchronized String getUrl() {
        return url;
    }


    public synchronized void setUrl(final String url) {
        this.url = url;
    }

    public synchronized void setResponse(final PrefetchResponse response,
            final Map<String, Object> params) {
        // With a null response, data keeps its previous value and params are not merged, but the
        // status is still recomputed from that old data.
        if (response != null) {
            if (params != null) {
                this.params.putAll(params);
            }
            final String responseString = response.readBodyString();
            final String contentType = response.getContentType();
            // This is a substring test, so a type such as application/json; charset=utf-8 also
            // counts as JSON.
            if (contentType != null && contentType.contains("application/json")) {
                try {
                    // If readBodyString returned null or an empty body, Gson returns null here,
                    // the isJsonObject call throws, and the catch leaves data null, giving status
                    // fail.
                    JsonElement tree1 = new GsonBuilder().create()
                            .fromJson(responseString, JsonElement.class);
                    // Only a JSON object is stored parsed; arrays and primitives keep the raw
                    // string. A parse exception clears data, so the status becomes fail.
                    if (tree1.isJsonObject()) {
                        data = tree1.getAsJsonObject();
                    } else {
                        data = responseString;
                    }
                } catch (Exception e) {
                    data = null;
                }
            } else {
                data = responseString;
            }
        }
        setStatus(data == null ? PrefetchStatus.STATUS_FAIL : PrefetchStatus.STATUS_SUCCESS);
    }

    public synchronized Object getResponse() {
        return data;
    }

    public synchronized void setParams(final Map<String, Object> params) {
        this.params.putAll(params);
    }

    public synchronized Map<String, Object> getParams() {
        // Returns the internal map itself, not a copy.
        return params;
    }

    public synchronized void setStatus(String status) {
        this.status = status;
    }

    public synchronized String getStatus() {
        return status;
    }
}
