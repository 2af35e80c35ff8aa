/*
 * When enabled, it stores four health-scene switches from the wmb_health_scence_horn payload as
 * encrypted booleans under their JSON key names.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.meituan.android.common.horn.HornCallback;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class WmbHealthSceneCallback implements HornCallback {
    @Override
    public void onChanged(boolean enable, String result) {
        // A disabled push returns early, so switches stored earlier are not reset.
        if (!enable) {
            return;
        }
        AppLogger.log(String.format("wmb_health_scence_horn enable:%s result: %s", enable, result));
        try {
            JSONObject jsonObject = new JSONObject(result);
            // All four are read before any is saved, each defaulting to false. For example, a
            // payload of {"imEnable":true} saves true, false, false, false.
            boolean imEnable = jsonObject.optBoolean("imEnable", false);
            boolean tabEnable = jsonObject.optBoolean("tabEnable", false);
            boolean imOtherEnable = jsonObject.optBoolean("imOtherEnable", false);
            boolean pushEnable = jsonObject.optBoolean("pushEnable", false);

            SpManager.clearObservers().saveEncrypted("imEnable", imEnable);
            SpManager.clearObservers().saveEncrypted("tabEnable", tabEnable);
            SpManager.clearObservers().saveEncrypted("imOtherEnable", imOtherEnable);
            SpManager.clearObservers().saveEncrypted("pushEnable", pushEnable);
        } catch (JSONException e) {
            // Only the constructor can throw here, so on an error none of the four keys is
            // written.
            AppLogger.log(HornConfigManager.TAG, String.format("registerScenceCallback Exception: %s", e.toString()));
        }
    }
}
