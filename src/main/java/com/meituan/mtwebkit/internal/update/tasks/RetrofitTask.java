/*
 * Creates the Retrofit instance that is this task's result. It points at the base URL from
 * MTWebViewConfigManager, uses an OkHttpClient with fixed timeouts, and decodes bodies with Gson.
 */
package com.meituan.mtwebkit.internal.update.tasks;

import com.meituan.mtwebkit.internal.MTWebViewConfigManager;
import com.meituan.mtwebkit.internal.task.BaseTask;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class RetrofitTask extends BaseTask {
    /**
     * Timeouts are in milliseconds: 60 * 1000 = 60000 ms to connect and 20 * 1000 = 20000 ms per
     * read.
     */
    public static final int CONNECT_TIMEOUT_MS = 60 * 1000;
    public static final int READ_TIMEOUT_MS = 20 * 1000;

    @Override
    public final Object execute() throws Throwable {
        return createRetrofit();
    }

    private Retrofit createRetrofit() {
        String baseUrl = MTWebViewConfigManager.getBaseUrl();
        com.sankuai.meituan.retrofit2.callfactory.okhttp3.a factory = com.sankuai.meituan.retrofit2.callfactory.okhttp3.a.a(new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .readTimeout(READ_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .build());

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .callFactory(factory)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit;
    }
}
