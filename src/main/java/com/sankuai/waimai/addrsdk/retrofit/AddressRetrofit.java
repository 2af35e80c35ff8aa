package com.sankuai.waimai.addrsdk.retrofit;

import android.content.Context;

import com.sankuai.meituan.retrofit2.raw.c;

/**
 * Holds the context and the call factory the host app hands to the address SDK before its first
 * request; RetrofitHelper builds the SDK's Retrofit from them.
 */
public final class AddressRetrofit {
    public static Context context;
    public static c.a callFactory;

    private AddressRetrofit() {
    }

    public static void init(Context appContext, c.a factory) {
        context = appContext;
        callFactory = factory;
        com.sankuai.waimai.addrsdk.utils.AppContextHolder.setContext(appContext);
        RetrofitHelper.reset();
    }
}
