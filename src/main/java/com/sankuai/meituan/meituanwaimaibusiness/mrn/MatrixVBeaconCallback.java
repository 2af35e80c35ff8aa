/*
 * Reads the matrixvbeacon_config object from an enabled remote config result, may start the beacon
 * SDK on the UI thread, then persists ten scan, location, report and POI settings to shared
 * preferences. Each key is read with a strict getter and written right away. A missing or mistyped
 * key therefore stops the sequence partway: earlier settings are saved, later ones keep their old
 * values, and the exception is logged. A disabled update does nothing.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.meituan.android.common.horn.HornCallback;
import com.sankuai.meituan.meituanwaimaibusiness.base.MatrixVBeaconManager;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class MatrixVBeaconCallback implements HornCallback {
    @Override
    public final void onChanged(boolean enable, String result) {
        if (!enable) {
            return;
        }

        try {
            // getJSONObject throws if the nested object is missing, so no setting is touched in
            // that case.
            JSONObject jsonObject = new JSONObject(result).getJSONObject("matrixvbeacon_config");
            // The SDK start is posted to the UI thread, so it may run after the settings below are
            // stored, and a later JSON error does not cancel it.
            if (jsonObject.getBoolean("beacon_switch")) {
                ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
                    @Override
                    public void run() {
                        Object activity = ActivityStackTracker.getCurrentActivityIfIncluded();
                        // With no tracked current activity at run time, the SDK is not started and
                        // nothing retries it.
                        if (activity != null) {
                            AppLogger.info("MatrixVBeacon", "尝试初始化MatrixVBeacon sdk");
                            MatrixVBeaconManager.getInstance().init(ActivityStackTracker.getCurrentActivityIfIncluded());
                        }
                    }
                });
            }

            // beacon_switch only gates the SDK start; these settings are stored whether it is true
            // or false.
            int locationObserveTime = jsonObject.getInt("location_observe_time");
            SpManager.getInstance().putInt("key_matrixbeacon_location_observe_time", locationObserveTime);

            int locationObserveDistance = jsonObject.getInt("location_observe_distance");
            SpManager.getInstance().putInt("key_matrixbeacon_location_observe_distance", locationObserveDistance);

            int bleScanPeriod = jsonObject.getInt("ble_scan_period");
            SpManager.getInstance().putInt("key_matrixbeacon_ble_scan_period", bleScanPeriod);

            int bleScanDistance = jsonObject.getInt("ble_scan_distance");
            SpManager.getInstance().putInt("key_matrixbeacon_ble_scan_distance", bleScanDistance);

            String bleAdKey = jsonObject.getString("ble_ad_key");
            SpManager.getInstance().putString("key_matrixbeacon_ble_ad_key", bleAdKey);

            int dataReportPeriod = jsonObject.getInt("data_report_period");
            SpManager.getInstance().putInt("key_matrixbeacon_data_report_period", dataReportPeriod);

            boolean posReportOn = jsonObject.getBoolean("pos_report_on");
            SpManager.getInstance().putBoolean("key_matrixbeacon_pos_report_on", posReportOn);

            boolean beaconFuncOn = jsonObject.getBoolean("beacon_func_on");
            SpManager.getInstance().putBoolean("key_matrixbeacon_beacon_func_on", beaconFuncOn);

            int poiStatusInterval = jsonObject.getInt("poi_status_internal");
            SpManager.getInstance().putInt("key_matrixbeacon_poi_status_internal", poiStatusInterval);

            int poiClosedInterval = jsonObject.getInt("poi_closed_internal");
            SpManager.getInstance().putInt("key_matrixbeacon_poi_closed_internal", poiClosedInterval);

            // The full result is logged only after all ten writes succeed.
            AppLogger.info("MatrixVBeacon", "拉取horn配置如下：result = " + result);

        } catch (JSONException e) {
            AppLogger.info(HornConfigManager.TAG, e);
        }
    }
}
