/*
 * Tracks one prefetch request from creation to response: the constructor stores the normalized
 * page URL, a copy of the request params and a start timestamp, and onResponse marks the request
 * finished, adds an end timestamp and keeps the parsed body. getStatus derives the state from the
 * finished flag and whether a result was kept. PrefetchTask.sendRequest creates one of these per
 * configured item and registers it with PrefetchCenter under the item key before the request is
 * sent.
 */
package com.meituan.android.preload.prefetch.task;

import android.net.Uri;

import com.sankuai.meituan.android.knb.util.UrlUtil;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retrofit2.ResponseBody;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class PrefetchResult {
    public boolean finished;
    public String key;

    public Object result;
    public Map<String,Object> params;
    public Map<String, Object> timestamps;
    public String url;

    static {
        Paladin.record(351824455327840247L);
    }

    public PrefetchResult(Uri uri, Map<String,Object> params) {
        this.finished = false;
        this.result = null;
        this.params = new HashMap<>();
        this.timestamps = new HashMap<>();

        this.url = UrlUtil.normalize(uri.toString());
        if(params != null && !params.isEmpty()) {
            this.params.putAll(params);
        }

        // "t00" marks creation; onResponse adds "t01", so the two values bracket the request.
        timestamps.put("t00", System.currentTimeMillis());
    }

    public void onResponse(ResponseBody responseBody) {
        // The flag is set before the body is read, so a null or unreadable body reports "fail"
        // rather than staying "loading".
        this.finished = true;
        timestamps.put("t01", System.currentTimeMillis());
        if(responseBody != null) {
            String body;
            try {
                body = responseBody.string();
            } catch (java.io.IOException e) {
                // An unreadable body leaves result null, which yields "fail".
                return;
            }
            String mime = responseBody.contentType();
            // A JSON content type is parsed into a JSONObject, and malformed JSON leaves result
            // null; any other type keeps the raw text, so even an empty text body counts as
            // success.
            if(mime != null && mime.contains("application/json")) {
                try {
                    result = new JSONObject(body);
                } catch (JSONException ignore) {

                }
            } else {
                result = body;
            }
        }
    }

    public final String getStatus() {
        if(finished) {
            return result == null ? "fail" : "success";
        } else {
            return "loading";
        }
    }
}
