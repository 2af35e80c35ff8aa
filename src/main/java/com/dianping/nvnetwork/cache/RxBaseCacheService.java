package com.dianping.nvnetwork.cache;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Cache of responses stored through an {@link ICacheOperate}, keyed by the request's cache key
 * or, without one, its url. Subclasses decide in {@link #checkCache(Request, Cache)} whether a
 * stored entry may be served; an entry found but not served is removed.
 */
public abstract class RxBaseCacheService implements RxCacheService, ICacheOperate {

    public ICacheOperate cacheOperate;

    public RxBaseCacheService(ICacheOperate cacheOperate) {
        this.cacheOperate = cacheOperate;
    }

    private static String key(Request request) {
        return request.cacheKey() != null ? request.cacheKey() : request.url();
    }

    @Override
    public Observable<Response> exec(final Request request) {
        return Observable.create(new Observable.OnSubscribe<Cache>() {
            @Override
            public void call(Subscriber<? super Cache> subscriber) {
                // A miss emits null, so checkCache must accept a null cache.
                subscriber.onNext(get(key(request)));
                subscriber.onCompleted();
            }
        }).map(new Func1<Cache, Response>() {
            @Override
            public Response call(Cache cache) {
                Response response = checkCache(request, cache);
                if (cache != null && !response.isSuccess()) {
                    remove(request);
                }
                return response;
            }
        });
    }

    @Override
    public Cache get(String key) {
        return cacheOperate.get(key);
    }

    @Override
    public int put(Cache cache) {
        return cacheOperate.put(cache);
    }

    @Override
    public void remove(String key) {
        cacheOperate.remove(key);
    }

    /**
     * Stores the response body and headers stamped with the current time; returns false when
     * there is no body or the store wrote nothing.
     */
    @Override
    public boolean put(Request request, Response response) {
        if (request == null || response == null || response.result() == null) {
            return false;
        }
        return put(new Cache(key(request), response.result(), System.currentTimeMillis(),
                headerListToJsonString(response.headers()))) > 0;
    }

    @Override
    public void remove(Request request) {
        if (request != null) {
            remove(key(request));
        }
    }

    @Override
    public void clear() {
        cacheOperate.clear();
    }

    public abstract Response checkCache(Request request, Cache cache);

    /**
     * The inverse of {@link #headerListToJsonString(HashMap)}; null gives null.
     */
    public HashMap<String, String> jsonStringToHeaderList(String jsonString) {
        if (jsonString == null) {
            return null;
        }
        HashMap<String, String> headers = new HashMap<>();
        try {
            JSONObject json = new JSONObject(jsonString);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                headers.put(key, json.getString(key));
            }
        } catch (JSONException e) {
            // a damaged entry yields the headers read so far
        }
        return headers;
    }

    public String headerListToJsonString(HashMap<String, String> headers) {
        if (headers == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (entry.getKey() == null) {
                continue;
            }
            try {
                json.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                // a key JSON rejects is left out
            }
        }
        return json.toString();
    }
}
