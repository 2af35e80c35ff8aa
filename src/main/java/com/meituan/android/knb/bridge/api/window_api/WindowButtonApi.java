/*
 * Shared flow for the title-button bridge APIs. asyncInvoke checks the parameter type and
 * controller availability, then either hides the button or builds a KnbTitleButton whose click
 * dispatches an event named after the subclass's method. Subclasses supply only the controller
 * slot through updateButton and the name through getMethodName. Every button update runs on the UI
 * thread, and the callback succeeds as soon as the update is queued.
 */
package com.meituan.android.knb.bridge.api.window_api;

import android.view.View;

import com.meituan.android.knb.bridge.api.AsyncInvoker;
import com.meituan.android.knb.bridge.util.KnbBridgeInjector;
import com.meituan.android.knb.common.ThreadUtils2;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.knb.protocol.KnbPageInfo;
import com.meituan.android.knb.protocol.KnbTitleButton;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.bean.MsiCallback;

/**
 * description : 页面按钮API类
 *
 */
public abstract class WindowButtonApi extends BaseWindowApi implements AsyncInvoker {

    /**
     * 创建一个API处理
     *
     * @param host     容器
     * @param protocol 协议
     */
    public WindowButtonApi(KnbContext host, KnbPageInfo protocol) {
        super(host, protocol);
    }

    @Override
    public boolean canIUse() {
        // Default availability check, also reused inside asyncInvoke.
        return host.getPageController() != null;
    }

    @Override
    public void asyncInvoke(MsiCallback msiCallback, final Object param) throws Exception {
        // 参数校验
        if (!(param instanceof NavigationItemParam)) {
            msiCallback.onError(400, "参数格式错误", ApiError.error(29999));
            return;
        }

        // 容器校验
        if (!canIUse()) {
            msiCallback.onError(500, "当前页面不支持该操作", ApiError.error(57998));
            return;
        }

        // 创建按钮
        try {
            // Only disable equal to 1 hides; e.g. 0 or 2 goes on to build and show a button.
            final boolean hidden = ((NavigationItemParam) param).disable == 1;
            if (hidden) {
                // Hiding needs nothing beyond the flag, so hideButton sends an empty button with
                // hidden true.
                ThreadUtils2.runOnUiThread(this::hideButton);
                msiCallback.onSuccess("");
                return;
            }

            // 初始化按钮
            KnbTitleButton newButton = new KnbTitleButton();
            newButton.icon = ((NavigationItemParam) param).text;
            newButton.linkUrl = ((NavigationItemParam) param).icon;
            newButton.label = ((NavigationItemParam) param).type;
            // A method reference binds this instance, so the click event uses this subclass's
            // method name.
            newButton.clickListener = this::onButtonClick;
            // Posted to the UI thread; success is reported right after posting, not after the
            // button appears.
            ThreadUtils2.runOnUiThread(() -> showButton(newButton));

            msiCallback.onSuccess("");
        } catch (Exception e) {
            // Catches failures while building or posting; exceptions inside the posted task happen
            // later and are not caught here.
            msiCallback.onError(500, "设置失败", ApiError.error(57998));
        }
    }

    /**
     * 按钮点击
     *
     * @param v 点击控件
     */
    private void onButtonClick(View v) {
        if (host != null) {
            // The event carries no payload, only the method name, such as setLLButton.
            KnbBridgeInjector.dispatchEventNoData(host, getMethodName());
        }
    }

    /**
     * 显示按钮
     */
    private void showButton(KnbTitleButton button) {
        updateButton(button, false);
    }

    /**
     * 隐藏按钮
     */
    @Override
    public final void onActivate() {
        super.onActivate();
        // Each activation resets the button to hidden, discarding any button set earlier.
        ThreadUtils2.runOnUiThread(this::hideButton);
    }

    /**
     * 隐藏按钮
     */
    private void hideButton() {
        updateButton(new KnbTitleButton(), true);
    }

    /**
     * 更新按钮
     *
     * @param button button实体
     * @param hidden 隐藏标志位
     */
    public abstract void updateButton(KnbTitleButton button, boolean hidden);

    /**
     * 方法名
     *
     * @return 方法名
     */
    public abstract String getMethodName();

}
