package com.sankuai.titans;

import com.google.gson.Gson;
import com.meituan.android.singleton.CallFactorySingleton;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit the Titans debugger posts its logs with, for the given base URL.
 */
public final class RetrofitProvider {

    private RetrofitProvider() {
    }

    public static Retrofit getRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .callFactory(CallFactorySingleton.getCallFactory("defaultokhttp"))
                .build();
    }
}
