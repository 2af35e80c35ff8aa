/*
 * Mutable holder for a Wi-Fi network's SSID, BSSID and optional password. It implements
 * Serializable so an instance can be written with Java serialization, for example as a Bundle
 * extra.
 */
package com.sankuai.meituan.meituanwaimaibusiness.wmbsmartdevice.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class WifiConnectInfo implements Serializable {
    static {
        com.meituan.android.paladin.b.a("7854efe2f8963da519df5c19e423befa");
    }

    public String wifiName_ssid;
    public String wifiMac_bssid;
    public String wifiPwd;

    /**
     * Leaves wifiPwd null; callers that need a password must use the three-argument constructor or
     * setWifiPwd.
     */
    public WifiConnectInfo(String wifiName_ssid, String wifiMac_bssid) {
        this.wifiName_ssid = wifiName_ssid;
        this.wifiMac_bssid = wifiMac_bssid;

    }

    public WifiConnectInfo(String wifiName_ssid, String wifiMac_bssid, String wifiPwd) {
        this.wifiName_ssid = wifiName_ssid;
        this.wifiMac_bssid = wifiMac_bssid;
        this.wifiPwd = wifiPwd;
    }

    public String getWifiName_ssid() {
        return wifiName_ssid;
    }

    public void setWifiName_ssid(String wifiName_ssid) {
        this.wifiName_ssid = wifiName_ssid;
    }

    public String getWifiMac_bssid() {
        return wifiMac_bssid;
    }

    public void setWifiMac_bssid(String wifiMac_bssid) {
        this.wifiMac_bssid = wifiMac_bssid;
    }

    public String getWifiPwd() {
        return wifiPwd;
    }

    public void setWifiPwd(String wifiPwd) {
        this.wifiPwd = wifiPwd;
    }
}
