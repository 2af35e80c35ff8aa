/*
 * Builds a Retrofit instance for one base URL. The instance sends calls through
 * DoraemonCallFactory, runs RxJava calls on the IO scheduler and converts bodies with
 * DoraemonGsonConverterFactory. It caches responses in a directory named doraemon_responses,
 * capped at 10L * 1024 * 1024 = 10,485,760 bytes. getInstance creates a fresh factory, and so a
 * fresh Retrofit and cache object, on every call, so callers that want reuse must keep the result.
 */
package com.meituan.doraemon.api.net.retrofit;

import android.content.Context;

import com.meituan.android.paladin.b;
import com.meituan.doraemon.sdk.storage.file.MCFileCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.sankuai.meituan.retrofit2.cache.RetrofitCache;
import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;

public class DoraemonRetrofit2Factory {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("9b48712f2675beb4017fbecc72073daf");
    }

    /**
     * Set once by the constructor and exposed only through getInstance.
     */
    private Retrofit retrofit;

    public DoraemonRetrofit2Factory(Context context, String url) {
        if (PatchProxy.isSupport(new Object[]{context, url}, this,
                changeQuickRedirect, false, "5c1d449d49351ee1e5c15a726c214bd1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, url}, this, changeQuickRedirect,
                    false, "5c1d449d49351ee1e5c15a726c214bd1");
            return;
        }
        OkHttpClient client = new OkHttpClient();
        client.setReadTimeout(60L, TimeUnit.SECONDS);
        // A '/' is appended so relative endpoint paths resolve beneath url and do not replace its
        // last segment. A url already ending in '/' is used as it is.
        retrofit = new Retrofit.Builder()
                .baseUrl(url.endsWith("/") ? url : url + "/")
                .callFactory(DoraemonCallFactory.getInstance(context))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(DoraemonGsonConverterFactory.create())
                .cache(new RetrofitCache(MCFileCenter.getInstance().getCacheDir("doraemon_responses"), 10L * 1024 * 1024))
                .build();
    }

    /**
     * A null url fails with a NullPointerException at the trailing-slash check in the constructor.
     */
    public static Retrofit getInstance(Context context, String url) {
        if (PatchProxy.isSupport(new Object[]{context, url}, null,
                changeQuickRedirect, true, "5e5c6c498d3a7849a6d7ac9df6d69cce", 4611686018427387904L)) {
            return (Retrofit) PatchProxy.accessDispatch(new Object[]{context, url}, null, changeQuickRedirect,
                    true, "5e5c6c498d3a7849a6d7ac9df6d69cce");
        }
        DoraemonRetrofit2Factory factory = new DoraemonRetrofit2Factory(context, url);
        return factory.retrofit;
    }
}
