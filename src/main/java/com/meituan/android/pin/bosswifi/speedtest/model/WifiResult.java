/*
 * Snapshots the current network's BSSID, SSID and signal level from an Android WifiInfo into a
 * kept plain object; from returns null for a null input, so callers must check the result before
 * reading its fields.
 */
package com.meituan.android.pin.bosswifi.speedtest.model;

import android.net.wifi.WifiInfo;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.utils.QrParser;

@Keep
public class WifiResult {

    static {
        Paladin.record(-4662879976029030672L);
    }

    public String bssid;
    public String ssid;
    public int level;

    public static WifiResult from(WifiInfo wifiInfo) {
        if (wifiInfo == null) {
            return null;
        }

        WifiResult result = new WifiResult();
        result.bssid = wifiInfo.getBSSID();
        // WifiInfo.getSSID wraps names that decode as UTF-8 in double quotes, so the value passes
        // through QrParser.unquote before storing; level holds the RSSI in dBm.
        result.ssid = QrParser.unquote(wifiInfo.getSSID());
        result.level = wifiInfo.getRssi();
        return result;
    }

    @Override
    public String toString() {
        return "WifiResult{" +
                "bssid='" + bssid + '\'' +
                ", ssid='" + ssid + '\'' +
                ", level=" + level +
                '}';
    }
}
