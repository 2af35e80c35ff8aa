/*
 * Bridge API that closes the current page through the context's KnbPageController. Pages without a
 * controller report the API as unusable through canIUse, and calls on them fail with NOT_FUND.
 */
package com.meituan.android.knb.bridge.api.webview_api;

import com.meituan.android.knb.bridge.api.AsyncInvoker;
import com.meituan.android.knb.protocol.KnbPageController;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.ApiResponse;
import com.meituan.msi.bean.MsiCallback;

/**
 * 桥能力重置
 * 1. 次能力可确认当前页面是否实现了桥能力, 即assign的KnbPageController是否存在.
 */
public final class BridgeCapabilityApi extends BaseWebViewApi implements AsyncInvoker {

    public BridgeCapabilityApi(KnbContext knbContext) {
        super(knbContext);
    }

    /**
     * 此方法判断了桥能力是否可能有实现，
     * PS: 部分页面没有分配KnbPageController的实现，即无法提供桥能力。
     */
    @Override
    public final boolean canIUse() {
        return this.mKnbContext.getPageController() != null;
    }


    @Override
    public final void asyncInvoke(final MsiCallback callback, final Object arg) throws Exception {
        // 获取前端页面指针
        try {
            final KnbPageController pageController = this.mKnbContext.getPageController();
            if (pageController == null) {
                callback.onError(ApiResponse.NOT_FUND, "桥能力没有实现", ApiError.error(57996));
                return;
            }
            // The arg is never read. Success is sent only after closePage returns; an exception
            // from getPageController or closePage is caught and becomes a 500 with code 10000
            // instead of escaping asyncInvoke.
            pageController.closePage();
            callback.onSuccess("");
        } catch (Exception ex) {
            callback.onError(500, ex.getMessage(), ApiError.error(10000));
        }
    }
}
