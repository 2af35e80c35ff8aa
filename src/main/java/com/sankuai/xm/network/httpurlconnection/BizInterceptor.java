/*
 * Adds subclass-supplied headers to each outgoing request and can attach a mock URL and mock
 * headers, while responses pass through unchanged. processRequest builds a BizRequestInfo snapshot
 * of the request, passes it to getExtraHeaders and then mock, and writes their results back onto
 * the same NetRequest. Both interceptor methods are final, so subclasses customise behaviour only
 * through getExtraHeaders and mock.
 */
package com.sankuai.xm.network.httpurlconnection;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.network.net.NetClient;
import com.sankuai.xm.network.net.NetRequest;
import com.sankuai.xm.network.net.NetResponse;

import java.util.Map;

public abstract class BizInterceptor implements NetClient.NetInterceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final NetRequest processRequest(NetRequest netRequest) {
        // Robust hotfix dispatch
        Object[] args = {netRequest};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d68eeea88d2993413008f639dfff6116",
                6917529027641081856L)) {
            return (NetRequest) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "d68eeea88d2993413008f639dfff6116");
        }
        // A request without a URL is returned untouched, so the hooks never run for it.
        if (netRequest == null || TextUtils.isEmpty(netRequest.getUrl())) {
            return netRequest;
        }
        BizRequestInfo requestInfo = BizRequestInfo.obtain(netRequest);
        Map<String, String> extraHeaders = null;
        // Any exception from the subclass is swallowed; extraHeaders stays null and the request
        // goes on without extra headers.
        try {
            extraHeaders = getExtraHeaders(requestInfo);
        } catch (Exception ignored) {
        }
        // With no existing header map, the extra map itself becomes the request's headers
        // (possibly null); otherwise putAll overwrites any header with the same name.
        if (netRequest.getHeaders() == null) {
            netRequest.setHeaders(extraHeaders);
        } else if (extraHeaders != null) {
            netRequest.getHeaders().putAll(extraHeaders);
        }
        // Unlike getExtraHeaders, mock is not wrapped in try, so its exceptions propagate; the
        // default returns null and sets no mock fields.
        MockInfo mockInfo = mock(requestInfo);
        if (mockInfo != null) {
            netRequest.setMockUrl(mockInfo.mockUrl);
            netRequest.setMockExtraHeaders(mockInfo.mockExtraHeaders);
        }
        return netRequest;
    }

    @Override
    public final NetResponse processResponse(NetRequest netRequest, NetResponse netResponse) {
        return netResponse;
    }

    public abstract Map<String, String> getExtraHeaders(BizRequestInfo bizRequestInfo);

    public MockInfo mock(BizRequestInfo bizRequestInfo) {
        return null;
    }

    /**
     * As a non-static inner class, it can only be created through an interceptor instance, for
     * example this.new MockInfo() inside mock.
     */
    public class MockInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String mockUrl;
        public Map<String, String> mockExtraHeaders;
    }
}
