package com.meituan.android.privacy.interfaces;

import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * The LE scanner for one business token; it scans only while MtBluetoothAdapter.isScanGranted.
 */
public class MtBluetoothLeScanner {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final BluetoothLeScanner scanner;

    public final String token;

    public MtBluetoothLeScanner(BluetoothLeScanner scanner, String token) {
        this.scanner = scanner;
        this.token = token;
    }

    /**
     * Without the permission the callback is told the scan failed to start.
     */
    public void startScan(List<ScanFilter> filters, ScanSettings settings, ScanCallback callback) {
        if (!MtBluetoothAdapter.isScanGranted()) {
            callback.onScanFailed(ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED);
            return;
        }
        scanner.startScan(filters, settings, callback);
    }

    public void stopScan(ScanCallback callback) {
        if (MtBluetoothAdapter.isScanGranted()) {
            scanner.stopScan(callback);
        }
    }

    public void flushPendingScanResults(ScanCallback callback) {
        if (MtBluetoothAdapter.isScanGranted()) {
            scanner.flushPendingScanResults(callback);
        }
    }
}
