package com.sankuai.meituan.wmnetwork.retrofit.interceptor;

import com.google.gson.Gson;
import com.sankuai.meituan.wmnetwork.ResponseDecoder;
import com.sankuai.meituan.wmnetwork.cat.CatCdnReport;
import com.sankuai.meituan.wmnetwork.response.BaseCodeResponse;
import com.sankuai.meituan.wmnetwork.retrofit.RetrofitFactory;
import com.sankuai.meituan.wmnetwork.retrofit.UrlPathRecorder;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The OkHttp side of MonitorInterceptor. When the "http_report" flag is set and the URL is one of
 * the three decoder hosts, it reads the business code of a 200 answer and reports it to CAT as
 * code + 10000 (-997 when the body cannot be parsed; other statuses as they are), and records the
 * URL path of a 1001. Without the flag ResponseReportInterceptor reports instead. The response is
 * passed on unchanged.
 */
public final class MonitorInterceptor2 implements Interceptor {
    public static final String TAG = "OkMonitorInterceptor";
    public static final int CODE_OFFSET = 10000;
    public static final int PARSE_ERROR_CODE = -997;

    private final Gson gson = new Gson();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        Response response = chain.proceed(request);
        if (SpManager.clearObservers().getBoolean(RetrofitFactory.HTTP_REPORT_KEY, false)
                && (url.contains(ResponseDecoder.yiyaoHost)
                || url.contains(ResponseDecoder.eapiHost)
                || url.contains(ResponseDecoder.waimaiHost))) {
            int businessCode = businessCode(url, response);
            AppLogger.logDebug(TAG, url + "  code" + businessCode);
            CatCdnReport.CatCdnReportBuilder builder = new CatCdnReport.CatCdnReportBuilder();
            builder.url = url;
            builder.statusCode = businessCode;
            builder.build().reportPv();
        }
        return response;
    }

    private int businessCode(String url, Response response) {
        int businessCode = response.code();
        if (businessCode != 200) {
            return businessCode;
        }
        try {
            ResponseBody body = response.peekBody(Long.MAX_VALUE);
            byte[] bytes = body.bytes();
            if (bytes.length == 0) {
                return businessCode;
            }
            MediaType type = body.contentType();
            Charset charset = type != null ? type.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8;
            String text = ResponseDecoder.decode(bytes, charset, response.header("Content-Encoding"));
            BaseCodeResponse codeResponse = gson.fromJson(text, BaseCodeResponse.class);
            UrlPathRecorder.captureUrlPath(url, codeResponse.code);
            return codeResponse.code + CODE_OFFSET;
        } catch (Exception e) {
            e.printStackTrace();
            return PARSE_ERROR_CODE;
        }
    }
}
