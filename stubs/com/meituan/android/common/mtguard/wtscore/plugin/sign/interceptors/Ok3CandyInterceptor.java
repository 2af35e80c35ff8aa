// Stand-in for com.meituan.android.common.mtguard.wtscore.plugin.sign.interceptors.Ok3CandyInterceptor of MTGuard (not the original): signs each OkHttp3 request with CandySigner and sends the signature entries (e.g. mtgsig) as request headers.
package com.meituan.android.common.mtguard.wtscore.plugin.sign.interceptors;

import android.content.Context;

import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.android.common.mtguard.wtscore.plugin.sign.core.CandySigner;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

public class Ok3CandyInterceptor implements Interceptor {

    private final Context context;

    public Ok3CandyInterceptor() {
        this(null);
    }

    public Ok3CandyInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Context ctx = context != null ? context : MTGuard.sSystemContext;
        Map<String, String> headers = new HashMap<>();
        for (String name : request.headers().names()) {
            headers.put(name, request.header(name));
        }
        Map<String, String> signature = new HashMap<>();
        String userAgent = request.header("User-Agent");
        RequestBody body = request.body();
        if (body != null) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            MediaType type = body.contentType();
            CandySigner.buildSignedPostUri(ctx, request.url().uri(), buffer.readByteArray(), userAgent,
                    type == null ? null : type.toString(), signature, request.method(), headers);
        } else {
            CandySigner.buildSignedUri(ctx, request.url().uri(), userAgent, null, signature, headers);
        }
        if (signature.isEmpty()) {
            return chain.proceed(request);
        }
        Request.Builder builder = request.newBuilder();
        for (Map.Entry<String, String> entry : signature.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        return chain.proceed(builder.build());
    }
}
