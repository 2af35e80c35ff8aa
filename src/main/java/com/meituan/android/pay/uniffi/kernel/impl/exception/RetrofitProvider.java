/*
 * Lazily creates one Retrofit client, with PayConfig.BASE_URL and the "oknv" call factory, and
 * hands it to ExceptionReporter.sendReport. The instance lives in the nested holder class, so it
 * is built on the first getRetrofit call. JVM class initialization makes that construction happen
 * once, even across threads.
 */
package com.meituan.android.pay.uniffi.kernel.impl.exception;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Retrofit;

/**
 * Retrofit 单例包装类
 * 提供全局唯一的 Retrofit 实例
 */
public final class RetrofitProvider {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final Retrofit retrofit;

    /**
     * Private, so the holder's INSTANCE is the only instance this class creates.
     */
    private RetrofitProvider() {
        this.retrofit = new Retrofit.Builder()
                .baseUrl(PayConfig.BASE_URL)
                .callFactory("oknv")
                .build();
    }

    public static Retrofit getRetrofit() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RetrofitProvider.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "d71106b7faf6d5d6607689b3420f42bf", 4611686018427387904L)) {
            return (Retrofit) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "d71106b7faf6d5d6607689b3420f42bf");
        }
        return InstanceHolder.getInstance().retrofit;
    }

    static {
        Paladin.record(-5850038864561697687L);
    }

    /**
     * 静态内部类实现单例
     */
    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Initialized when InstanceHolder is first loaded, which the first getInstance call
         * triggers.
         */
        public static final RetrofitProvider INSTANCE = new RetrofitProvider();

        public InstanceHolder() {
        }

        public static RetrofitProvider getInstance() {
            return INSTANCE;
        }
    }
}
