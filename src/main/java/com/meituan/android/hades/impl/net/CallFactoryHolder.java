/*
 * Lazily fetches and caches two call factories from CallFactorySingleton, the default one and the
 * one looked up under the name "okhttp", with double-checked locking on the class monitor.
 * ReportApiClient takes the okhttp factory for its Retrofit client.
 */
package com.meituan.android.hades.impl.net;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.CallFactorySingleton;

/**
 * CallFactoryHolder
 * CallFactory 持有器，单例模式
 */
public class CallFactoryHolder {


    /**
     * Volatile so a thread that reads a non-null value outside the lock also sees the fully
     * published object; a null result from the singleton leaves the field null, and the next call
     * fetches again.
     */
    public static volatile com.sankuai.meituan.retrofit2.raw.c.a defaultCallFactory;
    public static volatile com.sankuai.meituan.retrofit2.raw.c.a okHttpCallFactory;

    static {
        Paladin.record(-4237160613490671497L);
    }

    private static com.sankuai.meituan.retrofit2.raw.c.a getDefaultCallFactory() {
        if (defaultCallFactory == null) {
            synchronized (CallFactoryHolder.class) {
                if (defaultCallFactory == null) {
                    defaultCallFactory = CallFactorySingleton.getDefaultCallFactory();
                }
            }
        }
        return defaultCallFactory;
    }

    public static com.sankuai.meituan.retrofit2.raw.c.a getOkHttpCallFactory() {
        if (okHttpCallFactory == null) {
            synchronized (CallFactoryHolder.class) {
                if (okHttpCallFactory == null) {
                    okHttpCallFactory = CallFactorySingleton.getCallFactory("okhttp");
                }
            }
        }
        return okHttpCallFactory;
    }
}
