/*
 * Lazily creates one shared Retrofit client for performance reporting. It reads the config
 * endpoint relative to the fixed base URL, and it posts performance and crash data to
 * caller-supplied URLs. The static externalFactory is read only in the constructor. Call
 * setCallFactory before the first getInstance, or after release, to change the transport.
 */
package com.meituan.android.common.performance.net;

import com.meituan.android.common.performance.common.Configuration;
import com.meituan.android.common.performance.serialize.NetReport;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.QueryMap;
import com.sankuai.meituan.retrofit2.http.Url;
import com.sankuai.meituan.retrofit2.raw.RawCall;

import java.util.Map;

public class ReportApiRetrofit {
    private static volatile ReportApiRetrofit sInstance;
    private Retrofit retrofit;
    /**
     * When this is null, the constructor uses the shared CallFactory instance. Later changes do
     * not affect a client that already exists.
     */
    private static RawCall.Factory externalFactory = null;

    public ReportApiRetrofit() {
        // The factory choice is made here, once per instance, so that Gson converts the response
        // bodies.
        this.retrofit = (new Retrofit.Builder()).baseUrl("http://frep.meituan.net/").callFactory(externalFactory != null ? externalFactory : CallFactory.getInstance()).addConverterFactory(GsonConverterFactory.create()).build();
    }

    public static ReportApiRetrofit getInstance() {
        if (sInstance == null) {
            synchronized (ReportApiRetrofit.class) {
                if (sInstance == null) {
                    sInstance = new ReportApiRetrofit();
                }
            }
        }

        return sInstance;
    }

    /**
     * Each call builds a fresh service proxy through retrofit.create. No proxy is cached.
     */
    public Call<Configuration.ConfigResult> getConfig(@QueryMap Map<String, String> params) {
        return this.retrofit.create(ConfigApiRetrofitService.class).getConfig(params);
    }

    public Call<NetReport.ReportResponse> postPerfData(@Url String preUrl, @Body RequestBody body) {
        return this.retrofit.create(ReportApiRetrofitService.class).postPerfData(preUrl, body);
    }

    public Call<NetReport.ReportResponse> postCrashData(@Url String preUrl, @Body RequestBody body) {
        return this.retrofit.create(ReportApiRetrofitService.class).postCrashData(preUrl, body);
    }

    public static void setCallFactory(RawCall.Factory factory) {
        externalFactory = factory;
    }

    /**
     * Both fields are cleared, so the next getInstance builds a new client with the default
     * factory unless setCallFactory is called again first.
     */
    public static void release() {
        externalFactory = null;
        sInstance = null;
    }
}
