package com.meituan.banma.matrix.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.meituan.banma.matrix.Matrix2;
import com.meituan.banma.matrix.config.ReportConfig2;
import com.meituan.banma.matrix.log.MatrixLog;
import com.meituan.banma.matrix.utils.BluetoothUtils;

/**
 * Keeps the Bluetooth on/off state for the scanner and the advertiser: read from the adapter when
 * first used, then updated from ACTION_STATE_CHANGED broadcasts.
 */
public final class BleTracker {
    public static final String TAG = "BleTracker";
    public static volatile BleTracker instance;

    public volatile boolean bluetoothEnabled;

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                bluetoothEnabled = state == BluetoothAdapter.STATE_ON;
                MatrixLog.verbose(TAG, "bluetooth state " + state);
            }
        }
    };

    private BleTracker() {
        bluetoothEnabled = BluetoothUtils.isBluetoothEnabled(ReportConfig2.privacyToken);
        Context context = Matrix2.getInstance().context;
        if (context != null) {
            try {
                context.getApplicationContext().registerReceiver(receiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
            } catch (Throwable e) {
                MatrixLog.verbose(TAG, "register receiver failed " + e.getMessage());
            }
        }
    }

    public static BleTracker getInstance() {
        if (instance == null) {
            synchronized (BleTracker.class) {
                if (instance == null) {
                    instance = new BleTracker();
                }
            }
        }
        return instance;
    }
}
