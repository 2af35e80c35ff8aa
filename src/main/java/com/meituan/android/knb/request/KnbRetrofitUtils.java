/*
 * Fetches a web resource through the Retrofit network stack and wraps the result as an
 * MTWebResourceResponse for the web view. loadResource hands off to loadResourceInternal, which
 * builds a one-off Retrofit client for the request and issues a blocking GET carrying a User-Agent
 * header. It then passes the reply to toWebResponse. That method copies the headers, takes the
 * MIME type from extractMimeType and passes the body stream along. A null request, an exception or
 * an unsuccessful reply all end in a null return, which callers must handle.
 */
package com.meituan.android.knb.request;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.UrlUtils2;
import com.meituan.android.knb.core.utils.UserAgentUtils;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.paladin.Paladin;
import com.meituan.mtwebkit.MTWebResourceRequest;
import com.meituan.mtwebkit.MTWebResourceResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.kernel.net.BaseRequestOptions;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.q;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.MTStreaming;
import com.sankuai.meituan.retrofit2.http.Url;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Retrofit网络库资源加载工具类
 */
public final class KnbRetrofitUtils {

    public static final String TAG = "KnbRetrofitUtils";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-745654689546764719L);
    }

    /**
     * 使用Retrofit网络库加载资源
     * @param context 宿主上下文
     * @param request 待处理请求
     * @return 处理后响应
     */
    public static MTWebResourceResponse loadResource(KnbContext context, MTWebResourceRequest request) {
        if (PatchProxy.isSupport(new Object[]{context, request}, null, changeQuickRedirect, true,
                "07422ff824c433ba037dd69bd14eba56", 4611686018427387904L)) {
            return (MTWebResourceResponse) PatchProxy.accessDispatch(new Object[]{context, request}, null,
                    changeQuickRedirect, true, "07422ff824c433ba037dd69bd14eba56");
        }
        // Exists so the public entry and the worker can each be patched on their own.
        return loadResourceInternal(context, request);
    }

    /**
     * 使用Retrofit网络库加载资源
     * @param context 宿主上下文
     * @param request 待处理请求
     * @return 处理后响应
     */
    private static MTWebResourceResponse loadResourceInternal(KnbContext context, MTWebResourceRequest request) {
        if (PatchProxy.isSupport(new Object[]{context, request}, null, changeQuickRedirect, true,
                "39622e97a77b9fa4024ef7f8afaa7c5f", 4611686018427387904L)) {
            return (MTWebResourceResponse) PatchProxy.accessDispatch(new Object[]{context, request}, null,
                    changeQuickRedirect, true, "39622e97a77b9fa4024ef7f8afaa7c5f");
        }

        // A null request gives null without a network call and without logging.
        if (request == null) {
            return null;
        }

        try {
            // 根据URL构建Retrofit实例
            String baseUrl = UrlUtils2.toBaseUrl(request.getUrl()) + "/";
            // A new Retrofit instance is built for every call and nothing is cached between calls.
            // baseUrl is UrlUtils2.toBaseUrl of the request URL with "/" appended. The full URL is
            // passed again through @Url on the call.
            Retrofit retrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(baseUrl)
                    .callFactoryWithInjector(new BaseRequestOptions() {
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

            ResourceApi resourceApi = retrofit.create(ResourceApi.class);

            // The User-Agent header is the only one set here, taken from UserAgentUtils for the
            // host context.
            Map<String, String> headers = new HashMap<String, String>() {
                {
                    put("User-Agent", UserAgentUtils.getUserAgent(context.getContext()));
                }
            };

            // 网络库加载资源
            Call<ResponseBody> call = resourceApi.get(request.getUrl().toString(), headers);
            // execute is synchronous and blocks the calling thread until the reply arrives or an
            // exception is thrown.
            Response<ResponseBody> response = call.execute();

            // 处理响应结果转成MTWebResourceResponse
            return toWebResponse(response, context);
        } catch (Exception e) {
            // Exceptions from building the client, the call or the conversion are logged here, and
            // the method falls through to return null.
            KnbLog.error(context, "knb_request", TAG, "网络库请求异常", e);
        }
        return null;
    }

    /**
     * 处理网络库响应结果，转换成MTWebResourceResponse
     * @param response 网络库响应结果
     * @param context 宿主上下文
     * @return MTWebResourceResponse
     */
    private static MTWebResourceResponse toWebResponse(Response<ResponseBody> response, KnbContext context) {
        if (PatchProxy.isSupport(new Object[]{response, context}, null, changeQuickRedirect, true,
                "8553a7f50a5f5bab40aa5f3ce8668a9a", 4611686018427387904L)) {
            return (MTWebResourceResponse) PatchProxy.accessDispatch(new Object[]{response, context},
                    null, changeQuickRedirect, true, "8553a7f50a5f5bab40aa5f3ce8668a9a");
        }
        // No response object, an unsuccessful reply, or a missing body: each is logged as a
        // warning and yields null, so the body is never read in those cases.
        if (response == null || !response.isSuccessful() || response.body() == null) {
            KnbLog.warn(context, "knb_request", TAG, "网络库响应为空或失败");
            return null;
        }
        final Map<String, String> encodeResponse = new HashMap<>();
        // Headers go into a HashMap, so when a name appears more than once, only the last value is
        // kept.
        for (q header : response.headers()) {
            encodeResponse.put(header.getName(), header.getValue());
        }
        final String mimeType = extractMimeType(response.body().contentType());
        // The charset is the one the Content-Type names, or "UTF-8" when it names none.
        // The reason phrase is always "OK", whatever the server sent. Only the status code passes
        // through, and the body source is handed over unread.
        return new MTWebResourceResponse(mimeType, response.body().charset().name(), response.code(), "OK",
                encodeResponse, response.body().source());
    }

    /**
     * 从Content-Type提取MIME类型
     */
    private static String extractMimeType(String contentType) {
        if (PatchProxy.isSupport(new Object[]{contentType}, null, changeQuickRedirect, true,
                "213c1692221cdee2c10438fc990188ff", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{contentType},
                    null, changeQuickRedirect, true, "213c1692221cdee2c10438fc990188ff");
        }
        // A null or empty Content-Type gives a null MIME type rather than a default.
        if (TextUtils.isEmpty(contentType)) {
            return null;
        }
        // Example: "text/html; charset=utf-8" splits on ";" and trims to "text/html". A value with
        // no ";" is returned trimmed.
        return contentType.split(";")[0].trim();
    }

    private interface ResourceApi {
        @GET
        @MTStreaming
        Call<ResponseBody> get(@Url String url, @HeaderMap Map<String, String> headers);
    }
}
