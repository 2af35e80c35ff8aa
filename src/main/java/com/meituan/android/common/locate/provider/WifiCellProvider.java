package com.meituan.android.common.locate.provider;

import com.meituan.android.common.locate.util.LogUtils;

import org.json.JSONObject;

/** Adds the Wi-Fi and cell towers around the device to a fingerprint. */
public class WifiCellProvider {

    private static volatile WifiCellProvider instance;

    public static WifiCellProvider getInstance() {
        if (instance == null) {
            synchronized (WifiCellProvider.class) {
                if (instance == null) {
                    instance = new WifiCellProvider();
                }
            }
        }
        return instance;
    }

    /** "wifi_towers", from WifiInfoProvider. */
    public void addWifiInfo(JSONObject json) {
        WifiInfoProvider.getInstance(AppContextHolder.getAppContext()).addWifiInfoForLocate(json);
    }

    /** "cell_towers", from RadioInfoProvider. */
    public void addCellInfo(JSONObject json) {
        new RadioInfoProvider(AppContextHolder.getAppContext()).addCellInfoForLocate(json);
    }

    public static void logException(String what, String message) {
        LogUtils.log("WifiCellProvider " + what + ": " + message);
    }
}
