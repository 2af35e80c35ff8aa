package com.sankuai.meituan.retrofit2.callfactory.okhttp3;

import com.sankuai.meituan.retrofit2.Header2;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.af;
import com.sankuai.meituan.retrofit2.ao;
import com.sankuai.meituan.retrofit2.q;
import com.sankuai.meituan.retrofit2.raw.Response2;
import com.sankuai.meituan.retrofit2.raw.c;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Date;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.internal.http.HttpMethod;
import okio.BufferedSink;

/**
 * Makes raw calls that OkHttp 3 carries out with the given client.
 */
public class OkHttp3CallFactory implements c.a {
    final OkHttpClient client;

    OkHttp3CallFactory(OkHttpClient client) {
        if (client == null) {
            throw new NullPointerException("client == null");
        }
        this.client = client;
    }

    public static OkHttp3CallFactory create(OkHttpClient client) {
        return new OkHttp3CallFactory(client);
    }

    @Override
    public c get(Request request) {
        return new OkHttp3Call(client, request);
    }

    private static final class OkHttp3Call implements c {
        private final OkHttpClient client;
        private final Request request;
        private volatile okhttp3.Call call;
        private volatile boolean canceled;

        OkHttp3Call(OkHttpClient client, Request request) {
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
                callClient = client.newBuilder()
                        .connectTimeout(request.timeout(), TimeUnit.MILLISECONDS)
                        .readTimeout(request.timeout(), TimeUnit.MILLISECONDS)
                        .writeTimeout(request.timeout(), TimeUnit.MILLISECONDS)
                        .build();
            }
            ao finishListener = request.requestFinishListener();
            if (finishListener != null) {
                callClient = callClient.newBuilder().eventListener(new MetricsListener(finishListener)).build();
            }
            okhttp3.Call okCall = callClient.newCall(toOkRequest(request));
            call = okCall;
            if (canceled) {
                okCall.cancel();
            }
            return toResponse(okCall.execute());
        }

        @Override
        public void cancel() {
            canceled = true;
            okhttp3.Call okCall = call;
            if (okCall != null) {
                okCall.cancel();
            }
        }
    }

    /**
     * Takes the timings of one call and hands them to the request's finish listener when the call
     * has ended, successfully or not.
     */
    private static final class MetricsListener extends EventListener {
        private final ao listener;
        private final af metrics = new af();

        MetricsListener(ao listener) {
            this.listener = listener;
        }

        @Override
        public void callStart(okhttp3.Call call) {
            metrics.a = new Date();
        }

        @Override
        public void dnsStart(okhttp3.Call call, String domainName) {
            metrics.b = new Date();
        }

        @Override
        public void dnsEnd(okhttp3.Call call, String domainName, List<InetAddress> addresses) {
            metrics.c = new Date();
        }

        @Override
        public void connectStart(okhttp3.Call call, InetSocketAddress address, Proxy proxy) {
            metrics.d = new Date();
        }

        @Override
        public void secureConnectStart(okhttp3.Call call) {
            metrics.f = new Date();
        }

        @Override
        public void secureConnectEnd(okhttp3.Call call, Handshake handshake) {
            metrics.g = new Date();
        }

        @Override
        public void connectEnd(okhttp3.Call call, InetSocketAddress address, Proxy proxy, Protocol protocol) {
            metrics.e = new Date();
        }

        @Override
        public void requestHeadersStart(okhttp3.Call call) {
            metrics.h = new Date();
        }

        @Override
        public void requestHeadersEnd(okhttp3.Call call, okhttp3.Request request) {
            metrics.i = new Date();
        }

        @Override
        public void requestBodyEnd(okhttp3.Call call, long byteCount) {
            metrics.i = new Date();
        }

        @Override
        public void responseHeadersStart(okhttp3.Call call) {
            metrics.j = new Date();
            if (metrics.a != null) {
                metrics.m = metrics.j.getTime() - metrics.a.getTime();
            }
        }

        @Override
        public void callEnd(okhttp3.Call call) {
            finish();
        }

        @Override
        public void callFailed(okhttp3.Call call, IOException ioe) {
            finish();
        }

        private void finish() {
            metrics.k = new Date();
            listener.a(metrics);
        }
    }

    static okhttp3.Request toOkRequest(Request request) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.url());
        for (q header : request.headers()) {
            builder.addHeader(header.a, header.b == null ? "" : header.b);
        }
        String method = request.method();
        okhttp3.RequestBody body = null;
        if (request.body() != null && HttpMethod.permitsRequestBody(method)) {
            body = toOkBody(request.body());
        } else if (HttpMethod.requiresRequestBody(method)) {
            body = okhttp3.RequestBody.create(null, new byte[0]);
        }
        return builder.method(method, body).build();
    }

    private static okhttp3.RequestBody toOkBody(final RequestBody body) {
        return new okhttp3.RequestBody() {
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

    static Response2 toResponse(final okhttp3.Response response) {
        List<Header2> headers = new ArrayList<>();
        okhttp3.Headers okHeaders = response.headers();
        for (int i = 0, size = okHeaders.size(); i < size; i++) {
            headers.add(new Header2(okHeaders.name(i), okHeaders.value(i)));
        }
        final okhttp3.ResponseBody okBody = response.body();
        ResponseBody body = okBody == null ? null : new ResponseBody() {
            @Override
            public String contentType() {
                MediaType type = okBody.contentType();
                return type == null ? null : type.toString();
            }

            @Override
            public long contentLength() {
                return okBody.contentLength();
            }

            @Override
            public InputStream source() {
                return okBody.byteStream();
            }

            @Override
            public void close() {
                okBody.close();
            }
        };
        return new Response2.Builder().url(response.request().url().toString()).code(response.code())
                .reason(response.message()).headers(headers).body(body).build();
    }
}
