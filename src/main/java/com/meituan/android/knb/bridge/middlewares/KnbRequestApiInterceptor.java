/*
 * Initializes a network RequestApi implementation lazily, on the first request routed to it.
 * Before a request runs, if its api implementation is a RequestApi that is not yet initialized, it
 * is initialized with the KNB user agent and the request's referrer. Responses are returned
 * unchanged.
 */
package com.meituan.android.knb.bridge.middlewares;

import com.meituan.android.knb.core.utils.UserAgentUtils;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.api.ApiRequest;
import com.sankuai.meituan.kernel.net.msi.RequestApi;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class KnbRequestApiInterceptor implements com.meituan.msi.interceptor.a<Object> {
    static {
        Paladin.record(7747358675873531248L);
    }

    public WeakReference<KnbContext> contextRef;

    public KnbRequestApiInterceptor(KnbContext knbContext) {
        contextRef = new WeakReference<>(knbContext);
    }


    @Override
    public void a(ApiRequest request) {
        // Requests for any other api implementation are ignored by this interceptor.
        if (request == null || !(request.getApiImpl() instanceof RequestApi)) {
            return;
        }
        RequestApi requestApiImpl = ((RequestApi)request.getApiImpl());
        if (requestApiImpl.isInit()) {
            return;
        }
        String referer = request.getReferrer();
        initRequestApi(requestApiImpl, referer);
    }

    @Override
    public Object a(ApiRequest request, Object response) {
        return response;
    }

    private void initRequestApi(RequestApi requestApiImpl, String referer) {
        // Repeats the isInit check so the helper never initializes an implementation that is
        // already set up, whoever calls it.
        if (requestApiImpl == null || requestApiImpl.isInit()) {
            return;
        }
        KnbContext knbContext = contextRef.get();
        // If the KNB context has been collected, initialization still happens but with an empty
        // user agent.
        String ua = knbContext != null ? UserAgentUtils.getUserAgent(knbContext.getContext()) : "";
        requestApiImpl.init(ua, referer, true, true, new ArrayList<>());
    }

}
