package com.sankuai.titans.protocol.utils.proxy;

import android.text.TextUtils;

import com.meituan.android.singleton.CallFactorySingleton;
import com.sankuai.meituan.retrofit2.Header2;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.raw.Response2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs a web request natively (for pages whose resources are proxied) and turns its response into
 * what a WebResourceResponse needs.
 */
public final class HttpResponseUtil {

    private HttpResponseUtil() {
    }

    /**
     * Runs the request synchronously through the default call factory. headers and body may be null.
     */
    public static Response2 executeHttp(Map<String, String> headers, String url, String method, RequestBody body) throws IOException {
        Request.Builder builder = new Request.Builder().url(url).method(method);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        if (body != null) {
            builder.body(body);
        }
        return CallFactorySingleton.getCallFactory("defaultokhttp").get(builder.build()).execute();
    }

    /**
     * True for a non-null response with a 2xx code and a body.
     */
    public static boolean isResponseSuccessful(Response2 response) {
        return response != null && response.code() >= 200 && response.code() < 300 && response.body() != null;
    }

    /**
     * MIME type from Content-Type without its parameters (e.g. "application/pdf"), and every header
     * of the response by name (a later header of the same name wins).
     */
    public static WebResponseMimeAndHeader buildWebResponseMimeAndHeader(Response2 response) {
        Map<String, String> headers = new HashMap<>();
        String mime = null;
        if (response.headers() != null) {
            for (Header2 header : response.headers()) {
                headers.put(header.name, header.value);
                if ("Content-Type".equalsIgnoreCase(header.name) && !TextUtils.isEmpty(header.value)) {
                    mime = header.value.split(";")[0].trim();
                }
            }
        }
        if (mime == null && response.body() != null && !TextUtils.isEmpty(response.body().contentType())) {
            mime = response.body().contentType().split(";")[0].trim();
        }
        return new WebResponseMimeAndHeader(mime, headers);
    }
}
