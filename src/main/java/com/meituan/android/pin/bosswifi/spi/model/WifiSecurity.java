package com.meituan.android.pin.bosswifi.spi.model;

/**
 * Security type of a Wi-Fi network, read from the scan result's capabilities string.
 */
public enum WifiSecurity {
    OPEN,
    WEP,
    PSK,
    EAP;

    /**
     * WEP, PSK (including SAE/WPA3 personal) and EAP are recognised in that order; anything else,
     * null included, is an open network.
     */
    public static WifiSecurity fromCapabilities(String capabilities) {
        if (capabilities == null) {
            return OPEN;
        }
        if (capabilities.contains("WEP")) {
            return WEP;
        }
        if (capabilities.contains("PSK") || capabilities.contains("SAE")) {
            return PSK;
        }
        if (capabilities.contains("EAP")) {
            return EAP;
        }
        return OPEN;
    }
}
