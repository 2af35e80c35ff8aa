/*
 * Applies the waimaie_mach_android config. It reads three Mach settings with defaults and stores
 * them; turning the ad-home preload off also drops data already preloaded.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.meituan.android.common.horn.HornCallback;
import com.sankuai.meituan.meituanwaimaibusiness.ad.preload.AdHomePreloader;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONObject;

/**
 * Mach配置
 */
public final class MachConfigCallback implements HornCallback {
    @Override
    public void onChanged(boolean enable, String s) {
        AppLogger.log(HornConfigManager.TAG, "waimaie_mach_android enable = [" + enable + "], result = [" + s + "]");
        try {
            JSONObject result = new JSONObject(s);
            // Unlike most callbacks here, the switches default to true and the interval to 60. A
            // payload of {} therefore saves true, true and 60.
            boolean isAdhomePreloadSwitchOpen = result.optBoolean("mach_adhome_preload_switch", true);
            boolean trigger = result.optBoolean("machTriggerOnceUpdateSwitch", true);
            int time = result.optInt("machUpdateTimeInterval", 60);
            // Runs before the switch is saved, on every push where the switch reads false, so
            // preloaded ad-home data is discarded even if it was already cleared.
            if (!isAdhomePreloadSwitchOpen) {
                AdHomePreloader.clearPreloadData();
            }
            SpManager.clearObservers().saveEncrypted("mach_adhome_preload_switch", isAdhomePreloadSwitchOpen);
            SpManager.clearObservers().saveEncrypted("machTriggerOnceUpdateSwitch", trigger);
            SpManager.clearObservers().saveEncrypted("machUpdateTimeInterval", time);

        } catch (Exception e) {
            AppLogger.logError(HornConfigManager.TAG, e);
        }
    }
}
