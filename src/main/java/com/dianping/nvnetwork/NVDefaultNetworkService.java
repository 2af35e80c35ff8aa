package com.dianping.nvnetwork;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dianping.monitor.MonitorService;
import com.dianping.nvnetwork.cache.Cache;
import com.dianping.nvnetwork.cache.CacheType;
import com.dianping.nvnetwork.cache.ICacheOperate;
import com.dianping.nvnetwork.cache.RxBlobCacheService;
import com.dianping.nvnetwork.cache.RxCacheService;
import com.dianping.nvnetwork.http.impl.RxDefaultHttpService;
import com.dianping.nvnetwork.util.CompatibleRequestUtil;
import com.dianping.nvnetwork.util.Log;
import com.dianping.nvnetwork.util.NetworkInfoHelper;
import com.dianping.nvnetwork.util.RxBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The network service apps build with {@link Builder}: each request runs through the added
 * interceptors in order (and the mock interceptor when mock is enabled), is answered from the
 * response cache when its cache type allows, and is otherwise sent over plain HTTP by
 * {@link RxDefaultHttpService} (OkHttp 3). The shark tunnel and QUIC that RxForkHttpService can
 * choose between need servers and native code this build does not have, so requests are not
 * routed through it. Successful responses of cacheable requests are stored.
 */
public class NVDefaultNetworkService implements NVNetworkService {

    /**
     * Bit of {@link Request#disableInterceptors()} that keeps the service's own mock interceptor
     * out, for requests whose chain mocks by itself.
     */
    private static final int DISABLE_MOCK_INTERCEPTOR = 2;

    private static volatile RxCacheService sharedCache;
    private static final RxDefaultHttpService HTTP_SERVICE = new RxDefaultHttpService();

    private final Context context;
    private final List<RxInterceptor> interceptors;
    private final boolean enableMock;
    private final boolean disableStatistics;
    private final ConcurrentHashMap<String, Subscription> runningRequests = new ConcurrentHashMap<>();

    private NVDefaultNetworkService(Builder builder) {
        this.context = builder.context;
        this.interceptors = Collections.unmodifiableList(new ArrayList<>(builder.interceptors));
        this.enableMock = builder.enableMock;
        this.disableStatistics = builder.disableStatistics;
    }

    /**
     * The response cache shared by all services of the process (a database in the app's files).
     */
    public RxCacheService cacheService() {
        if (sharedCache == null) {
            synchronized (NVDefaultNetworkService.class) {
                if (sharedCache == null) {
                    sharedCache = new RxBlobCacheService(new CacheDatabase(context));
                }
            }
        }
        return sharedCache;
    }

    @Override
    public Observable<Response> exec(final Request request) {
        return Observable.defer(new Func0<Observable<Response>>() {
            @Override
            public Observable<Response> call() {
                CompatibleRequestUtil.revise(request);
                final long start = System.currentTimeMillis();
                return new Chain(chainOf(request), 0, request).proceed(request)
                        .doOnNext(new Action1<Response>() {
                            @Override
                            public void call(Response response) {
                                report(request, response, start);
                            }
                        });
            }
        });
    }

    private List<RxInterceptor> chainOf(Request request) {
        if (!enableMock || (request.disableInterceptors() & DISABLE_MOCK_INTERCEPTOR) != 0) {
            return interceptors;
        }
        List<RxInterceptor> list = new ArrayList<>(interceptors);
        list.add(RxNVNetworkMockInterceptor.instance());
        return list;
    }

    /**
     * Runs interceptor number index, or, past the last one, the cache and the network.
     */
    private final class Chain implements RxInterceptor.RxChain {
        private final List<RxInterceptor> chain;
        private final int index;
        private final Request request;

        Chain(List<RxInterceptor> chain, int index, Request request) {
            this.chain = chain;
            this.index = index;
            this.request = request;
        }

        @Override
        public Request request() {
            return request;
        }

        @Override
        public Observable<Response> proceed(Request request) {
            if (index < chain.size()) {
                return chain.get(index).intercept(new Chain(chain, index + 1, request));
            }
            return cacheOrNetwork(request);
        }
    }

    private static boolean cacheable(Request request) {
        CacheType type = request.defaultCacheType();
        return type != null && type != CacheType.DISABLED && type != CacheType.SERVICE;
    }

    private Observable<Response> cacheOrNetwork(final Request request) {
        if (!cacheable(request)) {
            return network(request);
        }
        return cacheService().exec(request).flatMap(new Func1<Response, Observable<Response>>() {
            @Override
            public Observable<Response> call(Response cached) {
                if (cached != null && cached.isSuccess()) {
                    return Observable.just(cached);
                }
                return network(request).doOnNext(new Action1<Response>() {
                    @Override
                    public void call(Response response) {
                        if (response.isSuccess() && !response.isCache()) {
                            cacheService().put(request, response);
                        }
                    }
                });
            }
        });
    }

    private Observable<Response> network(Request request) {
        return HTTP_SERVICE.exec(request);
    }

    /**
     * Reports the request to the monitor service unless statistics are off for the service or
     * the request, or the request is not sampled.
     */
    private void report(Request request, Response response, long start) {
        if (disableStatistics || request.disableStatistics() || request.samplingRate() <= 0 || response.isCache()) {
            return;
        }
        MonitorService monitor = NVGlobal.monitorService();
        if (monitor == null) {
            return;
        }
        try {
            String url = request.url();
            int query = url == null ? -1 : url.indexOf('?');
            String command = query < 0 ? url : url.substring(0, query);
            int requestBytes = request.input() == null ? 0 : request.input().available();
            int responseBytes = response.result() == null ? 0 : response.result().length;
            monitor.pv3(start, command, new NetworkInfoHelper(context).getNetworkType(), response.tunnel,
                    response.statusCode(), requestBytes, responseBytes,
                    (int) (System.currentTimeMillis() - start), response.ip, request.samplingRate());
        } catch (Exception e) {
            Log.d("report failed: " + e);
        }
    }

    @Override
    public void exec(final Request request, final RequestHandler handler) {
        final Subscription progress;
        if (handler instanceof FullRequestHandler) {
            ((FullRequestHandler) handler).onRequestStart(request);
            progress = RxBus.getDefault().toObserverable(RxDefaultHttpService.Progress.class)
                    .filter(new Func1<RxDefaultHttpService.Progress, Boolean>() {
                        @Override
                        public Boolean call(RxDefaultHttpService.Progress p) {
                            return request.reqId().equals(p.requestId());
                        }
                    })
                    .onBackpressureDrop()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<RxDefaultHttpService.Progress>() {
                        @Override
                        public void call(RxDefaultHttpService.Progress p) {
                            ((FullRequestHandler) handler).onRequestProgress(request, p.count(), p.total());
                        }
                    });
        } else {
            progress = null;
        }
        Subscription subscription = exec(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response>() {
                    @Override
                    public void onStart() {
                        if (progress != null) {
                            add(progress);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        finish();
                        handler.onRequestFailed(request,
                                new Response.Builder().statusCode(ErrorCode.CODE_ERROR_INNER).error(e).build());
                    }

                    @Override
                    public void onNext(Response response) {
                        finish();
                        if (response.isSuccess()) {
                            handler.onRequestFinish(request, response);
                        } else {
                            handler.onRequestFailed(request, response);
                        }
                    }

                    private void finish() {
                        runningRequests.remove(request.reqId());
                        if (progress != null) {
                            progress.unsubscribe();
                        }
                    }
                });
        runningRequests.put(request.reqId(), subscription);
        // The request may have finished before it was recorded.
        if (subscription.isUnsubscribed()) {
            runningRequests.remove(request.reqId(), subscription);
        }
    }

    @Override
    public Response execSync(Request request) {
        try {
            Response response = exec(request).toBlocking().firstOrDefault(null);
            if (response != null) {
                return response;
            }
            return new Response.Builder().statusCode(ErrorCode.CODE_ERROR_INNER).error("no response").build();
        } catch (Exception e) {
            return new Response.Builder().statusCode(ErrorCode.CODE_ERROR_INNER).error(e).build();
        }
    }

    @Override
    public void abort(Request request) {
        if (request == null) {
            return;
        }
        Subscription subscription = runningRequests.remove(request.reqId());
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public static class Builder {
        final Context context;
        final List<RxInterceptor> interceptors = new ArrayList<>();
        boolean enableMock;
        boolean disableStatistics;

        public Builder(Context context) {
            this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        }

        public Builder addRxInterceptor(RxInterceptor interceptor) {
            if (interceptor != null) {
                interceptors.add(interceptor);
            }
            return this;
        }

        /**
         * A synchronous interceptor; it runs in the chain's place among the others, blocking on
         * the rest of the chain when it proceeds.
         */
        public Builder addInterceptor(final Interceptor interceptor) {
            if (interceptor != null) {
                interceptors.add(new RxInterceptor() {
                    @Override
                    public Observable<Response> intercept(final RxChain chain) {
                        return Observable.fromCallable(new java.util.concurrent.Callable<Response>() {
                            @Override
                            public Response call() {
                                return interceptor.intercept(new Interceptor.Chain() {
                                    @Override
                                    public Request request() {
                                        return chain.request();
                                    }

                                    @Override
                                    public Response proceed(Request request) {
                                        return chain.proceed(request).toBlocking().first();
                                    }
                                });
                            }
                        });
                    }
                });
            }
            return this;
        }

        /**
         * Adds the mock interceptor at the end of the chain; it redirects requests to the mock
         * server while mocking is switched on (see {@link NVAppMockManager}).
         */
        public Builder enableMock(boolean enableMock) {
            this.enableMock = enableMock;
            return this;
        }

        public Builder disableStatistics(boolean disableStatistics) {
            this.disableStatistics = disableStatistics;
            return this;
        }

        public NVDefaultNetworkService build() {
            return new NVDefaultNetworkService(this);
        }
    }

    /**
     * Cache entries in a SQLite table in the app's database folder.
     */
    private static final class CacheDatabase extends SQLiteOpenHelper implements ICacheOperate {
        private static final String TABLE = "cache";

        CacheDatabase(Context context) {
            super(context, "nvnetwork_cache.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (k TEXT PRIMARY KEY, data BLOB, time INTEGER, header TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE);
            onCreate(db);
        }

        @Override
        public Cache get(String key) {
            try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"data", "time", "header"},
                    "k = ?", new String[]{key}, null, null, null)) {
                if (cursor.moveToFirst()) {
                    return new Cache(key, cursor.getBlob(0), cursor.getLong(1), cursor.getString(2));
                }
            } catch (Exception e) {
                Log.d("cache read failed: " + e);
            }
            return null;
        }

        @Override
        public int put(Cache cache) {
            ContentValues values = new ContentValues();
            values.put("k", cache.key);
            values.put("data", cache.data);
            values.put("time", cache.time);
            values.put("header", cache.header);
            try {
                return getWritableDatabase().replace(TABLE, null, values) == -1 ? 0 : 1;
            } catch (Exception e) {
                Log.d("cache write failed: " + e);
                return 0;
            }
        }

        @Override
        public void remove(String key) {
            try {
                getWritableDatabase().delete(TABLE, "k = ?", new String[]{key});
            } catch (Exception e) {
                Log.d("cache remove failed: " + e);
            }
        }

        @Override
        public void clear() {
            try {
                getWritableDatabase().delete(TABLE, null, null);
            } catch (Exception e) {
                Log.d("cache clear failed: " + e);
            }
        }
    }
}
