/*
 * Runs download HTTP requests through a lazily built Retrofit instance and keeps the Call for each
 * download id in a concurrent map, so the same id can later be cancelled or released. The first
 * execute builds the Retrofit once, using either a call factory name or a CallFactory object, and
 * installs an interceptor that hands requests for one fixed host to an optional caller-supplied
 * Interceptor2 and lets all others proceed unchanged. The public constructors and the three
 * FileListener methods check PatchProxy first and defer to a patch when one is present.
 */
package com.sankuai.meituan.retrofit2.downloader;

import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.HttpUrl;
import com.sankuai.meituan.retrofit2.Interceptor2;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.raw.RawCall.CallFactory;
import com.sankuai.meituan.retrofit2.raw.Response2;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 基于Retrofit的下载器
 */
public final class RetrofitCallDownloader implements FileListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String callFactoryName;
    public CallFactory callFactory;
    /**
     * Optional; applied only to requests for the fixed host checked in buildRetrofit.
     */
    public Interceptor2 interceptor;
    /**
     * Volatile so the double-checked build in buildRetrofit publishes the finished instance to
     * other threads.
     */
    public volatile Retrofit retrofit;
    /**
     * Keyed by download id; an entry stays until release, or until cancel removes a call that had
     * already been executed.
     */
    public Map<Integer, Call<ResponseBody>> calls;

    static {
        Paladin.record(8902025946944760789L);
    }

    /**
     * Static accessor the anonymous interceptor in buildRetrofit uses to read the current
     * interceptor field.
     */
    public static Interceptor2 getInterceptor(RetrofitCallDownloader downloader) {
        return downloader.interceptor;
    }

    /**
     * The private constructors set the same fields as the public ones but leave interceptor null
     * and skip the PatchProxy check.
     */
    private RetrofitCallDownloader(String callFactoryName) {
        this.interceptor = null;
        this.callFactoryName = callFactoryName;
        this.callFactory = null;
        this.calls = new ConcurrentHashMap<>();
    }

    public RetrofitCallDownloader(String callFactoryName, @Nullable Interceptor2 interceptor) {
        Object[] objArr = {callFactoryName, interceptor};
        ChangeQuickRedirect changeQuickRedirect = RetrofitCallDownloader.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d34b686af52a0a33e6f63320651a9f2a",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "d34b686af52a0a33e6f63320651a9f2a");
            return;
        }
        this.interceptor = null;
        this.callFactoryName = callFactoryName;
        this.callFactory = null;
        this.interceptor = interceptor;
        this.calls = new ConcurrentHashMap<>();
    }

    private RetrofitCallDownloader(CallFactory callFactory) {
        this.interceptor = null;
        this.callFactory = callFactory;
        this.callFactoryName = null;
        this.calls = new ConcurrentHashMap<>();
    }

    public RetrofitCallDownloader(CallFactory callFactory, @Nullable Interceptor2 interceptor) {
        Object[] objArr = {callFactory, interceptor};
        ChangeQuickRedirect changeQuickRedirect = RetrofitCallDownloader.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f9fc70a8d58a22354ba4e2dad0c18fe2",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "f9fc70a8d58a22354ba4e2dad0c18fe2");
            return;
        }
        this.interceptor = null;
        this.callFactory = callFactory;
        this.callFactoryName = null;
        this.interceptor = interceptor;
        this.calls = new ConcurrentHashMap<>();
    }

    @Override
    public final Response<ResponseBody> execute(int id, Request request) throws IOException {
        Object[] objArr = {id, request};
        ChangeQuickRedirect changeQuickRedirect = RetrofitCallDownloader.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e24202301afbafd16fc0d24291768cd4",
                6917529027641081856L)) {
            return (Response) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "e24202301afbafd16fc0d24291768cd4");
        }
        // An existing call for this id is reused and request is then ignored; otherwise a new call
        // is built and stored before it runs, so a cancel from another thread can find it during
        // the call.
        Call<ResponseBody> call = this.calls.get(id);
        if (call == null) {
            call = this.buildRetrofit().newCall(request);
            this.calls.put(id, call);
        }
        return call.execute();
    }

    @Override
    public final void cancel(int id) {
        Object[] objArr = {id};
        ChangeQuickRedirect changeQuickRedirect = RetrofitCallDownloader.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2eae1f5cab76cf64803153fad122a873",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "2eae1f5cab76cf64803153fad122a873");
            return;
        }
        Call<ResponseBody> call;
        // Only a call that exists and is not already cancelled is touched. It is removed from the
        // map only if it had started executing; a call cancelled before it ran stays under its id
        // until release.
        if (this.calls.containsKey(id)
                && (call = this.calls.get(id)) != null && !call.isCanceled()) {
            call.cancel();
            if (call.isExecuted()) {
                this.calls.remove(id);
            }
        }

    }

    @Override
    public final boolean release(int id) {
        Object[] objArr = {id};
        ChangeQuickRedirect changeQuickRedirect = RetrofitCallDownloader.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c7dd077179668afc1f96fc257b5544f7",
                6917529027641081856L)) {
            return (boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect,
                    false, "c7dd077179668afc1f96fc257b5544f7");
        }
        // Returns true if an entry for id was present; the call itself is not cancelled here, only
        // dropped from the map.
        if (this.calls.containsKey(id)) {
            this.calls.remove(id);
            return true;
        }
        return false;
    }

    @VisibleForTesting
    private Retrofit buildRetrofit() {
        // Double-checked lock on this instance, so concurrent first calls build just one Retrofit.
        if (this.retrofit == null) {
            synchronized (this) {
                if (this.retrofit == null) {
                    Retrofit.Builder builder = new Retrofit.Builder().baseUrl("http://localhost/").from("RetrofitDownloader");
                    // A factory name takes precedence over a CallFactory object; with neither set,
                    // no call factory is passed to the builder.
                    if (this.callFactoryName != null) {
                        builder.callFactory(this.callFactoryName);
                    } else if (this.callFactory != null) {
                        builder.callFactory(this.callFactory);
                    }
                    builder.addInterceptor(new Interceptor2() {
                        @Override
                        public final Response2 intercept(Chain chain) throws IOException {
                            try {
                                // Any exception here, for example from a URL that cannot be
                                // parsed, is swallowed and the request continues down the chain
                                // unchanged; the custom interceptor is used only when one was
                                // given and the host matches exactly.
                                String host = HttpUrl.parse(chain.request().url()).host();
                                if (getInterceptor(RetrofitCallDownloader.this) != null
                                        && host.equals("downloads.example")) {
                                    return getInterceptor(RetrofitCallDownloader.this).intercept(chain);
                                }
                            } catch (Exception e) {
                                //出错时按默认流程继续
                            }
                            return chain.proceed(chain.request());
                        }
                    });
                    this.retrofit = builder.build();
                }
            }
        }
        return this.retrofit;
    }

}
