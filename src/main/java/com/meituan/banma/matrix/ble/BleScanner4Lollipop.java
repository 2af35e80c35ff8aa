/*
 * Runs the base scanner's windows through the android.bluetooth.le scanner, from API 21 on. The
 * constructor fixes the scan settings and a single empty filter, and beginScan starts the scan
 * with or without that filter depending on ReportConfig2.useScanFilter. Both single and batched
 * results are unpacked into device, rssi, raw bytes and advertised name, then passed to
 * onDeviceFoundWithName. Scan failures go to onScanFailed2. The scanner and callback are fetched
 * lazily and cached, so start, flush and stop all use the same callback instance.
 */
package com.meituan.banma.matrix.ble;

import android.annotation.TargetApi;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.MtBluetoothAdapter;
import com.meituan.android.privacy.interfaces.MtBluetoothLeScanner;
import com.meituan.banma.matrix.config.ReportConfig2;
import com.meituan.banma.matrix.log.MatrixLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collections;
import java.util.List;

@TargetApi(21)
public final class BleScanner4Lollipop extends BleScanner {
    public static final String TAG21 = "BleScanner4Lollipop";
    public static ChangeQuickRedirect changeQuickRedirect;
    public LollipopScanCallback callback;
    public List<ScanFilter> scanFilters;
    public ScanSettings scanSettings;
    /**
     * Cached once obtained. It stays null while no adapter or LE scanner is available, and the
     * next call tries again.
     */
    public MtBluetoothLeScanner scanner;

    static {
        Paladin.record(8090945231564135449L);
    }

    /**
     * Results without a ScanRecord are passed with an empty byte array, which the base class
     * drops, so only records that have bytes are kept.
     */
    private final class LollipopScanCallback extends ScanCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        private LollipopScanCallback() {
            Object[] objArr = {BleScanner4Lollipop.this};
            ChangeQuickRedirect changeQuickRedirect = LollipopScanCallback.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "76684c5bae85bfc4d3d7a5c7943cf39e", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "76684c5bae85bfc4d3d7a5c7943cf39e");
            }
        }

        @Override
        public final void onScanResult(int callbackType, ScanResult result) {
            if (result != null) {
                ScanRecord record = result.getScanRecord();
                // The record's advertised name is preferred; a null name makes the base class fall
                // back to the device name.
                BleScanner4Lollipop.this.onDeviceFoundWithName(result.getDevice(), result.getRssi(), record != null ? record.getBytes() : new byte[0], record != null ? record.getDeviceName() : null);
            }
        }

        @Override
        public final void onBatchScanResults(List<ScanResult> results) {
            // Each entry is handled exactly as in onScanResult, so batched and single results
            // share the same payload filter for the window.
            if (results != null && results.size() > 0) {
                for (ScanResult result : results) {
                    ScanRecord record = result.getScanRecord();
                    BleScanner4Lollipop.this.onDeviceFoundWithName(result.getDevice(), result.getRssi(), record != null ? record.getBytes() : new byte[0], record != null ? record.getDeviceName() : null);
                }
            }
        }

        @Override
        public final void onScanFailed(int errorCode) {
            BleScanner4Lollipop.this.onScanFailed2(errorCode);
        }
    }

    @Override
    public final void beginScan() {
        MtBluetoothLeScanner scanner = getScanner();
        // With no scanner the call returns without starting a scan.
        if (scanner != null) {
            if (ReportConfig2.useScanFilter == 1) {
                scanner.startScan(this.scanFilters, this.scanSettings, getScanCallback());
            } else {
                scanner.startScan(null, this.scanSettings, getScanCallback());
            }
        }
    }

    @Override
    public final void endScan() {
        MtBluetoothLeScanner scanner = getScanner();
        if (scanner != null) {
            try {
                // Pending batched results are flushed to the callback before the scan is stopped.
                // Any exception from either call is ignored, so stopScanInternal still goes on to
                // deliver the batch.
                scanner.flushPendingScanResults(getScanCallback());
                scanner.stopScan(getScanCallback());
            } catch (Exception e) {
            }
        }
    }

    public BleScanner4Lollipop(Context context, long periodScanTimeInterval, long startScanTimeOffset) {
        super(context, periodScanTimeInterval, startScanTimeOffset);
        // setCallbackType exists only from API 23, so earlier versions set the scan mode alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.scanSettings = new ScanSettings.Builder().setScanMode(2).setCallbackType(1).build();
        } else {
            this.scanSettings = new ScanSettings.Builder().setScanMode(2).build();
        }
        // One filter with no fields set; used only when ReportConfig2.useScanFilter is 1.
        this.scanFilters = Collections.singletonList(new ScanFilter.Builder().build());
    }

    /**
     * A SecurityException is logged, and the cached value is returned, which may be null.
     */
    private MtBluetoothLeScanner getScanner() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BleScanner4Lollipop.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "26c28c67cee5ffc2461e7b25ac3a4498", 4611686018427387904L)) {
            return (MtBluetoothLeScanner) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "26c28c67cee5ffc2461e7b25ac3a4498");
        }
        try {
            if (this.scanner == null) {
                MtBluetoothAdapter adapter = getBluetoothAdapter();
                if (adapter != null) {
                    this.scanner = adapter.getBluetoothLeScanner();
                    if (this.scanner == null) {
                        MatrixLog.errorObject(TAG21, "构建BluetoothLeScanner失败");
                    }
                }
            }
        } catch (SecurityException e) {
            MatrixLog.errorObject(TAG21, e.getMessage());
        }
        return this.scanner;
    }

    /**
     * One callback per scanner, so stopScan and flushPendingScanResults refer to the scan that
     * startScan began.
     */
    private LollipopScanCallback getScanCallback() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BleScanner4Lollipop.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9f6c9a470f8c1138753dd49b5478a879", 4611686018427387904L)) {
            return (LollipopScanCallback) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9f6c9a470f8c1138753dd49b5478a879");
        }
        if (this.callback == null) {
            this.callback = new LollipopScanCallback();
        }
        return this.callback;
    }
}
