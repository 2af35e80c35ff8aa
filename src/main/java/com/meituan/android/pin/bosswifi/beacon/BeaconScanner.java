/*
 * Runs a one-shot Bluetooth LE scan and delivers the batched results to a single
 * BeaconScanListener. initialize obtains the default adapter's LE scanner and builds the callback,
 * handler and timeout task. startScan checks state and permission, starts a scan with a report
 * delay, and posts a timeout at twice that delay. The scan ends with a batch result, a scan
 * failure or the timeout, whichever comes first. Each path calls stopScan, which clears the
 * scanning flag and removes the pending timeout, before it notifies the listener.
 */
package com.meituan.android.pin.bosswifi.beacon;

import static com.meituan.android.pin.bosswifi.BossWifiManager.TAG;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.Looper;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.beacon.model.BeaconModel;
import com.meituan.android.pin.bosswifi.hook.BluetoothUtils;
import com.meituan.android.pin.bosswifi.utils.BeaconUtils;
import com.meituan.android.pin.bosswifi.utils.ChannelHandler;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;
import com.meituan.android.pin.bosswifi.utils.PinPermissionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collections;
import java.util.List;

public final class BeaconScanner {
    public static final String LOG_PREFIX = "BeaconScanner-->";
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public BluetoothLeScanner scanner;
    public BeaconScanCallback scanCallback;
    public BeaconScanListener listener;
    /**
     * Created on the looper given to initialize, which is the main looper by default; it runs
     * timeoutTask, so the timeout fires on that thread.
     */
    public ChannelHandler handler;
    public ScanTimeoutTask timeoutTask;
    /**
     * Guards against overlapping scans; startScan sets it after a scan starts, and only stopScan
     * clears it.
     */
    public boolean scanning = false;

    static {
        Paladin.record(-7220034210254536665L);
    }

    private BeaconScanner(Context context) {
        initialize(context, Looper.getMainLooper());
    }

    private BeaconScanner(Context context, Looper looper) {
        initialize(context, looper);
    }

    private void initialize(Context context, Looper looper) {
        ChangeQuickRedirect changeQuickRedirect = BeaconScanner.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context, looper}, this, changeQuickRedirect, false, "85047dbe3ae73df53bdf56fc9cb44c1f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, looper}, this, changeQuickRedirect, false, "85047dbe3ae73df53bdf56fc9cb44c1f");
            return;
        }
        this.context = context;
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        // Without an adapter the method returns early and leaves scanner, scanCallback, handler
        // and timeoutTask null; startScan then reports -100, and stopScan skips the calls that
        // need them.
        if (defaultAdapter == null) {
            LogUtils2.error(TAG, "BeaconScanner-->bluetoothAdapter is null");
            return;
        }
        this.scanner = BluetoothUtils.getLeScanner(defaultAdapter);
        this.scanCallback = new BeaconScanCallback();
        this.handler = new ChannelHandler(looper);
        this.timeoutTask = new ScanTimeoutTask();
    }

    /**
     * desc: 启动ble扫描
     */
    private void startScan(long j) {
        ChangeQuickRedirect changeQuickRedirect = BeaconScanner.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(j)}, this, changeQuickRedirect, false, "2a409bbfc679b99cec13475ad4cf5948", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Long.valueOf(j)}, this, changeQuickRedirect, false, "2a409bbfc679b99cec13475ad4cf5948");
            return;
        }
        // Reports -100 when initialization produced no scanner; if no listener is set, the failure
        // is only logged.
        if (context == null || scanner == null) {
            LogUtils2.error(TAG, "BeaconScanner-->startScan failed");
            BeaconScanListener beaconScanListener2 = listener;
            if (beaconScanListener2 != null) {
                beaconScanListener2.onFail(-100);
                return;
            }
            return;
        }
        LogUtils2.error(TAG, "BeaconScanner-->startScan");
        // A second call while a scan is running reports -101 and leaves the running scan and its
        // timeout untouched.
        if (this.scanning) {
            BeaconScanListener beaconScanListener3 = listener;
            if (beaconScanListener3 != null) {
                beaconScanListener3.onFail(-101);
            }
            LogUtils2.error(TAG, "BeaconScanner-->is scaning");
            return;
        }
        // On Android 6.0 and later the scan needs fine location permission; without it the
        // listener gets -102 and no scan is started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PinPermissionUtils.isPermissionGranted(context, "android.permission.ACCESS_FINE_LOCATION")) {
            LogUtils2.error(TAG, "BeaconScanner-->requestPermission");
            BeaconScanListener beaconScanListener4 = listener;
            if (beaconScanListener4 != null) {
                beaconScanListener4.onFail(-102);
                return;
            }
            return;
        }
        List<ScanFilter> emptyList = Collections.emptyList();
        // Mode 2 is ScanSettings.SCAN_MODE_LOW_LATENCY. A non-zero report delay of j milliseconds
        // makes the platform deliver results in batches through onBatchScanResults, and the empty
        // filter list accepts every advertisement.
        ScanSettings.Builder reportDelay = new ScanSettings.Builder().setScanMode(2).setReportDelay(j);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Callback type 1 is ScanSettings.CALLBACK_TYPE_ALL_MATCHES; the setter exists only
            // from API 23, which is why the version check is needed.
            reportDelay.setCallbackType(1);
        }
        BluetoothUtils.startLeScan(scanner, emptyList, reportDelay.build(), scanCallback);
        // timeout after twice the report delay
        handler.postDelayed(timeoutTask, j * 2);
        // The flag is set only after the scan and the timeout are in place. For example, with j =
        // 5000 the batch is due after about 5 s, and timeoutTask fires at 10 s with -103 unless a
        // batch or a failure has already stopped the scan.
        this.scanning = true;
    }

    private boolean isScanning() {
        return scanning;
    }

    private void setListener(BeaconScanListener beaconScanListener) {
        this.listener = beaconScanListener;
    }

    /**
     * desc: 停止ble扫描
     */
    public final void stopScan() {
        try {
            // When Bluetooth is off the platform stop call is skipped, but the timeout removal and
            // the flag reset below still run, so a later startScan is accepted.
            if (scanner != null && scanCallback != null && BluetoothUtils.isBluetoothOn()) {
                LogUtils2.error(TAG, "BeaconScanner-->stopScan");
                BluetoothUtils.stopLeScan(scanner, scanCallback);
            }
            if (handler != null) {
                handler.removeCallbacks(timeoutTask);
            }
            this.scanning = false;
        } catch (Throwable th) {
            // Errors are logged and not rethrown, so the callback paths that call stopScan still
            // go on to notify the listener.
            LogUtils2.error(TAG, "BeaconScanner-->stopScan error: " + th.getMessage());
        }
    }

    /**
     * Receives platform scan events; onScanResult only calls super, so individual results never
     * reach the listener.
     */
    final class BeaconScanCallback extends ScanCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        public BeaconScanCallback() {
            Object[] objArr = {BeaconScanner.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0d302ea75f763303cb43aada6a43d21c", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0d302ea75f763303cb43aada6a43d21c");
            }
        }

        @Override
        public final void onScanResult(int i, ScanResult scanResult) {
            super.onScanResult(i, scanResult);
        }

        @Override
        public final void onBatchScanResults(List<ScanResult> list) {
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect2, false, "ac4266df3681af7f979676cb4bae4fae", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect2, false, "ac4266df3681af7f979676cb4bae4fae");
                return;
            }
            super.onBatchScanResults(list);
            LogUtils2.error(TAG, LOG_PREFIX + "onBatchScanResults = results.size = " + (list == null ? 0 : list.size()));
            // Stopping first cancels the pending timeout, so the listener never receives -103
            // after a successful batch.
            stopScan();
            if (listener != null) {
                // The raw ScanResult list, which may be empty, is converted by
                // BeaconUtils.getBeaconModels before delivery.
                listener.onSuccess(BeaconUtils.getBeaconModels(list));
            }
        }

        @Override
        public final void onScanFailed(int i) {
            super.onScanFailed(i);
            stopScan();
            BeaconScanListener beaconScanListener = listener;
            if (beaconScanListener != null) {
                // The platform's failure code is passed through unchanged; those codes are
                // positive, which keeps them apart from this class's negative codes.
                beaconScanListener.onFail(i);
            }
        }
    }

    /**
     * startScan posts this task with a delay of twice the report delay; if it runs, neither a
     * batch nor a failure arrived in time.
     */
    final class ScanTimeoutTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ScanTimeoutTask() {
        }

        @Override
        public final void run() {
            LogUtils2.error(TAG, "scan timeout");
            stopScan();
            if (listener != null) {
                listener.onFail(-103);
            }
        }
    }

    /**
     * Receives either a list of BeaconModel results or one error code: -100 not initialized, -101
     * already scanning, -102 location permission missing, -103 timeout, or a platform scan failure
     * code.
     */
    public interface BeaconScanListener {
        void onSuccess(List<BeaconModel> results);

        void onFail(int errorCode);
    }
}
