/*
 * Logs each request and its response through NetLogger. Before proceeding, it records the URL,
 * path, M-TraceId header, a protocol label and the decoded POST body. After the call, it records
 * the status, the response text and both timestamps. Reading a POST body drains its stream, so the
 * bytes are buffered and re-wrapped for the forwarded request. The response itself is returned
 * unchanged.
 */
package com.meituan.banma.matrix.net.interceptor.nvnetwork;

import android.net.Uri;
import android.text.TextUtils;

import com.dianping.nvnetwork.Interceptor;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.meituan.banma.matrix.net.NetLogger;
import com.meituan.banma.matrix.utils.UrlUtils2;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;

import okhttp3.MediaType;

import okio.Buffer;

/**
 * 用于请求的数据采集
 */
public final class RequestLogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) {
        // Taken before the body is read, so the logged duration includes reading and logging the
        // request.
        long requestTime = System.currentTimeMillis();

        final Request request = chain.request();
        String protocol = request.url().toLowerCase().startsWith("https") ? "cip/https" : "cip/http";
        String mTraceID = request.headers().get("M-TraceId");
        String url = request.url();
        String path = UrlUtils2.getPath2(url);
        byte[] requestBodyByteArr = readRequestBody(request);
        String body = decodeBodyText(requestBodyByteArr);
        NetLogger.logRequest(url, path, mTraceID, protocol, body);

        // Non-null bytes mean the POST body was read and its stream drained, so a fresh stream
        // replaces it. Null means a non-POST request or a failed read, and the original request is
        // forwarded.
        Response response = chain.proceed(
                requestBodyByteArr == null
                        ? request
                        : request.newBuilder().input(new ByteArrayInputStream(requestBodyByteArr)).build());

        long responseTime = System.currentTimeMillis();
        // A null response is logged with status -599 and empty text rather than skipped.
        int statusCode = response == null ? -599 : response.statusCode();
        String responseText = readResponseText(response);
        NetLogger.logResponse(statusCode,
                mTraceID,
                protocol,
                url,
                path,
                responseText,
                requestTime,
                responseTime
        );

        return response;
    }

    private byte[] readRequestBody(Request request){
        try {
            // Only POST bodies are read; for other methods the logged body is "".
            if("POST".equalsIgnoreCase(request.method())){
                Buffer buffer = new Buffer();
                buffer.readFrom(request.input());
                return buffer.readByteArray();
            }
            return null;
        } catch (Exception ignore) {
            return null;
        }
    }

    private String decodeBodyText(byte[] requestBodyArr) {
        if(requestBodyArr == null || requestBodyArr.length == 0){
            return "";
        }
        try {
            // Uri.decode undoes percent-escapes, so a form body "a%3D1" is logged as "a=1".
            return Uri.decode(new String(requestBodyArr, "UTF-8"));
        } catch (Exception ignore) {
            return "";
        }
    }

    /**
     * Uses the same charset choice as the request side: the charset from Content-Type, or UTF-8
     * when none is given. A null response or empty body yields "".
     */
    private String readResponseText(Response response) {
        if (response == null
                || response.result() == null
                || response.result().length == 0) {
            return "";
        }

        byte[] bytes = response.result();
        String contentTypeValue = response.headers().get("Content-Type");
        MediaType mediaType = null;
        if (!TextUtils.isEmpty(contentTypeValue)) {
            mediaType = MediaType.parse(contentTypeValue);
        }
        Charset charset = Charset.forName("UTF-8");
        charset = mediaType != null ? mediaType.charset(charset) : charset;
        return new String(bytes, charset);
    }
}
