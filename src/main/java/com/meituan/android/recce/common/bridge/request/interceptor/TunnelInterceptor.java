package com.meituan.android.recce.common.bridge.request.interceptor;

import android.text.TextUtils;

import com.meituan.android.recce.common.bridge.request.RequestConstants;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.w;

import java.io.IOException;

/**
 * Written for CommonRequestRetrofit (the original class is absent): takes the Shark (tunnel)
 * time limit off its private request header and applies it as the request timeout in
 * milliseconds. What the original did beyond this is not known (guess from the header name).
 */
public final class TunnelInterceptor implements w {

    @Override
    public com.sankuai.meituan.retrofit2.raw.d intercept(w.a chain) throws IOException {
        Request request = chain.a();
        String limit = request.header(RequestConstants.ProtocolAndHeaderConstants.neoHeaderSharkLimitTime);
        if (TextUtils.isEmpty(limit)) {
            return chain.a(request);
        }
        Request.Builder builder = request.newBuilder()
                .removeHeader(RequestConstants.ProtocolAndHeaderConstants.neoHeaderSharkLimitTime);
        try {
            builder.timeout((int) Long.parseLong(limit));
        } catch (NumberFormatException ignored) {
        }
        return chain.a(builder.build());
    }
}
