/*
 * Saves the map_type integer from an enabled Horn payload under the key
 * waimaie_map_type_config_new.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.meituan.android.common.horn.HornCallback;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class MapTypeConfigCallback implements HornCallback {

    @Override
    public void onChanged(boolean b, String s) {
        if (!b) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(s);
            // getInt has no default. It throws when map_type is missing or cannot be read as a
            // number; the catch logs the error and the stored value is left unchanged.
            int data = jsonObject.getInt("map_type");
            AppLogger.log(HornConfigManager.TAG, "hornChange map_type" + data);
            SpManager.clearObservers().saveEncrypted("waimaie_map_type_config_new", data);
        } catch (JSONException e) {
            AppLogger.log(HornConfigManager.TAG, e);
        }
    }
}
