/*
 * Fetches an HTML document asynchronously through a Retrofit client built per call and reports the
 * outcome to a PrefetchCallback2. prefetchDocument derives a base URL from the target, builds the
 * client and issues a GET with a User-Agent header through the private DocumentApi. It can also
 * attach a finish listener that reports timing data from buildNetworkMetrics. The callback gets
 * onFailed when the client cannot be built, the response is unsuccessful, the call fails or
 * handing over the body throws; otherwise onSuccess gets the raw body stream and status code.
 */
package com.meituan.android.knb.docPrefetch;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.UrlUtils2;
import com.meituan.android.knb.core.utils.UserAgentUtils;
import com.meituan.android.knb.protocol.KnbContext;
import com.sankuai.meituan.kernel.net.BaseRequestOptions;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Callback;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.af;
import com.sankuai.meituan.retrofit2.ao;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.Url;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * 使用 Retrofit 请求主文档 (HTML)
 */
public class DocumentRequester {

    public static final String LOG_TAG = "ApiRequester";
    
    /**
     * volatile makes the instance written inside the synchronized block visible to threads reading
     * it in the unlocked first check.
     */
    public static volatile DocumentRequester instance;

    /**
     * The lock is taken only while instance is still null, and the second check stops two threads
     * that both saw null from creating two instances.
     */
    public static DocumentRequester getInstance() {
        if (instance == null) {
            synchronized (DocumentRequester.class) {
                if (instance == null) {
                    instance = new DocumentRequester();
                }
            }
        }
        return instance;
    }

    /**
     * 异步请求主文档
     *
     * @param context  用于构建 User-Agent
     * @param url      要请求的 HTML 文档 URL
     * @param callback 请求结果回调
     */
    public final void prefetchDocument(Context context, String url, PrefetchCallback2 callback) {
        // Passes a null KnbContext, so no network finish listener is attached.
        prefetchDocument(context, url, callback, null);
    }

    /**
     * 异步请求主文档
     *
     * @param context    用于构建 User-Agent
     * @param url        要请求的 HTML 文档 URL
     * @param callback   请求结果回调
     * @param knbContext 不为空时上报网络监控数据
     */
    public final void prefetchDocument(Context context, String url, PrefetchCallback2 callback, KnbContext knbContext) {
        Retrofit retrofit;
        try {
            // The full address is passed later through @Url, so the base needs only scheme and
            // host plus a trailing slash; parse or build errors land in the catch below.
            String baseUrl = UrlUtils2.getSchemeAndHost(UrlUtils2.parseUri(url)) + "/";
            retrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.a())
                    .baseUrl(baseUrl)
                    .callFactoryWithInjector(new BaseRequestOptions(){
                        @Override
                        public final boolean isEnabled() {
                            return true;
                        }

                        @Override
                        public final void customizeClient(@NonNull OkHttpClient.Builder builder) {
                            super.customizeClient(builder);
                        }
                    })
                    .build();
        } catch (Exception e) {
            // Reports failure before returning so a caller waiting on the result is released
            // instead of blocking on a request that never starts.
            callback.onFailed();
            KnbLog.exception("knb_prefetch_main_document", LOG_TAG, "prefetchDocument: 构建 Retrofit 失败: ", e);
            return;
        }

        DocumentApi api = retrofit.create(DocumentApi.class);

        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", UserAgentUtils.buildUserAgent(context));

        Call<ResponseBody> call = api.get(url, headers);

        // Monitoring is attached only when a request object exists and a KnbContext was given;
        // exceptions while attaching are swallowed so the fetch still goes ahead.
        if (call.request() != null && knbContext != null) {
            try {
                call.request().setRequestFinishListener(new ao() {
                    @Override
                    public final void a(af metrics) {
                        try {
                            Map<String, Object> metricsData = buildNetworkMetrics(metrics);
                            knbContext.getRawView().reportTags("knb.network.request", metricsData);
                        } catch (Exception e) {
                            KnbLog.infoWithContext(knbContext, "knb_prefetch_main_document", LOG_TAG, "prefetchDocument: 上报网络监控失败: " + e);
                        }
                    }
                });
            } catch (Exception ignore) {
                // ignore
            }
        }

        KnbLog.info("knb_prefetch_main_document", LOG_TAG, "prefetchDocument: 开始发起主文档预请求");

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Any unsuccessful response, redirects included as the log text says, counts as a
                // failure and its body is not read.
                if (response.isSuccessful()) {
                    KnbLog.info("knb_prefetch_main_document", LOG_TAG, "prefetchDocument: 主文档预请求成功，返回 HTML 内容");
                    try {
                        // The body's source stream is passed on unread and is not closed here, so
                        // whoever receives it must consume it.
                        callback.onSuccess(response.body().source(), response.code());
                        KnbLog.info("knb_prefetch_main_document", LOG_TAG, "prefetchDocument: 主文档预请求成功，流式数据已保存");
                    } catch (Exception e) {
                        // If reading the body or running onSuccess throws, the callback gets
                        // onFailed instead.
                        callback.onFailed();
                        KnbLog.error("knb_prefetch_main_document", LOG_TAG, "prefetchDocument: 保存流式数据失败: " + e);
                    }
                } else {
                    callback.onFailed();
                    KnbLog.info("knb_prefetch_main_document", LOG_TAG, "prefetchDocument: 主文档预请求失败或重定向" + response.code());
                }
            }

            @Override
            public final void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onFailed();
                KnbLog.info("knb_prefetch_main_document", LOG_TAG, "prefetchDocument: 主文档预请求失败" + t);
            }
        });

    }

    /**
     * Stores each non-null field's getTime() value under its own key and skips absent ones; a null
     * argument yields an empty immutable map.
     */
    private Map<String, Object> buildNetworkMetrics(af t) {
        if (t == null) {
            return Collections.emptyMap();
        } else {

            Map<String, Object> map = new HashMap<>();
            if (t.a != null) {
                map.put("knb.network.request.startDate", t.a.getTime());
            }

            if (t.b != null) {
                map.put("knb.network.request.domainLookupStartDate", t.b.getTime());
            }

            if (t.c != null) {
                map.put("knb.network.request.domainLookupEndDate", t.c.getTime());
            }

            if (t.d != null) {
                map.put("knb.network.request.connectStartDate", t.d.getTime());
            }

            if (t.e != null) {
                map.put("knb.network.request.connectEndDate", t.e.getTime());
            }

            if (t.h != null) {
                map.put("knb.network.request.requestStartDate", t.h.getTime());
            }

            if (t.i != null) {
                map.put("knb.network.request.requestEndDate", t.i.getTime());
            }

            if (t.b != null) {
                // This entry is the same field's getTime() plus t.m, for example 1000 plus 250
                // gives 1250, and it is left out when that field is null.
                map.put("knb.network.request.firstByteResponseStartDate", t.b.getTime() + t.m);
            }

            if (t.k != null) {
                map.put("knb.network.request.endDate", t.k.getTime());
            }

            return map;
        }
    }

    private interface DocumentApi {
        @GET
        Call<ResponseBody> get(@Url String url, @HeaderMap Map<String, String> headers);
    }
}
