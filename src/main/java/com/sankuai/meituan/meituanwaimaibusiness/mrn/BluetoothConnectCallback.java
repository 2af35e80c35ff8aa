/*
 * Applies an enabled remote config update to a single stored flag. It reads bluetooth_new_connect
 * from the JSON result, persists it under key_enable_bluetooth_new_connect, then logs the value; a
 * parse failure is only logged.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.meituan.android.common.horn.HornCallback;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class BluetoothConnectCallback implements HornCallback {

    @Override
    public final void onChanged(boolean enable, String result) {
        // A disabled update returns before any write, so the previously stored flag stays as it
        // was.
        if (!enable) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(result);
            // A missing or non-boolean key yields false, and that false is still written, turning
            // the flag off.
            boolean bluetoothConnectSwitch = jsonObject.optBoolean("bluetooth_new_connect");
            SpManager.getInstance().putBoolean("key_enable_bluetooth_new_connect", bluetoothConnectSwitch);
            AppLogger.info(HornConfigManager.TAG, String.format("registerBluetoothConnectConfig enable:%s bluetooth_new_connect_switch: %s", enable, bluetoothConnectSwitch));
        } catch (JSONException e) {
            AppLogger.info(HornConfigManager.TAG, String.format("registerBluetoothConnectConfig Exception: %s", e.toString()));
        }
    }
}
