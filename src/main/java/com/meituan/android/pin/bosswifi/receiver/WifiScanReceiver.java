/*
 * Listens for the system's scan-results broadcast for one scan attempt and turns it into a single
 * callback outcome. startListening registers the receiver and arms ScanTimeoutTask through
 * scanTimer. The first of onReceive, a permission answer or the timeout task then reaches
 * notifyResults or reportError. Both hand the outcome to callback and then call stopListening,
 * which cancels the timer, unregisters and clears callback, so later broadcasts or timer runs have
 * nothing to notify. Callback, timeout and flags must be set before startListening is called.
 */
package com.meituan.android.pin.bosswifi.receiver;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.hook.WifiManagerProvider;
import com.meituan.android.pin.bosswifi.model.WifiError;
import com.meituan.android.pin.bosswifi.spi.model.WifiModel;
import com.meituan.android.pin.bosswifi.utils.ChannelHandler;
import com.meituan.android.pin.bosswifi.utils.GsonUtils2;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;
import com.meituan.android.pin.bosswifi.utils.PinPermissionUtils;
import com.meituan.android.pin.bosswifi.utils.WifiUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class WifiScanReceiver extends BroadcastReceiver {

    public static final String logPrefix = "WifiScanReceiver-->";
    /**
     * Checked by the PatchProxy guards at the top of several methods; when PatchProxy reports
     * support for a call, the call goes through accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public Context context;
    public WifiManagerProvider wifiManagerProvider;
    public ScanCallback2 callback;
    public ScanTimeoutTask timeoutTask;
    public ChannelHandler scanTimer;
    /**
     * Delay in milliseconds handed to scanTimer when listening starts; it stays 5000 unless
     * overwritten before startListening.
     */
    public long timeoutMillis = 5000;
    /**
     * Records a successful registerReceiver so stopListening unregisters only once, since
     * unregistering a receiver that is not registered throws IllegalArgumentException.
     */
    public boolean registered = false;
    /**
     * When true on API 23 and above, a broadcast that says results were not updated is reported as
     * a failure instead of delivering the previous scan's list.
     */
    public boolean onlyFresh = false;
    /**
     * When true, a missing fine-location permission at delivery time triggers a permission request
     * instead of an immediate SCAN_NO_PERMISSION.
     */
    public boolean openLoc = false;
    public Looper looper;

    static {
        Paladin.record(-5045839134773902138L);
    }

    private WifiScanReceiver(Context context) {
        this(context, Looper.getMainLooper());
    }

    public WifiScanReceiver(Context context, Looper looper) {
        this.context = context;
        this.looper = looper;
        // The timer is bound to the same looper that was passed in.
        this.scanTimer = new ChannelHandler(this.looper);
        wifiManagerProvider = new WifiManagerProvider(this.context);
    }

    private void setCallback(ScanCallback2 callback) {
        this.callback = callback;
    }

    private void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    private void setOnlyFresh(boolean onlyFresh) {
        this.onlyFresh = onlyFresh;
    }

    private void setOpenLoc(boolean openLoc) {
        this.openLoc = openLoc;
    }

    @Override
    public void onReceive(Context context, final Intent intent) {
        // Permission is checked again on every delivery because reading scan results needs fine
        // location; any exception from the checks or from reading results becomes SCAN_FAIL.
        try {
            if (!PinPermissionUtils.isPermissionGranted(this.context,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                LogUtils2.error("PinWifiManager", logPrefix + "onReceive has no scan permission");
                if (openLoc) {
                    // The request answers asynchronously, so the intent is captured for
                    // handleLocationResult to process later. Meanwhile the receiver stays
                    // registered and the timer is not stopped, so the timeout can still end the
                    // attempt first.
                    PinPermissionUtils.requestPermission2("Locate.once", "pt-b6448e2692691429", ( p, i)-> {
                        WifiScanReceiver.this.handleLocationResult(intent, p, i);
                    });
                } else {
                    reportError(WifiError.SCAN_NO_PERMISSION);
                }
                return;
            }
            processScanResults(intent);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils2.info("PinWifiManager", logPrefix + "onReceive Exception = " + e.getMessage());
            reportError(WifiError.SCAN_FAIL);
        }
    }

    private void handleLocationResult(Intent intent, String permissionList, int resultCode) {
        ChangeQuickRedirect changeQuickRedirect = WifiScanReceiver.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{intent, permissionList, resultCode}, this, changeQuickRedirect, false, "056b4ac348028277189721c3e487a8f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{intent, permissionList, resultCode}, this, changeQuickRedirect, false, "056b4ac348028277189721c3e487a8f0");
            return;
        }
        // A result code of zero or below counts as denial; any positive code goes on to read
        // results for the captured intent.
        if (resultCode <= 0) {
            reportError(WifiError.SCAN_NO_PERMISSION);
        } else {
            processScanResults(intent);
        }
    }

    private void processScanResults(Intent intent) {
        ChangeQuickRedirect changeQuickRedirect = WifiScanReceiver.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "babce127f3efae85b0bfada18a57e8b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "babce127f3efae85b0bfada18a57e8b9");
            return;
        }
        // Example: with onlyFresh true on API 26, a broadcast with EXTRA_RESULTS_UPDATED false
        // means the scan produced no new results, so SCAN_FAIL is reported. Below API 23 the extra
        // is not checked at all.
        if (onlyFresh && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)) {
            reportError(WifiError.SCAN_FAIL);
            return;
        }

        if (null != wifiManagerProvider) {
            // WifiUtils merges the platform scan list with the current connection info into
            // WifiModel entries, which are logged as JSON before delivery.
            List scanResults = WifiUtils.convertScanResults(wifiManagerProvider.getScanResults(), wifiManagerProvider.getConnectionInfo());
            LogUtils2.info("PinWifiManager", logPrefix + "onReceive scanResults: " + GsonUtils2.toJson(scanResults));
            notifyResults(scanResults);
        } else {
            LogUtils2.info("PinWifiManager", logPrefix + "onReceive fail");
            reportError(WifiError.SCAN_FAIL);
        }

    }

    public final void startListening() {
        // Only SCAN_RESULTS_AVAILABLE_ACTION is listened for. With a null context nothing is
        // registered, but the timeout task is still armed so the attempt can still end.
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);

        if (context != null) {
            context.registerReceiver(this, filter);
            registered = true;
        }
        // The task object is created once and reused so stopListening cancels the same instance
        // that was armed.
        if (timeoutTask == null) {
            timeoutTask = new ScanTimeoutTask();
        }
        if (scanTimer != null) {
            scanTimer.start(timeoutTask, timeoutMillis);
        }
    }

    /**
     * May run several times per attempt: registered guards the unregister, and any Throwable from
     * stopping or unregistering is logged and swallowed. Clearing callback silences any outcome
     * that arrives later.
     */
    public final void stopListening() {
        try {
            if (scanTimer != null) {
                scanTimer.stop(timeoutTask);
            }
            if (context != null && registered) {
                context.unregisterReceiver(this);
                registered = false;
            }
            callback = null;
        } catch (Throwable e) {
            LogUtils2.error("PinWifiManager", logPrefix + "unregister e = " + e);
        }

    }

    /**
     * Results are delivered before stopping. WifiScanner.onResults in turn calls stopListening
     * again through stopScan, which the registered flag tolerates.
     */
    private void notifyResults(List<WifiModel> results) {
        ChangeQuickRedirect changeQuickRedirect = WifiScanReceiver.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{results}, this, changeQuickRedirect, false, "97b2b5d6364cd1ff40fc3a10666f81b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{results}, this, changeQuickRedirect, false, "97b2b5d6364cd1ff40fc3a10666f81b5");
            return;
        }
        if (null != callback) {
            callback.onResults(results);
        }

        stopListening();
    }

    private void reportError(WifiError error) {
        if (null != callback) {
            callback.onError(error);
        }

        stopListening();
    }

    /**
     * When run, reports SCAN_TIMEOUT; if an outcome was already reported, callback is null and
     * only stopListening runs again.
     */
    final class ScanTimeoutTask implements Runnable {

        @Override
        public final void run() {
            WifiScanReceiver.this.reportError(WifiError.SCAN_TIMEOUT);
        }
    }

    /**
     * Receives the outcome of a listening attempt; both reporting paths clear callback right after
     * calling it, so later events for the same attempt are not forwarded.
     */
    public static interface ScanCallback2 {
        void onResults(List<WifiModel> results);

        void onError(WifiError error);
    }
}
