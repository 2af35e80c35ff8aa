// Stand-in for com.meituan.android.common.mtguard.wtscore.plugin.sign.interceptors.MtRetrofitInterceptor of MTGuard (not the original): signs each MtRetrofit request with CandySigner and sends the signature entries (e.g. mtgsig) as request headers.
package com.meituan.android.common.mtguard.wtscore.plugin.sign.interceptors;

import android.content.Context;

import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.android.common.mtguard.wtscore.plugin.sign.core.CandySigner;
import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.q;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MtRetrofitInterceptor implements Interceptor {

    private final Context context;

    public MtRetrofitInterceptor() {
        this(null);
    }

    public MtRetrofitInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public RawResponse intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Context ctx = context != null ? context : MTGuard.sSystemContext;
        Map<String, String> headers = new HashMap<>();
        List<q> list = request.headers();
        if (list != null) {
            for (q header : list) {
                headers.put(header.getName(), header.getValue());
            }
        }
        Map<String, String> signature = new HashMap<>();
        String userAgent = request.header("User-Agent");
        URI uri = URI.create(request.url());
        RequestBody body = request.body();
        if (body != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            body.writeTo(out);
            CandySigner.buildSignedPostUri(ctx, uri, out.toByteArray(), userAgent, body.contentType(),
                    signature, request.method(), headers);
        } else {
            CandySigner.buildSignedUri(ctx, uri, userAgent, null, signature, headers);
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
