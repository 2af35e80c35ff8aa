/*
 * Delegates to the account-standard interceptor from AccountStandardUtils when TunnelConfig2 and
 * AccountStandardUtils both enable it and an interceptor exists; otherwise the original request
 * proceeds down the chain unchanged.
 */
package com.sankuai.meituan.kernel.net.nvnetwork;

import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.RxInterceptor;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.kernel.net.tunnel.TunnelConfig2;
import com.sankuai.meituan.kernel.net.utils.AccountStandardUtils;

import rx.Observable;

/**
 * 隧道接入
 */
public final class TunnelInterceptor implements RxInterceptor {

    static {
        Paladin.record(5509928362023466291L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final Observable<Response> intercept(RxChain chain) {
        if (!TunnelConfig2.isEnableAccountStandard()
                || !AccountStandardUtils.isEnabled()
                || AccountStandardUtils.getInterceptor() == null) {
            return chain.proceed(chain.request());
        }

        // A synchronous exception from the delegate falls back to the plain chain, so the request
        // is still sent without account-standard handling.
        try {
            return AccountStandardUtils.getInterceptor().intercept(chain);
        } catch (Exception e) {
            return chain.proceed(chain.request());
        }
    }
}
