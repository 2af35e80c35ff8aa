/*
 * Hands out one process-wide call factory built around a fresh OkHttpClient, created on the first
 * call and reused afterwards; the Context parameter is accepted but not read here.
 */
package com.sankuai.mtnetwork;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.squareup.okhttp.OkHttpClient;
import com.sankuai.meituan.retrofit2.raw.RawRequest;

/**
 * 默认的 OkHttp CallFactory，懒加载创建
 */
public class CallFactoryProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2100106100001980637L);
    }

    /**
     * Volatile so that a thread which skips the lock on the outer null check still sees a fully
     * built factory.
     */
    public static volatile RawRequest.CallFactory callFactory;

    public static RawRequest.CallFactory getCallFactory(Context context) {
        if (callFactory == null) {
            synchronized (CallFactoryProvider.class) {
                if (callFactory == null) {
                    callFactory = com.sankuai.meituan.retrofit2.callfactory.okhttp.OkHttpCallFactory.create(new OkHttpClient());
                }
            }
        }
        return callFactory;
    }

}
