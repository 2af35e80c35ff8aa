/*
 * Rewrites GET and POST requests before they continue down the chain, using common params and
 * headers that the WMNetwork singleton looks up by the original URL. GET requests get the params
 * appended to the query string, the URL passed through processUrl, and an "siua" header when not
 * on the main thread. For POST, JSON bodies only gain headers. Multipart bodies get extra
 * form-data parts placed before the original stream. Any other body becomes url-encoded with the
 * new params, an "&", then the old body. Other methods proceed untouched.
 */
package com.sankuai.meituan.wmnetwork.retrofit.interceptor;

import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.RxInterceptor;
import com.meituan.android.common.mtguard.MTGuard;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.utils.AppLogger;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.util.HashMap;
import java.util.Map;

import okio.Buffer;

import rx.Observable;

public final class RequestEncodingInterceptor implements RxInterceptor {


    /**
     * 对Request进行拦截，处理url，添加共通参数和共通请求头。
     *
     * @param chain 拦截器链
     * @return 链条下一环节的拦截结果对应序列
     */
    @Override
    public Observable<Response> intercept(RxChain chain) {
        Request request = chain.request();

        String path = request.url();
        final String method = request.method();
        // Matching is on exact upper-case strings; any other method, such as "PUT", takes the
        // default branch. A null method makes the switch throw NullPointerException.
        switch (method) {
            case "GET":
                return chain.proceed(buildRequestWithParams(request, path));

            case "POST":
                return chain.proceed(buildPostRequest(request, path));

            default:
                return chain.proceed(request);
        }
    }

    private Request buildRequestWithParams(Request request, String path) {
        Request.Builder builder = request.newBuilder();

        final Uri.Builder uriBuilder = Uri.parse(path).buildUpon();
        final Map<String, String> commonParams = WMNetwork.getInstance().getCommonParams(path);
        if (commonParams != null && commonParams.size() > 0) {
            for (Map.Entry<String, String> entry : commonParams.entrySet()) {
                uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }

        String url = uriBuilder.toString();
        // processUrl runs after the params are appended, so it sees the full query string.
        url = WMNetwork.getInstance().processUrl(url);

        builder.url(url);
        // siua is fetched only off the main thread; on the main thread no header is added. The
        // bytes become a String with the platform default charset.
        if (Looper.getMainLooper().getThread().getId() != Thread.currentThread().getId()) {
            byte[] siua = MTGuard.siua();
            if (siua != null) {
                builder.addHeaders("siua", new String(siua));
            }
        }
        Request tmpRequest = builder.build();

        final Map<String, String> commonHeaders = WMNetwork.getInstance().getCommonHeaders(path);
        if (commonHeaders != null && commonHeaders.size() > 0) {
            // Headers are added to the built request in place. The cast requires getCommonHeaders
            // to return a HashMap at runtime.
            tmpRequest.addHeaders((HashMap) commonHeaders);
        }
        return tmpRequest;
    }

    private Request buildPostRequest(final Request request, final String path) {
        // A JSON body gets only the common headers. The same request object is returned without
        // URL processing, siua or params.
        if (isBodyContentType(request)) {
            Map<String, String> commonHeaders = WMNetwork.getInstance().getCommonHeaders(path);
            if (commonHeaders != null && commonHeaders.size() > 0) {
                request.addHeaders((HashMap) commonHeaders);
            }
            return request;
        }

        //body的参数
        InputStream inputStream = request.input();

        //添加的共通参数
        final Map<String, String> commonParams = WMNetwork.getInstance().getCommonParams(path);

        String url = request.url();
        //处理url，
        final String baseUrl = WMNetwork.getInstance().processUrl(url);

        Request.Builder builder = request.newBuilder();
        if (Looper.getMainLooper().getThread().getId() != Thread.currentThread().getId()) {
            byte[] siua = MTGuard.siua();
            if (siua != null) {
                builder.addHeaders("siua", new String(siua));
            }
        }

        boolean isMultipartRequest = (request.input() != null && request.headers() != null) &&
                request.headers().get("Content-Type") != null &&
                request.headers().get("Content-Type").contains("multipart/form-data");
        if (isMultipartRequest) {
            String contentType = getContentType(request);
            // With no "boundary=" in Content-Type, the multipart body is left unchanged.
            String boundary = extractBoundary(contentType);

            if (!TextUtils.isEmpty(boundary)) {
                try {
                    Buffer sink = new Buffer();
                    // The prepended parts end with CRLF, so the original body's first boundary
                    // line follows directly and acts as the separator.
                    sink.write(buildMultipartBody(boundary, commonParams).getBytes("UTF-8"));

                    InputStream buffer = sink.inputStream();
                    inputStream = new SequenceInputStream(buffer, request.input());
                } catch (Exception e) {
                    AppLogger.logException(e);
                }
            }
        } else {
            // ContentType 更新，它表达对 body 参数格式的期望，
            // 如果是表单格式，更新为表单格式
            builder.addHeaders("Content-Type", "application/x-www-form-urlencoded");

            // 新参数表单
            FormInputStream2 newParamsInput = new FormInputStream2((HashMap) commonParams, "UTF-8");
            InputStream oldParamsInput = request.input();

            // 这两个的顺序不能颠倒！！！
            InputStream ampInput = new SequenceInputStream(
                    newParamsInput,
                    new ByteArrayInputStream("&".getBytes()));

            if (oldParamsInput != null) {
                inputStream = new SequenceInputStream(ampInput, oldParamsInput);
            } else {
                inputStream = ampInput;
            }

        }

        // Only the body and URL are replaced; other request fields come from newBuilder.
        final Request tmpRequest = builder.input(inputStream)
                .url(baseUrl)
                .build();

        // Looked up by the original path, not the processed baseUrl.
        final Map<String, String> commonHeaders = WMNetwork.getInstance().getCommonHeaders(path);
        if (commonHeaders != null && commonHeaders.size() > 0) {
            tmpRequest.addHeaders((HashMap) commonHeaders);
        }

        return tmpRequest;
    }

    /**
     * True only when a body exists and Content-Type contains "multipart/form-data".
     */
    private static boolean isMultipartRequest(final Request request) {
        return (request.input() != null && request.headers() != null) &&
                request.headers().get("Content-Type") != null &&
                request.headers().get("Content-Type").contains("multipart/form-data");
    }

    /**
     * This is a substring test, so "application/json; charset=utf-8" also counts as JSON.
     */
    private static boolean isBodyContentType(final Request request) {
        return (request.input() != null && request.headers() != null) &&
                request.headers().get("Content-Type") != null &&
                request.headers().get("Content-Type").contains("application/json");
    }

    /**
     * Returns "" when there is no body or no headers, and null when the header itself is absent.
     */
    private static String getContentType(Request request) {
        return (request.input() != null && request.headers() != null)
                ? request.headers().get("Content-Type")
                : "";
    }


    /**
     * Takes the text after "boundary=" up to the next ";" or the end, e.g. "multipart/form-data;
     * boundary=abc; x=y" gives "abc". Quotes are kept, and null is returned when the marker or the
     * input is absent.
     */
    private static String extractBoundary(final String contentType) {
        if (contentType == null) {
            return null;
        }

        String boundaryStr = "boundary=";

        final String ct = contentType.toString();
        int index = ct.indexOf(boundaryStr);
        if (index >= 0) {
            String boundary = ct.substring(index + boundaryStr.length());
            int idx = boundary.indexOf(";");
            if (idx >= 0) {
                boundary = boundary.substring(0, idx);
            }
            return boundary;
        }
        return null;
    }

    /**
     * Each entry becomes "--boundary", a name line and a blank line, then the value, each ended
     * with CRLF. Entries with an empty key or value are skipped. No closing boundary is written
     * because the original body follows. A null map throws while iterating, and the caller catches
     * it.
     */
    private static String buildMultipartBody(final String boundary, final Map<String, String> commonParams) {
        StringBuffer buffer = new StringBuffer();
        for (Map.Entry<String, String> entries : commonParams.entrySet()) {
            String key = entries.getKey();
            String value = entries.getValue();

            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                continue;
            }

            buffer.append("--");
            buffer.append(boundary);
            buffer.append("\r\n");

            buffer.append("Content-Disposition: form-data; name=\"" + key + "\"\r\n")
                    .append("\r\n");

            buffer.append(value);
            buffer.append("\r\n");
        }
        return buffer.toString();
    }

}
