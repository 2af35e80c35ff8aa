package com.meituan.android.privacy.interfaces;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Collections;
import java.util.List;

/**
 * The WifiManager for one business token. Scan results tell where the phone is and reach the app
 * only with location (precise from Android 10). The connection info is the platform's, which
 * hides the network name and address itself while location is not granted.
 */
public class MtWifiManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final WifiManager manager;

    public final String token;

    public MtWifiManager(WifiManager manager, String token) {
        this.manager = manager;
        this.token = token;
    }

    public boolean isWifiEnabled() {
        return manager.isWifiEnabled();
    }

    public boolean isScanAlwaysAvailable() {
        return manager.isScanAlwaysAvailable();
    }

    public WifiInfo getConnectionInfo() {
        return manager.getConnectionInfo();
    }

    /**
     * The MAC address of the Wi-Fi interface as the platform gives it (a constant placeholder from
     * Android 6); null when not connected.
     */
    public String getMacAddress() {
        WifiInfo info = manager.getConnectionInfo();
        return info == null ? null : info.getMacAddress();
    }

    @SuppressWarnings("deprecation")
    public boolean startScan() {
        return Privacy.isScanLocationGranted() && manager.startScan();
    }

    public List<ScanResult> getScanResults() {
        if (!Privacy.isScanLocationGranted()) {
            return Collections.emptyList();
        }
        return manager.getScanResults();
    }
}
