/*
 * Reacts to Alita Horn config changes. When the config is enabled and its JSON asks for init, it
 * starts the Alita SDK and sets HornConfigManager's enabled flag.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.google.gson.Gson;
import com.meituan.android.common.horn.HornCallback;
import com.sankuai.wme.utils.AppLogger;

public final class AlitaConfigCallback implements HornCallback {

    @Override
    public void onChanged(boolean enable, String result) {
        AppLogger.log(HornConfigManager.TAG, "waimaie_alita_config on changed: " + enable);
        if (enable) {
            HornConfigManager.AlitaConfig alitaConfig = new Gson().fromJson(result, HornConfigManager.AlitaConfig.class);
            // Once the enabled flag is set, later pushes with initAlitaSdk true are ignored. Gson
            // returns null for an empty result, which also skips init.
            if (alitaConfig != null && alitaConfig.initAlitaSdk && !HornConfigManager.getEnabledFlag()) {
                AlitaInitManager.initAlitaSdk(alitaConfig);
                HornConfigManager.setEnabledFlag(Boolean.valueOf(true));
            }
        }
    }
}
