/*
 * Logs each HTTP call that passes through the Retrofit interceptor chain. It forwards the request
 * first, then writes one log entry with the request's URL, method, headers and body, and a second
 * entry with the response body text. headers2Str and requestBody2Str turn the request parts into
 * strings for the first entry.
 */
package com.meituan.doraemon.api.net.interceptors;

import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.log.MCLog;
import com.sankuai.meituan.retrofit2.Header;
import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

public class MCLogInterceptor implements Interceptor {
    static {
        b.a("0f9d39a1a8cb5a818cab8f323000e3c2");
    }

    @Override
    public RawResponse intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The request is sent before anything is logged, so both entries are written only after
        // the response arrives, and an IOException from proceed skips logging entirely.
        RawResponse response = chain.proceed(request);

        if (request != null) {
            MCLog.logan("MCRequest", "url=" + request.url() + ",\n" +
                    "method=" + request.method() + ",\n" +
                    "headers=" + headers2Str(request.headers()) + ",\n" +
                    "requestBody=" + requestBody2Str(request.body()));
        }

        if (response != null) {
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                MCLog.logan("MCResponse", "responseBody=" + responseBody.string());
            }
        }

        return response;
    }

    /**
     * Writes "headers {" followed by name=value pairs, each ending in ", ". For example, headers
     * A=1 and B=2 give "headers {A=1, B=2, }", and a null or empty list gives "headers {}".
     */
    private String headers2Str(List<Header> headers) {
        StringBuilder sb = new StringBuilder();
        sb.append("headers {");
        if (headers != null && !headers.isEmpty()) {
            for (Header header : headers) {
                sb.append(header.getName());
                sb.append("=");
                sb.append(header.getValue());
                sb.append(", ");
            }
        }
        sb.append("}");
        return sb.toString();
    }

    /**
     * Serializes the body into an in-memory buffer and decodes it with the platform default
     * charset. A null body, or a write that throws IOException, yields an empty string.
     */
    private String requestBody2Str(RequestBody requestBody) {
        if (requestBody == null) {
            return "";
        }

        String result = "";
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            requestBody.writeTo(os);
            result = os.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }
}
