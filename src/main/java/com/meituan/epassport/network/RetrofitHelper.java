/*
 * Builds one process-wide EPassportApi by hand, outside the injection factories. The first
 * getEpassportAPI call creates an OkHttpClient and wraps it in a Retrofit aimed at API_BASE_URL.
 * It then asks Retrofit to implement the EPassportApi interface, and later calls return that
 * cached proxy. All state is static, and initOkHttpClient must run before getRetrofit, since
 * getRetrofit reads the client it stores; getEpassportAPI calls both, in that order, only while
 * holding the class lock.
 */
package com.meituan.epassport.network;

import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.network.interceptor.BizHostInterceptor;
import com.meituan.epassport.network.interceptor.EPassportInterceptor;
import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.epassport.utils.EpassportPrint;
import com.meituan.metrics.traffic.reflection.OkHttpTrafficHook;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import pnf.this_.object.does.not.Exist;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String API_BASE_URL = "https://auth-api.example";

    /**
     * volatile so that a thread passing the unlocked null check with a non-null value also sees a
     * fully built proxy, which the double-checked locking depends on.
     */
    private static volatile EPassportApi ePassportApi;

    /**
     * Null until the first successful getEpassportAPI call; it is written inside the synchronized
     * block and read by getRetrofit right after.
     */
    private static OkHttpClient mOkHttpClient;

    /**
     * Instances hold no state, since every field and other method is static; the body is only the
     * patch check.
     */
    public RetrofitHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd14e51510413b1a3b1e527df36bc2bd", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd14e51510413b1a3b1e527df36bc2bd", new Class[0], Void.TYPE);
        }
    }

    public static EPassportApi getEpassportAPI() {
        Exist.b(Exist.a() ? 1 : 0);
        EPassportApi api;
        // When a patch is registered, the cached field is neither read nor filled on this call.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "78c914f8999a698e393a60c0c122a741", 4611686018427387904L, new Class[0], EPassportApi.class)) {
            api = (EPassportApi) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "78c914f8999a698e393a60c0c122a741", new Class[0], EPassportApi.class);
        } else {
            // lazily builds the client and the API on first use (double-checked locking)
            if (ePassportApi == null) {
                // Locking on the class object ensures the build happens once, even when several
                // threads see null at the same time. The inner check stops threads that were
                // waiting from building a second client and proxy.
                synchronized (RetrofitHelper.class) {
                    if (ePassportApi == null) {
                        // Must come before getRetrofit, which passes mOkHttpClient to the Retrofit
                        // builder; in the reverse order the builder would be given a null client.
                        initOkHttpClient();
                        ePassportApi = getRetrofit().create(EPassportApi.class);
                    }
                }
            }
            api = ePassportApi;
        }
        return api;
    }

    private static void initOkHttpClient() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "df9d2acdef6ce8e6e1b35afffff9dddf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "df9d2acdef6ce8e6e1b35afffff9dddf", new Class[0], Void.TYPE);
            return;
        }
        HttpLoggingInterceptor mLoggingInterceptor = new HttpLoggingInterceptor();
        // Full request and response bodies are logged only when EpassportPrint.LOG_DEBUG is set.
        // Otherwise the interceptor stays in the chain but logs nothing.
        mLoggingInterceptor.setLevel(EpassportPrint.LOG_DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Applied to the builder before any of the interceptors below are added.
        OkHttpTrafficHook.install(builder);
        // Application interceptors run in the order added, so the logger sees each request after
        // BizHostInterceptor and EPassportInterceptor have handled it. The context is read from
        // EPassportSDK at first API use, not at class load. Connect, write and read each time out
        // after 60 seconds, and connection failures are retried.
        mOkHttpClient = builder
                .addInterceptor(new BizHostInterceptor())
                .addInterceptor(new EPassportInterceptor(EPassportSDK.getInstance().getContext()))
                .addInterceptor(mLoggingInterceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    private static Retrofit getRetrofit() {
        Exist.b(Exist.a() ? 1 : 0);
        // A new Retrofit is built on each call, but getEpassportAPI calls this only once. Gson
        // converts request and response bodies, and the RxJava adapter lets EPassportApi methods
        // return RxJava types.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c6d387f95155c56b26b7d0e51067b58d", 4611686018427387904L, new Class[0], Retrofit.class) ? (Retrofit) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c6d387f95155c56b26b7d0e51067b58d", new Class[0], Retrofit.class) : new Retrofit.Builder()
                .baseUrl(API_BASE_URL)
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
