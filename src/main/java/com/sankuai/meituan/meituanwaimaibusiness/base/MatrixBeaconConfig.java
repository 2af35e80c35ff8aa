/*
 * Supplies the beacon and location SDK with its settings through the MatrixConfig interface,
 * reading each value again on every call. Most numbers and switches come from SpManager
 * preferences, with a fixed fallback for each. Others are constants, or are derived from the
 * loaded shop and from whether an activity is in the foreground. The only state kept between calls
 * is the last LocationRecord that getUserInfo built. report2 turns the SDK's data map into string
 * parameters, sends them through WMNetwork, and passes the server's code and message back to the
 * SDK callback.
 */
package com.sankuai.meituan.meituanwaimaibusiness.base;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.banma.matrix.MatrixConfig;
import com.meituan.banma.matrix.entity.LocationRecord;
import com.meituan.banma.matrix.log.LogPrinter;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.environment.sdk.locator.MTLocatorEnvironment;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * No getter caches its result, so a value written to SpManager under a ConfigKeys name takes
 * effect the next time the SDK asks for it.
 */
public final class MatrixBeaconConfig implements MatrixConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String LOG_TAG = "MatrixVBeacon";

    static {
        Paladin.record(4233831428672064362L);
    }

    /**
     * Replaced on each getUserInfo call and null until the first one; nothing else in this class
     * reads it.
     */
    public LocationRecord entity;

    /**
     * Fixed at 100 and returned as-is by getMaxBeaconLimit.
     */
    public final int maxBeaconCount;
    /**
     * getPollInterval and getAppState return 1 while an activity is in the foreground and 2
     * otherwise, via the field below.
     */
    public final int defaultPriority;
    public final int lowPriority;

    public MatrixBeaconConfig() {
        maxBeaconCount = 100;
        defaultPriority = 1;
        lowPriority = 2;
    }

    @Override
    public final int getPlatform() {
        return 5;
    }

    @Override
    public final long getTimeOffset() {
        return -1;
    }

    @Override
    public final int getCityId() {
        return SpManager.getInstance().get(ConfigKeys.KEY_BLE_SCAN_PERIOD, 65);
    }

    @Override
    public final String getDeviceId() {
        return "-1";
    }

    @Override
    public final int getEnvironment() {
        return -1;
    }

    @Override
    public final int getRole() {
        return 20;
    }

    @Override
    public final int getSceneCode() {
        return SpManager.getInstance().get(ConfigKeys.KEY_DATA_REPORT_PERIOD, 1800);
    }

    @Override
    public final int getPollInterval() {
        // The foreground check runs on every call, so the result changes from 1 to 2 as soon as
        // the app goes to the background.
        return ActivityStackTracker.hasForegroundActivity() ? defaultPriority : lowPriority;
    }

    @Override
    public final String getChannel() {
        return SpManager.getInstance().get(ConfigKeys.KEY_BLE_AD_KEY, "12345678901234567890123456789012");
    }

    @Override
    public final LocationRecord getUserInfo() {
        // Real coordinates and a shop id are sent only while a poi is loaded; without one, both
        // coordinates are -1 and poiId keeps its initial -1.
        final Poi poi = PoiManager.getInstance().getPoi();
        double latitude;
        double longitude;
        long poiId = -1;
        if (poi != null) {
            // The stored values are integers scaled by a million, so dividing turns, for example,
            // 39904200 into 39.9042.
            latitude = UserCenter2.getLatitude() / 1E6;
            longitude = UserCenter2.getLongitude() / 1E6;

            String poiIdStr = UserCenter2.getPoiId();
            // A null or empty id string leaves poiId at -1.
            if (TextUtils.isEmpty(poiIdStr)) {
                poiId = -1;
            } else {
                // For an unparseable id such as "abc", the exception is logged and poiId stays -1,
                // yet the record is still built with the real coordinates.
                try {
                    poiId = Long.parseLong(poiIdStr);
                } catch (NumberFormatException e) {
                    AppLogger.logExceptionTagged(LOG_TAG, e);
                }
            }
        } else {
            latitude = -1;
            longitude = -1;
        }
        // A new record is created on every call, even when nothing has changed.
        entity = new LocationRecord(poiId, latitude, longitude);
        return entity;
    }

    @Override
    public final int getScanInterval() {
        return SpManager.getInstance().get(ConfigKeys.KEY_BLE_SCAN_DISTANCE, 300);
    }

    @Override
    public final int getLocationInterval() {
        return SpManager.getInstance().get(ConfigKeys.KEY_LOCATION_OBSERVE_TIME, 60);
    }

    @Override
    public final int getUploadInterval() {
        return SpManager.getInstance().get(ConfigKeys.KEY_LOCATION_OBSERVE_DISTANCE, 50);
    }

    @Override
    public final int getMaxBeaconLimit() {
        return maxBeaconCount;
    }

    @Override
    public final String getAppKey() {
        return MTLocatorEnvironment.getInstance().getLocatorName();
    }

    @Override
    public final boolean isDebug() {
        return true;
    }

    @Override
    public final boolean isLocationEnabled() {
        // Defaults to true when no value has been stored, so position reporting stays on unless it
        // is turned off explicitly.
        return SpManager.getInstance().get(ConfigKeys.KEY_POS_REPORT_ON, true);
    }

    @Override
    public final boolean isVBeaconEnabled() {
        // Also defaults to true when the key is unset.
        return SpManager.getInstance().get(ConfigKeys.KEY_BEACON_FUNC_ON, true);
    }

    @Override
    public final boolean isBluetoothEnabled() {
        // Both conditions must hold: a loaded poi and a user status of exactly 1. isShopOpen
        // returns this same result.
        return PoiManager.getInstance().getPoi() != null && UserCenter2.getStatus() == 1L;
    }

    @Override
    public final int getOrderType() {
        return -1;
    }

    /**
     * 1 while any activity is in the foreground, 2 otherwise.
     */
    @Override
    public final int getAppState() {
        return ActivityStackTracker.hasForegroundActivity() ? defaultPriority : lowPriority;
    }

    /**
     * The shop counts as open while a poi is loaded and the user status is 1.
     */
    @Override
    public final boolean isShopOpen() {
        return isBluetoothEnabled();
    }

    @Override
    public final int getVBeaconPeriod() {
        return SpManager.getInstance().get(ConfigKeys.KEY_BLE_SCAN_PERIOD, 65);
    }

    @Override
    public final boolean isBleAdvertiseEnabled() {
        return false;
    }

    @Override
    public final int getType() {
        // Delegates so that the type and the platform always report the same value, currently 5.
        return getPlatform();
    }

    @Override
    public final String getLocateKey() {
        // Returns the same locator name as getAppKey.
        return getAppKey();
    }

    @Override
    public final int getBeaconTimeout() {
        return SpManager.getInstance().get(ConfigKeys.KEY_POI_STATUS_INTERVAL, 60);
    }

    @Override
    public final int getShopClosedInterval() {
        return SpManager.getInstance().get(ConfigKeys.KEY_POI_CLOSED_INTERVAL, 1800);
    }

    @Override
    public final LogPrinter getLogger() {
        // A new logger is built on each call. The priority argument is ignored, so every message
        // is logged at info level.
        return new LogPrinter() {
            @Override
            public final void logThrowable(String tag, Throwable tr) {
                // The throwable is turned into its stack-trace text and logged as an error under
                // the caller's tag.
                AppLogger.logError(tag, AppLogger.getStackTraceString(tr));
            }

            @Override
            public final void log(int priority, String tag, String msg) {
                AppLogger.logInfo(tag, msg);
            }
        };
    }

    @Override
    public final boolean isLogEnabled() {
        return true;
    }

    @Override
    public final void report2(String url, Map<String, Object> dataMap, final LogCallback callback) {
        AppLogger.logInfo("MatrixVBeacon", "上报日志函数调用～～～");
        ResponseSubscriber listener = new ResponseSubscriber() {
            @Override
            public final void onSuccess(@NonNull BaseResponse response) {
                // Assumes the report endpoint always produces a StringResponse; any other response
                // type would throw ClassCastException here.
                StringResponse stringResponse = (StringResponse) response;
                callback.logInfo(stringResponse.code, stringResponse.msg, stringResponse.data);
            }

            /**
             * 上报日志
             */
            private void onStringResponse(@NonNull StringResponse response) {
                callback.logInfo(response.code, response.msg, response.data);
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper error) {
                // The default error handling in the superclass runs before the SDK callback is
                // told about the failure.
                super.handleError(error);
                // When the server returned a parsed body, its code and message are passed on;
                // otherwise the callback receives -1 and a fixed message, both with empty data.
                if (error.response != null) {
                    callback.logError(error.response.code, error.response.msg, "");
                } else {
                    callback.logError(-1, "http code 非 200，请求错误", "");
                }
            }
        };
        // Entries whose value is null are skipped instead of being sent as "null". All other
        // values are converted with toString, so an Integer 5 becomes "5".
        HashMap<String, String> params = new HashMap<>();
        for (Map.Entry<String, Object> entry : dataMap.entrySet()) {
            if (entry.getValue() != null) {
                params.put(entry.getKey(), entry.getValue().toString());
            }
        }
        // The service proxy is fetched on each report, and the request goes out under the tag
        // "WMEMatrixConfig" with the listener above.
        MatrixBeaconRequestBuilder builder = WMNetwork.getService(MatrixBeaconRequestBuilder.class);
        WMNetwork.sendRequest(builder.report(url, params), listener, "WMEMatrixConfig");
    }

    /**
     * Preference key names read by the getters above; when a key has no stored value, that
     * getter's fallback is used.
     */
    public static final class ConfigKeys {
        public static ChangeQuickRedirect changeQuickRedirect;

        public static final String KEY_LOCATION_OBSERVE_TIME = "key_matrixbeacon_location_observe_time";
        public static final String KEY_LOCATION_OBSERVE_DISTANCE = "key_matrixbeacon_location_observe_distance";
        public static final String KEY_BLE_SCAN_PERIOD = "key_matrixbeacon_ble_scan_period";
        public static final String KEY_BLE_SCAN_DISTANCE = "key_matrixbeacon_ble_scan_distance";
        public static final String KEY_BLE_AD_KEY = "key_matrixbeacon_ble_ad_key";
        public static final String KEY_DATA_REPORT_PERIOD = "key_matrixbeacon_data_report_period";
        public static final String KEY_POS_REPORT_ON = "key_matrixbeacon_pos_report_on";
        public static final String KEY_BEACON_FUNC_ON = "key_matrixbeacon_beacon_func_on";
        public static final String KEY_POI_STATUS_INTERVAL = "key_matrixbeacon_poi_status_internal";
        public static final String KEY_POI_CLOSED_INTERVAL = "key_matrixbeacon_poi_closed_internal";
    }

}
