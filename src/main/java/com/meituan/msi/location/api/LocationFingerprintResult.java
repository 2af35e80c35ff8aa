package com.meituan.msi.location.api;

import com.meituan.msi.annotations.MsiSupport;

/**
 * mtGetLocationFingerprint 返回值: the raw fingerprint, its beacons (filtered) and the connected Wi-Fi.
 */
@MsiSupport
public class LocationFingerprintResult {
    public String data;
    public String beacons;
    public WifiInfo wifiInfo;

    /** The connected Wi-Fi as the fingerprint reports it. */
    @MsiSupport
    public static class WifiInfo {
        public int wifiStrength;
        public int wifiCur;
        public String wifiMac;
        public String wifiName;
    }
}
