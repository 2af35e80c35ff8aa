/*
 * Asks the server for gzip by adding Accept-Encoding to every request. When a successful response
 * declares Content-Encoding gzip, it inflates the body in memory through Okio and returns a copy
 * carrying the decompressed bytes. Content-Encoding and Content-Length are dropped from that copy
 * because they describe the compressed body. If inflation fails, the original response is returned
 * unchanged.
 */
package com.meituan.banma.matrix.net.interceptor.nvnetwork;

import com.dianping.nvnetwork.Interceptor;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;

import okio.Buffer;
import okio.GzipSource;
import okio.Okio;

/**
 * 对响应结果进行Gzip解压缩
 */
public final class GzipDecodeInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) {
        Request request = chain.request();
        request.addHeaders("Accept-Encoding", "gzip");
        Response response = chain.proceed(request);
        // Only successful responses are decoded; all others are returned exactly as received.
        if(response.isSuccess()
                && "gzip".equalsIgnoreCase(response.headers().get("Content-Encoding"))){
            response = decodeGzipResponse(response);
        }
        return response;
    }

    private Response decodeGzipResponse(Response response){
        byte[] gzipByteResult = response.result();
        GzipSource gzip = new GzipSource(Okio.source(new ByteArrayInputStream(gzipByteResult)));
        Buffer buffer = new Buffer();
        try {
            buffer.writeAll(gzip);
        } catch (IOException e) {
            // Corrupt or truncated gzip data raises IOException here, and the compressed response
            // is kept.
            return response;
        }
        byte[] byteResult = buffer.readByteArray();
        // Headers go into a new map, so the original response's headers are not changed.
        HashMap<String, String> headers = new HashMap<>(response.headers());
        headers.remove("Content-Encoding");
        headers.remove("Content-Length");
        Response newResponse = new Response.Builder(response)
                .headers(headers)
                .result(byteResult)
                .build();
        // The tunnel field is copied by hand after building.
        newResponse.tunnel = response.tunnel;
        return newResponse;
    }
}
