/*
 * Immutable pair of a network's SSID and BSSID, with no signal strength.
 */
package com.meituan.android.common.fingerprint.info;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class WifiMacInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3720950485280535565L);
    }

    public final String ssid;
    public final String bssid;

    public WifiMacInfo(String ssid, String bssid) {
        // Null inputs are stored as empty strings, so neither field is ever null.
        this.ssid = ssid == null ? "" : ssid;
        this.bssid = bssid == null ? "" : bssid;
    }
}
