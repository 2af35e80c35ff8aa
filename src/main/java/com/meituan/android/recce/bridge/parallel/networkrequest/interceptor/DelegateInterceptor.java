/*
 * Hands requests that RequestUtils.isJsonRequest does not report as JSON to a
 * CommonParamsInterceptor; JSON requests go straight to chain.a unchanged.
 */
package com.meituan.android.recce.bridge.parallel.networkrequest.interceptor;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.bridge.parallel.networkrequest.RequestUtils;
import com.meituan.android.recce.bridge.parallel.networkrequest.exception.NeoException;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.d;
import com.sankuai.meituan.retrofit2.w;

import java.io.IOException;

public final class DelegateInterceptor extends BaseInterceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5123866663048326695L);
    }

    /**
     * Public and mutable; when set to null, every request takes the chain.a path regardless of
     * type.
     */
    public CommonParamsInterceptor interceptor = new CommonParamsInterceptor();

    @Override
    public final d proceed(w.a chain) throws IOException, NeoException {
        Request request = chain.a();
        if (interceptor != null && !RequestUtils.isJsonRequest(request)) {
            return interceptor.intercept(chain);
        }
        return chain.a(request);
    }
}
