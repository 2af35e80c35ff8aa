/*
 * Sets the keep-alive flag from the JSON "battery_config" preference, recent order activity and
 * how many account logins are active. A missing or empty config, or one without a "policy" object,
 * returns at once without writing the flag or calling the next handler. When checkOrderLimit
 * returns true, keep-alive is turned on. Otherwise a cached login count decides: it is refreshed
 * from the network once older than historyLimit hours, and keep-alive turns off when the count
 * exceeds deviceNum. A parse error is only printed, and the next handler still runs.
 */
package com.sankuai.wme.utils.battery.handler;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dianping.titans.utils.StorageUtil;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.net.AccLoginLog;
import com.sankuai.wme.common.net.AccLoginLogResponse;
import com.sankuai.wme.common.net.LoginHistoryApi;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.BatteryUtils;
import com.sankuai.wme.utils.KeepAliveUtils2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeviceLimitHandler extends BatteryHandler {

    @Override
    public final void handle() {
        String configStr = SpManager.getInstance().getString("battery_config", null);
        AppLogger.logDebug("battery_config from sp" + configStr);
        if (TextUtils.isEmpty(configStr)) {
            AppLogger.logInfo(TAG, "battery_config empty do nothing");
            return;
        }
        JSONObject batteryConfig = null;
        try {
            batteryConfig = new JSONObject(configStr);
            // historyLimit is in hours (default 168, one week) and bounds how old the cached login
            // count may get; deviceNum is the largest login count that still keeps keep-alive on.
            int historyLimit = batteryConfig.optInt("historyLimit", 168);
            int deviceNum = batteryConfig.optInt("deviceNum", 2);
            JSONObject signalCount = batteryConfig.optJSONObject("policy");
            if (signalCount == null) {
                return;
            }
            // time is the window in hours (default 72) and limit the action count (default 2) that
            // checkOrderLimit compares against.
            int time = signalCount.optInt("time", 72);
            int limit = signalCount.optInt("limit", 2);
            JSONArray key = signalCount.optJSONArray("keys");
            // historyTime holds the millisecond time of the last login-history fetch. It is 0 if
            // none was ever stored, which makes the age check below true on the first run.
            long saveTime = SpManager.getInstance().getLong("historyTime", 0L);
            if (checkOrderLimit(time, limit, key)) {
                KeepAliveUtils2.setKeepAliveEnabled(true);
            } else if (System.currentTimeMillis() - saveTime > 60L * 60L * 1000L * historyLimit) {
                WMNetwork.request(WMNetwork.getService(LoginHistoryApi.class).getLoginHistory(), new ResponseSubscriber<AccLoginLogResponse>() {

                    @Override
                    public final void onSuccess(AccLoginLogResponse data) {
                        // An incomplete response returns before anything is saved, so historyTime
                        // stays old and the next run fetches again.
                        if (data == null || data.data == null || data.data.acctLoginLogs == null) {
                            return;
                        }
                        ArrayList<AccLoginLog> logs = data.data.acctLoginLogs;
                        int validNum = 0;
                        for (int i = 0; i < logs.size(); i++) {
                            AccLoginLog temp = logs.get(i);
                            // Only entries with loginStatus 1 are counted; null entries are
                            // skipped.
                            if (temp != null && temp.loginStatus == 1) {
                                validNum++;
                            }
                        }
                        // Caching both the count and the fetch time lets runs within historyLimit
                        // hours reuse the count in the last branch instead of fetching.
                        SpManager.getInstance().putInt("deviceNum", validNum);
                        SpManager.getInstance().putLong("historyTime", System.currentTimeMillis());
                        BatteryUtils.reportStage("devices_num", validNum > deviceNum ? 1 : 0);
                        // Example with deviceNum 2: three counted logins report 1 and turn
                        // keep-alive off, while two or fewer report 0 and turn it on.
                        if (validNum > deviceNum) {
                            KeepAliveUtils2.setKeepAliveEnabled(false);
                        } else {
                            KeepAliveUtils2.setKeepAliveEnabled(true);
                        }

                    }

                    @Override
                    public final void handleError(@NonNull ResponseWrapper error) {
                        // A failed fetch leaves the cache untouched and turns keep-alive on.
                        KeepAliveUtils2.setKeepAliveEnabled(true);
                    }
                }, "");
            } else {
                // The cached count defaults to 0, which is never above a non-negative deviceNum,
                // so without a cache keep-alive is turned on.
                int validNum = SpManager.getInstance().getInt("deviceNum", 0);
                BatteryUtils.reportStage("devices_num", validNum > deviceNum ? 1 : 0);
                if (validNum > deviceNum) {
                    KeepAliveUtils2.setKeepAliveEnabled(false);
                } else {
                    KeepAliveUtils2.setKeepAliveEnabled(true);
                }
            }
        } catch (Exception e) {
            // Control falls through to the next handler even after an error, and any flag write
            // made before the error stays in place.
            e.printStackTrace();
        }
        if (null != this.nextHandler) {
            this.nextHandler.handle();
        }
    }


    /**
     * Returns true, meaning keep-alive should be on, in three cases: no keys are configured; any
     * of the three last order-taking times is within time hours of now; or more than limit keyed
     * action timestamps fall inside that window. Stored times are read as seconds, and an empty
     * value counts as 0.
     */
    private synchronized boolean checkOrderLimit(int time, int limit, JSONArray key) {
        if (key == null) {
            return true;
        }
        long processingTime = System.currentTimeMillis() / 1000;
        String processingStr = SpManager.getInstance().getString("wm_accept_order_action", null);
        String phfOrderStr = StorageUtil.getSharedValue(AppEnv.getAppContext(), "taking_phf");
        String groupOrderStr = StorageUtil.getSharedValue(AppEnv.getAppContext(), "taking_group");
        // Long.parseLong throws on a non-numeric value, and the exception reaches handle()'s
        // catch, which skips the flag write for this run.
        Long processingOrderTime = TextUtils.isEmpty(processingStr) ? 0L : Long.parseLong(processingStr);
        Long phfOrderTime = TextUtils.isEmpty(phfOrderStr) ? 0L : Long.parseLong(phfOrderStr);
        Long groupOrderTime = TextUtils.isEmpty(groupOrderStr) ? 0L : Long.parseLong(groupOrderStr);
        long delta = processingTime - processingOrderTime;
        // Example with time 72: the window is 259,200 seconds, and this branch is taken only if
        // all three last order times are at least that old.
        if (delta >= (long) time * 60L * 60L && processingTime - phfOrderTime >= (long) time * 60L * 60L
                && processingTime - groupOrderTime >= (long) time * 60L * 60L) {
            BatteryUtils.reportStage("order_time", 1);
            String str;
            long saveTime;
            int currentLimit = 0;
            // Each key names a preference holding a timestamp in seconds. A key counts when its
            // action happened inside the window, and empty key names are skipped.
            for (int i = 0; i < key.length(); i++) {
                str = key.optString(i, "");
                if (TextUtils.isEmpty(str)) {
                    continue;
                }
                String saveTimeStr = SpManager.getInstance().getString(str, null);
                saveTime = TextUtils.isEmpty(saveTimeStr) ? 0L : Long.parseLong(saveTimeStr);
                if ((processingTime - saveTime) < time * 60L * 60L) {
                    currentLimit++;
                }
            }
            AppLogger.logInfo(TAG, "currentLimit " + currentLimit + "  limit " + limit);
            // Example with limit 2: three recent actions give 3 > 2, which reports 0 and returns
            // true. Two or fewer report 1 and return false, leaving the decision to the login
            // count.
            BatteryUtils.reportStage("action_num", currentLimit > limit ? 0 : 1);
            return currentLimit > limit;
        } else {
            AppLogger.logInfo(TAG, "taking order time not match");
            BatteryUtils.reportStage("order_time", 0);
            // Recent order-taking of any of the three kinds counts as an active device, so
            // keep-alive should stay on.
            return true;
        }
    }
}
