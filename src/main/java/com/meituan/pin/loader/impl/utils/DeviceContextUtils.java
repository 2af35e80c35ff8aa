// Stand-in for the pin loader's device context helper: only the members pin's UtilsAdapter calls, with no location or city lookup of its own (not the original).
package com.meituan.pin.loader.impl.utils;

import com.meituan.android.pin.DeviceInfo2;

import java.util.HashMap;
import java.util.Map;

public final class DeviceContextUtils {

    private DeviceContextUtils() {
    }

    public static String getCityId() {
        return "";
    }

    /**
     * "lat" and "lng" when a location is known; this stand-in knows none and gives an empty map.
     */
    public static Map<String, String> getLocationParams() {
        return new HashMap<>();
    }

    /**
     * The SSID of the connected Wi-Fi, or "".
     */
    public static String getWifiName() {
        return DeviceInfo2.getWifiSsidOrEmpty();
    }
}
