/*
 * Serves location fingerprint APIs in async and sync forms, each pair sharing one builder. The
 * plain variant reads the SDK fingerprint JSON and keeps it as data. From that JSON it extracts a
 * possibly truncated beacons array and the first connected Wi-Fi entry. The encrypted variant
 * resolves a scene token from _mt or the request info, then fetches from MTLocationManager or from
 * LocationUtils, depending on isLocationGrayAllowed. Parsing failures are logged and yield "[]" or
 * an empty map rather than failing the call.
 */
package com.meituan.msi.location.api;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.meituan.android.common.locate.util.LocationUtils;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.log.MsiLogger;
import com.meituan.msi.util.MsiConfigLoader;
import com.sankuai.meituan.location.api.MTLocationManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class LocationFingerprintApi implements IMsiApi {

    /**
     * Keys of the internal map that parseWifiParams fills and buildFingerprintResult reads back;
     * they are not JSON field names.
     */
    public static final String WIFI_CUR_KEY = "wifi-cur";
    public static final String WIFI_NAME_KEY = "wifi-name";
    public static final String WIFI_MAC_KEY = "wifi-mac";
    public static final String WIFI_STRENGTH_KEY = "wifi-strength";
    /**
     * Sentinel for maxBeaconCount meaning no limit; it is also the argument passed to
     * LocationUtils.getLocationFingerprint.
     */
    public static final int BEACON_COUNT_ALL = -1;

    @MsiApiMethod(name = "mtGetLocationFingerprint", request = LocationFingerprintParam.class, response = LocationFingerprintResult.class)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void getLocationFingerprint(LocationFingerprintParam param, MsiCallback callback) {
        // The result is built synchronously and always passed to onSuccess; no failure is reported
        // through the callback.
        callback.onSuccess(buildFingerprintResult(param));
    }
    
    @MsiApiMethod(name = "mtGetLocationFingerprintSync", request = LocationFingerprintParam.class, response = LocationFingerprintResult.class)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public LocationFingerprintResult getLocationFingerprintSync(LocationFingerprintParam param, MsiCallback callback) {
        return buildFingerprintResult(param);
    }
    
    private LocationFingerprintResult buildFingerprintResult(LocationFingerprintParam param) {
        LocationFingerprintResult result = new LocationFingerprintResult();
        // The raw fingerprint string is returned unchanged in data, while beacons and wifiInfo are
        // derived by parsing it as a JSON object.
        String locationFingerprint = LocationUtils.getLocationFingerprint(BEACON_COUNT_ALL);
        result.data = locationFingerprint;
        // 指纹数据为空时直接返回
        if (TextUtils.isEmpty(locationFingerprint)) {
            // An empty fingerprint leaves beacons and wifiInfo null.
            return result;
        }
        // 过滤ble
        result.beacons = filterBeacons(locationFingerprint, param.maxBeaconCount);
        // 过滤wifi
        Map<String, String> wifiParams = parseWifiParams(locationFingerprint);
        // wifiInfo is set whenever data is non-empty, even when no connected Wi-Fi was found; its
        // numeric fields then keep their defaults and name and mac stay null.
        LocationFingerprintResult.WifiInfo wifiInfo = new LocationFingerprintResult.WifiInfo();
        String wifiStrength = wifiParams.get(WIFI_STRENGTH_KEY);
        // optString yields "" for an absent rssi, which skips parsing here.
        if (!TextUtils.isEmpty(wifiStrength)) {
            wifiInfo.wifiStrength = Integer.parseInt(wifiStrength);
        }
        String wifiCur = wifiParams.get(WIFI_CUR_KEY);
        if (!TextUtils.isEmpty(wifiCur)) {
            // wifiCur is the position of the connected entry in wifi_towers; for example "2"
            // becomes 2.
            wifiInfo.wifiCur = Integer.parseInt(wifiCur);
        }
        wifiInfo.wifiMac = wifiParams.get(WIFI_MAC_KEY);
        wifiInfo.wifiName = wifiParams.get(WIFI_NAME_KEY);
        result.wifiInfo = wifiInfo;
        return result;
    }

    /**
     * 提供定位加密指纹数据
     */
    @MsiApiMethod(name = "getLocationEncryptedFingerprint", request = LocationEncryptedFingerprintParam.class, response = LocationEncryptedFingerprintResponse.class)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void getLocationEncryptedFingerprint(LocationEncryptedFingerprintParam param, MsiCallback callback) {
        callback.onSuccess(buildEncryptedResponse(param, callback));
    }

    /**
     * 提供定位加密指纹数据的同步接口
     */
    @MsiApiMethod(name = "getLocationEncryptedFingerprintSync", request = LocationEncryptedFingerprintParam.class, response = LocationEncryptedFingerprintResponse.class)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public LocationEncryptedFingerprintResponse getLocationEncryptedFingerprintSync(LocationEncryptedFingerprintParam param, MsiCallback callback) {
        // Same builder as the async variant; the callback serves only as the source of request
        // info.
        return buildEncryptedResponse(param, callback);
    }
    
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private LocationEncryptedFingerprintResponse buildEncryptedResponse(@NonNull LocationEncryptedFingerprintParam param,
                                                        MsiCallback callback) {
        LocationEncryptedFingerprintResponse response = new LocationEncryptedFingerprintResponse();
        boolean isCache = param.isCache;
        // The request info's scene token is the fallback when _mt is null or its sceneToken is
        // empty.
        String defSceneToken = callback.getRequestInfo().sceneToken;
        String sceneToken = param._mt != null && !TextUtils.isEmpty(param._mt.sceneToken) ? param._mt.sceneToken : defSceneToken;
        String encryptedFingerprint = fetchEncryptedFingerprint(isCache, sceneToken, callback);
        response.data = encryptedFingerprint;
        return response;
    }

    private String fetchEncryptedFingerprint(boolean isCache, String sceneToken, MsiCallback callback) {
        // The gray check uses the request info's scene token, while the SDK call receives the
        // resolved one. When the check fails, isCache selects between getLocationFingerprintCache
        // and getLocationFingerprintWithGzip, and sceneToken is not used.
        return MsiConfigLoader.isLocationGrayAllowed(callback.getRequestInfo().sceneToken)
                ? MTLocationManager.instance().locationFingerprint(sceneToken, isCache)
                : (isCache ? LocationUtils.getLocationFingerprintCache() : LocationUtils.getLocationFingerprintWithGzip());

    }

    /**
     * 过滤ble信号，maxCount 为 -1 时获取全部ble信号
     */
    private String filterBeacons(String res, int maxCount) {
        try {
            JSONObject jsonObj = new JSONObject(res);
            // A missing or non-array "beacons" value yields "[]".
            JSONArray bleArr = jsonObj.optJSONArray("beacons");
            if (bleArr == null) {
                return "[]";
            }
            int count = 0;
            // Example: with five beacons, maxCount -1 keeps all 5 and maxCount 3 keeps the first
            // 3; maxCount 0 or any other negative value gives count <= 0 and "[]".
            if (maxCount == BEACON_COUNT_ALL) {
                count = bleArr.length();
            } else {
                count = Math.min(maxCount, bleArr.length());
            }
            if (count <= 0) {
                return "[]";
            }
            JSONArray result = new JSONArray();
            for (int i = 0; i < count; i++) {
                // getJSONObject throws for an element that is not an object, and the catch below
                // then returns "[]" for the whole list.
                result.put(bleArr.getJSONObject(i));
            }
            return result.toString();
        } catch (Exception e) {
            MsiLogger.log("mtGetLocationFingerprint filterBleRes exception: " + e.getMessage());
            return "[]";
        }
    }

    /**
     * 解析wifi信息，获取连接的wifi
     */
    private Map<String, String> parseWifiParams(String res) {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject jsonObj = new JSONObject(res);
            JSONArray wifis = jsonObj.optJSONArray("wifi_towers");
            if (wifis == null) {
                return map;
            }
            // Non-object entries are skipped, and the loop stops at the first entry whose
            // connected flag is true; if none is connected, the map stays empty.
            for (int index = 0; index < wifis.length(); index++) {
                JSONObject wifi = wifis.optJSONObject(index);
                if (wifi == null) {
                    continue;
                }
                if (!wifi.optBoolean("connected")) {
                    continue;
                }
                String wifiName = wifi.optString("ssid");
                String wifiMac = wifi.optString("bssid");
                String wifiStrength = wifi.optString("rssi");
                // The index is stored as a string so that the map holds a single value type;
                // buildFingerprintResult parses it back to int.
                map.put(WIFI_CUR_KEY, String.valueOf(index));
                map.put(WIFI_NAME_KEY, wifiName);
                map.put(WIFI_MAC_KEY, wifiMac);
                map.put(WIFI_STRENGTH_KEY, wifiStrength);
                break;
            }
        } catch (Exception e) {
            // Malformed JSON is logged, and the map is returned empty.
            MsiLogger.log("mtGetLocationFingerprint filterWifiParams exception: " + e.getMessage());
        }
        return map;
    }
}
