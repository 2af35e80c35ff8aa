/*
 * Triggers an on-demand Wi-Fi scan to refresh the cached Wi-Fi fingerprint, throttled by a
 * configured interval and skipped while a scan started here is still pending. refreshFingerprint
 * registers scanResultReceiver only when WifiInfoProvider has no scan-result receiver of its own,
 * then starts the scan and stamps lastScanTime. The receiver refreshes WifiInfoProvider's
 * fingerprint cache and WifiScanUtils' scan results, then unregisters itself. In this class, every
 * read and write of lastScanTime and registered happens inside runnables posted to FakeMainThread.
 * The registered flag pairs each registerReceiver with at most one unregisterReceiver.
 */
package com.meituan.android.common.locate.provider;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.meituan.android.common.locate.platform.logs.LogUtils2;
import com.meituan.android.common.locate.reporter.LocateReporter2;
import com.meituan.android.common.locate.util.FakeMainThread;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.common.locate.wifi.WifiScanUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.MtWifiManager;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/*
 * wifi指纹的主动扫描刷新
 */
public class FingerprintRefreshProvider {

    static {
        Paladin.record(-4501548993453432340L);
    }

    //当前的实例对象
    public static volatile FingerprintRefreshProvider instance = null;
    //最近一次主动的wifi扫描的时间
    public long lastScanTime;
    //是否已经进行注册过wifi广播
    public boolean registered;
    //应用的Context对象
    public Context context;

    /**
     * Stays null when no application context was available at construction, which turns
     * refreshFingerprint into a no-op. It is set only together with context, so startScanReceiver
     * can use context without a null check.
     */
    public MtWifiManager wifiManager;

    public FingerprintRefreshProvider() {
        Context context = AppContextHolder.getAppContext();
        if (context == null) {
            return;
        }
        this.context = context;


        wifiManager = Privacy.createWifiManager(context, "pt-dccdf1d01d403fa2");
    }

    public static FingerprintRefreshProvider getInstance()  {

        if(PatchProxy.isSupport(new Object[]{},null,changeQuickRedirect,true,"38edaa47b2676110b8b841f656433f5c",4611686018427387904L)) {
            return (FingerprintRefreshProvider) PatchProxy.accessDispatch(new Object[]{},null,changeQuickRedirect,true,"38edaa47b2676110b8b841f656433f5c");
        }

        if (instance == null) {
            synchronized (FingerprintRefreshProvider.class) {
                if (instance == null) {
                    // Built once. If the app context was still null at that moment, this instance
                    // keeps a null context and wifiManager, since nothing in this class sets them
                    // later.
                    instance = new FingerprintRefreshProvider();
                }
            }
        }
        return instance;
    }


    /**
     * 手动扫描结果后，更新最新的扫描时间
     */
    public void updateScanTime(final boolean isSuccess) {

        if(PatchProxy.isSupport(new Object[]{new Byte(isSuccess?(byte)1:(byte)0)},this,changeQuickRedirect,false,"c7be217c138208aabc7ba855e5c86b4b",4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isSuccess?(byte)1:(byte)0)},this,changeQuickRedirect,false,"c7be217c138208aabc7ba855e5c86b4b");
            return;
        }

        // Records elapsedRealtime whatever isSuccess is, so a failed scan reported here still
        // restarts the interval that refreshFingerprint checks.
        FakeMainThread.getInstance().post(new Runnable() {
            @Override
            public void run() {
                lastScanTime = SystemClock.elapsedRealtime();
                LogUtils.log(" FingerprintRefreshProvider::updateScanTime isSuccess:" + isSuccess + " is WifiInfoProvider");
            }
        });

    }


    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 进行wifi的指纹的主动的刷新
     * 正在扫描中，或者距离上次扫描还没有超过配置的间隔时，不进行扫描
     * */
    public void refreshFingerprint() {
        FakeMainThread.getInstance().post(new Runnable() {
            @Override
            public void run() {
                //没有wifiManager的话，直接返回
                if (wifiManager == null) {
                    return;
                }
                //如果正在wifi扫描，则不再触发扫描
                if (registered) {
                    return;
                }


                // Milliseconds since the last scan, while the configured interval is in seconds.
                // With an interval of 30, a gap of 30000 ms or less still skips. lastScanTime
                // starts at 0, so the first call measures time since boot.
                long scanTime = SystemClock.elapsedRealtime() - lastScanTime;
                long interval = LocateReporter2.getInstance().getFingerprintWifiRefreshInterval();
                if (scanTime <= interval * 1000) {
                    LogUtils.log(" FingerprintRefresh::scantime:" + scanTime + " fingerprintWifiRefreshInterval:" + interval);
                    return;
                }

                boolean result = false;
                // If WifiInfoProvider already listens for scan results, registered stays false and
                // nothing is registered here, but the scan below is still started.
                if(!WifiInfoProvider.getInstance(context).isScanResultReceiverRegistered()) {
                    registered = true;
                    startScanReceiver();
                }
                result = wifiManager.startScan();
                // Stamped whether or not startScan succeeded, so a rejected scan also waits out
                // the interval. On failure the receiver registered above is removed at once;
                // unregisterScanReceiver does nothing if none was registered.
                lastScanTime = SystemClock.elapsedRealtime();
                if (!result) {
                    unregisterScanReceiver();
                }
                LogUtils.log(" FingerprintRefresh::updateScanTime isSuccess:" + result);

            }
        });
    }

    /**
     * Listens only for scan-result broadcasts and posts its work to FakeMainThread, the same place
     * refreshFingerprint changes registered.
     */
    public final BroadcastReceiver scanResultReceiver = new BroadcastReceiver() {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                LogUtils2.log(" FingerprintRefreshProvider::onReceive Action: intent may null", 3);
                return;
            }
            FakeMainThread.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
                        boolean isSuccess = true;
                        // Before API 23 the broadcast carries no updated flag, so it is treated as
                        // a success. From API 23 on, a missing extra counts as a failure.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                            isSuccess = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false);
                        }
                        LogUtils2.log(" FingerprintRefreshProvider::onReceive Action: " + intent.getAction() + " isSuccess：" + isSuccess, 3);

                        // Caches are refreshed only after a successful scan, and only while
                        // WifiInfoProvider has no receiver of its own. The WifiInfoProvider calls
                        // below use the broadcast's context parameter, which shadows the field.
                        if (isSuccess && FingerprintRefreshProvider.this.wifiManager != null && !WifiInfoProvider.getInstance(FingerprintRefreshProvider.this.context).isScanResultReceiverRegistered()) {
                            wifiManager.getConnectionInfo();
                            //更新指纹信息缓存
                            WifiInfoProvider.getInstance(context).updateFingerprintCache();

                            //更新scanresults缓存
                            WifiScanUtils.updateScanResults(WifiInfoProvider.getInstance(context).getScanResults());
                        }
                        // Unregisters even after a failed or skipped update, which clears
                        // registered so refreshFingerprint can start another scan.
                        unregisterScanReceiver();
                    }
                }
            });
        }
    };


    /***********开启广播监听***********/
    private void startScanReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        context.registerReceiver(scanResultReceiver, filter);
    }


    private void unregisterScanReceiver() {
        // Skips unregisterReceiver for a receiver that was never registered or was already
        // removed.
        if (!registered) {
            return;
        }
        registered = false;
        if (context != null) {
            context.unregisterReceiver(scanResultReceiver);
        }

    }
}
