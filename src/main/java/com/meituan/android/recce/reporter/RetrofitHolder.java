/*
 * Supplies one shared Retrofit client. The nested holder class is initialized on the first
 * getRetrofit call, so the private constructor builds the client at that moment, once, with class
 * initialization guaranteeing a single build even under concurrent first calls.
 */
package com.meituan.android.recce.reporter;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retrofit2.Retrofit;

public final class RetrofitHolder {
    public static final String BASE_URL;
    public volatile Retrofit retrofit;

    static {
        Paladin.record(-9116177328663272336L);
        BASE_URL = "https://pay.example";
    }

    private RetrofitHolder() {
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .callFactory("oknv")
                .build();
    }

    public static Retrofit getRetrofit() {
        return RetrofitHolder.SingletonHolder.getInstance().retrofit;
    }

    private static final class SingletonHolder {
        public static final RetrofitHolder INSTANCE = new RetrofitHolder();

        public SingletonHolder() {
        }

        public static RetrofitHolder getInstance() {
            return INSTANCE;
        }
    }
}
