package com.sankuai.meituan.meituanwaimaibusiness.wmbsmartdevice.ble;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Scans for the Banma beacon: a BLE device that advertises the beacon's Wi-Fi setting service.
 * A scan stops at the first beacon seen or after SCAN_TIMEOUT_MS, and reports to the callback.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public final class BeaconScanner {
    /** The GATT service that BanmaWifiSettingActivity writes the Wi-Fi settings to. */
    private static final UUID BEACON_SERVICE = UUID.fromString("0783b03e-8535-b5a0-7140-a304d2495cb7");
    private static final long SCAN_TIMEOUT_MS = 10000L;

    private static BeaconScanner instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BeaconScanCallback scanCallback;
    private boolean scanning;

    private final BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
            if (!advertisesService(scanRecord, BEACON_SERVICE)) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!scanning) {
                        return;
                    }
                    stopScan();
                    if (scanCallback != null) {
                        scanCallback.onBeaconFound(device);
                    }
                }
            });
        }
    };

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            if (scanning) {
                stopScan();
                if (scanCallback != null) {
                    scanCallback.onScanFailed();
                }
            }
        }
    };

    private BeaconScanner(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized BeaconScanner getInstance(Context context) {
        if (instance == null) {
            instance = new BeaconScanner(context);
        }
        return instance;
    }

    public void setScanCallback(BeaconScanCallback callback) {
        this.scanCallback = callback;
    }

    public void startScan() {
        BluetoothAdapter adapter = adapter();
        if (scanning) {
            stopScan();
        }
        if (adapter == null || !adapter.isEnabled() || !adapter.startLeScan(leScanCallback)) {
            if (scanCallback != null) {
                scanCallback.onScanFailed();
            }
            return;
        }
        scanning = true;
        handler.postDelayed(timeout, SCAN_TIMEOUT_MS);
    }

    private void stopScan() {
        scanning = false;
        handler.removeCallbacks(timeout);
        BluetoothAdapter adapter = adapter();
        if (adapter != null) {
            adapter.stopLeScan(leScanCallback);
        }
    }

    private BluetoothAdapter adapter() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    /** True when the advertisement lists the 128-bit service uuid (AD types 0x06 and 0x07). */
    private static boolean advertisesService(byte[] record, UUID service) {
        if (record == null) {
            return false;
        }
        int i = 0;
        while (i < record.length) {
            int length = record[i] & 0xFF;
            if (length == 0 || i + length >= record.length) {
                break;
            }
            int type = record[i + 1] & 0xFF;
            if (type == 0x06 || type == 0x07) {
                for (int p = i + 2; p + 16 <= i + 1 + length; p += 16) {
                    long lsb = 0;
                    long msb = 0;
                    for (int b = 7; b >= 0; b--) {
                        lsb = (lsb << 8) | (record[p + b] & 0xFF);
                        msb = (msb << 8) | (record[p + 8 + b] & 0xFF);
                    }
                    if (service.equals(new UUID(msb, lsb))) {
                        return true;
                    }
                }
            }
            i += length + 1;
        }
        return false;
    }
}
