/*
 * Dev hooks that route Retrofit traffic through mocking managers for performance tests. When
 * check-update mocking is on, addInterceptors appends the given interceptors to Retrofit's static
 * defInterceptors list instead of letting the hooked method run. interceptRequest hands each raw
 * request to NetworkMockManager and times it with PerfTracer2. It uses a per-thread weak set of
 * in-flight requests, so a request that re-enters this hook on the same thread executes directly.
 */
package com.meituan.msc.dev.aop;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.networkmock.NetworkMockManager;
import com.meituan.msc.dev.performance.PerfDebugSettings;
import com.meituan.msc.dev.performance.checkupdatemock.CheckUpdateMockManager;
import com.meituan.msc.dev.utils.ReflectUtils;
import com.meituan.msc.util.perf.PerfTracer2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Interceptor2;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.raw.RawRequest;
import com.sankuai.meituan.retrofit2.raw.Response2;
import com.sankuai.waimai.manipulator.runtime.HookResult;

import java.io.IOException;
import java.util.List;
import java.util.WeakHashMap;

public final class NetworkMockHooks {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Per-thread set of the requests being mocked right now; keys are held weakly by the
     * WeakHashMap, and the values are unused.
     */
    public static final ThreadLocal<WeakHashMap<RawRequest, Void>> inFlightRequests;

    static {
        Paladin.record(-1805355133144716880L);
        inFlightRequests = new ThreadLocal() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @Nullable
            public final Object initialValue() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a1c6aa6853a0cf243b7611bdfe8737d9", 4611686018427387904L) ? (WeakHashMap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a1c6aa6853a0cf243b7611bdfe8737d9") : new WeakHashMap<>();
            }
        };
    }

    public static HookResult<Void> addInterceptors(List<Interceptor2> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "018a4483b7d29f3b46937a754414404f", 4611686018427387904L)) {
            return (HookResult) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "018a4483b7d29f3b46937a754414404f");
        } else if (CheckUpdateMockManager.getInstance().enabled) {
            // defInterceptors is read as a static field, hence the null target; a reflection
            // failure is rethrown as a RuntimeException rather than ignored.
            try {
                ((List) ReflectUtils.getField(Retrofit.class, null, "defInterceptors")).addAll(list);
            } catch (Exception e) {
                throw new RuntimeException("Hook Retrofit#addInterceptors失败", e);
            }
            return HookResult.intercept();
        } else {
            return HookResult.proceed();
        }
    }

    public static Response2 interceptRequest(RawRequest rawRequest) throws IOException {
        if (!PerfDebugSettings.isPerfTestEnabled()) {
            return rawRequest.execute();
        }
        // Re-entry guard: if NetworkMockManager calls this hook again for the same request on this
        // thread, the second call executes the real request instead of looping back into the mock.
        if (inFlightRequests.get().containsKey(rawRequest)) {
            return rawRequest.execute();
        }
        inFlightRequests.get().put(rawRequest, null);
        long startTime = PerfTracer2.now();
        try {
            return NetworkMockManager.getInstance().intercept(rawRequest);
        } finally {
            PerfTracer2.end("network_request", startTime).arg("url", rawRequest.request().url());
            inFlightRequests.get().remove(rawRequest);
        }
    }
}
