/*
 * Chain step that turns keep-alive off and stops the chain when the do-not-disturb setting is
 * always silent, since no ring would play. Otherwise it reports stage 0 and hands over to the next
 * handler without touching the flag.
 */
package com.sankuai.wme.utils.battery.handler;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.BatteryUtils;
import com.sankuai.wme.utils.KeepAliveUtils2;

public final class NoDisturbHandler extends BatteryHandler {
    @Override
    public final void handle() {
        String ringSettingStr = com.sankuai.wme.utils.battery.NoDisturbConfig.getNoDisturbSetting();
        boolean isAlwaysSilent = com.sankuai.wme.utils.battery.NoDisturbConfig.isAlwaysSilent(ringSettingStr);

        if (isAlwaysSilent) {
            AppLogger.logInfo(TAG, "免打扰设置的为始终不播放，故铃声不会播放");
            KeepAliveUtils2.setKeepAliveEnabled(false);
            return;
        }
        BatteryUtils.reportStage("noDisturb", 0);

        if (null != this.nextHandler) {
            this.nextHandler.handle();
        }
    }
}
