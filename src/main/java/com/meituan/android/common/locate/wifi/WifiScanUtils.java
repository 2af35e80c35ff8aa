package com.meituan.android.common.locate.wifi;

import android.net.wifi.ScanResult;

import java.util.List;

/** Holds the latest Wi-Fi scan the SDK refreshed, as one shared WifiScanResults. */
public class WifiScanUtils {

    private static final WifiScanResults latest = new WifiScanResults(null);

    public static void updateScanResults(List<ScanResult> results) {
        synchronized (latest) {
            latest.setScanResults(results);
        }
    }
}
