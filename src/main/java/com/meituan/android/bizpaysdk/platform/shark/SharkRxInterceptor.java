/*
 * Pass-through interceptor for the nvnetwork Rx chain: the request goes on unmodified, and the
 * downstream Observable is returned as is.
 */
package com.meituan.android.bizpaysdk.platform.shark;

import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.RxInterceptor;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import rx.Observable;

public final class SharkRxInterceptor implements RxInterceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4391240226546120022L);
    }

    @Override // com.dianping.nvnetwork.RxInterceptor
    public final Observable<Response> intercept(RxInterceptor.RxChain rxChain) {
        // No operators are added, so emissions, errors and scheduling stay exactly as the chain
        // produces them.
        return rxChain.proceed(rxChain.request());
    }
}
