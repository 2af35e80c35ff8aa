/*
 * Summarizes the current Wi-Fi environment into a flat map: connected-network details, plus the
 * first scan entry's level and SSID and the mean level of up to five scan entries. When
 * StrategyController reports a business-name match, the connected network and the business scan
 * set are read. Otherwise only the default scan set is read, so the connected fields keep their
 * defaults.
 */
package com.meituan.android.common.locate.fusionlocation.featues;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;

import com.meituan.android.common.locate.controller.StrategyController;
import com.meituan.android.common.locate.provider.AppContextHolder;
import com.meituan.android.common.locate.provider.WifiInfoProvider;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.common.locate.wifi.WifiScanResults;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.List;

public class WifiFeature {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8182786542946418567L);
    }

    public static HashMap<String, Object> collectWifi() {
        WifiInfo mainConnectWifiInfo = null;
        WifiScanResults scanResults = null;
        if (StrategyController.getInstance().hasBizNameMatch()) {
            mainConnectWifiInfo = WifiInfoProvider.getInstance(AppContextHolder.getAppContext()).getConnectedWifiInfo();
            scanResults = WifiInfoProvider.getInstance(AppContextHolder.getAppContext()).getBizScanResults();
        } else {
            scanResults = WifiInfoProvider.getInstance(AppContextHolder.getAppContext()).getDefaultScanResults();
        }
        List<ScanResult> mScanResults = scanResults.getScanResults();
        HashMap<String, Object> mainConnectWifiInfoMap = new HashMap<>();
        boolean isMainConnet = false;
        // -127 marks a missing RSSI value
        double mainConnectRssi = -127;
        String mainConnectBssid = "";
        String mainConnectSsid = "";

        double maxWifiRssi = -127;
        String maxWifi5Ssid = "";
        double wifi5RssiAvg = -127;
        if (mScanResults != null && mScanResults.size() > 0) {
            int rssiSum = 0;
            // Only the first five entries count, in the list's own order; with seven results the
            // last two are ignored.
            for (int i = 0; i < Math.min(5, mScanResults.size()); i++) {
                rssiSum += mScanResults.get(i).level;
            }
            if (mScanResults.size() > 0) {
                // The first entry is taken as the maximum without comparing levels, so the result
                // depends on the order WifiScanResults returns.
                maxWifiRssi = mScanResults.get(0).level;
                maxWifi5Ssid = mScanResults.get(0).SSID.toLowerCase();
                // rssiSum is an int, so multiplying by 1.0 forces floating division: levels -40,
                // -50 and -60 give -150 / 3 = -50.0.
                wifi5RssiAvg = rssiSum * 1.0 / Math.min(5, mScanResults.size());
            }
        }

        // Null in the non-match branch or when the provider returns none, which leaves
        // isMainConnect false, RSSI at -127 and BSSID and SSID empty.
        if (mainConnectWifiInfo != null) {
            isMainConnet = true;
            mainConnectRssi = mainConnectWifiInfo.getRssi();
            mainConnectBssid = mainConnectWifiInfo.getBSSID();
            // Only the SSID is lowercased, like maxWifiSsid; the BSSID is stored as returned.
            mainConnectSsid = mainConnectWifiInfo.getSSID().toLowerCase();
        }
        // The RSSI fields are stored as Double because the locals are double, even though the
        // platform levels are ints.
        mainConnectWifiInfoMap.put("isMainConnect", isMainConnet);
        mainConnectWifiInfoMap.put("mainConnectWifiRssi", mainConnectRssi);
        mainConnectWifiInfoMap.put("mainConnectWifiBssid", mainConnectBssid);
        mainConnectWifiInfoMap.put("mainConnectWifiSsid", mainConnectSsid);
        mainConnectWifiInfoMap.put("maxWifiRssi", maxWifiRssi);
        mainConnectWifiInfoMap.put("maxWifiSsid", maxWifi5Ssid);
        mainConnectWifiInfoMap.put("top5WifiRssiAvg", wifi5RssiAvg);
        LogUtils.log("FusionLocationWifiFeature\n"
                + "mainConnectWifiInfo" + mainConnectWifiInfoMap.toString());
        return mainConnectWifiInfoMap;
    }
}
