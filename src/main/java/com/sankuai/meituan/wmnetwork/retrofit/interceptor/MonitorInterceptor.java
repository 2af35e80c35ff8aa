/*
 * When the stored "shark_report" flag is on and the URL contains one of three ResponseDecoder
 * hosts, each response is given a businessCode; otherwise the request passes down the chain
 * unchanged. The code starts as the HTTP status. For a non-empty HTTP 200 body, the body is
 * decoded with the charset from Content-Type and with Content-Encoding, then parsed by Gson as
 * BaseCodeResponse. The code then becomes the backend code plus 10000, and the URL path is
 * recorded with the raw code. Any failure during parsing sets the code to -997.
 */
package com.sankuai.meituan.wmnetwork.retrofit.interceptor;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.RxInterceptor;
import com.google.gson.Gson;
import com.sankuai.meituan.wmnetwork.ResponseDecoder;
import com.sankuai.meituan.wmnetwork.response.BaseCodeResponse;
import com.sankuai.meituan.wmnetwork.retrofit.UrlPathRecorder;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.squareup.okhttp.MediaType;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import rx.Observable;
import rx.functions.Func1;

/**
 * 错误码转换逻辑的拦截器，即用于将后台的业务错误码（code）转换为NV自定码（businessCode）
 *
 */
public final class MonitorInterceptor implements RxInterceptor {
    /**
     * Tag for the debug log written on both the monitored and the pass-through branch.
     */
    public static final String TAG = "NVMonitorInterceptor";

    /**
     * Created once in the constructor and reused to parse every monitored response body.
     */
    private Gson gson;

    public MonitorInterceptor() {
        gson = new Gson();
    }

    /**
     * 对Response进行拦截 处理转换错误码 解析出错时给其-997
     * <p> 解析成功时 businessCode 为后台 code 加 10000 <p/>
     *
     * @param chain 拦截器链
     * @return 链条下一环节的拦截结果对应序列
     */
    @Override
    public Observable<Response> intercept(RxChain chain) {
        Request request = chain.request();

        String url = request.url();
        // Both conditions must hold: the persisted flag, which is false when absent, and a host
        // match on the full URL string. If either fails, the response gets no businessCode from
        // this interceptor.
        if (SpManager.clearObservers().getBoolean("shark_report", false) &&
                (url.contains(ResponseDecoder.yiyaoHost) ||
                        url.contains(ResponseDecoder.eapiHost) ||
                        url.contains(ResponseDecoder.waimaiHost))) {
            return proceedWithMonitor(chain);
        } else {
            AppLogger.logDebug(TAG, "user old report " + url);
            return chain.proceed(request);
        }

    }

    private Observable<Response> proceedWithMonitor(RxChain chain) {
        Request request = chain.request();

        // Captured before proceeding so the map callback can log and record the URL of the request
        // that produced this response.
        final String requestUrl = request.url();

        return chain.proceed(request)
                .map(new Func1<Response, Response>() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                    public Response call(Response response) {
                        return applyBusinessCode(response);
                    }

                    /**
                     * 转换错误码
                     * 默认businessCode 为HTTP状态码
                     * 根据返回内容设置businessCode，解析出错时为-997
                     */
                    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                    private Response applyBusinessCode(Response response) {
                        int businessCode;

                        // Non-200 statuses keep the HTTP code as the business code, e.g. a 500
                        // response ends with businessCode 500.
                        businessCode = response.statusCode();

                        byte[] bytes = response.result();
                        // Only a non-empty 200 body is parsed; a null or zero-length body keeps
                        // 200.
                        if (bytes != null && bytes.length != 0 && businessCode == 200) {
                            try {

                                String charsetName = response.headers().get("Content-Type");

                                MediaType type = null;
                                if (!TextUtils.isEmpty(charsetName)) {
                                    type = MediaType.parse(charsetName);
                                }

                                Charset charset;
                                if (type != null) {
                                    // The charset parameter of Content-Type wins, e.g. "text/html;
                                    // charset=ISO-8859-1" gives ISO-8859-1, while
                                    // "application/json" without a charset falls back to UTF-8.
                                    charset = type.charset(StandardCharsets.UTF_8);
                                } else {
                                    charset = StandardCharsets.UTF_8;
                                }

                                // The variable is reused here to hold Content-Encoding, which
                                // decode receives along with the charset.
                                charsetName = response.headers().get("Content-Encoding");
                                String deserializedBody = ResponseDecoder.decode(bytes, charset, charsetName);

                                final BaseCodeResponse codeResponse = gson.fromJson(deserializedBody, BaseCodeResponse.class);
                                // The offset keeps backend codes apart from HTTP statuses: backend
                                // 0 becomes 10000 and 401 becomes 10401.
                                businessCode = codeResponse.code + 10000;

                                // The recorder gets the raw backend code, not the offset one.
                                UrlPathRecorder.captureUrlPath(requestUrl, codeResponse.code);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Covers header parsing, decoding and JSON errors, including a
                                // null parse result whose field access throws.
                                businessCode = -997;
                            }
                        }

                        AppLogger.logDebug(TAG, requestUrl + "  code" + businessCode);
                        // Only businessCode is changed; the rest comes from the original response
                        // through newBuilder.
                        return response.newBuilder().businessCode(businessCode).build();
                    }
                });
    }
}
