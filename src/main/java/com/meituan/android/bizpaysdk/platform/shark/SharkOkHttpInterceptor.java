/*
 * Pass-through OkHttp interceptor: it hands the incoming request to the rest of the chain
 * unchanged and returns whatever response comes back.
 */
package com.meituan.android.bizpaysdk.platform.shark;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class SharkOkHttpInterceptor implements Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8127825897834667372L);
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        // An IOException from later interceptors or the network reaches the caller unchanged.
        return chain.proceed(chain.request());
    }
}
