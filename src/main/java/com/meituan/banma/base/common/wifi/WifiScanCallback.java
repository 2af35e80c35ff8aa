/*
 * Receives a scan's results with a status code, or a failure code when the scan cannot produce
 * them.
 */
package com.meituan.banma.base.common.wifi;

import android.net.wifi.ScanResult;

import java.util.List;

public interface WifiScanCallback {
    void onScanFailed(int i);

    void onScanResults(int i, List<ScanResult> list);
}
