/*
 * Runs a one-off Wi-Fi scan on the application context and relays the outcome to an IScanCallback.
 * scan fills a ScanRequest builder with the caller's timeout and freshness flag. It then attaches
 * a listener that logs each result before forwarding it, and starts the scan. A null callback is
 * allowed; results are then only logged.
 */
package com.meituan.android.pin.bosswifi.spi;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.WifiScanListener;
import com.meituan.android.pin.bosswifi.model.WifiError;
import com.meituan.android.pin.bosswifi.model.request.ScanRequest;
import com.meituan.android.pin.bosswifi.scanner.WifiScanner;
import com.meituan.android.pin.bosswifi.spi.model.IScanCallback;
import com.meituan.android.pin.bosswifi.spi.model.WifiModel;
import com.meituan.android.pin.bosswifi.utils.ActivityUtils2;
import com.meituan.android.pin.bosswifi.utils.GsonUtils2;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;

import java.util.List;

/**
 * 注意：此类名不可被混淆
 */
public class WifiScanSpiImpl implements IWifiSpi {

    static {
        Paladin.record(-1724040183905643152L);
    }

    @Override
    public void scan(long timeoutSeconds, boolean onlyFreshResult, final IScanCallback callback) {
        final ScanRequest.ScanRequestBuilder builder = new ScanRequest.ScanRequestBuilder();
        // openWifi and openLoc are false on every call through this entry; only the timeout and
        // the freshness flag come from the caller.
        builder.openWifi = false;
        builder.openLoc = false;
        builder.setTimeout(timeoutSeconds);
        builder.onlyFresh = onlyFreshResult;
        // A new scanner is created per call, so concurrent scans share no listener or request
        // state here.
        WifiScanner scanner = new WifiScanner(ActivityUtils2.getApplication());
        scanner.listener = new WifiScanListener() {
            @Override
            public void onScanSuccess(List<WifiModel> wifiModels) {
                LogUtils2.error("driver", "onScanSuccess = " + GsonUtils2.toJson(wifiModels));
                if (callback != null) {
                    callback.onScanSuccess(wifiModels);
                }
            }

            @Override
            public void onScanFail(WifiError error) {
                LogUtils2.error("driver", "onScanFail = " + error);
                if (callback != null) {
                    // The WifiError is split into its code and message, so the callback never
                    // receives the error object itself.
                    callback.onScanFail(error.getCode(), error.getMessage());
                }
            }
        };
        scanner.startScan(builder.build());
    }
}
