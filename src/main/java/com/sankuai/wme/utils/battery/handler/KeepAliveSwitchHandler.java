/*
 * Applies the keep-alive switch rules in a chain of battery handlers. Keep-alive is forced on when
 * the battery check is turned off or the shop is retail, and control passes to the next handler
 * only when neither holds.
 */
package com.sankuai.wme.utils.battery.handler;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.KeepAliveUtils2;

/**
 * 是否启动保活开关
 */

public final class KeepAliveSwitchHandler extends BatteryHandler {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3876618054289749133L);
    }

    @Override
    public final void handle() {
        // When PatchProxy reports a redirect for this method, the call is dispatched there and the
        // body below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "33b839422537efd3808a890afba90ace", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "33b839422537efd3808a890afba90ace");
            return;
        }
        //未开启判断开关
        Boolean enable = SpManager.getInstance().getBoolean("battery_enable", false);
        // battery_enable defaults to false, so a device that never stored it takes this branch and
        // keep-alive is forced on.
        if (!enable) {
            AppLogger.logInfo("KeepAliveSwitch", "resetSwitch not enable");
            AppLogger.logInfo("KeepAliveSwitch", "未开启判断功能");
            KeepAliveUtils2.setKeepAliveEnabled(true);
        } else if (PoiLicenseHelper.isRetailPoi()) {
            AppLogger.logInfo("KeepAliveSwitch", "闪购门店");
            KeepAliveUtils2.setKeepAliveEnabled(true);
        } else if (nextHandler != null) {
            nextHandler.handle();
        }
    }

}
