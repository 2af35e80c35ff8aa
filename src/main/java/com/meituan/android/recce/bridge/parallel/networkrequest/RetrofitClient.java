/*
 * Holds one process-wide Retrofit configured with the base url and call factory from
 * NetworkUtils2, a JSON converter and a chain of interceptors. The instance is created lazily on
 * the first getRetrofit call through a holder class, whose static initialization the JVM runs once
 * under its class-initialization lock, so concurrent first calls still get one instance.
 */
package com.meituan.android.recce.bridge.parallel.networkrequest;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.bridge.parallel.networkrequest.convertor.JsonConverterFactory;
import com.meituan.android.recce.bridge.parallel.networkrequest.interceptor.AddCookieInterceptor;
import com.meituan.android.recce.bridge.parallel.networkrequest.interceptor.CookieInterceptor;
import com.meituan.android.recce.bridge.parallel.networkrequest.interceptor.DelegateInterceptor;
import com.meituan.android.recce.bridge.parallel.networkrequest.interceptor.EncryptInterceptor;
import com.meituan.android.recce.bridge.parallel.networkrequest.interceptor.MonitorInterceptor;
import com.meituan.android.recce.bridge.parallel.networkrequest.interceptor.SignInterceptor;
import com.meituan.android.recce.bridge.parallel.networkrequest.interceptor.UrlParamsInterceptor;
import com.meituan.android.recce.bridge.parallel.networkrequest.utils.NetworkUtils2;
import com.sankuai.meituan.retrofit2.Retrofit;

public final class RetrofitClient {

    static {
        Paladin.record(-6528641172137812871L);
    }

    public volatile Retrofit retrofit;

    private RetrofitClient() {
        // The base url is read only once, here, so this instance keeps the value NetworkUtils2
        // returned at construction; interceptors are registered in the order listed.
        retrofit = new Retrofit.Builder()
                .baseUrl(NetworkUtils2.getBaseUrl()) // 必须以“/”结尾
                .callFactory(NetworkUtils2.getCallFactory())
                .addConverterFactory(new JsonConverterFactory()) // 加入Json适配器工厂
                .addInterceptor(new UrlParamsInterceptor())
                .addInterceptor(new SignInterceptor())
                .addInterceptor(new AddCookieInterceptor())
                .addInterceptor(new DelegateInterceptor())
                .addInterceptor(new EncryptInterceptor())
                .addInterceptor(new CookieInterceptor())
                .addInterceptor(new MonitorInterceptor())
                .build();
    }

    /**
     * Loaded only when getInstance is first reached, so the client and its interceptors are built
     * on first use rather than when RetrofitClient itself loads.
     */
    private static final class SingletonHolder {
        public static final RetrofitClient instance = new RetrofitClient();

        public static RetrofitClient getInstance() {
            return instance;
        }
    }

    /**
     * Every caller receives the same shared Retrofit object.
     */
    public static Retrofit getRetrofit() {

        return SingletonHolder.getInstance().retrofit;
    }
}
