/*
 * Hooks outgoing requests for the pay SDK. It first hands the chain to each ProceedListener
 * registered in MTBizPayDataUtils. It then looks for a BizPayInterceptor registered under a key
 * derived from the request URL and lets that interceptor return the response. When no interceptor
 * matches, or any step throws, the request proceeds down the chain unchanged.
 */
package com.meituan.android.bizpaysdk.interfaceimpl.interceptor;

import com.meituan.android.bizpaysdk.mtbizpaylogger.MTBizPayLogger;
import com.meituan.android.bizpaysdk.utils.BizPayFormatUtils;
import com.meituan.android.bizpaysdk.utils.MTBizPayDataUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.Interceptor2;
import com.sankuai.meituan.retrofit2.raw.Response2;

import java.io.IOException;
import java.util.Map;

public final class BizPayRequestInterceptor implements Interceptor2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2470513196578324749L);
    }

    @Override
    public final Response2 intercept(Interceptor2.Chain chain) throws IOException {
        try {
            // Listeners only observe the chain and return nothing, so the loop goes on to the URL
            // lookup unless one of them throws.
            Map<String, ProceedListener> allInterceptorListeners = MTBizPayDataUtils.INSTANCE
                    .getAllInterceptorListeners();
            if (allInterceptorListeners != null) {
                for (String key : allInterceptorListeners.keySet()) {
                    ProceedListener proceedListener = allInterceptorListeners.get(key);
                    if (proceedListener != null && (proceedListener instanceof ProceedListener)) {
                        MTBizPayLogger.debug("MTBizPayInterceptor1, {0}", key);
                        proceedListener.interceptProceed(key, chain);
                    }
                }
            }
            // The lookup key is whatever BizPayFormatUtils.stripQuery makes of the request URL, so
            // interceptors must be registered under that same form.
            String request2URI = BizPayFormatUtils.stripQuery(chain.request().url());
            BizPayInterceptor bizPayInterceptor = MTBizPayDataUtils.INSTANCE.getInterceptor(request2URI);
            if (bizPayInterceptor != null) {
                MTBizPayLogger.debug("MTBizPayInterceptor2, {0}", request2URI);
                return bizPayInterceptor.intercept(chain);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when nothing matched or an exception was caught; a throw from one listener skips
        // the remaining listeners and the lookup.
        return chain.proceed(chain.request());
    }
}
