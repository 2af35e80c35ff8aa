package com.sankuai.meituan.meituanwaimaibusiness.wmbsmartdevice.model;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.wmbsmartdevice.bean.WifiConnectInfo;

/**
 * Reads the wifi the phone is connected to.
 */
public class WifiModel {

    /**
     * SSID and BSSID of the connected wifi, or null when wifi is off or not connected.
     */
    public static WifiConnectInfo getWifiConnectInfo(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null || !wifiManager.isWifiEnabled()) {
            return null;
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null || wifiInfo.getNetworkId() == -1) {
            return null;
        }
        String ssid = wifiInfo.getSSID();
        if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        if (TextUtils.isEmpty(ssid) || "<unknown ssid>".equals(ssid)) {
            return null;
        }
        return new WifiConnectInfo(ssid, wifiInfo.getBSSID());
    }
}
