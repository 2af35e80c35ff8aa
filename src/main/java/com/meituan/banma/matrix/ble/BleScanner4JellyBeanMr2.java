/*
 * Runs the base scanner's windows through the legacy BluetoothAdapter LE scan API, which is
 * available from API 18. beginScan and endScan pass the same cached LeScanListener, so stopLeScan
 * unregisters the very callback that startLeScan registered. Every advertisement is forwarded to
 * onDeviceFound without a name, and the base class then reads the device's own name.
 */
package com.meituan.banma.matrix.ble;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@TargetApi(18)
public final class BleScanner4JellyBeanMr2 extends BleScanner {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG18 = "BleScanner4JellyBeanMr2";
    /**
     * Created lazily by getScanCallback and kept for the life of the scanner.
     */
    public LeScanListener scanCallback;

    @TargetApi(18)
    private final class LeScanListener implements BluetoothAdapter.LeScanCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        private LeScanListener() {
            Object[] objArr = {BleScanner4JellyBeanMr2.this};
            ChangeQuickRedirect changeQuickRedirect = LeScanListener.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "77f1bd7bb35db00d357a85cdc90a2056", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "77f1bd7bb35db00d357a85cdc90a2056");
            }
        }

        @Override
        public final void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            Object[] objArr = {device, new Integer(rssi), scanRecord};
            ChangeQuickRedirect changeQuickRedirect = LeScanListener.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7df01ef042196868c0e28530c7198b53", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7df01ef042196868c0e28530c7198b53");
                return;
            }
            BleScanner4JellyBeanMr2.this.onDeviceFound(device, rssi, scanRecord);
        }
    }

    @Override
    public final void beginScan() {
        // Any exception thrown here is caught by startScanSafely, which then reports the start as
        // failed and schedules no stop.
        this.bluetoothAdapter.startLeScan(getScanCallback());
    }

    @Override
    public final void endScan() {
        // The stack stops a scan only when it gets the same callback instance that beginScan
        // passed, and getScanCallback guarantees that by caching it.
        this.bluetoothAdapter.stopLeScan(getScanCallback());
    }

    public BleScanner4JellyBeanMr2(Context context, long periodScanTimeInterval, long startScanTimeOffset) {
        super(context, periodScanTimeInterval, startScanTimeOffset);
        Object[] objArr = {context, new Long(periodScanTimeInterval), new Long(startScanTimeOffset)};
        ChangeQuickRedirect changeQuickRedirect = BleScanner4JellyBeanMr2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e3e95dea36d68ebafe8a8a8e3958850e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e3e95dea36d68ebafe8a8a8e3958850e");
        }
    }

    /**
     * Creates one listener on the first call and returns that same listener on every later call.
     */
    private LeScanListener getScanCallback() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BleScanner4JellyBeanMr2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c81cbc5b877f6f7950830fa98f629303", 4611686018427387904L)) {
            return (LeScanListener) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c81cbc5b877f6f7950830fa98f629303");
        }
        if (this.scanCallback == null) {
            this.scanCallback = new LeScanListener();
        }
        return this.scanCallback;
    }

    static {
        Paladin.record(6375788721466786984L);
    }
}
