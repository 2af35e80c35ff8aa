/*
 * Builds a single Retrofit client for report and config requests and exposes it through a lazily
 * created singleton. The constructor picks the base URL from a stored host switch, and on the
 * internal test channel with an enabled Store it picks a test host. It plugs in the shared okhttp
 * call factory, the shared Gson converter, a URL-control interceptor and a risk signature
 * interceptor. The private report methods choose a service method by gzip switch, version and
 * parameter subtype, and batchPullConfig filters parameters before pulling client config.
 * setConfig should run before the first getInstance, since URL building may read the stored
 * config.
 */
package com.meituan.android.hades.impl.net;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.meituan.android.base.SystemInfo;
import com.meituan.android.hades.Store;
import com.meituan.android.hades.HadesConfig;
import com.meituan.android.hades.report.ApiResponse2;
import com.meituan.android.hades.report.HadesBaseBizParam;
import com.meituan.android.hades.report.HadesBizParam;
import com.meituan.android.hades.report.HadesBizParamV2;
import com.meituan.android.hades.report.HadesBizReporter;
import com.meituan.android.hades.utils.HadesConfigStorage;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.risk.mtretrofit.interceptors.RiskSigInterceptor;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.Interceptor2;
import com.sankuai.meituan.retrofit2.w;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 上报请求
 */
public class ReportApiClient {

    /**
     * Production endpoints: the qq host is used when the stored switch is "1", and the kk host
     * otherwise.
     */
    public static final String QQ_BASE_URL = "https://qq.report.example/aggroup";
    public static final String KK_BASE_URL = "https://kk.report.example/aggroup";
    public static final String TEST_KK_URL = "kk.report-test.example/aggroup";
    public static final String TEST_QQ_URL = "qq.report-test.example/aggroup";
    public static final String KEY_NEW_DOMAIN = "key_new_domain";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by setConfig and read only inside buildBaseUrl, and only on the test channel; it must be
     * assigned before the first client is built on that channel.
     */
    public static Store hadesConfig;
    public static volatile ReportApiClient instance;
    /**
     * Built once in the constructor, so the base URL stays fixed for the life of the singleton
     * even if the stored host switch later changes.
     */
    public Retrofit retrofit;
    public Context context;
    public String packageName;

    static {
        Paladin.record(-6684448812113190839L);
    }

    private ReportApiClient(Context context) {
        // Keeps the application context so the process-wide singleton does not hold on to the
        // caller's context.
        this.context = context.getApplicationContext();
        retrofit = new Retrofit.Builder()
                .baseUrl(buildBaseUrl() + "/")
                .callFactory(CallFactoryHolder.getOkHttpCallFactory())
                .addConverterFactory(ConverterFactoryHolder.getConverterFactory())
                .addInterceptor(getUrlInterceptor())
                .addInterceptor(new RiskSigInterceptor(this.context))
                .build();
        packageName = this.context.getPackageName();
    }


    public static void setConfig(HadesConfig config){
        hadesConfig = config.store;
    }

    /**
     * Only the context from the first call is used; later callers get the same instance whatever
     * context they pass.
     */
    public static ReportApiClient getInstance(Context context) {
        if (instance == null) {
            synchronized (ReportApiClient.class) {
                if (instance == null) {
                    instance = new ReportApiClient(context);
                }
            }
        }
        return instance;
    }

    private String buildBaseUrl() {

        // A stored value of exactly "1" selects the qq endpoints; any other value selects kk.
        String host = HadesConfigStorage
                .getSwitchOldNetHost(context);
        String HadesReportHost;

        // 判断是否切换老链接
        boolean isOldNet = host.equals("1");

        // Short-circuit evaluation means the Store is read only after the channel matches, so on
        // other channels hadesConfig is never dereferenced.
        if ("meituaninternaltest".equalsIgnoreCase(SystemInfo.channel) && hadesConfig.isEnabled()) {
            // 切一下日常环境
            if (!TextUtils.isEmpty(hadesConfig.getUrl().trim())) {
                HadesReportHost = "http://" + hadesConfig.getUrl() + (isOldNet ? TEST_QQ_URL : TEST_KK_URL);
            } else {
                HadesReportHost = "http://" + (isOldNet ? TEST_QQ_URL : TEST_KK_URL);
            }
        } else {
            HadesReportHost = isOldNet ? QQ_BASE_URL : KK_BASE_URL;
        }

        return HadesReportHost;
    }


    /**
     * Returns null when the parameters are not a HadesBizParam; the gzip switch is read on every
     * call, so toggling it changes the next report without rebuilding the client.
     */
    private Call<ApiResponse2<Object>> reportKeyRouteLog(HadesBaseBizParam params) {
        if (HadesBizReporter.isReportEnableGzip()) {
            if (params instanceof HadesBizParam) {
                return retrofit.create(HadesReportRetrofitService.class).gzipReportHadesKeyRouteLog((HadesBizParam) params);
            }
            return null;
        } else {
            if (params instanceof HadesBizParam) {
                return retrofit.create(HadesReportRetrofitService.class).reportHadesKeyRouteLog((HadesBizParam) params);
            }
            return null;
        }
    }

    /**
     * Version "2.0" requires a HadesBizParamV2, and any other version requires a HadesBizParam;
     * for example, a plain HadesBizParam with version "2.0" gets null, not a call. Each branch
     * then picks the gzip or plain service method from the switch.
     */
    private Call<ApiResponse2<Object>> reportBizLog(HadesBaseBizParam params) {
        if (TextUtils.equals("2.0", params.getVersion())) {
            if (HadesBizReporter.isReportEnableGzip()) {
                if (params instanceof HadesBizParamV2) {
                    return retrofit.create(HadesReportRetrofitService.class).gzipReportHadesBizV2((HadesBizParamV2) params);
                }
                return null;
            } else {
                if (params instanceof HadesBizParamV2) {
                    return retrofit.create(HadesReportRetrofitService.class).reportHadesBizV2((HadesBizParamV2) params);
                }
                return null;
            }
        } else {
            if (HadesBizReporter.isReportEnableGzip()) {
                if (params instanceof HadesBizParam) {
                    return retrofit.create(HadesReportRetrofitService.class).gzipReportHadesBiz((HadesBizParam) params);
                }
                return null;
            } else {
                if (params instanceof HadesBizParam) {
                    return retrofit.create(HadesReportRetrofitService.class).reportHadesBiz((HadesBizParam) params);
                }
                return null;
            }

        }
    }

    /**
     * Same dispatch as reportKeyRouteLog but aimed at the sample-log service methods; a parameter
     * that is not a HadesBizParam yields null.
     */
    private Call<ApiResponse2<Object>> reportSampleLog(HadesBaseBizParam params) {
        if (HadesBizReporter.isReportEnableGzip()) {
            if (params instanceof HadesBizParam) {
                return retrofit.create(HadesReportRetrofitService.class).gzipReportHadesSampleLog((HadesBizParam) params);
            }
            return null;
        } else {
            if (params instanceof HadesBizParam) {
                return retrofit.create(HadesReportRetrofitService.class).reportHadesSampleLog((HadesBizParam) params);
            }
            return null;
        }
    }

    private Interceptor2 getUrlInterceptor() {
        // Catching Throwable means even an Error raised while obtaining the URL-control
        // interceptor falls back to the pass-through interceptor instead of failing client
        // construction.
        try {
            return HadesUrlControlInterceptor.getInstance();
        } catch (Throwable throwable) {
        }

        // 拦截器不可用时直接放行请求
        return new w() {
            @Override
            public com.sankuai.meituan.retrofit2.raw.d intercept(w.a chain) throws IOException {
                return chain.a(chain.a());
            }
        };
    }

    /**
     * Copies only entries whose key and value are both non-empty into a new map, leaving the
     * caller's map untouched; for example, {a=1, b=""} sends {a=1}, and null params send an empty
     * map.
     */
    public final Call<HadesResponse<JsonObject>> batchPullConfig(HashMap<String, String> params) {
        Map<String, String> map = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    map.put(key, value);
                }
            }
        }

        // A new service proxy is created on each call; the returned Call is not run here, so the
        // caller must execute or enqueue it.
        return retrofit.create(HadesReportRetrofitService.class).batchPullClientConfig(map);
    }
}
