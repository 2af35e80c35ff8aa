/*
 * Collects device context: the located city id, the current location as latitude and longitude
 * strings, and the connected Wi-Fi SSID. Location and Wi-Fi go through the PrivacyLocator and
 * Privacy.createWifiManager wrappers. getLocation and getWifiSsid catch failures and return an
 * empty map or an empty string instead of throwing; getCityId only guards against a missing
 * service.
 */
package com.meituan.android.qq.dylib.utils;

import android.content.Context;
import android.net.NetworkInfo.DetailedState;
import android.net.wifi.WifiInfo;
import android.support.annotation.NonNull;

import com.meituan.android.base.CityLocationService;
import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.MtWifiManager;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.locate.PrivacyLocator;
import com.meituan.android.singleton.CityLocationServiceSingleton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络及系统信息相关Util类
 *
 */
@SuppressWarnings("unused")
public final class NetworkInfoUtils {
    public static final String LATITUDE_KEY = "lat";
    public static final String LONGITUDE_KEY = "lng";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4528733927782979121L);
    }

    private static String getCityId() {
        CityLocationService cityLocationService = CityLocationServiceSingleton.getInstance();
        // A missing service yields "-1"; otherwise the numeric id is turned into text with
        // String.valueOf.
        return cityLocationService != null ? String.valueOf(cityLocationService.getLocatedCityId()) : "-1";
    }


    @NonNull
    public static Map<String, String> getLocation() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (Map<String, String>) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "");
        }
        // The map is never null; it stays empty when no location is available or when the lookup
        // throws.
        Map<String, String> params = new HashMap<>();
        try {
            MtLocation cipLocate = PrivacyLocator.getInstance().getLocation("");
            if (null != cipLocate) {
                // Values are String.valueOf of the coordinates, e.g. {"lat"="39.9",
                // "lng"="116.4"}.
                params.put(LATITUDE_KEY, String.valueOf(cipLocate.getLatitude()));
                params.put(LONGITUDE_KEY, String.valueOf(cipLocate.getLongitude()));
            }
        } catch (Exception ignore) {
            // do nothing
        }
        return params;
    }

    public static String getWifiSsid(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "");
        }
        String info = "";
        try {
            MtWifiManager wifiManager = Privacy.createWifiManager(context, "");
            if (wifiManager != null && wifiManager.isWifiEnabled()) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo != null) {
                    // The supplicant state is mapped to a coarse DetailedState before deciding
                    // what to return.
                    DetailedState state = WifiInfo.getDetailedStateOf(wifiInfo.getSupplicantState());
                    // Only a connected or address-obtaining link returns the SSID that WifiInfo
                    // reports.
                    if (state == DetailedState.CONNECTED || state == DetailedState.OBTAINING_IPADDR) {
                        info = wifiInfo.getSSID();
                    } else {
                        // Otherwise the state's enum name is returned, e.g. "DISCONNECTED", and a
                        // null state becomes "null", so the same string carries either an SSID or
                        // a state.
                        info = "" + state;
                    }
                } else {
                    info = "";
                }
            } else {
                info = "";
            }
        } catch (Throwable ignored) {}
        // Disabled Wi-Fi, missing connection info or any Throwable along the way leave the empty
        // default.
        return info;
    }
}
