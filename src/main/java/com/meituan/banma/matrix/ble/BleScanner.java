/*
 * Collects Bluetooth LE advertisements over timed scan windows and hands each window's results to
 * a BleCallback as one BleBatch. Subclasses only supply beginScan and endScan, and they feed found
 * devices back through onDeviceFound or onDeviceFoundWithName, which store each distinct payload
 * once in scanResults. start or startWithDelay posts a start onto mainHandler. That start checks
 * bluetooth through BleTracker, calls beginScan and then posts stopScanInternal after
 * periodScanTimeInterval. The stop calls endScan and delivers and clears the collected list. The
 * scanning flag, scanResults and scanResultsFilter are shared across these steps, and stopScan
 * cancels every pending post on the handler.
 */
package com.meituan.banma.matrix.ble;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.meituan.android.privacy.interfaces.MtBluetoothAdapter;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.banma.matrix.config.ReportConfig2;
import com.meituan.banma.matrix.log.MatrixLog;
import com.meituan.banma.matrix.utils.BluetoothUtils;
import com.meituan.banma.matrix.utils.ByteUtils;
import com.meituan.banma.matrix.utils.SystemUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@TargetApi(18)
public abstract class BleScanner {
    public static final String TAG = "BleScanner";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bluetooth on/off as last read from BleTracker. It is refreshed at construction, before each
     * scan start and at each stop, and it is sent as the enabled flag of every batch.
     */
    public boolean bluetoothStatus;
    public MtBluetoothAdapter bluetoothAdapter;
    public boolean bluetoothSupport;
    public Context context;
    /**
     * Read once in the constructor. On API 23 and above start requires it, so a permission granted
     * later is not seen by this instance.
     */
    public boolean locationPermit;
    /**
     * Built with the no-argument Handler constructor, so it posts to the Looper of the thread that
     * constructs the scanner, and every posted start and stop runs there.
     */
    public Handler mainHandler;
    /**
     * Length of one scan window in milliseconds, used as the postDelayed delay between starting
     * and stopping a scan.
     */
    public long periodScanTimeInterval;
    /**
     * Receives each batch. While it is null, startScanSafely refuses to scan and deliverResults
     * only clears the lists.
     */
    public BleCallback scanListener;
    /**
     * True from a successful beginScan until stopScanInternal. It is volatile because start may
     * read it from a thread other than the handler's.
     */
    public volatile boolean scanning = false;
    public List<BleAdvertisePayload> scanResults = new ArrayList();
    /**
     * Hex forms of the payloads already stored in this window. The key is the payload, not the
     * device address.
     */
    public Set<String> scanResultsFilter = new HashSet();
    /**
     * Delay in milliseconds before the scan when startWithDelay is used.
     */
    public long startScantTimeOffset;

    public abstract void beginScan();

    public abstract void endScan();

    /**
     * Picks the scanner for the running API level: null below 18, the legacy callback version for
     * 18 to 20, and the android.bluetooth.le version from 21 on. Example: a device on API 19 gets
     * BleScanner4JellyBeanMr2.
     */
    private static BleScanner create(Context context, long periodScanTimeInterval, long startScantTimeOffset) {
        Object[] objArr = new Object[]{context, new Long(periodScanTimeInterval), new Long(startScantTimeOffset)};
        ChangeQuickRedirect changeQuickRedirect = BleScanner.changeQuickRedirect;
        // If PatchProxy reports a redirect for this method, accessDispatch produces the result and
        // the body below is skipped; most methods in these classes begin with the same check.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "2e08b5bca0383eb9678679b91dd84141", 4611686018427387904L)) {
            return (BleScanner) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "2e08b5bca0383eb9678679b91dd84141");
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return null;
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return new BleScanner4JellyBeanMr2(context, periodScanTimeInterval, startScantTimeOffset);
            }
            return new BleScanner4Lollipop(context, periodScanTimeInterval, startScantTimeOffset);
        }
    }

    /**
     * A listener must be set before any scan can start; see startScanSafely.
     */
    private void setScanListener(BleCallback scanListener) {
        this.scanListener = scanListener;
    }

    public BleScanner(Context context, long periodScanTimeInterval, long startScantTimeOffset) {
        Object[] objArr = new Object[]{context, new Long(periodScanTimeInterval), new Long(startScantTimeOffset)};
        ChangeQuickRedirect changeQuickRedirect = BleScanner.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1f92703c5a3363798921d0b355dd5a35", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1f92703c5a3363798921d0b355dd5a35");
            return;
        }
        this.context = context;
        this.periodScanTimeInterval = periodScanTimeInterval;
        this.startScantTimeOffset = startScantTimeOffset;
        // Support, permission and bluetooth state are sampled once here, and only bluetoothStatus
        // is refreshed later.
        this.bluetoothSupport = checkBleSupport();
        this.locationPermit = checkLocationPermission();
        this.mainHandler = new Handler();
        this.bluetoothStatus = isBelTurnOn();
    }

    /**
     * Entry point for callers that have no separate name. Passing null makes onDeviceFoundWithName
     * fall back to the device's own name.
     */
    public final void onDeviceFound(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
        Object[] objArr = {bluetoothDevice, new Integer(rssi), scanRecord};
        ChangeQuickRedirect changeQuickRedirect = BleScanner.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5e1a2ecb37a9fbca3ea754f0dc29a97c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5e1a2ecb37a9fbca3ea754f0dc29a97c");
            return;
        }
        onDeviceFoundWithName(bluetoothDevice, rssi, scanRecord, null);
    }

    /**
     * Null devices are dropped. A non-empty deviceName wins over bluetoothDevice.getName().
     * getName can throw SecurityException on newer Android without the connect permission; any
     * exception leaves the name null, so the payload is still recorded.
     */
    public final void onDeviceFoundWithName(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord, String deviceName) {
        String foundName;
        Object[] objArr = {bluetoothDevice, new Integer(rssi), scanRecord, deviceName};
        ChangeQuickRedirect changeQuickRedirect = BleScanner.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "919c66629330486c763edf618acf2d7a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "919c66629330486c763edf618acf2d7a");
        } else if (bluetoothDevice != null) {
            try {
                if (TextUtils.isEmpty(deviceName)) {
                    foundName = bluetoothDevice.getName();
                } else {
                    foundName = deviceName;
                }
            } catch (Exception e) {
                e.printStackTrace();
                foundName = null;
            }
            addScanResult(foundName, bluetoothDevice.getAddress(), rssi, scanRecord);
        }
    }

    /**
     * Stores one BleAdvertisePayload per distinct payload in the current window. Null or empty
     * records are ignored, and so is a record whose hex form is empty.
     */
    private void addScanResult(String name, String address, int rssi, byte[] scanRecord) {
        String displayName;
        Object[] objArr = {name, address, new Integer(rssi), scanRecord};
        ChangeQuickRedirect changeQuickRedirect = BleScanner.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a1da5b97c9e8c7f2714df95a008bbd75", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a1da5b97c9e8c7f2714df95a008bbd75");
            return;
        }
        if (scanRecord != null && scanRecord.length != 0) {
            // identical advertisement payloads are only collected once per scan period
            String hexScanRecord = ByteUtils.toHex(ByteUtils.trimAtNullTerminator(scanRecord));
            // Example: two beacons sending the same bytes at rssi -60 and -70 yield one entry. It
            // holds the first device's address and rssi until deliverResults clears the filter.
            if (!this.scanResultsFilter.contains(hexScanRecord) && !TextUtils.isEmpty(hexScanRecord)) {
                this.scanResultsFilter.add(hexScanRecord);
                // A missing name is stored as an empty string rather than null.
                if (TextUtils.isEmpty(name)) {
                    displayName = "";
                } else {
                    displayName = name;
                }
                this.scanResults.add(new BleAdvertisePayload(displayName, address, scanRecord, hexScanRecord, rssi));
            }
        }
    }

    /**
     * Below API 23 the support and permission flags are not checked. From 23 on both must be true,
     * or start returns silently. A start while already scanning is only logged.
     */
    public final void start() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BleScanner.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "aec8fef404b322622bac5124faab0d64", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "aec8fef404b322622bac5124faab0d64");
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (this.bluetoothSupport && this.locationPermit)) {
            if (!this.scanning) {
                tryPeriodStartScan(0);
            } else {
                MatrixLog.debugObject(TAG, "bluetooth is in period scan, no need start.0");
            }
        }
    }

    /**
     * stopScan first ends any running window, delivering its results, and drops all posts on
     * mainHandler, so only the start posted here remains pending. Clearing scanning afterwards
     * lets that start proceed. Only one window is scheduled per call, and nothing in this class
     * posts another start after the stop.
     */
    private void tryPeriodStartScan(long startDelay) {
        Object[] objArr = {new Long(startDelay)};
        ChangeQuickRedirect changeQuickRedirect = BleScanner.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9dffcd14d9b234441d60afa9b5cd0c05", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9dffcd14d9b234441d60afa9b5cd0c05");
        } else if (this.mainHandler != null) {
            stopScan();
            this.scanning = false;
            this.mainHandler.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    // Skips this start if a scan began between posting and running.
                    if (BleScanner.this.scanning) {
                        MatrixLog.debugObject(BleScanner.TAG, "bluetooth is in period scan, no need start.1");
                        return;
                    }
                    BleScanner.this.refreshGpsLocationStatus();
                    // scanning becomes true only when beginScan returned without throwing;
                    // otherwise no stop is scheduled.
                    BleScanner.this.scanning = BleScanner.this.startScanSafely();
                    if (BleScanner.this.scanning) {
                        // stop the scan and deliver the results once the period is over
                        BleScanner.this.mainHandler.postDelayed(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void run() {
                                BleScanner.this.stopScanInternal();
                            }
                        }, BleScanner.this.periodScanTimeInterval);
                    }
                }
            }, startDelay);
        }
    }

    /**
     * Returns false when BleTracker reports bluetooth off, when no scanListener is set, or when
     * beginScan throws (the message is logged). Returns true otherwise.
     */
    private boolean startScanSafely() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BleScanner.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0fcb46cf88f7ff3f6c9ace036b9267d8", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0fcb46cf88f7ff3f6c9ace036b9267d8")).booleanValue();
        } else if (!isBelTurnOn()) {
            MatrixLog.debugObject(TAG, "start ble scan failed, because of bluetooth disable.");
            return false;
        } else if (this.scanListener != null) {
            try {
                beginScan();
                return true;
            } catch (Exception exc) {
                MatrixLog.debugObject(TAG, exc.getMessage());
            }
        }
        return false;
    }

    /**
     * Reads the state kept by the BleTracker singleton instead of querying the adapter, so it is
     * only as current as that field.
     */
    private boolean isBelTurnOn() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BleScanner.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d77b5fc8f550e7fdc82d3aed06a77476", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d77b5fc8f550e7fdc82d3aed06a77476")).booleanValue();
        }
        return BleTracker.getInstance().bluetoothEnabled;
    }

    /**
     * When idle it only removes pending posts. When scanning it first stops and delivers. Removing
     * all callbacks cancels both a pending start and the pending stop of a running window.
     */
    public final void stopScan() {
        if (this.mainHandler != null) {
            if (this.scanning) {
                stopScanInternal();
            }
            this.mainHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * scanning is cleared and the bluetooth snapshot is refreshed before delivery, so the batch
     * reports the state at stop time. endScan is skipped when bluetooth is off, but the results
     * collected so far are still delivered.
     */
    private void stopScanInternal() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BleScanner.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c122dae6c588abe17754b6fb4e28aa95", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c122dae6c588abe17754b6fb4e28aa95");
            return;
        }
        refreshGpsLocationStatus();
        this.scanning = false;
        if (isBelTurnOn()) {
            endScan();
        }
        // The mode passed from this path is always 0.
        deliverResults(0, this.bluetoothStatus);
    }

    /**
     * Builds a batch from the current list, flag and mode. The lists are cleared even when no
     * listener is set, so each window starts empty.
     */
    private void deliverResults(int scanMode, boolean belStatus) {
        Object[] objArr = {new Integer(scanMode), new Byte(belStatus ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = BleScanner.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "36e1ced8a65a5ebc6ab897a45e6e4c71", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "36e1ced8a65a5ebc6ab897a45e6e4c71");
            return;
        }
        if (this.scanListener != null) {
            BleBatch.Builder builder = new BleBatch.Builder();
            builder.enabled = belStatus;
            builder.items = this.scanResults;
            builder.mode = scanMode;
            BleBatch batch = builder.build();
            this.scanListener.onBatchReady(batch);
        }
        this.scanResults.clear();
        this.scanResultsFilter.clear();
    }

    /**
     * Called by the Lollipop callback when a scan cannot start. stopScan delivers whatever was
     * collected if scanning is still true, and it cancels the pending stop.
     */
    public final void onScanFailed2(int errorCode) {
        Object[] objArr = {new Integer(errorCode)};
        ChangeQuickRedirect changeQuickRedirect = BleScanner.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7cddbf41fbfd1881cd4142049e75fc1d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7cddbf41fbfd1881cd4142049e75fc1d");
            return;
        }
        MatrixLog.errorObject(TAG, "开启扫描失败，失败errorCode = " + errorCode);
        stopScan();
        // error code 2: the scan could not be registered; optionally switch bluetooth off
        if (errorCode == 2 && ReportConfig2.disableBluetoothOnFailure == 1) {
            MtBluetoothAdapter adapter = getBluetoothAdapter();
            if (adapter != null) {
                adapter.disable();
            }
        }
    }

    /**
     * Works like start, but waits startScantTimeOffset ms and skips start's support, permission
     * and already-scanning checks. tryPeriodStartScan still ends any running window first.
     */
    public final void startWithDelay() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BleScanner.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "982e579c5653396a380b3a840ff796fe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "982e579c5653396a380b3a840ff796fe");
            return;
        }
        tryPeriodStartScan(this.startScantTimeOffset);
    }

    /**
     * Created once with ReportConfig2.privacyToken and cached. May return null when creation fails
     * or throws SecurityException; the next call tries again.
     */
    public final MtBluetoothAdapter getBluetoothAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BleScanner.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "dac5e406c93e95d0271b2f7f8be875dd", 4611686018427387904L)) {
            return (MtBluetoothAdapter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "dac5e406c93e95d0271b2f7f8be875dd");
        }
        try {
            if (this.bluetoothAdapter == null) {
                this.bluetoothAdapter = Privacy.createBluetoothAdapter(ReportConfig2.privacyToken);
                if (this.bluetoothAdapter == null) {
                    MatrixLog.errorObject(TAG, "构造BluetoothAdapter失败");
                }
            }
            return this.bluetoothAdapter;
        } catch (SecurityException e) {
            MatrixLog.errorObject(TAG, e.getMessage());
            return this.bluetoothAdapter;
        }
    }

    /**
     * Asks SystemUtils using ReportConfig2.privacyToken, then writes the field as well as
     * returning it, and logs when the permission is denied.
     */
    private boolean checkLocationPermission() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BleScanner.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8ab8b2c9d6fdd2865602fe64440fbe8e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8ab8b2c9d6fdd2865602fe64440fbe8e")).booleanValue();
        }
        this.locationPermit = SystemUtils.hasPermission(this.context, "Locate.once", ReportConfig2.privacyToken);
        if (!this.locationPermit) {
            MatrixLog.errorObject(TAG, "蓝牙扫描->没有定位权限");
        }
        return this.locationPermit;
    }

    /**
     * Refreshes only bluetoothStatus from BleTracker; no location state is read here.
     */
    private void refreshGpsLocationStatus() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BleScanner.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2d2a09639b3b480795a966df9600421d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2d2a09639b3b480795a966df9600421d");
            return;
        }
        this.bluetoothStatus = isBelTurnOn();
    }

    /**
     * Writes and returns bluetoothSupport from BluetoothUtils.isBluetoothLeSupported, and logs
     * when LE is unsupported.
     */
    private boolean checkBleSupport() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BleScanner.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3b34d7cea53f77f175ed12a82df05276", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3b34d7cea53f77f175ed12a82df05276")).booleanValue();
        }
        this.bluetoothSupport = BluetoothUtils.isBluetoothLeSupported();
        if (!this.bluetoothSupport) {
            MatrixLog.errorObject(TAG, "手机不支持ble功能");
        }
        return this.bluetoothSupport;
    }
}
