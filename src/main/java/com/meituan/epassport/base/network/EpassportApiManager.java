/*
 * Keeps one lazily created Retrofit instance and caches one generated proxy per API interface.
 * Retrofit uses the shared call factory, a Gson converter, an RxJava adapter bound to the io
 * scheduler, and three interceptors added in a fixed order. Each getApi call also pushes the
 * current shark state to the call factory, so enableShark or disableShark takes effect on the next
 * getApi.
 */
package com.meituan.epassport.base.network;

import com.dianping.nvnetwork.NVGlobal;
import com.meituan.android.common.mtguard.wtscore.plugin.sign.interceptors.MtRetrofitInterceptor;
import com.meituan.epassport.base.network.interceptor.EPassportEnvInterceptor;
import com.meituan.epassport.base.network.interceptor.EPassportParamsInterceptor;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.schedulers.Schedulers;

public class EpassportApiManager {

    public static volatile EpassportApiManager sInstance;

    public final ConcurrentHashMap<Class<?>, Object> retrofitMap;
    /**
     * Starts true, so NV network use stays off until enableShark is called.
     */
    public final AtomicBoolean disableShark = new AtomicBoolean(true);
    public final Retrofit retrofit;

    public static EpassportApiManager getInstance() {
        if (sInstance == null) {
            synchronized (EpassportApiManager.class) {
                if (sInstance == null) {
                    sInstance = new EpassportApiManager();
                }
            }
        }
        return sInstance;
    }

    public EpassportApiManager() {
        retrofitMap = new ConcurrentHashMap<>();
        retrofit = new Retrofit.Builder()
                .baseUrl("https://epassport.example")
                .callFactory(CallFactory.getInstance())
                .addConverterFactory(ConvertFactory.INSTANCE.getGsonConvertFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.a(Schedulers.io()))
                .addInterceptor(new EPassportParamsInterceptor())
                .addInterceptor(new EPassportEnvInterceptor())
                .addInterceptor(new MtRetrofitInterceptor())
                .build();
    }

    public <T> T getApi(Class<T> clazz) {
        // Two threads may both build a proxy, but putIfAbsent keeps only the first one stored, so
        // all callers then get that same cached object.
        if (!retrofitMap.containsKey(clazz)) {
            retrofitMap.putIfAbsent(clazz, createApi(clazz));
        }
        // Passes true only when shark is enabled and NVGlobal is initialised. For example, after
        // enableShark but before NVGlobal init, false is passed.
        CallFactory.getInstance().setUseNVNetwork(!disableShark.get() && NVGlobal.isInit());
        return clazz.cast(retrofitMap.get(clazz));
    }

    private <T> T createApi(Class<T> clazz) {
        return retrofit.create(clazz);
    }

    public void enableShark() {
        // compareAndSet makes repeated calls no-ops; disableShark mirrors this.
        disableShark.compareAndSet(true, false);
    }

    public void disableShark() {
        disableShark.compareAndSet(false, true);
    }
}
