/*
 * Stores HTTP-style responses in an ICacheOperate store and reads them back as Responses through
 * an RxJava Observable. Entries are keyed by the request URL with "_new" appended. That key is
 * used when put(Request, Response) writes, and when exec and remove(Request) look up, so the three
 * must stay in step. exec reads the entry on subscription, asks the subclass's checkCache whether
 * it is usable, and deletes a present entry that checkCache rejects. Headers are kept as a JSON
 * string: headerListToJsonString lowercases the names and jsonStringToHeaderList turns the string
 * back into a map.
 */
package com.dianping.babel.cache;

import com.dianping.babel.Request;
import com.dianping.babel.Response;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public abstract class RxBaseCacheService implements RxCacheService, ICacheOperate {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Backing store that every get, put, remove and clear delegates to; set by the constructor.
     */
    public ICacheOperate cacheOperate;

    public RxBaseCacheService(ICacheOperate cacheOperate) {
        Object[] objArr = {cacheOperate};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When the PatchProxy check passes, the dispatched call replaces this body and the
        // assignment below does not run.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9550dae27ef42153efbf4c362a85e1bc", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9550dae27ef42153efbf4c362a85e1bc");
            return;
        }
        this.cacheOperate = cacheOperate;
    }

    @Override
    public Observable<Response> exec(final Request request) {
        Object[] objArr = {request};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "12b5319f295a674c94d81644529b470e", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "12b5319f295a674c94d81644529b470e");
        }
        // The store is read at each subscription, not when exec is called, so an Observable
        // subscribed later sees the store as it is then; it emits one Cache, which may be null,
        // and then completes.
        return Observable.create(new Observable.OnSubscribe<Cache>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Subscriber<? super Cache> subscriber) {
                Object[] objArr = {subscriber};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "720bd68464a155e0fe6183319344effa", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "720bd68464a155e0fe6183319344effa");
                    return;
                }
                // The "_new" suffix must match the key written by put(Request, Response) and
                // deleted by remove(Request), or lookups miss.
                subscriber.onNext(RxBaseCacheService.this.cacheOperate.get(request.url() + "_new"));
                subscriber.onCompleted();
            }
        }).map(new Func1<Cache, Response>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Response call(Cache cache) {
                Object[] objArr = {cache};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "19812a3591b528941d6fdea4067b89f6", 4611686018427387904L)) {
                    return (Response) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "19812a3591b528941d6fdea4067b89f6");
                }
                Response checkCache = RxBaseCacheService.this.checkCache(request, cache);
                // With a null cache the check short-circuits, so checkCache's result is returned
                // without being inspected; only a stored entry that checkCache marks unsuccessful
                // is deleted.
                if (!(cache == null || checkCache.isSuccess())) {
                    RxBaseCacheService.this.remove(request);
                }
                return checkCache;
            }
        });
    }

    @Override
    public Cache get(String url) {
        Object[] objArr = {url};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5ee26e0f0ecf59ed1db253c8f45a2246", 4611686018427387904L)) {
            return (Cache) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5ee26e0f0ecf59ed1db253c8f45a2246");
        }
        // The url is used as the key as given; no "_new" suffix is added here.
        return this.cacheOperate.get(url);
    }

    @Override
    public int put(Cache cache) {
        Object[] objArr = {cache};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "53365ff81500dd5a7b380c71c539d720", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "53365ff81500dd5a7b380c71c539d720")).intValue();
        }
        return this.cacheOperate.put(cache);
    }

    @Override
    public void remove(String url) {
        // Deletes exactly the given key, with no suffix and no PatchProxy check.
        this.cacheOperate.remove(url);
    }

    @Override
    public boolean put(Request req, Response res) {
        Object[] objArr = {req, res};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a11971496f8bc3d0e9278dfcc0349f52", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a11971496f8bc3d0e9278dfcc0349f52")).booleanValue();
        } else if (req == null || res == null || res.result() == null) {
            return false;
        } else {
            // The entry's time is the current clock, which checkCache later measures age against,
            // and null headers are stored as null. Only a positive return from put(Cache) counts
            // as stored; zero or negative gives false.
            if (put(new Cache(req.url() + "_new", res.result(), System.currentTimeMillis(), headerListToJsonString(res.headers()))) > 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void remove(Request req) {
        Object[] objArr = {req};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d730fd53db7d274a42d84d85b3469f17", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d730fd53db7d274a42d84d85b3469f17");
            return;
        }
        // Uses the same "_new" key as put and exec; a null req throws NullPointerException from
        // req.url().
        remove(req.url() + "_new");
    }

    @Override
    public void clear() {
        this.cacheOperate.clear();
    }

    /**
     * Builds the Response that exec emits from the request and the stored entry, which is null
     * when nothing is stored; a non-success result for a stored entry makes exec delete it.
     */
    public abstract Response checkCache(Request request, Cache cache);

    public HashMap<String, String> jsonStringToHeaderList(String jsonString) {
        Object[] objArr = {jsonString};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a2144359e97fdc80a3499a226c28e3fc", 4611686018427387904L)) {
            return (HashMap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a2144359e97fdc80a3499a226c28e3fc");
        } else if (jsonString == null) {
            return null;
        } else {
            HashMap<String, String> res = new HashMap<>();
            try {
                JSONObject jobj = new JSONObject(jsonString);
                Iterator<String> iterator = jobj.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // Each value is read back as a string; malformed JSON is rethrown as an
                    // unchecked RuntimeException wrapping the JSONException.
                    res.put(key, jobj.getString(key));
                }
                return res;
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public String headerListToJsonString(HashMap<String, String> headerList) {
        Object[] objArr = {headerList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "36c892cbe012e53630e3b058c0820f3f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "36c892cbe012e53630e3b058c0820f3f");
        } else if (headerList == null) {
            return null;
        } else {
            JSONObject jobj = new JSONObject();
            try {
                for (Map.Entry<String, String> vp : headerList.entrySet()) {
                    // Names are lowercased, so "Content-Type" and "content-type" collapse into one
                    // key, and whichever the HashMap iterates last wins.
                    jobj.put(vp.getKey().toLowerCase(), vp.getValue());
                }
            } catch (JSONException e) {
            }
            // A JSONException ends the loop early, but the entries added before it are still
            // returned; an empty map gives "{}".
            return jobj.toString();
        }
    }
}
