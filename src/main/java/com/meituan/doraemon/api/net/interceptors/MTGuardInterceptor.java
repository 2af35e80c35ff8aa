/*
 * Adds a "siua" header to each outgoing Retrofit request, carrying the URL-encoded user
 * identification that MTGuard returns for the app context. When no identification is available,
 * the request passes through unchanged.
 */
package com.meituan.doraemon.api.net.interceptors;

import android.text.TextUtils;

import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.basic.APIEnviroment;
import com.meituan.doraemon.api.utils.NetUtils;
import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;

public class MTGuardInterceptor implements Interceptor {
    static {
        b.a("2a239a4d5d741a6e5284c044e1cebe9e");
    }

    @Override
    public RawResponse intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request newRequest = originalRequest;

        String siua = getSiua();
        if (!TextUtils.isEmpty(siua)) {
            // newBuilder derives a new Request with the header added, and the chain proceeds with
            // that request instead of the original.
            newRequest = originalRequest.newBuilder().addHeader("siua", NetUtils.encodeURL(siua)).build();
        }

        return chain.proceed(newRequest);
    }

    /**
     * Any exception from MTGuard is treated like a null result, and both yield "", which makes
     * intercept skip the header. Otherwise the bytes are decoded with the platform default
     * charset.
     */
    private String getSiua() {
        byte[] siua = null;

        try {
            siua = MTGuard.userIdentification(APIEnviroment.getInstance().getAppContext());
        } catch (Exception e) {
            siua = null;
        }

        if (siua == null) {
            return "";
        } else {
            return new String(siua);
        }
    }
}
