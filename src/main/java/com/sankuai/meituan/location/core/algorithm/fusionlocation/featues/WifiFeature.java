/*
 * Builds a map of WiFi features from the provider singleton's current scan data: entry 0's RSSI
 * and lowercased SSID, the mean RSSI of up to the first five entries, and the RSSI, BSSID and
 * lowercased SSID read at index -1 when the data reports a connection. When nothing was scanned or
 * nothing is connected, -127 and empty strings fill those keys. When the provider returns null,
 * the map is returned empty.
 */
package com.sankuai.meituan.location.core.algorithm.fusionlocation.featues;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.location.core.logs.LocateLog;
import com.sankuai.meituan.location.core.provider.MtWifiInfo;
import com.sankuai.meituan.location.core.provider.WifiInfoProvider;

import java.util.HashMap;

/**
 * WiFi特征
 */
public class WifiFeature {
    /**
     * The trailing newline puts the logged map on its own line.
     */
    public static final String TAG = "FusionLocationWifiFeature\n";
    // 最强wifi的信号强度
    public static final String MAX_WIFI_RSSI = "maxWifiRssi";
    public static final String MAX_WIFI_SSID = "maxWifiSsid";
    // 主连接wifi的数据
    public static final String IS_MAIN_CONNECT = "isMainConnect";
    public static final String MAIN_CONNECT_WIFI_RSSI = "mainConnectWifiRssi";
    public static final String MAIN_CONNECT_WIFI_BSSID = "mainConnectWifiBssid";
    public static final String MAIN_CONNECT_WIFI_SSID = "mainConnectWifiSsid";
    // 前五个WiFi的均值
    public static final String TOP_5_WIFI_RSSI_AVG = "top5WifiRssiAvg";

    static {
        Paladin.record(-7492297927188854825L);
    }

    /**
     * 获取wifi相关的特征内容
     */
    public static HashMap<String, Object> getWifiFeature() {
        HashMap<String, Object> wifiFeatureMap = new HashMap<>();
        MtWifiInfo mtWifiInfo = WifiInfoProvider.getInstance().getMtWifiInfo();
        if (mtWifiInfo != null) {
            int wifiCount = mtWifiInfo.getWifiCount();
            // 最强wifi的信息
            double maxWifiRssi = -127.0;
            String maxWifiSsid = "";
            if (wifiCount > 0) {
                // Caps the average at five entries. For example, three entries of -40, -60 and -80
                // sum to -180 and average -60.0.
                int size = Math.min(5, wifiCount);
                // 前五个wifi信号强度之和
                int sumOfTopFiveRssi = 0;
                for (int i = 0; i < size; i++) {
                    sumOfTopFiveRssi += mtWifiInfo.getRssi(i);
                }
                // Entry 0 is taken as the strongest as it stands. The scan order is not checked
                // here.
                maxWifiRssi = mtWifiInfo.getRssi(0);
                String ssid = mtWifiInfo.getSsid(0);
                // A null or empty SSID becomes "" so that toLowerCase cannot throw.
                if (TextUtils.isEmpty(ssid)) {
                    ssid = "";
                }
                maxWifiSsid = ssid.toLowerCase();
                // Multiplying by 1.0 forces floating division. With integer division, -181 / 3
                // would truncate to -60 instead of about -60.33.
                wifiFeatureMap.put(TOP_5_WIFI_RSSI_AVG, sumOfTopFiveRssi * 1.0 / Math.min(5, wifiCount));
            } else {
                // With no scanned entries, the average falls back to the -127 default.
                wifiFeatureMap.put(TOP_5_WIFI_RSSI_AVG, maxWifiRssi);
            }
            // 主连接wifi的信息
            boolean isMainConnected = false;
            double mainWifiRssi = -127.0;
            String mainWifiBssid = "";
            String mainWifiSsid = "";
            if (mtWifiInfo.hasConnected()) {
                isMainConnected = true;
                mainWifiRssi = mtWifiInfo.getRssi(-1);
                mainWifiBssid = mtWifiInfo.getBssid(-1);
                String ssid = mtWifiInfo.getSsid(-1);
                if (TextUtils.isEmpty(ssid)) {
                    ssid = "";
                }
                mainWifiSsid = ssid.toLowerCase();
            }
            wifiFeatureMap.put(IS_MAIN_CONNECT, isMainConnected);
            wifiFeatureMap.put(MAIN_CONNECT_WIFI_RSSI, mainWifiRssi);
            wifiFeatureMap.put(MAIN_CONNECT_WIFI_BSSID, mainWifiBssid);
            wifiFeatureMap.put(MAIN_CONNECT_WIFI_SSID, mainWifiSsid);
            wifiFeatureMap.put(MAX_WIFI_RSSI, maxWifiRssi);
            wifiFeatureMap.put(MAX_WIFI_SSID, maxWifiSsid);
        }
        // Logs on every call, including when the map is empty.
        LocateLog.d(TAG + "mainConnectWifiInfo" + wifiFeatureMap.toString());
        return wifiFeatureMap;
    }

}
