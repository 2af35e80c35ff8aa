/*
 * Persists three transmitter settings from an enabled remote config update: two switches and a
 * check interval, each read with a default and stored under a preference key of the same name. A
 * disabled update writes nothing, and a result that is not a JSON object is logged without any
 * write.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.meituan.android.common.horn.HornCallback;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class BluetoothTransmitterCallback implements HornCallback {
    @Override
    public final void onChanged(boolean enable, String result) {
        if (!enable) {
            return;
        }

        // The raw result is logged before parsing, so even an unparseable payload is recorded.
        AppLogger.info(String.format("wme_bluetooth_transmitter result: %s", result));
        try {
            JSONObject jsonObject = new JSONObject(result);
            boolean transmitterSwitch = jsonObject.optBoolean("wme_transmitter_switch", false);
            boolean transmitterBackgroundSwitch = jsonObject.optBoolean("wme_transmitter_background_switch", false);
            // A missing or non-numeric interval stores 5, and missing switches store false.
            int transmitterCheckInterval = jsonObject.optInt("wme_transmitter_check_interval", 5);
            SpManager.getInstance().putBoolean("wme_transmitter_switch", transmitterSwitch);
            SpManager.getInstance().putBoolean("wme_transmitter_background_switch", transmitterBackgroundSwitch);
            SpManager.getInstance().putInt("wme_transmitter_check_interval", transmitterCheckInterval);

        } catch (JSONException e) {
            AppLogger.info(HornConfigManager.TAG, String.format("wme_bluetooth_transmitter Exception: %s", e.toString()));
        }
    }
}
