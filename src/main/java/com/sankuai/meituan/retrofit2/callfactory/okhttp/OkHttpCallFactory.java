package com.sankuai.meituan.retrofit2.callfactory.okhttp;

import com.sankuai.meituan.retrofit2.Header2;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.q;
import com.sankuai.meituan.retrofit2.raw.Response2;
import com.sankuai.meituan.retrofit2.raw.c;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.internal.http.HttpMethod;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okio.BufferedSink;

/**
 * Makes raw calls that OkHttp 2 carries out with the given client.
 */
public class OkHttpCallFactory implements c.a {
    final OkHttpClient client;

    OkHttpCallFactory(OkHttpClient client) {
        if (client == null) {
            throw new NullPointerException("client == null");
        }
        this.client = client;
    }

    public static OkHttpCallFactory create(OkHttpClient client) {
        return new OkHttpCallFactory(client);
    }

    @Override
    public c get(Request request) {
        return new OkHttpCall(client, request);
    }

    private static final class OkHttpCall implements c {
        private final OkHttpClient client;
        private final Request request;
        private volatile com.squareup.okhttp.Call call;
        private volatile boolean canceled;

        OkHttpCall(OkHttpClient client, Request request) {
            this.client = client;
            this.request = request;
        }

        @Override
        public Request request() {
            return request;
        }

        @Override
        public Response2 execute() throws IOException {
            OkHttpClient callClient = client;
            if (request.timeout() > 0) {
                callClient = client.clone();
                callClient.setConnectTimeout(request.timeout(), TimeUnit.MILLISECONDS);
                callClient.setReadTimeout(request.timeout(), TimeUnit.MILLISECONDS);
                callClient.setWriteTimeout(request.timeout(), TimeUnit.MILLISECONDS);
            }
            com.squareup.okhttp.Call okCall = callClient.newCall(toOkRequest(request));
            call = okCall;
            if (canceled) {
                okCall.cancel();
            }
            return toResponse(okCall.execute());
        }

        @Override
        public void cancel() {
            canceled = true;
            com.squareup.okhttp.Call okCall = call;
            if (okCall != null) {
                okCall.cancel();
            }
        }
    }

    private static com.squareup.okhttp.Request toOkRequest(Request request) {
        com.squareup.okhttp.Request.Builder builder = new com.squareup.okhttp.Request.Builder().url(request.url());
        for (q header : request.headers()) {
            builder.addHeader(header.a, header.b == null ? "" : header.b);
        }
        String method = request.method();
        com.squareup.okhttp.RequestBody body = null;
        if (request.body() != null && HttpMethod.permitsRequestBody(method)) {
            body = toOkBody(request.body());
        } else if (HttpMethod.requiresRequestBody(method)) {
            body = com.squareup.okhttp.RequestBody.create(null, new byte[0]);
        }
        return builder.method(method, body).build();
    }

    private static com.squareup.okhttp.RequestBody toOkBody(final RequestBody body) {
        return new com.squareup.okhttp.RequestBody() {
            @Override
            public MediaType contentType() {
                String contentType = body.contentType();
                return contentType == null ? null : MediaType.parse(contentType);
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                body.writeTo(sink.outputStream());
            }
        };
    }

    private static Response2 toResponse(com.squareup.okhttp.Response response) throws IOException {
        List<Header2> headers = new ArrayList<>();
        com.squareup.okhttp.Headers okHeaders = response.headers();
        for (int i = 0, size = okHeaders.size(); i < size; i++) {
            headers.add(new Header2(okHeaders.name(i), okHeaders.value(i)));
        }
        final com.squareup.okhttp.ResponseBody okBody = response.body();
        ResponseBody body = null;
        if (okBody != null) {
            final MediaType type = okBody.contentType();
            final long length = okBody.contentLength();
            final InputStream stream = okBody.byteStream();
            body = new ResponseBody() {
                @Override
                public String contentType() {
                    return type == null ? null : type.toString();
                }

                @Override
                public long contentLength() {
                    return length;
                }

                @Override
                public InputStream source() {
                    return stream;
                }

                @Override
                public void close() {
                    try {
                        okBody.close();
                    } catch (IOException ignored) {
                        // closing quietly
                    }
                }
            };
        }
        return new Response2.Builder().url(response.request().urlString()).code(response.code())
                .reason(response.message()).headers(headers).body(body).build();
    }
}
