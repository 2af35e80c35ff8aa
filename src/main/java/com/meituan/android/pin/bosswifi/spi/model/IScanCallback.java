package com.meituan.android.pin.bosswifi.spi.model;

import java.util.List;

/**
 * Receives the Wi-Fi networks a scan found, or its error code and message.
 */
public interface IScanCallback {
    void onScanSuccess(List<WifiModel> wifiModels);

    void onScanFail(int code, String message);
}
