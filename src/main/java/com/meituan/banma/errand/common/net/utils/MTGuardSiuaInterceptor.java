/*
 * OkHttp interceptor that adds a siua header to each outgoing request. The header's value comes
 * from MTGuard.userIdentification for the stored Context. The rebuilt request is passed down the
 * chain, and its response is returned unchanged.
 */
package com.meituan.banma.errand.common.net.utils;

import android.content.Context;
import android.support.annotation.Keep;

import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 使用guard sdk 提供的方法为每一个请求添加 siua 头文件信息
 */
@Keep
public class MTGuardSiuaInterceptor implements Interceptor {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept for the interceptor's whole lifetime and read on every request.
     */
    private Context mContext;

    static {
        com.meituan.android.paladin.b.a("9ad24622664dfb0668b8fdd3d99e24b3");
    }

    public MTGuardSiuaInterceptor(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "ef67b3b671397bd0f7daeb7cd9bd10ec", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "ef67b3b671397bd0f7daeb7cd9bd10ec");
            return;
        }
        this.mContext = context;
    }

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Object[] args = {chain};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "6b302294f2f40c16a1a9cae4ad9b6e21", 4611686018427387904L)) {
            return (Response) PatchProxy.accessDispatch(args, this, redirect, false, "6b302294f2f40c16a1a9cae4ad9b6e21");
        }
        // Requests are immutable, so a copy is built with the header added. addHeader appends, so
        // a siua header already on the request stays alongside the new one. The identification is
        // fetched and turned into a String on every call rather than cached.
        return chain.proceed(chain.request().newBuilder().addHeader("siua", new String(MTGuard.userIdentification(this.mContext))).build());
    }
}
