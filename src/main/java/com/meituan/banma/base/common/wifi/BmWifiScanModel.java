/*
 * Answers Wi-Fi scan requests either from the manager's current results or by starting a new scan.
 * Requests are throttled by a per-instance interval and by two static timestamps shared by all
 * instances. A new scan stores the callback, registers a broadcast receiver and posts a
 * main-thread timeout. Whichever comes first, the SCAN_RESULTS broadcast or the timeout, calls
 * finishScan, which reads and sorts the results, delivers them once, clears the callback and
 * unregisters the receiver. Callers get a status plus a list, or a negative error code, through
 * WifiScanCallback.
 */
package com.meituan.banma.base.common.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.MtWifiManager;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.banma.base.common.CommonInit;
import com.meituan.banma.base.common.ThreadManager2;
import com.meituan.banma.base.common.log.Logger2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class BmWifiScanModel {
    /**
     * Negative codes passed to onScanFailed: -101 when startScan throws, -102 when reading results
     * throws, -103 when no manager exists.
     */
    public static final int ERROR_GET_RESULTS = -102;
    public static final int ERROR_NO_MANAGER = -103;
    public static final int ERROR_START_SCAN = -101;
    /**
     * Same value as the literal 5000 that requestScan subtracts from the interval.
     */
    public static final long MIN_SCAN_GAP_MS = 5000;
    /**
     * Status 0 means results read after a scan-results broadcast. Status 1 means results read
     * without one, either immediately or on timeout.
     */
    public static final int RESULT_CACHED = 1;
    public static final int RESULT_OK = 0;
    public static final int STATUS_CACHED = 1;
    public static final int STATUS_OK = 0;
    public static final String TAG = "BmWifiScanModel";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Pending callback for the scan in flight. finishScan clears it, so whichever of broadcast and
     * timeout comes second does nothing.
     */
    public WifiScanCallback callback;
    public wifiScanResultListener scanReceiver;
    /**
     * In seconds; requestScan multiplies it by 1000.
     */
    public long scanInterval;
    public static int scanStatus = 25;
    /**
     * Both timestamps are static and shared by every instance, so a scan or result seen by one
     * model throttles all the others.
     */
    public static long lastResultTime = 0;
    public static long lastScanStartTime = 0;
    public String bizTag;
    /**
     * Created lazily by getWifiManager.
     */
    public MtWifiManager wifiManager;

    static {
        Paladin.record(8950007413750530916L);
    }

    public static long setLastResultTime(long time) {
        lastResultTime = time;
        return time;
    }

    public static void dispatchFinishScan(BmWifiScanModel model, boolean z) {
        model.finishScan(z);
    }

    private BmWifiScanModel(String str, long j) {
        this.wifiManager = null;
        this.scanInterval = scanStatus;
        this.scanReceiver = new wifiScanResultListener();
        this.bizTag = str;
        this.scanInterval = j;
    }

    private MtWifiManager getWifiManager() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2581040a693904bf5d18662671f30aa7", 4611686018427387904L)) {
            return (MtWifiManager) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2581040a693904bf5d18662671f30aa7");
        }
        if (this.wifiManager == null) {
            // Created with this model's bizTag. If creation yields null, it is retried on the next
            // call.
            this.wifiManager = Privacy.createWifiManager(CommonInit.getApplication().getApplicationContext(), this.bizTag);
        }
        return this.wifiManager;
    }

    private Context getContext() {
        return CommonInit.getApplication().getApplicationContext();
    }

    private void requestScan(int i, int i2, WifiScanCallback wifiScanCallback) {
        Object[] objArr = {new Integer(i), new Integer(i2), wifiScanCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8749c059e2c8e2fad007a6244090d3ac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8749c059e2c8e2fad007a6244090d3ac");
            return;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Example with scanInterval 30: a new scan starts only if i is non-zero, the last result
        // is at least 25000 ms old (30000 minus 5000), and the last start is at least 30000 ms
        // old. A result 20 s ago therefore gives cached data. While both timestamps are still 0,
        // the gaps equal the time since boot.
        if (i == 0 || elapsedRealtime - lastResultTime < (this.scanInterval * 1000) - 5000 || elapsedRealtime - lastScanStartTime < this.scanInterval * 1000) {
            // Passing false tags success as STATUS_CACHED, so a successful immediate answer always
            // reports 1.
            Pair<Integer, List<ScanResult>> fetchScanResults = fetchScanResults(false);
            if (fetchScanResults.first.intValue() == STATUS_OK || fetchScanResults.first.intValue() == STATUS_CACHED) {
                wifiScanCallback.onScanResults(fetchScanResults.first.intValue(), fetchScanResults.second);
            } else {
                wifiScanCallback.onScanFailed(fetchScanResults.first.intValue());
            }
        } else {
            MtWifiManager wifiManager = getWifiManager();
            if (wifiManager == null) {
                wifiScanCallback.onScanFailed(ERROR_NO_MANAGER);
                return;
            }
            try {
                wifiManager.startScan();
                // The start time is recorded only after startScan returns normally, so a failed
                // start does not throttle the next request.
                lastScanStartTime = SystemClock.elapsedRealtime();
            } catch (Exception e) {
                Logger2.logError(TAG, "startScan wifi exception: " + e.getMessage());
                wifiScanCallback.onScanFailed(ERROR_START_SCAN);
                return;
            }
            // Must be set before the receiver and timeout exist, because both end in finishScan,
            // which does nothing while callback is null.
            this.callback = wifiScanCallback;
            registerScanReceiver();
            // After i2 seconds, if no broadcast came first, this delivers whatever the manager
            // holds, as status 1. The runnable is not removed when the broadcast wins; finishScan
            // then finds no callback.
            ThreadManager2.postToMainDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    try {
                        BmWifiScanModel.dispatchFinishScan(BmWifiScanModel.this, false);
                    } catch (Exception e) {
                        Logger2.logError(BmWifiScanModel.TAG, e);
                    }
                }
            }, i2 * 1000);
        }
    }

    /**
     * The first element is the status (0 when z is true, 1 when false, negative on error). The
     * list may be null or empty even with status 0 or 1. It is sorted in place.
     */
    private Pair<Integer, List<ScanResult>> fetchScanResults(boolean z) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "814ed8f57ca31ae1d155740654108ee3", 4611686018427387904L)) {
            return (Pair) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "814ed8f57ca31ae1d155740654108ee3");
        }
        List<ScanResult> list = null;
        int i = z ? STATUS_OK : STATUS_CACHED;
        MtWifiManager wifiManager = getWifiManager();
        if (wifiManager == null) {
            return new Pair<>(Integer.valueOf(ERROR_NO_MANAGER), null);
        }
        try {
            list = wifiManager.getScanResults();
            // Example: levels -70, -40, -55 become -40, -55, -70. Subtracting RSSI values this
            // small cannot overflow.
            if (list != null && !list.isEmpty()) {
                // strongest signal first
                Collections.sort(list, new Comparator<ScanResult>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    private int compareLevels(ScanResult scanResult, ScanResult scanResult2) {
                        return scanResult2.level - scanResult.level;
                    }

                    @Override
                    public final int compare(ScanResult scanResult, ScanResult scanResult2) {
                        ScanResult scanResult3 = scanResult;
                        ScanResult scanResult4 = scanResult2;
                        return scanResult4.level - scanResult3.level;
                    }
                });
            }
        } catch (Exception e) {
            Logger2.logError(TAG, e);
            i = ERROR_GET_RESULTS;
        }
        return new Pair<>(Integer.valueOf(i), list);
    }

    private void registerScanReceiver() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eb6f01fe370235ece15aac5b69c1e996", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eb6f01fe370235ece15aac5b69c1e996");
            return;
        }
        try {
            // Both actions are registered, but onReceive acts only on SCAN_RESULTS.
            IntentFilter intentFilter = new IntentFilter("android.net.wifi.SCAN_RESULTS");
            intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
            // Failures are only logged; the posted timeout still ends the scan.
            CommonInit.getApplication().getApplicationContext().registerReceiver(this.scanReceiver, intentFilter);
        } catch (Exception e) {
            Logger2.logError(TAG, e.getMessage());
        }
    }

    private void unregisterScanReceiver() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4a9fbfc5fc443767587b9289577bac50", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4a9fbfc5fc443767587b9289577bac50");
            return;
        }
        try {
            // Unregistering a receiver that is not registered throws; that is caught and logged
            // here.
            CommonInit.getApplication().getApplicationContext().unregisterReceiver(this.scanReceiver);
        } catch (Exception e) {
            Logger2.logError(TAG, e.getMessage());
        }
    }

    private void finishScan(boolean z) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "af66eb685bd8ecde2c63b0b5a1c2fcfc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "af66eb685bd8ecde2c63b0b5a1c2fcfc");
            return;
        }
        // True comes from the broadcast and reports status 0; false comes from the timeout and
        // reports status 1.
        if (this.callback != null) {
            Pair<Integer, List<ScanResult>> fetchScanResults = fetchScanResults(z);
            if (fetchScanResults.first.intValue() == STATUS_OK || fetchScanResults.first.intValue() == STATUS_CACHED) {
                this.callback.onScanResults(fetchScanResults.first.intValue(), fetchScanResults.second);
            } else {
                this.callback.onScanFailed(fetchScanResults.first.intValue());
            }
            // Cleared before unregistering, so any later broadcast or timeout finds nothing to
            // deliver.
            this.callback = null;
            unregisterScanReceiver();
        }
    }

    /**
     * Inner receiver bound to its model. Each SCAN_RESULTS broadcast refreshes the shared
     * lastResultTime and finishes this model's pending scan.
     */
    class wifiScanResultListener extends BroadcastReceiver {
        public static ChangeQuickRedirect changeQuickRedirect;

        public wifiScanResultListener() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // WIFI_STATE_CHANGED and any other action pass through without effect.
            if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
                if ("android.net.wifi.SCAN_RESULTS".equals(intent.getAction())) {
                    Logger2.logDebug(BmWifiScanModel.TAG, "wifi scan result available new");
                    // The timestamp is updated even when no callback is pending, so the result
                    // still counts toward throttling.
                    BmWifiScanModel.setLastResultTime(SystemClock.elapsedRealtime());
                    BmWifiScanModel.dispatchFinishScan(BmWifiScanModel.this, true);
                }
            } else {
                Logger2.logDebug(BmWifiScanModel.TAG, "intent or its action is null");
            }
        }
    }
}
