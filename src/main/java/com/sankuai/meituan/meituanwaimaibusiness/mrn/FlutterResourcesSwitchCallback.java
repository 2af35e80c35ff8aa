/*
 * Reads flutter_resources_switch from the package-size Horn payload and saves it as an encrypted
 * boolean under the same key.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.meituan.android.common.horn.HornCallback;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONObject;

/**
 * 业务分包资源包开关
 *
 */
public final class FlutterResourcesSwitchCallback implements HornCallback {
    @Override
    public void onChanged(boolean enable, String s) {
        AppLogger.log(HornConfigManager.TAG, "wm_b_app_package_size enable = [" + enable + "], result = [" + s + "]");
        // The enable flag is only logged, so the payload is parsed and saved even when the config
        // is disabled.
        try {
            JSONObject result = new JSONObject(s);
            // A missing key saves false. A payload that is not a JSON object throws inside the try
            // and is logged, and nothing is saved.
            boolean isFlutterResourcesSwitchOpen = result.optBoolean("flutter_resources_switch", false);
            SpManager.clearObservers().saveEncrypted("flutter_resources_switch", isFlutterResourcesSwitchOpen);
        } catch (Exception e) {
            AppLogger.logError(HornConfigManager.TAG, e);
        }

    }
}
