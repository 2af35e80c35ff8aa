package com.meituan.android.common.locate.wifi;

import android.net.wifi.ScanResult;
import android.os.SystemClock;

import com.meituan.android.common.locate.provider.AppContextHolder;
import com.meituan.android.common.locate.provider.WifiInfoProvider;

/** Ages of scanned Wi-Fi networks: milliseconds since the system last saw each one. */
public class WifiAgeTracker {

    private static volatile WifiAgeTracker instance;

    public static WifiAgeTracker getInstance() {
        if (instance == null) {
            synchronized (WifiAgeTracker.class) {
                if (instance == null) {
                    instance = new WifiAgeTracker();
                }
            }
        }
        return instance;
    }

    /** From the cached scan; -1 for a network the cached scan does not hold. */
    public long getWifiAge(String bssid) {
        if (bssid == null) {
            return -1;
        }
        WifiScanResults results = WifiInfoProvider.getInstance(AppContextHolder.getAppContext()).getCachedScanResults();
        if (results == null) {
            return -1;
        }
        for (ScanResult result : results.getScanResults()) {
            if (bssid.equalsIgnoreCase(result.BSSID)) {
                // ScanResult.timestamp is in microseconds since boot.
                return Math.max(0, SystemClock.elapsedRealtime() - result.timestamp / 1000);
            }
        }
        return -1;
    }
}
