package com.meituan.android.common.locate.provider;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.common.locate.wifi.WifiScanResults;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * Wi-Fi data for the locate SDK from the system WifiManager: the connected network and the scan
 * results, the last ones kept as the cache. isReady turns true once a scan was read. This
 * provider registers no scan receiver of its own.
 */
public class WifiInfoProvider {

    public static volatile boolean isReady = false;

    private static volatile WifiInfoProvider instance;

    private final WifiManager wifiManager;
    private volatile WifiScanResults cachedScanResults;

    private WifiInfoProvider(Context context) {
        wifiManager = context != null ? (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE) : null;
    }

    public static WifiInfoProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (WifiInfoProvider.class) {
                if (instance == null) {
                    instance = new WifiInfoProvider(context);
                }
            }
        }
        return instance;
    }

    public static WifiInfoProvider getSingleton(Context context) {
        return getInstance(context);
    }

    /** The connected network, null when not connected or not readable. */
    public WifiInfo getConnectedWifiInfo() {
        if (wifiManager == null) {
            return null;
        }
        try {
            WifiInfo info = wifiManager.getConnectionInfo();
            return info != null && info.getBSSID() != null ? info : null;
        } catch (Throwable t) {
            LogUtils.log(t);
            return null;
        }
    }

    public boolean hasConnectedInfo() {
        return getConnectedWifiInfo() != null;
    }

    /** Reads the system's latest scan into the cache. */
    public List<ScanResult> getScanResults() {
        List<ScanResult> results = null;
        if (wifiManager != null) {
            try {
                results = wifiManager.getScanResults();
            } catch (Throwable t) {
                LogUtils.log(t);
            }
        }
        cachedScanResults = new WifiScanResults(results);
        isReady = true;
        return cachedScanResults.getScanResults();
    }

    public void updateFingerprintCache() {
        getScanResults();
    }

    /** The cached scan, null before the first read. */
    public WifiScanResults getCachedScanResults() {
        return cachedScanResults;
    }

    /** A fresh scan read. */
    public WifiScanResults getDefaultScanResults() {
        getScanResults();
        return cachedScanResults;
    }

    /** The cached scan, read first when there is none. */
    public WifiScanResults getBizScanResults() {
        WifiScanResults results = cachedScanResults;
        return results != null ? results : getDefaultScanResults();
    }

    public boolean isScanResultReceiverRegistered() {
        return false;
    }

    /** Puts the scanned networks under "wifi_towers": mac_address, ssid, signal_strength. */
    public void addWifiInfoForLocate(JSONObject json) {
        if (json == null) {
            return;
        }
        JSONArray towers = new JSONArray();
        try {
            for (ScanResult result : getBizScanResults().getScanResults()) {
                JSONObject tower = new JSONObject();
                tower.put("mac_address", result.BSSID);
                tower.put("ssid", result.SSID);
                tower.put("signal_strength", result.level);
                towers.put(tower);
            }
            json.put("wifi_towers", towers);
        } catch (Exception e) {
            LogUtils.log(e);
        }
    }
}
