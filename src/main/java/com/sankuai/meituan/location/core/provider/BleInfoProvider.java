/*
 * Scans for Bluetooth LE advertisements on a dedicated looper thread and passes each parsed result
 * to native code through nativeOnBleScanResult. startScan lazily gets the adapter and scanner,
 * moves the state from idle to started, starts the thread and posts BLEScanRunnable. That runnable
 * starts the scanner while holding the same object lock that startScan and stopScan use. Results
 * arrive through the ScanCallback overrides; any delivered on the main thread are reposted to the
 * scan thread, and each record is then parsed either as a beacon or as a plain BLE device.
 * stopScan reverses the start and discards the thread, and an internal scan failure schedules a
 * retry after three seconds.
 */
package com.sankuai.meituan.location.core.provider;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.MtBluetoothAdapter;
import com.meituan.android.privacy.interfaces.MtBluetoothLeScanner;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.core.logs.LocateLog;
import com.sankuai.meituan.location.core.utils.NativeChecker;
import com.sankuai.meituan.mapfoundation.threadcenter.LooperThread;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class BleInfoProvider extends ScanCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Handle checked by NativeChecker before every native call; the constructor sets it and
     * destroy resets it to 0, after which parsed results are dropped instead of forwarded.
     */
    public long nativePtr;

    /**
     * Created lazily by initBle and set back to null by startScan when it is missing or Bluetooth
     * is disabled, so the next startScan tries again.
     */
    public MtBluetoothAdapter mBluetoothAdapter;

    public ScanSettings mScanSettings;
    /**
     * Taken from the adapter in initBle and may be null; the runnable then skips the start call
     * but still sets isScanning.
     */
    public MtBluetoothLeScanner mBLeScanner;

    /**
     * Bound to mBLEHandlerThread's looper; stopScan quits the thread and nulls both fields, and
     * startScan builds new ones on the next start.
     */
    public Handler mBLEHandler;

    /**
     * Created once in the constructor and reused both for the first post and for every delayed
     * retry after a failure.
     */
    public Runnable mBLEScanRunable;

    public LooperThread mBLEHandlerThread;

    /**
     * Set once the scan runnable has attempted a start, and cleared by stopScan or by an internal
     * scan failure before its retry. While it is true,
     * startScan and the runnable both do nothing.
     */
    public volatile AtomicBoolean isScanning;

    /**
     * Holds STATE_IDLE or STATE_STARTED; startScan proceeds only from idle, stopScan only from
     * started, and the runnable starts a scan only while started.
     */
    public volatile AtomicInteger mCurrentState;

    public static final int STATE_IDLE = 0;

    public static final int STATE_STARTED = 1;

    public static final String TAG = "MtBLEInfoProvider";

    /**
     * When false, advertisements not recognised as beacons are ignored; the constructor sets it to
     * true.
     */
    public boolean isOpenBleUpload;

    /**
     * Delay in milliseconds before onScanFailed reposts the scan runnable after an internal error.
     */
    public static final long BEACON_SCAN_FAIL_RESET_TIME = 3000;

    static {
        Paladin.record(7514905518186970084L);
    }

    /**
     * Posted to the scan thread; it holds the provider weakly so a queued or delayed task does not
     * keep the provider reachable, and it does nothing once the provider has been collected.
     */
    private static class BLEScanRunnable implements Runnable {
        /**
         * Retry delay in milliseconds used after a failed start, equal to the outer class's value.
         */
        public static final long BEACON_SCAN_FAIL_RESET_TIME = 3000;
        public static ChangeQuickRedirect changeQuickRedirect;
        public WeakReference<BleInfoProvider> mWRBLEInfoProvider;

        public BLEScanRunnable(WeakReference<BleInfoProvider> wrBLEInfoProvider) {
            // When PatchProxy reports a replacement, the call goes to accessDispatch and the rest
            // of the body is skipped; the same guard opens most methods below.
            if (PatchProxy.isSupport(
                    new Object[] {wrBLEInfoProvider}, this, changeQuickRedirect, false, "96542fe8ed5144231c67c8226cb8a804", 6917529027641081856L)) {
                PatchProxy.accessDispatch(
                        new Object[] {wrBLEInfoProvider}, this, changeQuickRedirect, false, "96542fe8ed5144231c67c8226cb8a804");
                return;
            }
            mWRBLEInfoProvider = wrBLEInfoProvider;
        }

        @Override
        public void run() {
            if (mWRBLEInfoProvider != null) {
                BleInfoProvider provider = mWRBLEInfoProvider.get();
                // Locks the provider, the same monitor that the synchronized startScan and
                // stopScan use, so a start here cannot interleave with either of them.
                if (provider != null) synchronized (provider) {
                    // Returns once stopScan has moved the state back to idle or a start has
                    // already been made, so duplicate posts lead to one start at most.
                    if (provider.mCurrentState.get() != STATE_STARTED || provider.isScanning.get()) {
                        return;
                    }
                    try {
                        if (provider.mBLeScanner != null) {
                            // Null filters mean no filtering, so every advertisement is reported
                            // to this provider using the settings built in initSetting.
                            provider.mBLeScanner.startScan(null, provider.mScanSettings, provider);
                        }

                        // Set even when the scanner is null; until stopScan or an internal failure
                        // clears it, no further start is attempted.
                        provider.isScanning.set(true);
                    } catch (Exception e) {
                        /* SecurityException是无权限或者权限被动态禁掉的情况，先不处理 */
                        if (!(e instanceof SecurityException)) {
                            Handler handler = provider.mBLEHandler;
                            LooperThread thread = provider.mBLEHandlerThread;
                            // Other exceptions clear the queue and retry after the delay, but only
                            // while the scan thread is alive; a SecurityException schedules
                            // nothing and leaves isScanning false.
                            if (handler != null && thread != null) {
                                if (thread.isAlive()) {
                                    handler.removeCallbacksAndMessages(null);
                                    handler.postDelayed(provider.mBLEScanRunable, BEACON_SCAN_FAIL_RESET_TIME);
                                }
                            }
                            LocateLog.reportException(getClass().getName(), e);
                        }
                    }
                }
            }
        }
    }

    /**
     * Only stores the handle and builds the runnable; no Bluetooth object is touched until
     * startScan.
     */
    public BleInfoProvider(long ptr) {
        if (PatchProxy.isSupport(
                new Object[] {ptr}, this, changeQuickRedirect, false, "a00d35d3c528fe52d31f11442000ad1f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(
                    new Object[] {ptr}, this, changeQuickRedirect, false, "a00d35d3c528fe52d31f11442000ad1f");
            return;
        }
        mCurrentState = new AtomicInteger(STATE_IDLE);
        isScanning = new AtomicBoolean();
        isOpenBleUpload = true;
        nativePtr = 0;

        nativePtr = ptr;
        mBLEScanRunable = new BLEScanRunnable(new WeakReference<>(this));
    }

    // call by jni
    private void destroy() {
        nativePtr = 0;
    }

    /**
     * Uses balanced scan mode; on API 26 and later, setLegacy(false) makes extended advertisements
     * reported along with legacy ones.
     */
    private void initSetting() {
        ScanSettings.Builder builder = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_BALANCED);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setLegacy(false);
        }

        mScanSettings = builder.build();
    }

    /**
     * Returns early while an adapter is already held, and builds the settings and scanner only
     * after the privacy wrapper returns an adapter.
     */
    private void initBle() {
        if (PatchProxy.isSupport(
                new Object[] {}, this, changeQuickRedirect, false, "0323dc40b53d1fcbe883e42bd83e2934", 4611686018427387904L)) {
            PatchProxy.accessDispatch(
                    new Object[] {}, this, changeQuickRedirect, false, "0323dc40b53d1fcbe883e42bd83e2934");
            return;
        }
        if (mBluetoothAdapter != null) {
            return;
        }

        mBluetoothAdapter =
                Privacy.createBluetoothAdapter("pt-c140c5921e4d3392");

        if (mBluetoothAdapter == null) {
            return;
        }

        initSetting();

        mBLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
    }

    /**
     * Does nothing while a scan is marked started. Otherwise it checks that Bluetooth is usable
     * and, only from the idle state, switches to started and posts the runnable; calls made while
     * started but not yet scanning return without posting.
     */
    private synchronized void startScan() {
        if (PatchProxy.isSupport(
                new Object[] {}, this, changeQuickRedirect, false, "0511adf3b36c4042581bf44f09772fe7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(
                    new Object[] {}, this, changeQuickRedirect, false, "0511adf3b36c4042581bf44f09772fe7");
            return;
        }
        if (isScanning.get()) {
            return;
        }

        initBle();

        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            // 初始化失败或者是未开启BLE时重置
            mBluetoothAdapter = null;
            mBLeScanner = null;
            return;
        }

        if (mCurrentState.get() == STATE_IDLE) {
            mCurrentState.set(STATE_STARTED);
            // Null after stopScan, so each restart uses a new thread object.
            if (mBLEHandlerThread == null) {
                mBLEHandlerThread = new LooperThread("ble_info_thread");
            }

            // handlerthread在退出后需要重新创建,start拉起
            if (!mBLEHandlerThread.isAlive()) {
                mBLEHandlerThread.start();
                // Built only after the thread has been started, so that its looper is requested
                // from a running thread.
                if (mBLEHandler == null) {
                    mBLEHandler = new Handler(mBLEHandlerThread.getLooper());
                }
            }

            if (mBLEHandler != null) {
                // Clears any pending retry first, so only one start task is queued.
                mBLEHandler.removeCallbacksAndMessages(null);
                mBLEHandler.post(mBLEScanRunable);
            }
        }
    }

    /**
     * Acts only from the started state. It returns to idle and clears isScanning first, so a
     * runnable already queued or waiting to retry returns without scanning, then it tears down the
     * scanner and thread. Any throwable is reported instead of propagated.
     */
    private synchronized void stopScan() {
        if (PatchProxy.isSupport(
                new Object[] {}, this, changeQuickRedirect, false, "e15417ebd66299cc5be6273a2f233911", 4611686018427387904L)) {
            PatchProxy.accessDispatch(
                    new Object[] {}, this, changeQuickRedirect, false, "e15417ebd66299cc5be6273a2f233911");
            return;
        }
        try {
            if (mCurrentState.get() == STATE_STARTED) {
                mCurrentState.set(STATE_IDLE);

                // 停止scan修改标志位置
                isScanning.set(false);
                if (mBLEHandlerThread.isAlive()) {
                    // The scanner is told to stop only while Bluetooth is still enabled.
                    if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
                        if (mBLeScanner != null) {
                            mBLeScanner.stopScan(this);
                        }
                    }

                    mBLEHandler.removeCallbacksAndMessages(null);
                    mBLEHandlerThread.quitSafely();
                    // 引用要拉平
                    mBLEHandler = null;
                    mBLEHandlerThread = null;
                }
            }
        } catch (Throwable tr) {
            LocateLog.reportException(getClass().getName(), tr);
        }
    }

    /**
     * Decides between beacon and plain BLE parsing. For start offsets 2 through 5 it checks
     * whether the bytes at offset+2 and offset+3 are 2 and 21, stopping once offset+3 falls
     * outside the record; with an 8-byte record, offsets 2, 3 and 4 are tested and offset 5 ends
     * the loop. The first match goes to parseBeaconInfo with that offset; with no match, the
     * record goes to parseBleInfo only if isOpenBleUpload is set.
     */
    private void onReceiveBLEInfo(BluetoothDevice device, int rssi, byte[] record) {
        if (PatchProxy.isSupport(
                new Object[] {device, rssi, record},
                this,
                changeQuickRedirect,
                false,
                "77a5e444ac267c970c2304e660d0ec80", 4611686018427387904L)) {
            PatchProxy.accessDispatch(
                    new Object[] {device, rssi, record},
                    this,
                    changeQuickRedirect,
                    false,
                    "77a5e444ac267c970c2304e660d0ec80");
            return;
        }
        // A result without scan record bytes is dropped here.
        if (record == null) {
            return;
        }

        try {
            //  自行判断是否是beacon包，是beacon包再去处理
            boolean isBeacon = false;
            int beaconIndex = 2;
            for (int index = 2; index <= 5; index++) {
                if (index + 3 < record.length) {
                    if ((record[index + 2] & 0xff) == 2 && (record[index + 3] & 0xff) == 21) {
                        isBeacon = true;
                        beaconIndex = index;
                        break;
                    }
                } else {
                    break;
                }
            }

            if (isBeacon) {
                parseBeaconInfo(device, rssi, record, beaconIndex);
            } else {
                if (isOpenBleUpload) {
                    parseBleInfo(device, rssi, record);
                }
            }
        } catch (Exception exp) {
            LocateLog.reportException(getClass().getName(), exp);
        }
    }

    /**
     * 解析普通 BLE 信号后交给 native 层处理
     */
    private void parseBleInfo(BluetoothDevice device, int rssi, byte[] record) {
        if (PatchProxy.isSupport(
                new Object[] {device, rssi, record},
                this,
                changeQuickRedirect,
                false,
                "cfdae992604079bdfcc6261a67b93d9b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(
                    new Object[] {device, rssi, record},
                    this,
                    changeQuickRedirect,
                    false,
                    "cfdae992604079bdfcc6261a67b93d9b");
            return;
        }
        String mac = device.getAddress();
        if (mac != null) {
            try {
                ScanRecordUtil ble = ScanRecordUtil.parseFromBytes(record);
                if (ble == null) {
                    return;
                }

                String deviceName = ble.getDeviceName() == null ? "" : ble.getDeviceName();
                String btName = device.getName() == null ? "" : device.getName();

                BeaconInfo bleInfo = new BeaconInfo(mac, "", btName, deviceName, -1, -1, -1, rssi, false);

                if (!NativeChecker.check(nativePtr, "BleInfoProvider#parseBleInfo")) {
                    return;
                }

                nativeOnBleScanResult(bleInfo.getNativePtr());
            } catch (Exception exp) {
                LocateLog.log(Log.ERROR, "parseBleInfo exception:" + exp.getLocalizedMessage(), true);
            }
        }
    }

    /**
     * 解析 Beacon 信号（uuid、major、minor、1m处信号强度）后交给 native 层处理
     */
    private void parseBeaconInfo(
            BluetoothDevice device, int rssi, byte[] record, int startIndex) {
        if (PatchProxy.isSupport(
                new Object[] {device, rssi, record, startIndex},
                this,
                changeQuickRedirect,
                false,
                "c9a9a596e7655d2720946a9e48826b55", 4611686018427387904L)) {
            PatchProxy.accessDispatch(
                    new Object[] {device, rssi, record, startIndex},
                    this,
                    changeQuickRedirect,
                    false,
                    "c9a9a596e7655d2720946a9e48826b55");
            return;
        }
        // Needs 25 bytes from startIndex: the uuid at +4 to +19, major at +20 and +21, minor at
        // +22 and +23, and 1 m power at +24. With startIndex 2 the record must hold at least 27
        // bytes.
        if (record == null || record.length < startIndex + 25) {
            return;
        }

        try {
            byte[] pro_uuid = new byte[16];
            System.arraycopy(record, startIndex + 4, pro_uuid, 0, 16);

            // The hex string is cut into groups of 8, 4, 4, 4 and 12 characters, so it must hold
            // at least 32; a shorter one throws and is caught below.
            String uuid_string = ScanRecordUtil.bytesToHex(pro_uuid);
            uuid_string =
                    uuid_string.substring(0, 8)
                            + "-"
                            + uuid_string.substring(8, 12)
                            + "-"
                            + uuid_string.substring(12, 16)
                            + "-"
                            + uuid_string.substring(16, 20)
                            + "-"
                            + uuid_string.substring(20, 32);

            int major =
                    ScanRecordUtil.buildUnit16(
                            record[startIndex + 20], record[startIndex + 21]);
            int minor =
                    ScanRecordUtil.buildUnit16(
                            record[startIndex + 22], record[startIndex + 23]);

            String mac = device.getAddress();
            if (mac == null) {
                return;
            }

            // Kept as a signed byte and passed to BeaconInfo as it is.
            byte powerAt1m = record[startIndex + 24];

            ScanRecordUtil ble = ScanRecordUtil.parseFromBytes(record);
            // Unlike parseBleInfo, a record that fails to parse still yields a beacon, just with
            // an empty device name.
            String deviceName = ble == null || ble.getDeviceName() == null ? "" : ble.getDeviceName();

            String btName = device.getName() == null ? "" : device.getName();

            BeaconInfo bleInfo =
                    new BeaconInfo(
                            mac, uuid_string, btName, deviceName, major, minor, powerAt1m, rssi, true);

            if (!NativeChecker.check(nativePtr, "BleInfoProvider#parseBeaconInfo")) {
                return;
            }

            nativeOnBleScanResult(bleInfo.getNativePtr());
        } catch (Exception exp) {
            LocateLog.log(Log.ERROR, "parseBeaconInfo exception:" + exp.getLocalizedMessage(), true);
            LocateLog.reportException(getClass().getName(), exp);
        }
    }

    @Override
    public void onScanResult(int callbackType, final ScanResult result) {
        // A missing scan record gives null, which onReceiveBLEInfo drops.
        final byte[] scanRecord = result.getScanRecord() == null ? null : result.getScanRecord().getBytes();
        // Threads are compared by name. Off the main thread the result is processed inline; on it,
        // the work is posted to the scan thread, or dropped if that thread is missing or dead.
        if (!Thread.currentThread()
                .getName()
                .equals(Looper.getMainLooper().getThread().getName())) {
            onReceiveBLEInfo(
                    result.getDevice(), result.getRssi(), scanRecord);
        } else {
            try {
                // 主线程回调时转到BLE线程处理
                if (mBLEHandler != null) {
                    if (mBLEHandlerThread != null) {
                        if (mBLEHandlerThread.isAlive()) {
                            mBLEHandler.post(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            onReceiveBLEInfo(
                                                    result.getDevice(),
                                                    result.getRssi(),
                                                    scanRecord);
                                        }
                                    });
                        }
                    }
                }
            } catch (Exception exp) {
                LocateLog.reportException(getClass().getName(), exp);
            }
        }
    }

    @Override
    public void onScanFailed(int errorCode) {
        switch (errorCode) {
            // Only an internal error is retried: pending tasks are cleared, isScanning is reset so
            // the runnable passes its check, and a start is retried after 3000 ms if the scan
            // thread is alive. Other codes leave the scan flags unchanged.
            case ScanCallback.SCAN_FAILED_INTERNAL_ERROR:
                if (mBLEHandler != null) {
                    if (mBLEHandlerThread != null) {
                        if (mBLEHandlerThread.isAlive()) {
                            mBLEHandler.removeCallbacksAndMessages(null);
                            isScanning.set(false);
                            mBLEHandler.postDelayed(mBLEScanRunable, BEACON_SCAN_FAIL_RESET_TIME);
                        }
                    }
                }
                break;
            case ScanCallback.SCAN_FAILED_ALREADY_STARTED:
            case ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED:
            case ScanCallback.SCAN_FAILED_FEATURE_UNSUPPORTED:
            default:
                break;
        }
    }

    /**
     * Receives the native handle of a BeaconInfo built by either parse method.
     */
    private native void nativeOnBleScanResult(long bleInfoNative);
}
