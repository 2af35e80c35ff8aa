package com.meituan.android.common.locate.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;

import com.meituan.android.common.locate.provider.AppContextHolder;
import com.meituan.android.common.locate.util.LogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Nearby Bluetooth LE devices for the SDK's requests and fingerprints. Scanning starts with the
 * first request (when Bluetooth is on and permitted); each device's latest result is kept, at
 * most MAX_DEVICES, and handed out as JSON (mac, rssi, name, ts).
 */
public class BleScanManager {

    /** Who asks for the beacons. */
    public enum BleSource {
        FINGERPRINT,
        POST,
        STORE
    }

    private static final int MAX_DEVICES = 50;

    private static volatile BleScanManager instance;

    private final Map<String, ScanResult> results = new LinkedHashMap<>();
    private boolean scanning;

    private final ScanCallback callback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            record(result);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> batch) {
            for (ScanResult result : batch) {
                record(result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            synchronized (BleScanManager.this) {
                scanning = false;
            }
        }
    };

    public static BleScanManager getInstance() {
        if (instance == null) {
            synchronized (BleScanManager.class) {
                if (instance == null) {
                    instance = new BleScanManager();
                }
            }
        }
        return instance;
    }

    private synchronized void record(ScanResult result) {
        if (result == null || result.getDevice() == null) {
            return;
        }
        String mac = result.getDevice().getAddress();
        results.remove(mac);
        results.put(mac, result);
        while (results.size() > MAX_DEVICES) {
            results.remove(results.keySet().iterator().next());
        }
    }

    private synchronized void ensureScanning() {
        Context context = AppContextHolder.getAppContext();
        try {
            BluetoothManager manager = context != null ? (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE) : null;
            BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
            BluetoothLeScanner scanner = adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
            if (scanner == null) {
                scanning = false;
                return;
            }
            if (scanning) {
                return;
            }
            scanner.stopScan(callback);
            scanning = true;
            scanner.startScan(callback);
        } catch (Throwable t) {
            scanning = false;
            LogUtils.log("BleScanManager start scan failed: " + t.getMessage());
        }
    }

    /** The devices seen so far, strongest first. */
    public JSONArray getBeacons(BleSource source) {
        ensureScanning();
        List<ScanResult> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(results.values());
        }
        java.util.Collections.sort(snapshot, new java.util.Comparator<ScanResult>() {
            @Override
            public int compare(ScanResult a, ScanResult b) {
                return b.getRssi() - a.getRssi();
            }
        });
        JSONArray array = new JSONArray();
        for (ScanResult result : snapshot) {
            try {
                JSONObject beacon = new JSONObject();
                beacon.put("mac", result.getDevice().getAddress());
                beacon.put("rssi", result.getRssi());
                if (result.getScanRecord() != null && result.getScanRecord().getDeviceName() != null) {
                    beacon.put("name", result.getScanRecord().getDeviceName());
                }
                beacon.put("ts", System.currentTimeMillis() - (android.os.SystemClock.elapsedRealtimeNanos() - result.getTimestampNanos()) / 1000000);
                array.put(beacon);
            } catch (Exception e) {
                LogUtils.log(e);
            }
        }
        return array;
    }
}
