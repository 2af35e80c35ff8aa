package com.dianping.dataservice.cache.impl;

import com.dianping.apache.http.NameValuePair;
import com.dianping.apache.http.message.BasicNameValuePair;
import com.dianping.dataservice.BasicResponse;
import com.dianping.dataservice.http.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Response read from a cache: the stored time, the stored bytes as result, and the stored headers
 * as a JSON object string (lower-cased names, as the cache services write them). A cache response
 * has no http status, so statusCode() is 0.
 */
public class BasicCacheResponse extends BasicResponse implements HttpResponse {

    private final long time;
    private final String headerJsonString;

    public BasicCacheResponse(long time, Object result, String headerJsonString, Object error) {
        super(result, error);
        this.time = time;
        this.headerJsonString = headerJsonString;
    }

    public long time() {
        return time;
    }

    public String headerJsonString() {
        return headerJsonString;
    }

    @Override
    public int statusCode() {
        return 0;
    }

    @Override
    public List<NameValuePair> headers() {
        if (headerJsonString == null) {
            return null;
        }
        List<NameValuePair> headers = new ArrayList<NameValuePair>();
        try {
            JSONObject obj = new JSONObject(headerJsonString);
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                headers.add(new BasicNameValuePair(key, obj.optString(key)));
            }
        } catch (JSONException e) {
            return headers;
        }
        return headers;
    }
}
