package com.dianping.dataservice.cache.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.dianping.dataservice.FullRequestHandle;
import com.dianping.dataservice.Request;
import com.dianping.dataservice.RequestHandler;
import com.dianping.dataservice.cache.CacheService;
import com.dianping.dataservice.cache.ICacheDBOperate;
import com.dianping.dataservice.http.HttpRequest;
import com.dianping.dataservice.http.HttpResponse;
import com.dianping.dataservice.mapi.BaseMApiRequest;
import com.dianping.dataservice.mapi.CacheType;
import com.dianping.dataservice.mapi.MApiRequest;
import com.dianping.util.Daemon;
import com.dianping.util.DateUtils;
import com.dianping.util.Log;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * BLOB cache service.
 */
public class BlobCacheService implements CacheService {

	static {
		Paladin.record(1430886331278959825L);
	}

	public static final String TAG = "cache";

	public static ChangeQuickRedirect changeQuickRedirect;

	public ICacheDBOperate dbOperate;
	public AtomicInteger count = new AtomicInteger();
	/**
	 * Holds one session per in-flight request object. An entry stays until mhandler delivers it or
	 * abort removes it.
	 */
	public ConcurrentHashMap<Request, Session> runningSession = new ConcurrentHashMap<Request, Session>();

	/**
	 * create blob cache service.
	 * @param dbOperate db operate
	 */
	public BlobCacheService(ICacheDBOperate dbOperate) {
		if (PatchProxy.isSupport(new Object[]{dbOperate}, this, changeQuickRedirect, false, "05ed5b36a547930b2dbc9bc0f5bfb5bc", 6917529027641081856L)) {
			PatchProxy.accessDispatch(new Object[]{dbOperate}, this, changeQuickRedirect, false, "05ed5b36a547930b2dbc9bc0f5bfb5bc");
			return;
		}
		this.dbOperate = dbOperate;
		// count mirrors the database row count. insert, remove and clear keep it in step; update
		// and touch leave it unchanged.
		count.set(dbOperate.count());
	}

	/**
	 * get cache time.
	 * @param key key
	 * @return the corresponding cache time, negative if this cache doesn't exist
	 */
	public long getTime(String key) {
		return dbOperate.getTime(key);
	}

	/**
	 * clear the cache by key.
	 * @param request request
	 */
	@Override
	public void remove(Request request) {
		remove(key(request));
	}

	/**
	 * Decrements only when the database reports a removal, so removing a missing key leaves count
	 * as it is.
	 */
	public void remove(String key) {
		if (dbOperate.remove(key)) {
			count.decrementAndGet();
		}
	}

	/**
	 * insert cache data
	 * @param key cache key
	 * @param value data
	 * @param time cache time
	 */
	public boolean insert(String key, byte[] value, long time) {
		if (PatchProxy.isSupport(new Object[]{key, value, new Long(time)}, this, changeQuickRedirect, false, "a94020d70fd60f9df508aa32a91f04f9", 4611686018427387904L)) {
			return (boolean) PatchProxy.accessDispatch(new Object[]{key, value, new Long(time)}, this, changeQuickRedirect, false, "a94020d70fd60f9df508aa32a91f04f9");
		}

		boolean ret = dbOperate.insert(key, value, time, null);
		if (ret) {
			count.incrementAndGet();
		}
		return ret;
	}

	/**
	 * return cache count.
	 * @return count
	 */
	public int count() {
		return count.get();
	}

	/**
	 * set cache data.
	 * @param request request
	 * @param response the response whose result will be written as blob
	 * @param cacheTime cache time
	 * @return if cache put success
	 */
	@Override
	public boolean put(Request request, HttpResponse response, long cacheTime) {
		return put(key(request), response.result(), cacheTime);
	}

	/**
	 * Cache put.
	 * @param key         key
	 * @param value       value
	 * @param cacheTime   cache time
	 */
	public boolean put(String key, Object value, long cacheTime) {

		if (PatchProxy.isSupport(new Object[]{key, value, new Long(cacheTime)}, this, changeQuickRedirect, false, "76c1501a5ce99e043eac578fe3b741b6", 4611686018427387904L)) {
			return (boolean) PatchProxy.accessDispatch(new Object[]{key, value, new Long(cacheTime)}, this, changeQuickRedirect, false, "76c1501a5ce99e043eac578fe3b741b6");
		}

		// Values that are not byte[], including null, return false without touching the database.
		if (value instanceof byte[]) {
			byte[] buf = (byte[]) value;

			// A negative time means no row exists yet, so this inserts and increments count.
			// Otherwise the row is updated, and success means at least one row changed.
			if (getTime(key) < 0) {
				return insert(key, buf, cacheTime);
			}

			return 0 < dbOperate.update(key, buf, cacheTime, null);
		}
		return false;
	}

	@Override
	public boolean touch(Request request, long time) {
		return touch(key(request), time);
	}

	/**
	 * touch cache.
	 * @param key key
	 * @param time new time
	 * @return if touch success
	 */
	public boolean touch(String key, long time) {
		return dbOperate.touch(key, time);
	}

	/**
	 * remove all cache.
	 */
	@Override
	public void clear() {
		dbOperate.clear();
		count.set(0);
	}

	/**
	 * close this cache.
	 */
	public synchronized void close() {

	}

	/***
	 * remove the rows, if rows more than max count.
	 * @param max The max count of caches
	 * @return The number of the rows actual deleted
	 */
	public synchronized int trimToCount(int max) {
		// With count 120 and max 100, cnt is 20 and trimming goes ahead. At or under max, nothing
		// is removed.
		int cnt = count() - max;
		if (cnt <= 0) {
			return 0;
		}

		// The time returned for position max is used as the cutoff for trimToTime. A result of
		// zero or less removes nothing.
		long time = dbOperate.getTime(max);
		if (time > 0) {
			return trimToTime(time);
		}
		return 0;
	}

	/***
	 * remove the rows, if rows create time is before input time.
	 * @param time The time
	 * @return The number of the rows actual deleted
	 */
	public synchronized int trimToTime(long time) {
		int deleted = dbOperate.trimToTime(time);
		count.addAndGet(-deleted);
		return deleted;
	}

	/**
	 * execute a http request synchronous.
	 */
	@Override
	public BasicCacheResponse execSync(HttpRequest request) {
		Cache cache = dbOperate.get(key(request));

		// A missing entry gives time 0, null data and an error message.
		if (cache == null) {
			return new BasicCacheResponse(0, null, null, "error.");
		} else {
			return new BasicCacheResponse(cache.time, cache.data, null, null);
		}
	}

	@Override
	public void exec(HttpRequest request, RequestHandler<HttpRequest, HttpResponse> handler) {
		Session session = new Session(request, handler);
		// While the first call is still running, a second exec with the same request is only
		// logged, and its handler gets no callback.
		Session old = runningSession.putIfAbsent(request, session);

		if (old == null) {
			if (handler instanceof FullRequestHandle<?, ?>) {
				@SuppressWarnings("unchecked")
				FullRequestHandle<HttpRequest, HttpResponse> h = (FullRequestHandle<HttpRequest, HttpResponse>) handler;
				// onRequestStart runs on the calling thread before the lookup is queued on the
				// daemon looper.
				h.onRequestStart(request);
			}
			dhandler.sendMessage(dhandler.obtainMessage(0, session));
		} else {
			Log.e(TAG, "cannot exec duplicate request (same instance)");
		}
	}

	@Override
	public void abort(HttpRequest request, RequestHandler<HttpRequest, HttpResponse> handler, boolean abort) {
		// Only the owning handler can abort. Once the session is removed, both dhandler and
		// mhandler drop the request silently.
		Session session = runningSession.get(request);
		if (session != null && session.handler == handler) {
			runningSession.remove(request, session);
		}
	}

	/**
	 * running count.
	 * @return count
	 */
	public int runningCount() {
		return runningSession.size();
	}

	private String key(Request request) {

		if (request instanceof BaseMApiRequest) {
			// A non-empty cache key takes precedence. Otherwise the URL is the key, so requests
			// with the same URL share one entry.
			String key = ((BaseMApiRequest) request).getCackeKey();
			if (!TextUtils.isEmpty(key)) {
				return key;
			}

		}
		return request.url();
	}

	/**
	 * Carries the request from the daemon lookup to delivery on the main thread. dhandler fills
	 * response before posting to mhandler.
	 */
	private static class Session {
		public static ChangeQuickRedirect changeQuickRedirect;
		public HttpRequest request;
		public BasicCacheResponse response;
		public RequestHandler<HttpRequest, HttpResponse> handler;

		@SuppressWarnings("unchecked")
		public Session(HttpRequest request, RequestHandler<HttpRequest, HttpResponse> handler) {
			if (PatchProxy.isSupport(new Object[]{request, handler}, this, changeQuickRedirect, false, "52e6d2968a0646cdd2b88e71f64e85fa", 6917529027641081856L)) {
				PatchProxy.accessDispatch(new Object[]{request, handler}, this, changeQuickRedirect, false, "52e6d2968a0646cdd2b88e71f64e85fa");
				return;
			}

			this.request = request;
			this.handler = handler;
		}
	}

	public Handler mhandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			Session session = (Session) msg.obj;
			// Removing here ends the session, so the same request can be executed again.
			session = runningSession.remove(session.request);
			// already aborted
			if (session == null) {
				return;
			}
			BasicCacheResponse response = session.response;

			boolean expired = false;

			// apply cache type policy
			if (session.request instanceof MApiRequest) {
				MApiRequest req = (MApiRequest) session.request;
				// Only MApiRequests with data and a NORMAL, HOURLY or DAILY type can expire here.
				// Other types are never expired.
				if (response.result() != null //
						&& (req.defaultCacheType() == CacheType.NORMAL || req.defaultCacheType() == CacheType.HOURLY || req.defaultCacheType() == CacheType.DAILY)) {

					long now = System.currentTimeMillis();
					// A negative delta means the entry time is in the future, which counts as
					// expired. Saved 6 minutes ago gives 360000 ms, over the 300000 ms NORMAL
					// limit.
					long delta = now - response.time();
					long today = DateUtils.today(now);

					if (req.defaultCacheType() == CacheType.NORMAL) { // 5 minutes
						expired = delta < 0 || delta > 5 * 60 * 1000;
					} else if (req.defaultCacheType() == CacheType.HOURLY) { // 1 hour
						expired = delta < 0 || delta > 3600 * 1000;
					} else if (req.defaultCacheType() == CacheType.DAILY) { // cached before today
						// Data from any earlier day expires, even if it is only minutes old.
						expired = delta < 0 || response.time() < today;
					} else {
						throw new RuntimeException("unknown cache type " + req.defaultCacheType());
					}
				}
			}

			// if data is empty or cache data is expired
			if (response.result() == null || expired) {
				session.handler.onRequestFailed(session.request, response);
			} else {
				session.handler.onRequestFinish(session.request, response);
			}
		}
	};

	/**
	 * The database read runs on the daemon looper, and results are posted so handler callbacks run
	 * on the main looper.
	 */
	public Handler dhandler = new Handler(Daemon.looper()) {
		@Override
		public void handleMessage(Message msg) {
			Session session = (Session) msg.obj;
			// Uses get rather than remove so the session stays registered until delivery. An abort
			// in between still suppresses the callback.
			session = runningSession.get(session.request);
			// already aborted
			if (session == null) {
				return;
			}
			session.response = execSync(session.request);
			mhandler.sendMessage(mhandler.obtainMessage(0, session));
		}
	};
}
