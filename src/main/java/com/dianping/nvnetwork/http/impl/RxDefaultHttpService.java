package com.dianping.nvnetwork.http.impl;

import com.dianping.nvnetwork.ErrorCode;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.http.RxHttpService;
import com.dianping.nvnetwork.util.Log;
import com.dianping.nvnetwork.util.RxBus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

/**
 * Plain HTTP(S) through OkHttp 3. The request body is read from the request's input stream and
 * its sending is reported as {@link Progress} events on {@link RxBus}. The call runs on the
 * subscribing thread and is cancelled when the subscriber unsubscribes.
 */
public class RxDefaultHttpService implements RxHttpService {

    /**
     * Value of {@link Response#tunnel} for responses that came over plain HTTP.
     */
    public static final int TUNNEL_HTTP = 3;

    private static final int PROGRESS_CHUNK = 4096;

    private static volatile OkHttpClient baseClient;

    private static OkHttpClient baseClient() {
        if (baseClient == null) {
            synchronized (RxDefaultHttpService.class) {
                if (baseClient == null) {
                    baseClient = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(15, TimeUnit.SECONDS)
                            .writeTimeout(15, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return baseClient;
    }

    /**
     * How much of a request body has been sent.
     */
    public static class Progress {
        private final String requestId;
        private final int count;
        private final int total;

        public Progress(String requestId, int count, int total) {
            this.requestId = requestId;
            this.count = count;
            this.total = total;
        }

        public String requestId() {
            return requestId;
        }

        public int count() {
            return count;
        }

        public int total() {
            return total;
        }
    }

    @Override
    public Observable<Response> exec(final Request request) {
        return Observable.create(new Observable.OnSubscribe<Response>() {
            @Override
            public void call(final Subscriber<? super Response> subscriber) {
                final Call call;
                try {
                    call = client(request).newCall(okRequest(request));
                } catch (Exception e) {
                    emit(subscriber, failure(ErrorCode.HTTP_CODE_CANNOT_SEND_REQUEST, e));
                    return;
                }
                subscriber.add(Subscriptions.create(new Action0() {
                    @Override
                    public void call() {
                        call.cancel();
                    }
                }));
                emit(subscriber, execute(call));
            }
        });
    }

    private static void emit(Subscriber<? super Response> subscriber, Response response) {
        if (!subscriber.isUnsubscribed()) {
            subscriber.onNext(response);
            subscriber.onCompleted();
        }
    }

    private static OkHttpClient client(Request request) {
        OkHttpClient client = baseClient();
        if (request.timeout() <= 0 && request.hostnameVerifier() == null && request.sslSocketFactory() == null) {
            return client;
        }
        OkHttpClient.Builder builder = client.newBuilder();
        if (request.timeout() > 0) {
            builder.connectTimeout(request.timeout(), TimeUnit.MILLISECONDS)
                    .readTimeout(request.timeout(), TimeUnit.MILLISECONDS)
                    .writeTimeout(request.timeout(), TimeUnit.MILLISECONDS);
        }
        if (request.hostnameVerifier() != null) {
            builder.hostnameVerifier(request.hostnameVerifier());
        }
        if (request.sslSocketFactory() != null) {
            builder.sslSocketFactory(request.sslSocketFactory());
        }
        return builder.build();
    }

    private static okhttp3.Request okRequest(final Request request) throws IOException {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.url());
        String contentType = null;
        if (request.headers() != null) {
            for (Map.Entry<String, String> header : request.headers().entrySet()) {
                if (header.getKey() == null || header.getValue() == null) {
                    continue;
                }
                if ("Content-Type".equalsIgnoreCase(header.getKey())) {
                    contentType = header.getValue();
                }
                builder.header(header.getKey(), header.getValue());
            }
        }
        String method = request.method() == null ? Request.GET : request.method().toUpperCase();
        RequestBody body = null;
        if (request.input() != null) {
            body = new ProgressBody(request.reqId(), contentType == null ? null : MediaType.parse(contentType),
                    readAll(request.input()));
        } else if (okhttp3.internal.http.HttpMethod.requiresRequestBody(method)) {
            body = RequestBody.create(contentType == null ? null : MediaType.parse(contentType), new byte[0]);
        }
        return builder.method(method, body).build();
    }

    private static byte[] readAll(InputStream input) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[PROGRESS_CHUNK];
        int n;
        while ((n = input.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Response execute(Call call) {
        okhttp3.Response okResponse;
        try {
            okResponse = call.execute();
        } catch (SocketTimeoutException e) {
            return failure(e.getMessage() != null && e.getMessage().contains("connect")
                    ? ErrorCode.HTTP_CODE_SENDING_REQUEST_CONNECTION_TIMEOUT
                    : ErrorCode.HTTP_CODE_SENDING_REQUEST_SOCKET_TIMEOUT, e);
        } catch (UnknownHostException | ConnectException e) {
            return failure(ErrorCode.HTTP_CODE_CANNOT_SEND_REQUEST, e);
        } catch (IOException e) {
            return failure(call.isCanceled() ? ErrorCode.HTTP_CODE_CANCEL : ErrorCode.HTTP_CODE_SENDING_REQUEST, e);
        }
        try {
            ResponseBody body = okResponse.body();
            byte[] result = body == null ? null : body.bytes();
            Response.Builder builder = new Response.Builder()
                    .statusCode(okResponse.code())
                    .headers(headers(okResponse))
                    .result(result)
                    .success(okResponse.isSuccessful());
            builder.tunnel = TUNNEL_HTTP;
            return builder.build();
        } catch (IOException e) {
            return failure(ErrorCode.HTTP_CODE_READ_STREAM, e);
        } finally {
            okResponse.close();
        }
    }

    /**
     * Header names keep the server's spelling; values of one name are joined with ",".
     */
    private static HashMap<String, String> headers(okhttp3.Response okResponse) {
        HashMap<String, String> headers = new HashMap<>();
        okhttp3.Headers okHeaders = okResponse.headers();
        for (String name : okHeaders.names()) {
            StringBuilder value = new StringBuilder();
            for (String v : okHeaders.values(name)) {
                if (value.length() > 0) {
                    value.append(',');
                }
                value.append(v);
            }
            headers.put(name, value.toString());
        }
        return headers;
    }

    private static Response failure(int code, Exception e) {
        Log.d("http request failed (" + code + "): " + e);
        Response.Builder builder = new Response.Builder().statusCode(code).error(e);
        builder.tunnel = TUNNEL_HTTP;
        return builder.build();
    }

    /**
     * Writes the body in chunks and posts a {@link Progress} after each one.
     */
    private static final class ProgressBody extends RequestBody {
        private final String requestId;
        private final MediaType contentType;
        private final byte[] content;

        ProgressBody(String requestId, MediaType contentType, byte[] content) {
            this.requestId = requestId;
            this.contentType = contentType;
            this.content = content;
        }

        @Override
        public MediaType contentType() {
            return contentType;
        }

        @Override
        public long contentLength() {
            return content.length;
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            int sent = 0;
            while (sent < content.length) {
                int n = Math.min(PROGRESS_CHUNK, content.length - sent);
                sink.write(content, sent, n);
                sent += n;
                RxBus.getDefault().post(new Progress(requestId, sent, content.length));
            }
        }
    }
}
