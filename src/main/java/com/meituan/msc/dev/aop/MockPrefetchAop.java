/*
 * Supplies mock results to two request paths. mockApiRequest adds a MockRequestInterceptor to each
 * ApiPortal builder it sees and lets the build continue. mockPrefetchRequest looks up a mock by
 * the prefetch config's url and method, but only once MockRequestManager is initialized. On a
 * match it may sleep for the mock's delay, builds a FetchTokenResponse, passes it to the
 * callback's onSuccess and intercepts the real prefetch. With no match, or before initialization,
 * the real prefetch proceeds.
 */
package com.meituan.msc.dev.aop;

import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.automator.mockrequest.MockDataBean;
import com.meituan.msc.dev.automator.mockrequest.MockRequestInterceptor;
import com.meituan.msc.dev.automator.mockrequest.MockRequestManager;
import com.meituan.msc.jse.bridge.ConversionUtil;
import com.meituan.msc.modules.api.network.FetchTokenResponse;
import com.meituan.msc.modules.engine.requestPrefetch.PrefetchConfig;
import com.meituan.msc.modules.engine.requestPrefetch.PrefetchLocationInfo;
import com.meituan.msc.modules.engine.requestPrefetch.PrefetchRequestInfo;
import com.meituan.msc.modules.engine.requestPrefetch.RequestPrefetchManager;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msi.ApiPortal;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 用于mock api接口和预加载接口的返回值
 */
public final class MockPrefetchAop {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6477815000925348903L);
    }

    public static com.sankuai.waimai.manipulator.runtime.HookResult<Void> mockApiRequest(final Object thiz, ApiPortal.Builder apiPortal) {
        Object[] args = {thiz, apiPortal};
        ChangeQuickRedirect changeQuickRedirect = MockPrefetchAop.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "5d28051fc9f7d564e21eaa8ebc7505f8",
                4611686018427387904L)) {
            return (com.sankuai.waimai.manipulator.runtime.HookResult) PatchProxy.accessDispatch(args, null,
                    changeQuickRedirect, true, "5d28051fc9f7d564e21eaa8ebc7505f8");
        }
        // Each call adds a new interceptor, so a builder passed here twice gets two.
        apiPortal.addInterceptor(new MockRequestInterceptor());
        return com.sankuai.waimai.manipulator.runtime.HookResult.proceed();
    }

    public static com.sankuai.waimai.manipulator.runtime.HookResult<Void> mockPrefetchRequest(Object thi,
                                                                                     PrefetchRequestInfo requestInfo,
                                                                                     RequestPrefetchManager.PrefetchResultCallback storage,
                                                                                     PrefetchLocationInfo locationInfo,
                                                                                     boolean hasRequested) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, for PatchProxy's argument
        // array; hasRequested is otherwise unused.
        Object[] args = {thi, requestInfo, storage, locationInfo, new Byte(hasRequested ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = MockPrefetchAop.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "54bcd7d499c7a40c4866404dc175022f",
                4611686018427387904L)) {
            return (com.sankuai.waimai.manipulator.runtime.HookResult) PatchProxy.accessDispatch(args, null,
                    changeQuickRedirect, true, "54bcd7d499c7a40c4866404dc175022f");
        }
        // Before the manager is initialized, no lookup happens and the real prefetch runs.
        if (!MockRequestManager.getInstance().initialized) {
            return com.sankuai.waimai.manipulator.runtime.HookResult.proceed();
        }

        PrefetchConfig config = requestInfo.config;

        String method = config.getMethod();
        String apiName = requestInfo.config.getUrl();
        MockRequestManager instance = MockRequestManager.getInstance();
        // The lookup key has only the url and method fields, e.g. url /api/list with method POST.
        // Path, query and scene do not affect which mock is matched.
        JsonObject json = new JsonObject();
        json.addProperty("url", apiName);
        json.addProperty("method", method);
        MockDataBean mockData = instance.findMock(json);

        if (mockData != null) {
            int delay = mockData.getDelay();
            // The delay is in milliseconds and blocks the calling thread; zero or a negative delay
            // skips it. On interrupt the flag is restored for code further up, and the mock
            // response is still delivered.
            if (delay > 0) {
                // 模拟耗时
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                    ReporterLogger.error("MockRequest", e);
                    Thread.currentThread().interrupt();
                }
            }

            FetchTokenResponse requestResult = new FetchTokenResponse();
            Object response = mockData.getResponse();
            // A String response is used as is; any other object is turned into JSON text with
            // ConversionUtil.toJsonString.
            requestResult.fetchedData = response instanceof String ? (String) response : ConversionUtil.toJsonString(response);
            requestResult.url = config.getUrl();
            requestResult.timeStamp = System.currentTimeMillis();
            // path, query and scene come from the request info, while url comes from the config.
            requestResult.path = requestInfo.path;
            requestResult.query = requestInfo.query;
            requestResult.scene = requestInfo.scene;

            String s = requestResult.toString();
            ReporterLogger.log("MockRequest", "MockPrefetchRequest success:" + s);
            // onSuccess runs on the hook's thread before intercept() is returned, which stops the
            // real request from being sent.
            storage.onSuccess(requestResult, requestInfo);
            return com.sankuai.waimai.manipulator.runtime.HookResult.intercept();
        }
        return com.sankuai.waimai.manipulator.runtime.HookResult.proceed();
    }
}
