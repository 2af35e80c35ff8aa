/*
 * Serves the setRRButton bridge call. The validation and UI-thread posting live in
 * WindowButtonApi, and this class routes each show or hide to the page controller's RR button
 * slot.
 */
package com.meituan.android.knb.bridge.api.window_api;

import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.knb.protocol.KnbPageController;
import com.meituan.android.knb.protocol.KnbPageInfo;
import com.meituan.android.knb.protocol.KnbTitleButton;
import com.meituan.android.paladin.Paladin;

public final class SetRRButtonApi extends WindowButtonApi {

    /**
     * 方法名
     */
    public final static String METHOD_NAME = "setRRButton";

    static {
        Paladin.record(-1458471629693184412L);
    }

    /**
     * 创建一个API处理
     *
     * @param host     容器
     * @param protocol 协议
     */
    public SetRRButtonApi(KnbContext host, KnbPageInfo protocol) {
        super(host, protocol);
    }

    @Override
    public final void updateButton(KnbTitleButton button, boolean hidden) {
        // The update is dropped when there is no controller, including the activation hide, which
        // skips canIUse.
        KnbPageController controller = host.getPageController();
        if (controller == null) {
            return;
        }
        controller.updateRRButton(button, hidden);
    }

    @Override
    public final String getMethodName() {
        // Also the event name dispatched to the page when this button is clicked.
        return METHOD_NAME;
    }
}
