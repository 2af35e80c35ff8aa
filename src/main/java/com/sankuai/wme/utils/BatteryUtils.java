/*
 * Tracks when each configured behaviour key last happened and reports, about once a day, how many
 * hours have passed since then. initKeys takes the keys from a JSON array, adds them to sKeyList,
 * saves the array in SpManager, seeds timestamps for dessert stores, and then calls reportIfDue,
 * which reports only when 24 hours have passed since the stored report time. recordKeyTime
 * refreshes a key's timestamps, and isKeyTracked reloads the key list from SpManager when sKeyList
 * is empty. Timestamps are epoch seconds stored as strings, both under the key and under the key
 * plus WARM_SUFFIX. The remaining methods each send one Babel event.
 */
package com.sankuai.wme.utils;

import android.text.TextUtils;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.common.ForegroundStateMonitor;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.sp.WaimaiSharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public final class BatteryUtils {

    /**
     * Appended to a key to name its second timestamp. recordKeyTime refreshes that timestamp only
     * when the app had been in the background, and both timestamps are reported side by side.
     */
    public static final String WARM_SUFFIX = "_warm";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2711031043981159439L);
    }

    /**
     * Read once when the class loads, so a later change to "battery_enable" in SpManager has no
     * effect here unless this field is reassigned.
     */
    public static boolean enabled = SpManager.getInstance().getBoolean("battery_enable", false);
    /**
     * Shared by initKeys, isKeyTracked and the daily report. initKeys checks contains before
     * adding, so a key it adds twice appears only once.
     */
    public static volatile List<String> sKeyList = new ArrayList<>();
    public static final String TAG = "BatteryUtils";

    public static void initKeys(JSONArray arrays) {
        if (PatchProxy.isSupport(new Object[]{arrays}, null, changeQuickRedirect, true, "fd405e9867acd3457b20ac9ec59cca8c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{arrays}, null, changeQuickRedirect, true, "fd405e9867acd3457b20ac9ec59cca8c");
            return;
        }
        // When tracking is off, the method returns before it stores any keys or checks whether a
        // report is due.
        if (!enabled) {
            AppLogger.logInfo(TAG, "initKeys not enable");
            return;
        }
        if (arrays == null || arrays.length() == 0) {
            return;
        }
        for (int i = 0; i < arrays.length(); i++) {
            try {
                // Each element has its own try, so a bad entry is printed and skipped while the
                // remaining elements are still processed.
                String k = arrays.getString(i);
                if (!sKeyList.contains(k)) {
                    sKeyList.add(k);
                }
                //甜品门店：首次同步时记录冷、暖启动的初始时间
                if (PoiManager.getInstance().getPoi() != null && PoiManager.getInstance().getPoi().isDessert()) {
                    String prevBoot = SpManager.getInstance().getString(k, null);
                    String prevWarm = SpManager.getInstance().getString(k + WARM_SUFFIX, null);
                    // Existing timestamps are kept, so repeated calls do not reset the elapsed
                    // time; only a missing or empty value is set to the current epoch seconds.
                    if (TextUtils.isEmpty(prevBoot)) {
                        SpManager.getInstance().putString(k, String.valueOf(System.currentTimeMillis() / 1000));
                    }
                    if (TextUtils.isEmpty(prevWarm)) {
                        SpManager.getInstance().putString(k + WARM_SUFFIX, String.valueOf(System.currentTimeMillis() / 1000));
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //保存key用于后续操作
        SpManager.getInstance().putString("battery_key", String.valueOf(arrays));
        // This is the only place a report is checked, so a report can go out only on an initKeys
        // call that gets past the early returns.
        reportIfDue();
    }

    private static void reportIfDue() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "62cd38be6a20b29e603690b8782b2aef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "62cd38be6a20b29e603690b8782b2aef");
            return;
        }
        // Example: the first call finds 0, stores the current time and sends nothing. A call 23
        // hours later sends nothing. A call 25 hours later stores the new time and reports. The
        // threshold is 24 * 60 * 60 * 1000 = 86,400,000 ms.
        long reportTime = SpManager.getInstance().getLong("battery_report", 0);
        boolean needReport = false;
        if (reportTime == 0) {
            SpManager.getInstance().putLong("battery_report", System.currentTimeMillis());
        } else if (System.currentTimeMillis() - reportTime >= 24 * 60 * 60 * 1000) {
            SpManager.getInstance().putLong("battery_report", System.currentTimeMillis());
            needReport = true;
        }

        if (needReport) {
            reportBatteryStatus();
        }
    }

    private static void reportBatteryStatus() {
        if (sKeyList != null && sKeyList.size() != 0) {
            for (String key : sKeyList) {
                // A key with no stored time defaults to now, which gives a difference of 0. The
                // difference is in seconds and is divided by 3600 with truncation, so 7,199 s
                // reports 1 hour and 7,200 s reports 2.
                String lastTime = SpManager.getInstance().getString(key, String.valueOf(System.currentTimeMillis() / 1000));
                long diff = System.currentTimeMillis() / 1000 - Long.parseLong(lastTime);

                //同时上报暖启动的数据
                String prevTime = SpManager.getInstance().getString(key + WARM_SUFFIX, String.valueOf(System.currentTimeMillis() / 1000));
                long warmDiff = System.currentTimeMillis() / 1000 - Long.parseLong(prevTime);
                reportBehaviorTime(key, (int) (diff / 3600));
                reportBehaviorTime(key + WARM_SUFFIX, (int) (warmDiff / 3600));
            }
        }

        Map<String, Object> optional = new HashMap<>();
        optional.put("cityId", String.valueOf(UserCenter2.getCityId()));

        // One status event follows the per-key events, with value 1 or 0 taken from
        // KeepAliveUtils.isKeepAliveEnabled; it is sent even when no keys are tracked.
        Babel.log(new Log.Builder("")
                .tag("keeplive_status")
                .value((KeepAliveUtils.isKeepAliveEnabled() ? 1 : 0))
                .optional(optional)
                .generalChannelStatus(true)
                .build());
    }

    /**
     * Sends a keeplive_status_stage event whose value is count and whose stage field holds status;
     * reportPoiStage below differs only in its tag.
     */
    public static void reportStage(String status, int count) {
        if (PatchProxy.isSupport(new Object[]{status, count}, null, changeQuickRedirect, true, "d9bd42bd860874e427115cf08ab63d65", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{status, count}, null, changeQuickRedirect, true, "d9bd42bd860874e427115cf08ab63d65");
            return;
        }
        Map<String, Object> optional = new HashMap<>();
        optional.put("stage", status);
        optional.put("cityId", String.valueOf(UserCenter2.getCityId()));

        Babel.log(new Log.Builder("")
                .tag("keeplive_status_stage")
                .value(count)
                .optional(optional)
                .generalChannelStatus(true)
                .build());
    }

    public static void reportPoiStage(String status, int count) {
        if (PatchProxy.isSupport(new Object[]{status, count}, null, changeQuickRedirect, true, "231cf62a650a2086d9f53149c9232420", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{status, count}, null, changeQuickRedirect, true, "231cf62a650a2086d9f53149c9232420");
            return;
        }
        Map<String, Object> optional = new HashMap<>();
        optional.put("stage", status);
        optional.put("cityId", String.valueOf(UserCenter2.getCityId()));

        Babel.log(new Log.Builder("")
                .tag("keeplive_poi_status_stage")
                .value(count)
                .optional(optional)
                .generalChannelStatus(true)
                .build());
    }

    /**
     * Synchronized on the class so that only one caller at a time can reload the list. An empty
     * sKeyList is rebuilt from the JSON text saved under "battery_key". A missing or unparsable
     * value throws inside the try, is printed, and leaves the list empty, so the key counts as
     * untracked.
     */
    private synchronized static boolean isKeyTracked(String key) {
        if (sKeyList == null || sKeyList.size() == 0) {
            try {
                //init key list
                AppLogger.logInfo(TAG, "sKeyList  empty: load it");
                JSONArray arrays = new JSONArray(SpManager.getInstance().getString("battery_key", null));
                if (arrays == null || arrays.length() == 0) {
                    return false;
                } else {
                    for (int i = 0; i < arrays.length(); i++) {
                        sKeyList.add(arrays.getString(i));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (sKeyList == null) {
            return false;
        }
        if (sKeyList.contains(key)) {
            return true;
        }
        return false;
    }

    private static void reportBehaviorTime(String key, int value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, null, changeQuickRedirect, true, "5213cfbe2b4fbaa4b9d5aab5432def43", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key, value}, null, changeQuickRedirect, true, "5213cfbe2b4fbaa4b9d5aab5432def43");
            return;
        }
        AppLogger.logInfo(TAG, key + " time: " + value);
        Map<String, Object> optional = new HashMap<>();
        // Each call sends one behaviorTimeDiff event, with the key in the behavior field and the
        // whole hours as the value.
        optional.put("behavior", key);

        Babel.log(new Log.Builder("")
                .tag("behaviorTimeDiff")
                .value(value)
                .optional(optional).generalChannelStatus(true)
                .build());
    }

    public static void recordKeyTime(String key) {
        // Three gates apply in order: tracking must be enabled, the current store must be a
        // dessert store, and the key must be in the tracked list. Once past them, the plain key is
        // always refreshed, and the warm key is refreshed only when ForegroundStateMonitor says
        // the app had been backgrounded.
        if (!enabled) {
            AppLogger.logInfo(TAG, "record not enable");
            return;
        }
        if (PoiManager.getInstance().getPoi() != null && PoiManager.getInstance().getPoi().isDessert()) {
            if (isKeyTracked(key)) {
                AppLogger.logInfo(TAG, "containsKey" + key);
                SpManager.getInstance().putString(key, String.valueOf(System.currentTimeMillis() / 1000));
                if (ForegroundStateMonitor.getInstance().wasBackgrounded) {
                    AppLogger.logInfo(TAG, "containsKey FormBackGround " + key + WARM_SUFFIX);
                    SpManager.getInstance().putString(key + WARM_SUFFIX, String.valueOf(System.currentTimeMillis() / 1000));
                }
            } else {
                AppLogger.logInfo(TAG, "not  containsKey" + key);
            }
        }
    }

    public static void reportRingVolume(int volume, int type) {
        if (PatchProxy.isSupport(new Object[]{volume, type}, null, changeQuickRedirect, true, "3a0b1cb498d27f0aecb8a3e34adb6c70", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{volume, type}, null, changeQuickRedirect, true, "3a0b1cb498d27f0aecb8a3e34adb6c70");
            return;
        }
        // Reporting is off unless "PerfReport" is true in WaimaiSharedPreferences. The event value
        // is always 1; the actual data travels in the volume and soundType fields.
        boolean disabled = !WaimaiSharedPreferences.getInstance().getBoolean("PerfReport", false);
        if (disabled) {
            return;
        }
        Map<String, Object> optional = new HashMap<>();
        optional.put("volume", volume);
        optional.put("soundType", type);
        Babel.log(new Log.Builder("")
                .tag("ring_volume")
                .value(1)
                .optional(optional).generalChannelStatus(true)
                .build());
    }

}
