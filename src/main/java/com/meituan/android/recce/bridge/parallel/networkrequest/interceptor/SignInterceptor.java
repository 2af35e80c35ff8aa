package com.meituan.android.recce.bridge.parallel.networkrequest.interceptor;

import com.meituan.android.recce.bridge.parallel.networkrequest.exception.NeoException;
import com.meituan.android.risk.mtretrofit.utils.RequestSigner;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.d;
import com.sankuai.meituan.retrofit2.w;

import java.io.IOException;
import java.util.Map;

/**
 * Written for RetrofitClient (the original class is absent): signs each request through the
 * app's existing MTGuard signer (RequestSigner.signRetrofit2Request) and adds the signature
 * headers it returns. Which signer the original used is a guess.
 */
public final class SignInterceptor extends BaseInterceptor {

    @Override
    public final d proceed(w.a chain) throws IOException, NeoException {
        Request request = chain.a();
        Map<String, String> signature = RequestSigner.signRetrofit2Request(request);
        if (signature == null || signature.isEmpty()) {
            return chain.a(request);
        }
        Request.Builder builder = request.newBuilder();
        for (Map.Entry<String, String> entry : signature.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        return chain.a(builder.build());
    }
}
