/*
 * Bridge API that sets the page's status bar style through the context's KnbPageController. Checks
 * run in this order: the context must be present, the controller must be present or the call fails
 * with NOT_FUND, and the arg must be a KnbStatusBarStyleParam or the call fails with 400. The
 * style is then applied in a task posted through ThreadUtils2.
 */
package com.meituan.android.knb.bridge.api.webview_api;

import com.meituan.android.knb.bridge.api.AsyncInvoker;
import com.meituan.android.knb.common.ThreadUtils2;
import com.meituan.android.knb.protocol.KnbPageController;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.ApiResponse;
import com.meituan.msi.bean.MsiCallback;

/**
 * 设置页面的状态栏样式
 * 1. 利用的机制是getPageController
 */
public final class StatusBarStyleApi extends BaseWebViewApi implements AsyncInvoker {

    public StatusBarStyleApi(KnbContext knbContext) {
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
        if (mKnbContext == null) {
            callback.onError(500, "knbContext为空", ApiError.error(57998));
            return;
        }

        try {
            // 获取前端页面指针
            final KnbPageController pageController = this.mKnbContext.getPageController();
            if (pageController == null) {
                callback.onError(ApiResponse.NOT_FUND, "桥能力没有实现", ApiError.error(57996));
                return;
            }
            if (!(arg instanceof KnbStatusBarStyleParam)) {
                callback.onError(400, "参数格式错误", ApiError.error(29999));
                return;
            }
            KnbStatusBarStyleParam param = (KnbStatusBarStyleParam) arg;

            // onSuccess is sent right after the task is handed to ThreadUtils2.post, without
            // waiting for setStatusBarStyle to finish. The catch turns exceptions from the checks
            // or the post into a 500.
            ThreadUtils2.post(() -> applyStatusBarStyle(pageController, param));

            callback.onSuccess("");
        } catch (Exception ex) {
            callback.onError(500, ex.getMessage(), ApiError.error(57998));
        }
    }

    /**
     * Static, so the posted task works only with the controller and param captured when
     * asyncInvoke ran.
     */
    private static void applyStatusBarStyle(KnbPageController pageController, KnbStatusBarStyleParam param) {
        pageController.setStatusBarStyle(param);
    }
}
