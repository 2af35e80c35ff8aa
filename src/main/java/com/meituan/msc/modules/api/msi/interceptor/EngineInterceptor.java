/*
 * Intercepts each MSI API call and gives any EngineApi implementation this interceptor's engine
 * context before the call continues down the chain, with dev-tools trace calls wrapped around the
 * whole step.
 */
package com.meituan.msc.modules.api.msi.interceptor;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.aop.MsiDevToolsAop;
import com.meituan.msc.modules.api.msi.EngineApi;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msi.api.ApiRequest;
import com.meituan.msi.api.ApiResponse;
import com.meituan.msi.bean.ApiException;
import com.meituan.msi.interceptor.Interceptor2;
import com.meituan.msi.interceptor.Interceptor2.InterceptorChain;
import com.meituan.robust.ChangeQuickRedirect;

public final class EngineInterceptor implements Interceptor2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7132672912240822047L);
    }
    public EngineContext engine;

    public EngineInterceptor(EngineContext engine) {
        this.engine = engine;
    }

    @Override
    public final ApiResponse<?> intercept(InterceptorChain chain) throws ApiException {
        MsiDevToolsAop.startInnerApiTrace(this, chain);
        ApiRequest<?> request = chain.getRequest();
        if (request.getApiImpl() instanceof EngineApi) {
            ((EngineApi) request.getApiImpl()).bindEngine(engine);
        }
        // The engine is bound before proceed, so the API already has it when it runs.
        // endInnerApiTrace receives the chain's response, and whatever it returns becomes this
        // interceptor's result.
        return MsiDevToolsAop.endInnerApiTrace(chain.proceed(request), this, chain);
    }

    @Override
    public final int getPriority() {
        return 50;
    }
}
