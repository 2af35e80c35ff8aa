/*
 * Immutable holder for a connected network's SSID, BSSID and signal strength, all set once in the
 * constructor.
 */
package com.meituan.android.common.fingerprint.info;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class ConnectWifiInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1337089365775563844L);
    }

    public final String ssid;
    public final String bssid;
    public final int rssi;

    public ConnectWifiInfo(String ssid, String bssid, int rssi) {
        // A null SSID or BSSID is stored as an empty string, so readers never see null in these
        // fields.
        this.ssid = ssid == null ? "" : ssid;
        this.bssid = bssid == null ? "" : bssid;
        this.rssi = rssi;
    }
}
