/*
 * Chain step that forces keep-alive on when the stored auto-accept status is 4, 5 or 6, reporting
 * stage 0 and stopping the chain there. Any other status, including the unset -10, reports stage 1
 * and passes control to the next handler without touching the flag.
 */
package com.sankuai.wme.utils.battery.handler;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.BatteryUtils;
import com.sankuai.wme.utils.KeepAliveUtils2;
import com.sankuai.wme.utils.battery.AutoAcceptConfig;

public final class AutoAcceptHandler extends BatteryHandler {
    @Override
    public final void handle() {
        int status = AutoAcceptConfig.getAutoAcceptStatus();
        if (status != AutoAcceptConfig.DEFAULT_STATUS
                && AutoAcceptConfig.isAutoAcceptable(status)) {
            BatteryUtils.reportStage("autoAccept", 0);
            AppLogger.logInfo(TAG, "自动接单设备");
            KeepAliveUtils2.setKeepAliveEnabled(true);
            return;
        } else {
            BatteryUtils.reportStage("autoAccept", 1);
        }
        if (null != this.nextHandler) {
            this.nextHandler.handle();
        }
    }

}
