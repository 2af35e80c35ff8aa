package com.sankuai.meituan.kernel.net.msi;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.network.request.RequestParam;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Callback;
import com.sankuai.meituan.retrofit2.HeaderFilter;
import com.sankuai.meituan.retrofit2.Interceptor2;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.q;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * MSI network request API (registered as "request_new"): sends one HTTP request through Retrofit
 * with the interceptors handed to {@link #init}, and answers with the status, headers and body.
 * A container initialises it once (user agent, referer, interceptors) before its first request.
 */
public class RequestApi implements IMsiApi {
    /** Request failed before any response arrived. */
    public static final int REQUEST_FAILED_CODE = 20001;

    /** Interceptors every request of this API passes through; filled by init. */
    private final List<Interceptor2> mInterceptors = new ArrayList<>();
    private volatile boolean mInit;
    private String mUserAgent;
    private String mReferer;

    public boolean isInit() {
        return mInit;
    }

    /**
     * Sets the user agent and referer sent with requests that carry none of their own, and the
     * interceptors requests pass through. Later calls change nothing. delegate and performance
     * ask for MsiInterceptors' delegating and performance interceptors, which are not in the build,
     * so only the given interceptors are used.
     */
    public synchronized void init(String userAgent, String referer, boolean delegate, boolean performance,
                                  List<? extends Interceptor2> interceptors) {
        if (mInit) {
            return;
        }
        mUserAgent = userAgent;
        mReferer = referer;
        if (interceptors != null) {
            mInterceptors.addAll(interceptors);
        }
        mInit = true;
    }

    @MsiApiMethod(name = "request", request = RequestApiParam.class, response = RequestApiResponse.class)
    public void request(RequestApiParam param, final MsiCallback callback) {
        String url = param.url;
        if (!SseUtils.isValidUrl(url)) {
            callback.fail("url 格式不合法", ApiError.error(29999));
            return;
        }
        String method = param.method == null ? "GET" : param.method.toUpperCase();
        url = SseUtils.appendParams(url, param.param);
        url = SseUtils.buildUrl(url, param._mt, callback.msiRequest);
        Map<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(mUserAgent)) {
            headers.put("User-Agent", mUserAgent);
        }
        if (!TextUtils.isEmpty(mReferer)) {
            headers.put("Referer", mReferer);
        }
        // Caller headers come last, so they replace the defaults above.
        if (param.header != null) {
            headers.putAll(param.header);
        }
        HeaderFilter requestHeaders = HeaderFilter.of(SseUtils.buildHeaders(headers, param._mt, callback.msiRequest));
        RequestBody body = SseUtils.buildBody(method, param.data, SseUtils.toJsonBody(param.data),
                requestHeaders.get("content-type"), null, true);
        Request.Builder builder = new Request.Builder().url(url).method(method).body(body).headers(requestHeaders.headers);
        if (param.timeout > 0) {
            builder.timeout(param.timeout);
        }
        Call<ResponseBody> call;
        try {
            call = new Retrofit.Builder().baseUrl(SseUtils.BASE_URL).addInterceptors(mInterceptors).build()
                    .newCall(builder.build());
        } catch (Exception e) {
            callback.fail("request 失败: " + e.getMessage(), ApiError.error(REQUEST_FAILED_CODE));
            return;
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                RequestApiResponse result = new RequestApiResponse();
                result.statusCode = response.code();
                List<q> responseHeaders = response.headers();
                if (responseHeaders != null) {
                    for (q header : responseHeaders) {
                        result.header.put(header.getName(), header.getValue());
                    }
                }
                ResponseBody responseBody = response.body() != null ? response.body() : response.errorBody();
                try {
                    result.data = responseBody == null ? null : responseBody.string();
                } catch (Exception e) {
                    callback.fail("request 失败: " + e.getMessage(), ApiError.error(REQUEST_FAILED_CODE));
                    return;
                }
                callback.success(result);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.fail("request 失败: " + (t == null ? "unknown error" : t.getMessage()),
                        ApiError.error(REQUEST_FAILED_CODE));
            }
        });
    }

    /** Parameters of the request API. */
    @MsiSupport
    public static class RequestApiParam {
        public String url;
        public String method = "GET";
        public RequestParam.RequestMtparam _mt;
        public JsonElement data;
        public Map<String, String> header;
        public Map<String, String> param;
        /** Milliseconds; 0 keeps the client's default. */
        public int timeout;
    }

    /** Answer of the request API: HTTP status, response headers and body text. */
    @MsiSupport
    public static class RequestApiResponse {
        public int statusCode;
        public Map<String, String> header = new HashMap<>();
        public String data;
    }
}
