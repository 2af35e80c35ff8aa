/*
 * Hands each request to whatever interceptor TunnelManager currently returns, or lets the request
 * go on normally when it returns none.
 */
package com.sankuai.meituan.kernel.net.okhttp3;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.kernel.net.tunnel.TunnelManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class TunnelInterceptor2 implements Interceptor {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6967266985416705764L);
    }

    @Override
    public Response intercept(final Interceptor.Chain chain) throws IOException {
        if (TunnelManager.getInterceptor() != null) {
            return TunnelManager.getInterceptor().intercept(chain);
        }
        // With no tunnel interceptor the request goes down the chain unchanged, so this class acts
        // only as a pass-through until TunnelManager supplies one.
        return chain.proceed(chain.request());
    }
}
