/*
 * Serves and stores HTTP responses in a local cache backed by ICacheDBOperate, keyed by a
 * request's cache key or its URL. put, insert and remove write rows whose expiry is the given time
 * plus the Cache-Policy header in seconds, and they keep the count field in step. exec registers a
 * Session in runningSession and posts it to dhandler, which reads the cache and either returns the
 * entry or sends a conditional GET through httpService. mhandler on the main looper then removes
 * the session and calls onRequestFinish or onRequestFailed. A session that abort removes before
 * then gets no callback at all.
 */
package com.dianping.dataservice.cache.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dianping.apache.http.NameValuePair;
import com.dianping.apache.http.message.BasicNameValuePair;
import com.dianping.dataservice.FullRequestHandle;
import com.dianping.dataservice.Request;
import com.dianping.dataservice.RequestHandler;
import com.dianping.dataservice.cache.CacheService;
import com.dianping.dataservice.cache.ICacheDBOperate;
import com.dianping.dataservice.http.BasicHttpRequest;
import com.dianping.dataservice.http.HttpRequest;
import com.dianping.dataservice.http.HttpResponse;
import com.dianping.dataservice.http.HttpService;
import com.dianping.imagemanager.utils.downloadphoto.httpservice.BasicHttpResponse;
import com.dianping.dataservice.mapi.BaseMApiRequest;
import com.dianping.util.Daemon;
import com.dianping.util.Log;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * CacheService实现
 */
public class DPServiceCacheService implements CacheService {
    public static final String TAG = "dpservicecache";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Used only by dhandler, through httpService(), to send a conditional GET when a cached entry
     * has expired and carries an etag.
     */
    public HttpService httpService;
    /**
     * Number of cached rows, seeded from the store in the constructor; it changes only when insert
     * succeeds, remove(String) reports a deleted row, or trimToTime removes rows.
     */
    public AtomicInteger count = new AtomicInteger();
    /**
     * Backing store for every read and write; the constructor reads its row count, so it must be
     * usable before construction.
     */
    public ICacheDBOperate dbOperate;
    /**
     * Requests in flight, each mapped to its Session; an entry lives from exec until mhandler
     * delivers it or abort removes it, and both handlers check it before doing any work.
     */
    public ConcurrentHashMap<Request, Session> runningSession = new ConcurrentHashMap<Request, Session>();

    static {
        Paladin.record(-6829109341033867237L);
    }

    public DPServiceCacheService(HttpService httpservice, ICacheDBOperate dbOperate) {
        Object[] args = {httpservice, dbOperate};
        // When PatchProxy.isSupport reports a handler, the call goes to accessDispatch and the
        // rest of the body is skipped; the same guard opens most methods below.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "847ced5c5d22d095519e37daaccb9186", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "847ced5c5d22d095519e37daaccb9186");
            return;
        }
        this.dbOperate = dbOperate;
        this.httpService = httpservice;
        // Seeds the in-memory count from the store so count() answers without querying again.
        count.set(dbOperate.count());
    }

    private HttpService httpService() {
        return httpService;
    }

    /**
     * 返回要求key对应缓存的缓存时间
     * 
     * @param key
     * @return 返回要求key对应缓存的缓存时间
     */
    public long getTime(String key) {
        return dbOperate.getTime(key);
    }

    /**
     * 删除缓存。
     * 
     * @param request
     **/
    @Override
    public void remove(Request request) {
        Object[] args = {request};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6f3910304d7a65cd2b99cc3b7b5c854b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "6f3910304d7a65cd2b99cc3b7b5c854b");
            return;
        }
        remove(key(request));
    }

    public void remove(String key) {
        // Decrements only when the store reports a deleted row, so removing an absent key leaves
        // count unchanged.
        if (dbOperate.remove(key)) {
            count.decrementAndGet();
        }
    }

    /**
     * 向缓存插入一条数据。
     * 
     * @param key
     * @param response
     *            要插入的缓存值
     */
    public boolean insert(String key, HttpResponse response, long time) {
        Object[] args = {key, response, time};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5530a405fa2328fbaf3e7b55ab297896", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "5530a405fa2328fbaf3e7b55ab297896");
        }
        // Stored expiry is time plus Cache-Policy seconds: with time 1000000 and Cache-Policy 60
        // the row expires at 1060000, and with no such header the default 0 makes it expire at
        // time itself. A non-numeric Cache-Policy makes Long.valueOf throw NumberFormatException.
        // Headers are stored as a JSON string with lowercased names.
        boolean res = dbOperate.insert(key, (byte[]) response.result(), time + Long.valueOf(getHeaderValue(response.headers(), "Cache-Policy", "0")) * 1000, headerListToJsonString(response.headers()));
        if (res)
            count.incrementAndGet();
        return res;
    }

    /**
     * 缓存条数。
     */
    public int count() {
        return count.get();
    }

    /**
     * 存储cache。
     * 
     * @param request
     * @param cacheResp
     **/
    @Override
    public boolean put(Request request, HttpResponse cacheResp, long time) {
        Object[] args = {request, cacheResp, time};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a0ca9bc0e1e97f94611538bc1ba4bdf7", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a0ca9bc0e1e97f94611538bc1ba4bdf7");
        }
        return put(key(request), cacheResp, time);
    }

    public boolean put(String key, HttpResponse cacheResp, long time) {
        Object[] args = {key, cacheResp, time};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "701c0fd643a1935e05fe47e9288a132d", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "701c0fd643a1935e05fe47e9288a132d");
        }
        // Only byte-array bodies are cached; any other result type returns false and writes
        // nothing.
        if (cacheResp.result() instanceof byte[]) {
            // A negative time from the store is taken as no existing row, so the entry is inserted
            // and counted; otherwise the row is updated in place with the same expiry rule and
            // count is left alone.
            if (getTime(key) < 0) {
                return insert(key, cacheResp, time);
            } else {
                // Success means the update changed at least one row.
                return dbOperate.update(key, (byte[]) cacheResp.result(), time + Long.valueOf(getHeaderValue(cacheResp.headers(), "Cache-Policy", "0")) * 1000, headerListToJsonString(cacheResp.headers())) > 0;
            }
        }
        return false;
    }

    @Override
    public boolean touch(Request request, long expireTime) {
        Object[] args = {request, expireTime};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "52ca3f7ae47dc3580a258158e32d3f60", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "52ca3f7ae47dc3580a258158e32d3f60");
        }
        return touch(key(request), expireTime);
    }

    public boolean touch(String key, long expireTime) {
        // Passes expireTime straight to the store; unlike put, no Cache-Policy offset is added.
        return dbOperate.touch(key, expireTime);
    }

    @Override
    public void clear() {
        // Clears the store without resetting count, so count() keeps its previous value
        // afterwards.
        dbOperate.clear();
    }

    public synchronized void close() {

    }

    public synchronized int trimToCount(int count) {
        Object[] args = {count};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ba1bb1b193ba21c527863b2732ff9885", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ba1bb1b193ba21c527863b2732ff9885");
        }
        // Nothing is trimmed when the cache already holds count rows or fewer; for example, 80
        // cached rows with a target of 100 returns 0.
        if (count() - count <= 0) {
            return 0;
        }
        long time = dbOperate.getTime(count); // 根据缓存数量，计算缓存时间
        // Only a positive time from the store leads to trimming; the result is then the number of
        // rows trimToTime removed.
        if (time > 0)
            return trimToTime(time);

        return 0;
    }

    public synchronized int trimToTime(long time) {
        // Subtracts the removed rows so count stays in step with the store.
        int removed = dbOperate.trimToTime(time);
        if (removed > 0)
            count.addAndGet(-removed);
        return removed;
    }

    /**
     * 交由CacheService使用的call
     * 
     * @param request
     *            HttpRequest 由数据服务的调度层传入的request
     * @return BasicCacheResponse 返回一个BasicCacheResponse给callback
     */
    @Override
    public BasicCacheResponse execSync(HttpRequest request) {
        Object[] args = {request};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "95a4e00a9ae2fd878dc690db2dd248c9", 4611686018427387904L)) {
            return (BasicCacheResponse) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "95a4e00a9ae2fd878dc690db2dd248c9");
        }
        String key = key(request);
        Cache cache = dbOperate.get(key);
        // A miss yields time 0, a null body and the error "error."; mhandler later reports it
        // through onRequestFailed because the body is null.
        if (cache == null)
            return new BasicCacheResponse(0, null, null, "error.");
        // cache.time is the stored expiry, which dhandler compares with the current time.
        BasicCacheResponse cacheResp = new BasicCacheResponse(cache.time, cache.data, cache.header, null);
        return cacheResp;
    }

    /**
     * 交由CacheService使用的call
     * 
     * @param request
     *            HttpRequest 由数据服务的调度层传入的request
     * @param handler
     *            RequestHandler<HttpRequest, HttpResponse> 由数据服务的调度层传入的handler，
     *            handler的多种状态必须按照其约定顺序调用服务 通常是onRequestStart, onRequestProgress，
     *            onRequestFinish/onRequestFailed
     */
    @Override
    public void exec(HttpRequest request, RequestHandler<HttpRequest, HttpResponse> handler) {
        Object[] args = {request, handler};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ae38c739274e40a43a05447d62db1b79", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ae38c739274e40a43a05447d62db1b79");
            return;
        }
        Session session = new Session(request, handler);

        // Sessions are keyed by the request, so a second exec while the same request is still
        // running is logged and dropped without any handler call.
        if (runningSession.putIfAbsent(request, session) == null) {
            // onRequestStart is called only for FullRequestHandle handlers, and it runs on the
            // caller's thread before the work is queued.
            if (handler instanceof FullRequestHandle<?, ?>) {
                ((FullRequestHandle<HttpRequest, HttpResponse>) handler).onRequestStart(request);
            }

            // The cache read and any network call happen later in dhandler, so exec returns at
            // once.
            dhandler.sendMessage(dhandler.obtainMessage(0, session));
        } else {
            Log.e(TAG, "cannot exec duplicate request (same instance)");
        }
    }

    /**
     * 交由CacheService使用的call
     * 
     * @param request
     *            HttpRequest 由数据服务的调度层传入的request
     * @param handler
     *            RequestHandler<HttpRequest, HttpResponse> 由数据服务的调度层传入的handler，
     *            handler的多种状态必须按照其约定顺序调用服务 通常是onRequestStart, onRequestProgress，
     *            onRequestFinish/onRequestFailed
     */
    @Override
    public void abort(HttpRequest request, RequestHandler<HttpRequest, HttpResponse> handler, boolean interrupt) {
        Object[] args = {request, handler, (byte) (interrupt ? 1 : 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8f5c8e2ba33e1d4c2ae5e46f21e5c89b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "8f5c8e2ba33e1d4c2ae5e46f21e5c89b");
            return;
        }
        Session session = runningSession.get(request);
        // Removes the session only when the given handler is the one that started it; pending
        // dhandler and mhandler messages then find no session, and no callback follows.
        if (session != null && session.handler == handler) {
            runningSession.remove(request, session);
        }
    }

    /**
     * 返回当前处理请求的数量
     * 
     * @return int, 返回当前处理请求的数量
     */
    public int runningCount() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d86ec31aa26b4d40021f07fce3284149", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "d86ec31aa26b4d40021f07fce3284149");
        }
        // Counts sessions started by exec and not yet delivered by mhandler or removed by abort.
        return runningSession.size();
    }

    /**
     * Carries one request through dhandler and mhandler: exec sets request and handler, and
     * response is filled in before the session is posted to mhandler.
     */
    private static class Session {
        public static ChangeQuickRedirect changeQuickRedirect;
        public HttpRequest request;
        public HttpResponse response;
        public RequestHandler<HttpRequest, HttpResponse> handler;
        /**
         * Set by the network callback's onRequestStart to the negated elapsedRealtime.
         */
        public long time;
        public int requestBytes;

        public Session(HttpRequest request, RequestHandler<HttpRequest, HttpResponse> handler) {
            this.request = request;
            this.handler = handler;
        }
    }

    /**
     * Runs on the looper from Daemon.looper() and performs the cache lookup and revalidation for
     * each queued Session.
     */
    public Handler dhandler = new Handler(Daemon.looper()) {
        @Override
        public void handleMessage(Message msg) {
            Session msgSession = (Session) msg.obj;
            // Looks the session up again by request; if abort removed it in the meantime, nothing
            // is done.
            final Session session = runningSession.get(msgSession.request);
            if (session == null) {
                return;
            }

            final BasicCacheResponse cacheResp = execSync(session.request);
            List<NameValuePair> headers = new ArrayList<NameValuePair>();
            // Every request passed on carries Cache-Support: true.
            headers.add(new BasicNameValuePair("Cache-Support", "true"));
            session.request.addHeaders(headers);
            // The cached response is delivered as it is when there is no body, when now is at or
            // before the stored expiry, or when no etag was stored; for example, expiry 1060000
            // checked at 1050000 is still fresh. Only an expired entry with an etag goes to the
            // network.
            if (cacheResp.result() == null || System.currentTimeMillis() <= cacheResp.time() || TextUtils.isEmpty(getHeaderValue(cacheResp.headers(), "etag", ""))) {
                session.response = cacheResp;
                mhandler.sendMessage(mhandler.obtainMessage(0, session));
            } else {
                JSONObject jsonObject = null;
                try {
                    // The stored headers JSON uses lowercased names, so etag and last-modified are
                    // read by those keys; optString gives an empty string when a key is absent.
                    jsonObject = new JSONObject(cacheResp.headerJsonString());
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                headers.add(new BasicNameValuePair("If-None-Match", jsonObject.optString("etag")));
                headers.add(new BasicNameValuePair("If-Modified-Since", jsonObject.optString("last-modified")));
                session.request.addHeaders(headers);
                // Sends a GET to the same URL with the merged headers; the callbacks below fill in
                // the session and pass it to mhandler.
                httpService().exec(new BasicHttpRequest(session.request.url(), "GET", null, session.request.headers()), new FullRequestHandle<HttpRequest, HttpResponse>() {

                    @Override
                    public void onRequestProgress(HttpRequest request, int loaded, int total) {

                    }

                    @Override
                    public void onRequestStart(HttpRequest request) {
                        session.time = -SystemClock.elapsedRealtime();
                    }

                    @Override
                    public void onRequestFinish(HttpRequest request, HttpResponse response) {
                        // Any 2xx status counts as success; every other status goes through
                        // onRequestFailed.
                        if (response.statusCode() / 100 == 2) {
                            BasicHttpResponse httpResp;
                            // With Cache-Hit: true the server's body is ignored and the cached
                            // bytes are kept under the new status and headers.
                            if ("true".equals(getHeaderValue(response.headers(), "Cache-Hit", "false"))) {
                                httpResp = new BasicHttpResponse(response.statusCode(), cacheResp.result(), response.headers(), null);
                            } else {
                                byte[] result = (byte[]) response.result();
                                httpResp = new BasicHttpResponse(response.statusCode(), result, response.headers(), null);
                            }
                            // 存储cache
                            put(session.request, httpResp, System.currentTimeMillis());
                            // The response was just written back with the current time, which
                            // restarts its expiry from the new Cache-Policy; the same response
                            // then goes to the caller.
                            session.response = httpResp;
                            mhandler.sendMessage(mhandler.obtainMessage(0, session));
                        } else {
                            onRequestFailed(request, response);
                        }
                    }

                    @Override
                    public void onRequestFailed(HttpRequest request, final HttpResponse response) {
                        // A failed revalidation drops the cached data: the session gets a null
                        // body with the network error, so the caller sees onRequestFailed.
                        session.response = new BasicCacheResponse(0, null, null, response.error());
                        mhandler.sendMessage(mhandler.obtainMessage(0, session));
                    }

                });
            }
        }
    };

    /**
     * Runs on the main looper, so the caller's handler callbacks always arrive there.
     */
    public Handler mhandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Session session = (Session) msg.obj;
            // Removing the session here ends it; if abort already removed it, no callback is made.
            session = runningSession.remove(session.request);
            if (session == null) {
                return;
            }
            HttpResponse cacheResp = session.response;

            // A non-null body means success; cache misses and network failures both carry a null
            // body.
            if (cacheResp.result() != null) {
                session.handler.onRequestFinish(session.request, cacheResp);
            } else {
                session.handler.onRequestFailed(session.request, cacheResp);
            }
        }
    };

    /**
     * 获取header map 返回字符串。
     */
    private String getHeaderValue(List<NameValuePair> headers, String key, String def) {
        Object[] args = {headers, key, def};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ba02e55a86f346c57f18b16bb792f32c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ba02e55a86f346c57f18b16bb792f32c");
        }
        // Matching ignores case and the first matching header wins; a null list or a null key
        // gives def.
        if (headers == null || key == null)
            return def;
        for (NameValuePair nameValuePair : headers) {
            if (key.equalsIgnoreCase(nameValuePair.getName())) {
                return nameValuePair.getValue();
            }
        }
        return def;
    }

    private String headerListToJsonString(List<NameValuePair> headers) {
        Object[] args = {headers};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d708e74e83d6075b592b7eefb3f9aac3", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "d708e74e83d6075b592b7eefb3f9aac3");
        }
        // Names are lowercased, so headers that differ only in case collapse into one key and the
        // later value wins; a JSONException stops the loop, but the keys added so far are still
        // returned.
        if (headers == null)
            return null;
        JSONObject obj = new JSONObject();
        try {
            for (NameValuePair nameValuePair : headers) {
                obj.put(nameValuePair.getName().toLowerCase(), nameValuePair.getValue());
            }
        } catch (JSONException e) {
        }
        return obj.toString();
    }

    private String key(Request request) {
        Object[] args = {request};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f2124b89d937d840f8f761ab277b0c4d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "f2124b89d937d840f8f761ab277b0c4d");
        }
        // A BaseMApiRequest with a non-empty getCackeKey value is keyed by that value; every other
        // request is keyed by its URL.
        if (request instanceof BaseMApiRequest) {
            String backupKey = ((BaseMApiRequest) request).getCackeKey();
            if (!TextUtils.isEmpty(backupKey))
                return backupKey;
        }
        return request.url();
    }
}
