/*
 * Holds one process-wide Retrofit client for the common bridge requests, built lazily the first
 * time the nested holder class is touched. The client uses the base URL from RequestUtils, the
 * "oknv" call factory, a Recce response converter and four interceptors. switchTunnel reaches that
 * same instance. When the client reports its call factory as switchable, switchTunnel passes the
 * tunnel flag to the factory and then returns the client.
 */
package com.meituan.android.recce.common.bridge.request;

import android.util.Log;

import com.meituan.android.recce.common.bridge.request.convertor.RecceRequestConverterFactory;
import com.meituan.android.recce.common.bridge.request.interceptor.AddCookiesInterceptor;
import com.meituan.android.recce.common.bridge.request.interceptor.CommonParamsInterceptor;
import com.meituan.android.recce.common.bridge.request.interceptor.ReceivedCookiesInterceptor;
import com.meituan.android.recce.common.bridge.request.interceptor.TunnelInterceptor;
import com.meituan.android.recce.common.bridge.request.utils.RequestUtils;
import com.sankuai.meituan.retrofit2.Retrofit;

/**
 * 通用请求使用的 Retrofit 单例
 */
final public class CommonRequestRetrofit {

    /**
     * Assigned when the singleton is constructed; volatile makes the built client visible to
     * threads that read it later.
     */
    public volatile Retrofit retrofit;

    public static Retrofit switchTunnel(Boolean enableTunnel) {
        // When the call factory is not switchable, the flag is ignored and the unchanged client is
        // returned.
        if (InstanceHolder.getInstance().retrofit.callFacotrySwitchable()) {
            ((com.sankuai.meituan.retrofit2.raw.c.b) InstanceHolder.getInstance().retrofit.callFactory()).a(enableTunnel);
            Log.i("Recce-Android", "CommonRequestRetrofit switchTunnel " + enableTunnel);
        }
        return InstanceHolder.getInstance().retrofit;
    }

    /**
     * 创建Retrofit对象
     * @return
     */
    private Retrofit createRetrofit() {
        // Stores the client in the field as well as returning it, so the constructor's assignment
        // writes the same object again.
        retrofit = new Retrofit.Builder()
                .baseUrl(RequestUtils.getBaseUrl())// 设置域名
                .callFactory("oknv")
                .addConverterFactory(new RecceRequestConverterFactory()) // 设置响应反序列化
                .addInterceptor(new CommonParamsInterceptor()) // 通用参数拦截器
                .addInterceptor(new TunnelInterceptor()) // tunnel拦截器
                .addInterceptor(new AddCookiesInterceptor()) // add cookies拦截器
                .addInterceptor(new ReceivedCookiesInterceptor()) // received cookies拦截器
                .build();
        return retrofit;
    }


    /**
     * The JVM initialises this holder class once, on the first getInstance call, so only one
     * CommonRequestRetrofit is ever created, even with concurrent callers.
     */
    private static final class InstanceHolder {
        public static final CommonRequestRetrofit instance = new CommonRequestRetrofit();

        public static CommonRequestRetrofit getInstance() {
            return instance;
        }

    }

    private CommonRequestRetrofit() {
        retrofit = createRetrofit();
    }

}
