/*
 * Reports the outcome of a connection attempt: the SSID and BSSID on success, or a WifiError.
 */
package com.meituan.android.pin.bosswifi.connector.inner;

import com.meituan.android.pin.bosswifi.model.WifiError;

public interface ConnectCallback {
    void onSuccess(String ssid, String bssid);
    void onFail(WifiError error);
}
