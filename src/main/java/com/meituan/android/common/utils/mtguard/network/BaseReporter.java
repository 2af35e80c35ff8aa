/*
 * Sends report strings as asynchronous HTTP POST requests through one static OkHttp client shared
 * by every reporter. The Builder gathers a context and an optional response parser, and each
 * constructor call rebuilds the shared client. report(content, type) reads the host, port, scheme
 * and path from MTGConfigs and hands them to post, which queues the call and routes its outcome to
 * the parser.
 */
package com.meituan.android.common.utils.mtguard.network;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.common.candy.Ok3CandyInterceptor;
import com.meituan.android.common.utils.mtguard.MTGConfigs;
import com.meituan.android.common.utils.mtguard.MTGLog.MTGuardLog;
import com.meituan.android.paladin.b;
import com.meituan.metrics.traffic.reflection.c;

import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class BaseReporter implements IMTGReport{
    /**
     * Static, so each new BaseReporter replaces it and every instance sends through the most
     * recently built client.
     */
    private static OkHttpClient mClient = null;
    protected Context mContext;
    private IResponseParser mParser;

    static {
        b.a("ffa2c442084b24c77d972cf82ef9000f");
    }

    /**
     * When a client already exists, its dispatcher and connection pool carry over, so rebuilding
     * keeps queued calls and open connections; only the first build creates an executor.
     */
    private static OkHttpClient newClient(Context context) {
        // reports are sent one at a time on a single background thread
        Dispatcher dispatcher = mClient != null ? mClient.dispatcher()
                : new Dispatcher(Executors.newSingleThreadScheduledExecutor());
        dispatcher.setMaxRequests(1);
        // One value, in seconds, serves as the connect, read and write timeout alike.
        int timeout = MTGConfigs.getTimeOut();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // lets the metrics library hook into the client builder
        c.a(builder);
        if (mClient != null) {
            builder.connectionPool(mClient.connectionPool());
        }
        return builder.dispatcher(dispatcher)
                .addInterceptor(new Ok3CandyInterceptor(context))
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .build();
    }

    public BaseReporter(Builder builder) {
        this.mContext = builder.context;
        this.mParser = builder.parser;
        mClient = newClient(this.mContext);
    }

    /**
     * Sends nothing and always returns false; only the two-argument overload posts.
     */
    public boolean report(String content) {
        return false;
    }

    public boolean report(String content, MTGContentType contentType) {
        // Null content is logged as an error and rejected before any URL is built.
        if (content == null) {
            MTGuardLog.error(new NullPointerException("report failed, content is null"));
            return false;
        }
        String host = MTGConfigs.getHost();
        int port = MTGConfigs.getPort();
        String scheme = MTGConfigs.getScheme();
        String path = MTGConfigs.getPath();
        return post(host, port, scheme, path, contentType, content, mParser);
    }

    @Override
    public boolean post(String host, int port, String scheme, String path, MTGContentType mediaType, String content, IResponseParser parser) {
        // The same media type string sets both the body type and the explicit Content-Type header.
        final String mediaTypeString = MTGConfigs.getContentType(mediaType);
        RequestBody body = RequestBody.create(MediaType.parse(mediaTypeString), content);
        // HttpUrl.Builder throws IllegalArgumentException when the scheme is not http or https, or
        // when the encoded path lacks a leading slash.
        HttpUrl httpUrl = new HttpUrl.Builder().scheme(scheme).port(port).host(host).encodedPath(path).build();
        Request request = new Request.Builder().url(httpUrl).addHeader("Content-Type", mediaTypeString).post(body).build();
        final Call caller = mClient.newCall(request);

        caller.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if(parser != null){
                    parser.onError(call,e);
                }
                caller.cancel();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                if (parser != null) {
                    // A non-2xx reply reaches the parser twice: a 404, for example, first calls
                    // onError with an IOException naming the response, then onResponse.
                    if (!response.isSuccessful()){
                        parser.onError(call,new IOException("Unexpected code " + response));
                    }
                    parser.onResponse(response);
                }
                caller.cancel();
            }
        });

        // True only means the call was queued, not that it was delivered or succeeded.
        return true;
    }

    public static class Builder {
        public IResponseParser parser;
        public Context context;

        public Builder addResponseParser(IResponseParser parser) {
            this.parser = parser;
            return this;
        }

        public Builder addContext(Context context) {
            // A null context is refused here, before build() can pass it to the client's
            // interceptor.
            if (context == null) {
                throw new NullPointerException("context == null");
            }
            this.context = context;
            return this;
        }

        public Builder() {
            parser = null;
            context = null;
        }

        public BaseReporter build() {
            return new BaseReporter(this);
        }
    }

}
