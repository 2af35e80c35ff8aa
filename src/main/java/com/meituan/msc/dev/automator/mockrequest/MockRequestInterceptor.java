/*
 * Answers "request" API calls with configured mock data once the mock manager is initialized. When
 * findMock returns a rule, it builds a JSON result of data, header, statusCode and an empty
 * profile. It optionally sleeps for the rule's delay, delivers the result through the API
 * context's onSuccess and does not proceed the chain. Every other call is passed on unchanged.
 */
package com.meituan.msc.dev.automator.mockrequest;

import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msi.api.ApiRequest;
import com.meituan.msi.api.ApiResponse;
import com.meituan.msi.bean.ApiException;
import com.meituan.msi.interceptor.Interceptor2;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络 Mock 拦截器
 */
public final class MockRequestInterceptor implements Interceptor2 {
    public final String tag = "MockRequest";

    static {
        Paladin.record(3248493127546078744L);
    }

    @Override
    public final int getPriority() {
        return 10;
    }

    @Override
    public final ApiResponse<?> intercept(InterceptorChain chain) throws ApiException {
        ApiRequest request = chain.getRequest();
        // initMockRequests sets this flag before it starts fetching, so it does not mean rules are
        // loaded; with empty maps findMock returns null and the request proceeds below.
        if (!MockRequestManager.getInstance().initialized) {
            return chain.proceed(request);
        }
        // Only the API named "request" is mocked; other APIs fall through to proceed.
        if ("request".equals(request.getName())) {
            // The parameter JSON must carry a "url" string, which findMock parses for its path and
            // query.
            JsonObject param = chain.getApiContext().getParamsJson().getAsJsonObject();
            MockDataBean mock = MockRequestManager.getInstance().findMock(param);
            if (mock != null) {
                final int delay = mock.getDelay();
                JSONObject result = new JSONObject();
                try {
                    result.put("data", mock.getResponse());
                    result.put("header", mock.getHeader());
                    result.put("statusCode", mock.getStatusCode());
                    result.put("profile", new HashMap<String, String>());
                } catch (JSONException exception) {
                    // A failed put is only logged; the partly built result is still delivered
                    // below.
                    ReporterLogger.logException("MockRequest", exception);
                }
                // A delay of 500 blocks the calling thread for half a second before replying; zero
                // or negative skips the wait.
                if (delay > 0) {
                    try {
                        Thread.sleep(delay);
                    } catch (InterruptedException exception) {
                        ReporterLogger.logException("MockRequest", exception);
                        // Restores the interrupt status that catching InterruptedException
                        // cleared, so code further up can still see it.
                        Thread.currentThread().interrupt();
                    }
                }
                chain.getApiContext().onSuccess(result);
                ReporterLogger.logInfo("MockRequest", "Mock Request Success," + "result:" + result.toString());
                // The mock result has already gone to onSuccess, so null is returned instead of a
                // response.
                return null;
            }
        }
        return chain.proceed(request);
    }
}
