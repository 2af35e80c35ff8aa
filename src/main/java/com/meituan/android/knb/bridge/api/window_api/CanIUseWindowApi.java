/*
 * Post-processes the result of a canIUse query. It resolves the bridge API named by the request's
 * schema through KnbApiManager, using this page's info and container. It forces the answer to
 * false when that API reports it cannot be used, and otherwise leaves the response to the base
 * class's afterInvoke.
 */
package com.meituan.android.knb.bridge.api.window_api;

import com.meituan.android.knb.bridge.api.AsyncInvoker;
import com.meituan.android.knb.bridge.api.BridgeApi;
import com.meituan.android.knb.bridge.api.manager.KnbApiManager;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.knb.protocol.KnbPageInfo;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.api.ApiRequest;
import com.meituan.msi.api.caniuse.CanIUseApiParam;
import com.meituan.msi.api.caniuse.CanIUseApiResponse;
import com.meituan.msi.bean.MsiCallback;

/**
 * description: 是否能使用Api Util
 */
public final class CanIUseWindowApi extends BaseWindowApi implements AsyncInvoker {

    static {
        Paladin.record(-428670754524186428L);
    }

    /**
     * 创建一个API处理
     *
     * @param host     容器
     * @param protocol 协议
     */
    public CanIUseWindowApi(KnbContext host, KnbPageInfo protocol) {
        super(host, protocol);
    }

    @Override
    public final void asyncInvoke(MsiCallback msiCallback, Object param) throws Exception {
        throw new Exception("Method not implemented.");
    }

    @Override
    public final Object afterInvoke(ApiRequest<?> request, Object response) {
        // Requests with no body, or whose body is not a CanIUseApiParam, pass through to the base
        // handling unchanged.
        if (request == null || request.body == null) {
            return super.afterInvoke(request, response);
        }
        Object bodyValue = request.body;
        if (!(bodyValue instanceof CanIUseApiParam)) {
            return super.afterInvoke(request, response);
        }
        CanIUseApiParam param = (CanIUseApiParam) bodyValue;
        // With no schema there is nothing to look up, so the response is returned as is and the
        // base afterInvoke is skipped.
        if (param == null || param.schema == null) {
            return response;
        }
        // A null result here falls through to the base handling below.
        BridgeApi bridge = KnbApiManager.getInstance().getApi(param.schema, protocol, host);
        if (!(response instanceof CanIUseApiResponse)) {
            return super.afterInvoke(request, response);
        }
        // Only downgrades: bridge.canIUse() returning false turns result into false, while a
        // usable or unresolved API keeps whatever the response already holds.
        if (bridge != null && !bridge.canIUse()) {
            CanIUseApiResponse apiResponse = (CanIUseApiResponse) response;
            apiResponse.result = false;
            return apiResponse;
        }
        return super.afterInvoke(request, response);
    }
}
