/*
 * When the risk component is on, hands the chain to RiskInterceptor through a wrapper that counts
 * forwarded requests. When the component is off, the request is forwarded directly. If the risk
 * interceptor throws before forwarding anything, the error is logged and the original request is
 * sent on. If it had already forwarded, the error is rethrown so the request is not sent twice.
 */
package com.dianping.dataservice.mapi.interceptors;

import android.content.Context;

import com.dianping.dataservice.mapi.utils.LogUtils;
import com.dianping.dataservice.mapi.utils.MapiConfig;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.RxInterceptor;
import com.meituan.android.risk.mapi.interceptors.RiskInterceptor;

import rx.Observable;

public class RiskProcessInterceptor implements RxInterceptor {

    public final RiskInterceptor riskInterceptor;

    public RiskProcessInterceptor(Context context) {
        riskInterceptor = new RiskInterceptor(context);
    }

    @Override
    public Observable<Response> intercept(RxChain chain) {
        if (MapiConfig.get().isRiskComponentEnabled()) {
            CountableRxChain countableChain = new CountableRxChain(chain);
            try {
                // Only errors thrown synchronously by intercept are caught here; errors emitted
                // later by the returned Observable are not.
                return riskInterceptor.intercept(countableChain);
            } catch (Throwable e) {
                // 已经向下游转发过请求时不再重试，直接抛出
                if (countableChain.proceedCount > 0) {
                    throw e;
                } else {
                    LogUtils.loge("risk.handle.error", "[RISK] Risk component error.", e, true);
                    return chain.proceed(chain.request());
                }
            }
        } else {
            return chain.proceed(chain.request());
        }
    }

    /**
     * Delegates to the real chain and records how many times proceed was called.
     */
    private static final class CountableRxChain implements RxChain {

        public RxChain actualChain;
        public int proceedCount = 0;

        public CountableRxChain(RxChain actualChain) {
            this.actualChain = actualChain;
        }

        @Override
        public final Request request() {
            return actualChain.request();
        }

        @Override
        public final Observable<Response> proceed(Request request) {
            // The count rises before delegating, so a proceed call that itself throws still counts
            // as forwarded.
            proceedCount++;
            return actualChain.proceed(request);
        }
    }
}
