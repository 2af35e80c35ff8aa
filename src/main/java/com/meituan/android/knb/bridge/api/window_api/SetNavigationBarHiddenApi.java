/*
 * Shows or hides the page's navigation bar when asked, and resets it with a fresh flag holder when
 * the API is activated. Calls are checked and answered at once, while the visibility change itself
 * is posted to the UI thread through the page controller. Success is therefore reported before the
 * bar actually changes. A wrong parameter type or a missing controller is reported through the
 * callback as an error instead.
 */
package com.meituan.android.knb.bridge.api.window_api;

import com.meituan.android.knb.bridge.api.AsyncInvoker;
import com.meituan.android.knb.common.ThreadUtils2;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.knb.protocol.KnbFlagHolder;
import com.meituan.android.knb.protocol.KnbPageController;
import com.meituan.android.knb.protocol.KnbPageInfo;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.ApiResponse;
import com.meituan.msi.bean.MsiCallback;

/**
 * 设置导航栏是否隐藏
 */
public final class SetNavigationBarHiddenApi extends BaseWindowApi implements AsyncInvoker {

    static {
        Paladin.record(-4299292705611002119L);
    }

    /**
     * 构造函数
     *
     * @param host     容器
     * @param protocol 协议
     */
    public SetNavigationBarHiddenApi(KnbContext host, KnbPageInfo protocol) {
        super(host, protocol);
    }

    @Override
    public final boolean canIUse() {
        // Usable only when the container exposes a page controller.
        return host.getPageController() != null;
    }

    @Override
    public final void asyncInvoke(MsiCallback msiCallback, final Object params) throws Exception {
        // Also covers null, since instanceof is false for null.
        if (!(params instanceof SetNavigationBarHiddenParam)) {
            msiCallback.onError(400, "参数格式错误", ApiError.error(29999));
            return;
        }
        KnbPageController controller = host.getPageController();
        if (controller == null) {
            msiCallback.onError(ApiResponse.NOT_FUND, "桥能力没有实现", ApiError.error(57996));
            return;
        }
        final KnbFlagHolder holder = new KnbFlagHolder();
        // Any nonzero flag counts as set, e.g. flag 2 gives enabled true and 0 gives false.
        holder.enabled = ((SetNavigationBarHiddenParam) params).flag != 0;
        // Controller and holder are captured now, so the UI task uses the state from the call;
        // onSuccess below runs without waiting for it.
        ThreadUtils2.runOnUiThread(() -> setBarHidden(controller, holder));
        msiCallback.onSuccess("");
    }

    /**
     * 设置导航栏是否隐藏
     */
    private static void setBarHidden(KnbPageController controller, KnbFlagHolder holder) {
        // Passes false here, whereas the activation path passes true with a default holder.
        controller.updateNavigationBarVisibility(holder, false);
    }

    @Override
    public final void onActivate() {
        // The reset is skipped entirely when there is no controller.
        KnbPageController controller = host.getPageController();
        if (controller == null) {
            return;
        }
        // Posted to the UI thread like the bridge-driven change.
        ThreadUtils2.runOnUiThread(() -> hideBar(controller));
    }

    private static void hideBar(KnbPageController controller) {
        KnbFlagHolder holder = new KnbFlagHolder();
        controller.updateNavigationBarVisibility(holder, true);
    }
}
