/*
 * Runs one Wi-Fi scan request for a WifiScanListener, reporting start, then success or failure,
 * then finish, on the chosen looper. startScan checks that Wi-Fi is on and fine-location
 * permission is held. It then answers from ScanResultCache when fresh results exist, or starts a
 * WifiScanReceiver with the request's timeout and flags before asking the platform to scan. The
 * receiver calls back into onResults or onError, which release the receiver and forward the
 * outcome, optionally storing results in the cache. useCache and receiver are instance state, so
 * overlapping requests on one scanner share them.
 */
package com.meituan.android.pin.bosswifi.scanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.WifiScanListener;
import com.meituan.android.pin.bosswifi.hook.WifiManagerProvider;
import com.meituan.android.pin.bosswifi.model.WifiError;
import com.meituan.android.pin.bosswifi.model.request.ScanRequest;
import com.meituan.android.pin.bosswifi.receiver.WifiScanReceiver;
import com.meituan.android.pin.bosswifi.spi.model.WifiModel;
import com.meituan.android.pin.bosswifi.tracker.BossWifiTracker;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;
import com.meituan.android.pin.bosswifi.utils.PinPermissionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class WifiScanner implements WifiScanReceiver.ScanCallback2 {

    public static final String logPrefix = "WifiScanner-->";
    public static ChangeQuickRedirect changeQuickRedirect;

    public Context context;
    public WifiScanReceiver receiver;
    public WifiManagerProvider wifiManagerProvider;
    /**
     * Thread on which listener callbacks run; a null looper in the constructor falls back to the
     * main looper.
     */
    public final Looper looper;
    /**
     * Set from the request only on the paths that start a real scan, and read later in
     * notifyResults.
     */
    public boolean useCache = false;
    public WifiScanListener listener;

    static {
        Paladin.record(3682660580517580723L);
    }

    public WifiScanner(Context context, Looper looper) {
        // The application context is kept so the scanner and its receiver do not hold a
        // shorter-lived context.
        this.context = context.getApplicationContext();
        this.looper = looper == null ? Looper.getMainLooper() : looper;
        wifiManagerProvider = new WifiManagerProvider(this.context);
    }

    public WifiScanner(Context context) {
        this(context, Looper.getMainLooper());
    }

    private void setListener(WifiScanListener listener) {
        this.listener = listener;
    }

    public final void startScan(ScanRequest scanRequest) {
        ChangeQuickRedirect changeQuickRedirect = WifiScanner.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{scanRequest}, this, changeQuickRedirect, false, "7aa2f3cf27149d2e9596fef0c54ec4e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{scanRequest}, this, changeQuickRedirect, false, "7aa2f3cf27149d2e9596fef0c54ec4e5");
            return;
        }
        if (listener != null) {
            // onStart and the later outcome both go through runOnLooper, so they reach the
            // listener in that order whether they run inline or are posted.
            runOnLooper( ()-> WifiScanner.this.notifyStart());
        }

        LogUtils2.info("PinWifiManager", logPrefix + "startScan");
        // Any null among context, listener, provider or request skips the scan and reports
        // SCAN_FAIL.
        if (this.context != null && this.listener != null && this.wifiManagerProvider != null && scanRequest != null) {
            if (!this.wifiManagerProvider.isWifiEnabled()) {
                LogUtils2.error("PinWifiManager", logPrefix + "wifi disabled");
                // With isOpenWifi the scanner asks to turn Wi-Fi on but still fails this request
                // with SCAN_WIFI_DISABLE; a new request is needed once Wi-Fi is up.
                if (scanRequest.isOpenWifi()) {
                    this.wifiManagerProvider.enableWifi();
                }

                this.notifyError(WifiError.SCAN_WIFI_DISABLE);
                BossWifiTracker.reportLog("wifi_scan_wifi_disable");
                return;
            }

            if (!PinPermissionUtils.isPermissionGranted(this.context, "android.permission.ACCESS_FINE_LOCATION")) {
                LogUtils2.error("PinWifiManager", logPrefix + "need location permission");
                // With isOpenLoc the outcome waits for the permission answer in onLocationResult;
                // otherwise the request fails at once.
                if (scanRequest.isOpenLoc()) {
                    PinPermissionUtils.requestPermission2("Locate.once", "pt-b6448e2692691429", (name, code) -> WifiScanner.this.onLocationResult( name, code, scanRequest));
                } else {
                    this.notifyError(WifiError.SCAN_NO_PERMISSION);
                    BossWifiTracker.reportLog("wifi_scan_no_permission");
                }

                return;
            }

            List<WifiModel> list = ScanResultCache.getFreshResults();
            // Fresh cached results skip the scan entirely; a null or empty list falls through to a
            // real scan.
            if (null != list && !list.isEmpty()) {
                this.notifyResults(list);
                return;
            }

            this.useCache = scanRequest.enableCacheResult();
            // The receiver is registered before the platform scan starts, so the results broadcast
            // cannot arrive before listening begins.
            this.startReceiver(scanRequest.getTimeout(), scanRequest.isOnlyFresh(), scanRequest.isOpenLoc());
            this.wifiManagerProvider.startScan();
            return;
        }

        LogUtils2.info("PinWifiManager", logPrefix + "mContext null");
        this.notifyError(WifiError.SCAN_FAIL);
    }

    private void notifyStart() {
        ChangeQuickRedirect changeQuickRedirect = WifiScanner.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f3dd7581dfa6ae6ba6b22858a691ae9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f3dd7581dfa6ae6ba6b22858a691ae9");
            return;
        }
        listener.onStart();
    }

    /**
     * Repeats the scan-starting tail of startScan for the granted case but does not consult the
     * cache; a grant code of zero or below counts as denial.
     */
    private void onLocationResult(String permissionList, int grantResult, ScanRequest scanRequest) {
        ChangeQuickRedirect changeQuickRedirect = WifiScanner.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{scanRequest, permissionList, grantResult}, this, changeQuickRedirect, false, "798f3c8823d8a66ae9505cd7b2370324", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{scanRequest, permissionList, grantResult}, this, changeQuickRedirect, false, "798f3c8823d8a66ae9505cd7b2370324");
            return;
        }
        if (grantResult <= 0) {
            this.notifyError(WifiError.SCAN_NO_PERMISSION);
            BossWifiTracker.reportLog("wifi_scan_no_permission");
        } else {
            this.useCache = scanRequest.enableCacheResult();
            this.startReceiver(scanRequest.getTimeout(), scanRequest.isOnlyFresh(), scanRequest.isOpenLoc());
            this.wifiManagerProvider.startScan();
        }
    }

    /**
     * Dropping the receiver after stopping it means the next request builds a new
     * WifiScanReceiver.
     */
    private void stopScan() {
        LogUtils2.info("PinWifiManager", logPrefix + "stopScan");
        ChangeQuickRedirect changeQuickRedirect = WifiScanner.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "227f245d5c5973b50f9fa3fc2959ab4b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "227f245d5c5973b50f9fa3fc2959ab4b");
        } else {
            if (this.receiver != null) {
                this.receiver.stopListening();
                this.receiver = null;
            }

        }
    }

    /**
     * Reuses a receiver that is still held and overwrites its flags, timeout and callback before
     * listening; the fields are set directly because the receiver's setters are private.
     */
    private void startReceiver(long timeout, boolean onlyFresh, boolean openLoc) {
        ChangeQuickRedirect changeQuickRedirect = WifiScanner.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{timeout, (byte) (onlyFresh ? 1 : 0), (byte) (openLoc ? 1 : 0)}, this, changeQuickRedirect, false, "f3a4e4fa6c0b6d0806c7fad2af9dc167", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{timeout, (byte) (onlyFresh ? 1 : 0), (byte) (openLoc ? 1 : 0)}, this, changeQuickRedirect, false, "f3a4e4fa6c0b6d0806c7fad2af9dc167");
            return;
        }
        if (this.receiver == null) {
            this.receiver = new WifiScanReceiver(this.context, this.looper);
        }

        WifiScanReceiver scanReceiver = this.receiver;
        scanReceiver.onlyFresh = onlyFresh;
        scanReceiver.openLoc = openLoc;
        scanReceiver.timeoutMillis = timeout;
        scanReceiver.callback = this;
        this.receiver.startListening();
    }

    /**
     * Performs the same steps as stopScan, without the log line.
     */
    private void releaseReceiver() {
        ChangeQuickRedirect changeQuickRedirect = WifiScanner.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "227f245d5c5973b50f9fa3fc2959ab4b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "227f245d5c5973b50f9fa3fc2959ab4b");
        } else {
            if (this.receiver != null) {
                this.receiver.stopListening();
                this.receiver = null;
            }

        }
    }

    /**
     * The receiver is released before the listener hears of the results, so a listener that starts
     * another scan from its callback gets a new receiver.
     */
    @Override
    public final void onResults(List<WifiModel> results) {
        ChangeQuickRedirect changeQuickRedirect = WifiScanner.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{results}, this, changeQuickRedirect, false, "d45d918dd55659e5235de48470048c08", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{results}, this, changeQuickRedirect, false, "d45d918dd55659e5235de48470048c08");
        } else {
            this.stopScan();
            this.notifyResults(results);
        }
    }

    @Override
    public final void onError(WifiError error) {
        // Same order as onResults: release first, then report the error.
        this.stopScan();
        this.notifyError(error);
    }

    /**
     * Nothing is delivered without a listener; the listener field is read again when the task
     * runs.
     */
    private void notifyError(final WifiError error) {
        ChangeQuickRedirect changeQuickRedirect = WifiScanner.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "e7b7f9136cc1fd713d165271f7d658e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "e7b7f9136cc1fd713d165271f7d658e5");
        } else {
            if (this.listener != null) {
                runOnLooper(() -> WifiScanner.this.deliverError(error));
            }

        }
    }

    private void deliverError(WifiError error) {
        ChangeQuickRedirect changeQuickRedirect = WifiScanner.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "3aacec300ce7377031064fbeb1d9e487", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "3aacec300ce7377031064fbeb1d9e487");
        } else {
            this.listener.onScanFail(error);
            // onFinish follows onScanFail on every failure path, so the listener always sees a
            // terminal call after the failure.
            this.listener.onFinish();
        }
    }

    private void notifyResults(final List<WifiModel> list) {
        ChangeQuickRedirect changeQuickRedirect = WifiScanner.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "26991d6c223a81da3db09bfe6ae6eebc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "26991d6c223a81da3db09bfe6ae6eebc");
        } else {
            if (this.listener != null) {
                // Results are cached before delivery, so a listener reading ScanResultCache from
                // its callback already sees them.
                if (this.useCache) {
                    ScanResultCache.cacheResults(list);
                }

                runOnLooper(() -> WifiScanner.this.deliverResults(list));
            }

        }
    }

    private void deliverResults(List list) {
        ChangeQuickRedirect changeQuickRedirect = WifiScanner.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "38ce18f9778a1ec76608caeafae8b9a7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "38ce18f9778a1ec76608caeafae8b9a7");
        } else {
            this.listener.onScanSuccess(list);
            this.listener.onFinish();
        }
    }

    /**
     * Runs inline when already on the target looper's thread; otherwise posts to a new Handler on
     * that looper, and posted tasks keep their posting order.
     */
    private void runOnLooper(Runnable doTask) {
        ChangeQuickRedirect changeQuickRedirect = WifiScanner.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{doTask}, this, changeQuickRedirect, false, "4a3f013fab502039d08b9e9de5e15653", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{doTask}, this, changeQuickRedirect, false, "4a3f013fab502039d08b9e9de5e15653");
        } else if (Looper.myLooper() == this.looper) {
            doTask.run();
        } else {
            (new Handler(this.looper)).post(doTask);
        }

    }
}
