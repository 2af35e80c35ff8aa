/*
 * Runs a Wi-Fi speed test through one shared instance from getInstance. A background run starts
 * when the screen goes off and a foreground run when a listed activity resumes; a run stops when
 * the app comes to the foreground, the network leaves Wi-Fi, or a result has been uploaded. start
 * builds an Rx chain: Wi-Fi info and location are zipped into a config request, and the returned
 * config triggers an optional Wi-Fi binding and then a timed test on executor threads, whose
 * result ResultSubscriber uploads before calling stop. During the test a one-second timer samples
 * TrafficStats byte counters; background runs add parallel DownloadTask traffic, while foreground
 * runs ping first. Executors, futures, the subscription and the last Wi-Fi/DHCP snapshot are
 * public fields shared across these threads, and init must run first because start and stop do
 * nothing until it sets hornEnabled.
 */
package com.meituan.android.pin.bosswifi.speedtest;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.TrafficStats;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.meituan.android.pin.bosswifi.config.WifiHornConfig;
import com.meituan.android.pin.bosswifi.hook.WifiManagerProvider;
import com.meituan.android.pin.bosswifi.http.KiaRequest;
import com.meituan.android.pin.bosswifi.http.KiaResponse;
import com.meituan.android.pin.bosswifi.http.RetrofitManager2;
import com.meituan.android.pin.bosswifi.location.LocationCallback;
import com.meituan.android.pin.bosswifi.location.PinLocationManager;
import com.meituan.android.pin.bosswifi.screen.ScreenStateManager;
import com.meituan.android.pin.bosswifi.speedtest.model.DownloadResult;
import com.meituan.android.pin.bosswifi.speedtest.model.PingResult;
import com.meituan.android.pin.bosswifi.speedtest.model.TestSpeedResult;
import com.meituan.android.pin.bosswifi.speedtest.model.WifiResult;
import com.meituan.android.pin.bosswifi.spi.model.WifiLocation;
import com.meituan.android.pin.bosswifi.utils.ActivityTracker;
import com.meituan.android.pin.bosswifi.utils.CityUtils;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;
import com.meituan.android.pin.bosswifi.utils.NetworkUtils;
import com.meituan.android.pin.bosswifi.utils.QrParser;
import com.meituan.android.pin.bosswifi.utils.UuidUtils;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.retrofit2.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

public final class WifiSpeedTester {

    public static final String TAG = "NSC";

    /**
     * Application context stored by init; start and stop reach it only after init has set
     * hornEnabled.
     */
    public Context context;
    /**
     * Gate checked first by start and stop. Only init sets it, from the remote speed-test config,
     * so both are no-ops until init runs with isOpen true.
     */
    public boolean hornEnabled = false;
    /**
     * Single-thread scheduler shared by the ping, traffic and stats timers. Whichever runs first
     * creates it lazily; stop or stopPing shuts it down and nulls it.
     */
    public ScheduledExecutorService timerExecutor;
    public ScheduledFuture<?> pingFuture;
    /**
     * Fixed pool sized by config.parallelDownloadCount when first created. It runs executeTest and
     * then the background DownloadTasks; stop nulls it, so the next run builds a new pool sized by
     * its own config.
     */
    public ExecutorService downloadExecutor;
    public ScheduledFuture<?> statsFuture;
    public ConnectivityManager connectivityManager;
    /**
     * Written by NetworkBindCallback on a ConnectivityManager callback thread and read by the bind
     * and unbind methods, hence volatile.
     */
    public volatile boolean wifiBound = false;
    /**
     * Snapshot taken by a foreground run. A later background run reuses lastWifiInfo only if the
     * current DHCP info still matches lastDhcpInfo.
     */
    public volatile WifiInfo lastWifiInfo;
    public volatile DhcpInfo lastDhcpInfo;
    /**
     * Non-null and still subscribed means a run is in progress: start refuses to begin another,
     * and stop does nothing while it is null.
     */
    public Subscription subscription;
    /**
     * Per-second sampler scheduled by executeTest; stop cancels it and nulls it.
     */
    public ScheduledFuture<?> trafficFuture;

    public static WifiSpeedTester getInstance() {
        return SingletonHolder.get();
    }

    /**
     * Holder idiom: class initialization creates the instance once, on the first call to get.
     */
    private static final class SingletonHolder {

        private static final WifiSpeedTester instance = new WifiSpeedTester();

        public static WifiSpeedTester get() {
            return instance;
        }
    }

    public WifiSpeedTester() {
    }


    public interface SpeedTestListener {

        @WorkerThread
        void onFetchConfig(SpeedTestConfig config);

        void onWifiInfo(WifiInfo wifiInfo);

        @WorkerThread
        void onPing(PingResult pingResult);

        @WorkerThread
        void onDownloadProgress(long deltaBytes);

        @WorkerThread
        void onUploadProgress(long deltaBytes);

        @WorkerThread
        void onTestEnd(TestSpeedResult testSpeedResult);
    }

    /**
     * Keeps the application context so the shared instance holds no activity. It registers the
     * screen and app-state listeners only when the speed-test config is open; otherwise nothing
     * triggers a test.
     */
    public final void init(@NonNull final Context context) {
        LogUtils2.info(TAG, "init context=" + context);
        this.context = context.getApplicationContext();
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // A missing speed-test config counts as disabled.
        hornEnabled = WifiHornConfig.getSpeedTest() != null && WifiHornConfig.getSpeedTest().isOpen;
        if (!hornEnabled) return;

        ScreenStateManager.getInstance().addListener(screenListener);
        ActivityTracker.getInstance().addListener(appStateListener);
    }


    /**
     * Pings host once a second, measured from the end of one ping to the start of the next (fixed
     * delay), until stopPing cancels the future.
     */
    private void startPing(final String host, final int packageCount,
                           final SpeedTestListener listener) {
        if (timerExecutor == null) {
            timerExecutor = Jarvis.newSingleThreadScheduledExecutor("timer");
        }
        pingFuture = timerExecutor.scheduleWithFixedDelay(() -> doPing(host, packageCount, listener),
                0, 1, TimeUnit.SECONDS);
    }

    /**
     * Runs one PingTester.ping and passes the result to the listener, if there is one.
     */
    private static void doPing(String host, int packageCount, SpeedTestListener listener) {
        PingResult pingResult = PingTester.ping(host, packageCount);
        if (listener != null) {
            listener.onPing(pingResult);
        }
    }

    /**
     * timerExecutor is shared with the traffic and stats timers, so shutting it down here reaches
     * them too; the next caller creates a new executor.
     */
    private void stopPing() {
        try {
            if (pingFuture != null) {
                pingFuture.cancel(true);
            }
            if (timerExecutor != null) {
                timerExecutor.shutdown();
                timerExecutor = null;
            }
        } catch (Throwable t) {
            LogUtils2.error(TAG, "stopPing: " + t.getMessage());
        }
    }

    /**
     * Registered by start and unregistered by stop. A connectivity broadcast while the active
     * network type is not Wi-Fi ends the run.
     */
    public final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)
                    && NetworkUtils.getActiveNetworkType(context) != ConnectivityManager.TYPE_WIFI) {
                stop("network change");
            }
        }
    };

    /**
     * The isScreenOff check means start(true) only runs if the manager still reports the screen
     * off.
     */
    public final ScreenStateManager.ScreenStateListener screenListener = new ScreenStateManager.ScreenStateListener() {
        @Override
        public void onScreenOff() {
            if (ScreenStateManager.isScreenOff()) {
                LogUtils2.info(TAG, "screen off");
                start(true);
            }
        }

        @Override
        public void onScreenOn() {
        }
    };

    /**
     * Foreground lifecycle: coming to the foreground stops any run, and resuming an activity whose
     * class name is in the configured list starts a foreground run.
     */
    public final ActivityTracker.ActivityListener appStateListener = new ActivityTracker.ActivityListener() {
        @Override
        public void onForeground() {
            try {
                LogUtils2.info(TAG, "onAppForeground");
                stop("app foreground");
            } catch (Throwable t) {
                LogUtils2.error(TAG, "onAppForeground: " + t.getMessage());
            }
        }

        @Override
        public void onResumed(Activity activity) {
            try {
                LogUtils2.info(TAG, "onActivityResumed: " + activity);
                // getClass().getName() is the fully qualified name, so list entries must use that
                // form. break makes start run at most once per resume.
                for (String name : getHornList(WifiSpeedTester.this)) {
                    if (name.equals(activity.getClass().getName())) {
                        start(false);
                        break;
                    }
                }
            } catch (Exception e) {
                LogUtils2.error(TAG, "onActivityResumed: " + e.getMessage());
            }
        }
    };

    // Logs every stage of the test
    public final SpeedTestListener speedListener = new SpeedTestListener() {
        @Override
        public void onFetchConfig(SpeedTestConfig config) {
            LogUtils2.info(TAG, "onFetchConfig: " + config);
        }

        @Override
        public void onWifiInfo(WifiInfo wifiInfo) {
            LogUtils2.info(TAG, "onFetchWifi: " + wifiInfo);
        }

        @Override
        public void onPing(PingResult pingResult) {
            LogUtils2.info(TAG, "onPing: " + pingResult);
        }

        @Override
        public void onDownloadProgress(long deltaBytes) {
            LogUtils2.info(TAG, "onTestDownload: " + deltaBytes);
        }

        @Override
        public void onUploadProgress(long deltaBytes) {
            LogUtils2.info(TAG, "onTestUpload: " + deltaBytes);
        }

        @Override
        public void onTestEnd(TestSpeedResult testSpeedResult) {
            LogUtils2.info(TAG, "onTestEnd: " + testSpeedResult);
        }
    };

    /**
     * Entry point for both modes. It refuses to run when disabled, off Wi-Fi, or while a previous
     * subscription is still active. It then registers the connectivity receiver and subscribes the
     * pipeline on Schedulers.io(), storing the subscription so stop can cancel it. Exceptions are
     * logged and reported, not thrown.
     */
    public final void start(boolean background) {
        final SpeedTestListener listener = speedListener;
        try {
            if (!hornEnabled) {
                LogUtils2.error(TAG, "start: horn not open");
                return;
            }
            if (NetworkUtils.getActiveNetworkType(context) != ConnectivityManager.TYPE_WIFI) {
                LogUtils2.error(TAG, "start: not wifi network");
                SpeedTestLogger.reportError("error_network_change", "not wifi network");
                return;
            }

            if (subscription != null && !subscription.isUnsubscribed()) {
                LogUtils2.error(TAG, "start: already in testing...");
                SpeedTestLogger.reportError("error_repeat_start", "already in testing");
                return;
            }

            // The receiver is registered before subscribing, so leaving Wi-Fi during the config
            // fetch already stops the run.
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(networkReceiver, intentFilter);

            LogUtils2.info(TAG, "start: background=" + background);
            SpeedTestLogger.reportStart("start called background=" + background);

            Observable<SpeedTestConfig> configObservable = buildConfigObservable(
                    background, listener
            );

            // timeout sits before flatMap, so only the config stage is timed. If no config value
            // arrives within 10 seconds, the error reaches ResultSubscriber.onError; the test
            // itself is not bounded here.
            subscription = configObservable
                    .timeout(10, TimeUnit.SECONDS)
                    .flatMap(config -> prepareTest(background, listener, config))
                    .subscribeOn(Schedulers.io())
                    .subscribe(new ResultSubscriber(this));

        } catch (Throwable t) {
            LogUtils2.error(TAG, "start: " + t.getMessage());
            SpeedTestLogger.reportError("error_start", "error=" + t.getMessage());
        }
    }


    /**
     * Returns the configured activity class names, or an empty list when there is no config.
     */
    public static List<String> getHornList(final WifiSpeedTester ctx) {
        return WifiHornConfig.getSpeedTest() != null ? WifiHornConfig.getSpeedTest().activityList : Collections.emptyList();
    }




    /**
     * Runs once a config arrives. A null or closed config becomes a single null result, which
     * ResultSubscriber only logs. Otherwise it requests a Wi-Fi binding and returns the test;
     * bindWifiNetwork only files a request, so the test starts without waiting for the binding.
     */
    private Observable<TestSpeedResult> prepareTest(boolean background, SpeedTestListener listener, SpeedTestConfig config) {
        if (config == null) {
            LogUtils2.error(TAG, "config is null");
            return Observable.just(null);
        }

        if (!config.isOpen) {
            LogUtils2.error(TAG, "fetchConfig: not open");
            return Observable.just(null);
        }

        bindWifiNetwork();

        Observable<TestSpeedResult> observable = runTest(background, config, listener);

        return observable;

    }

    /**
     * Errors that executeTest passes to the subscriber become a null result through
     * testErrorFallback, so this stage does not reach ResultSubscriber.onError.
     */
    private Observable<TestSpeedResult> runTest(boolean background, SpeedTestConfig config, @Nullable SpeedTestListener listener) {
        return Observable.<TestSpeedResult>create(it -> submitTest(config, background, listener, it))
                .onErrorReturn(WifiSpeedTester::testErrorFallback);
    }

    private static TestSpeedResult testErrorFallback(Throwable throwable) {
        SpeedTestLogger.reportError("error_in_testing", "innerStart: error=" + throwable.getMessage());
        return null;
    }

    /**
     * Called on subscription. It builds the download pool lazily and hands executeTest to it, then
     * returns at once, which frees the Rx io thread. The pool is kept until stop clears it, so its
     * size follows the config that was current when it was created.
     */
    private void submitTest(SpeedTestConfig config, boolean background, final SpeedTestListener listener, Subscriber<? super TestSpeedResult> result) {
        LogUtils2.info(TAG, "innerStart called");
        if (downloadExecutor == null) {
            downloadExecutor = Jarvis.newFixedThreadPool("boss-wifi-speed-test", config.parallelDownloadCount);
        }

        downloadExecutor.submit(() -> executeTest(background, config, listener, result));
    }


    /**
     * Sets up one run and returns. Background runs queue config.parallelDownloadCount
     * DownloadTasks when downloads are enabled and a URL exists; foreground runs do one blocking
     * ping instead. Both then schedule the per-second sampler that fills in and emits the result.
     * Returning quickly frees this pool thread for the download tasks.
     */
    private void executeTest(boolean background, SpeedTestConfig config, SpeedTestListener listener, Subscriber<? super TestSpeedResult> result) {
        try {
            final TestSpeedResult testSpeedResult = new TestSpeedResult();
            if (background) {  // 后台测试
                if (isDownloadEnabled() && !TextUtils.isEmpty(config.downloadUrl)) {
                    for (int i = 0; i < config.parallelDownloadCount; i++) {
                        // Every task gets the same URL and duration. Tasks that have not started
                        // when stop runs come back from shutdownNow and are cancelled there.
                        downloadExecutor.execute(new DownloadTask(config.downloadUrl,
                                config.testDuration));
                    }
                }
            } else {
                // Foreground runs only measure latency themselves; their throughput figures come
                // from whatever traffic the device makes while the sampler runs.
                PingResult pingResult = PingTester.ping(config.pingHost, config.pingPackageCount);
                if (listener != null) {
                    listener.onPing(pingResult);
                }
                LogUtils2.info(TAG, "PingResult: " + pingResult);
                testSpeedResult.pingResult = pingResult;
            }
            // Reuses the shared timer if a ping or stats timer already created it.
            if (timerExecutor == null) {
                timerExecutor = Jarvis.newSingleThreadScheduledExecutor("timer");
            }
            // Fixed one-second delay, starting at once. With testDuration = 10, the first tick
            // (elapsedSeconds 1) runs immediately and measures almost nothing, and the tenth,
            // about 9 s later, builds the result, so samples cover roughly nine seconds. A
            // testDuration of 0 or less never equals elapsedSeconds, so the sampler then runs
            // until stop cancels it.
            trafficFuture = timerExecutor.scheduleWithFixedDelay(new Runnable() {

                // All sampler state is touched only on the single timer thread.
                private final List<Long> rxSamples = new ArrayList<>();
                private long maxUploadSpeed = 0;
                // Baselines are read when the Runnable is built, so the first delta covers only
                // the gap before the first tick.
                private long lastRxBytes = TrafficStats.getTotalRxBytes();
                private long lastTxBytes = TrafficStats.getTotalTxBytes();
                private int elapsedSeconds = 0;

                @Override
                public void run() {
                    try {
                        elapsedSeconds++;
                        // TrafficStats totals count all traffic on the device, so deltas include
                        // more than this test's downloads.
                        long rxBytes = TrafficStats.getTotalRxBytes();
                        long deltaRxBytes = rxBytes - lastRxBytes;
                        lastRxBytes = rxBytes;
                        // Seconds with no received bytes are left out, so idle seconds never reach
                        // DownloadResult.calculateFrom as zeros.
                        if (deltaRxBytes > 0) {
                            if (listener != null) {
                                listener.onDownloadProgress(deltaRxBytes);
                            }
                            rxSamples.add(deltaRxBytes);
                        }

                        long txBytes = TrafficStats.getTotalTxBytes();
                        long deltaTxBytes = txBytes - lastTxBytes;
                        lastTxBytes = txBytes;
                        // This keeps the largest per-second upload seen so far in the test.
                        maxUploadSpeed = Math.max(maxUploadSpeed, deltaTxBytes);
                        if (deltaTxBytes > 0 && listener != null) {
                            listener.onUploadProgress(deltaTxBytes);
                        }

                        // On the final tick the result gets device, location and network data and
                        // is emitted.
                        if (elapsedSeconds == config.testDuration) {
                            testSpeedResult.uuid = UuidUtils.getUuid();
                            // Prefers the last known fix and falls back to the cache, the reverse
                            // of locationObservable0's order; with neither, lat and lng stay
                            // unset.
                            WifiLocation location = PinLocationManager.getInstance().getLastLocation();
                            if (location == null) {
                                location = PinLocationManager.getInstance().getCache();
                            }
                            if (location != null) {
                                testSpeedResult.lat = location.getLatitude();
                                testSpeedResult.lng = location.getLongitude();
                            }
                            testSpeedResult.cityId = CityUtils.getCityId();
                            testSpeedResult.appName = getContext(WifiSpeedTester.this).getPackageName();
                            testSpeedResult.scene = background ? "background" : "foreground";
                            // Uses the Wi-Fi info saved in lastWifiInfo rather than a fresh read.
                            testSpeedResult.wifiInfo = WifiResult.from(getWifiInfo(WifiSpeedTester.this));
                            testSpeedResult.downloadResult = DownloadResult.calculateFrom(config.downloadUrl, rxSamples);
                            testSpeedResult.maxUploadSpeed = maxUploadSpeed;
                            // The value reaches ResultSubscriber on this timer thread, which
                            // uploads the result and calls stop.
                            result.onNext(testSpeedResult);
                            result.onCompleted();
                            if (listener != null) {
                                listener.onTestEnd(testSpeedResult);
                            }

                            getTrafficFuture(WifiSpeedTester.this).cancel(true);
                        }
                    } catch (Throwable t) {
                        result.onError(t);
                    }
                }
            }, 0, 1, TimeUnit.SECONDS);

        } catch (Exception e) {
            result.onError(e);
        }
    }

    /**
     * Monitor that, each second, refreshes lastWifiInfo from a fresh connection read, pings, and
     * reports rx/tx deltas. It cancels itself after config.testDuration ticks.
     */
    private void startPingMonitor(final SpeedTestConfig config, final SpeedTestListener listener) {
        if (timerExecutor == null) {
            timerExecutor = Jarvis.newSingleThreadScheduledExecutor("timer");
        }
        statsFuture = timerExecutor.scheduleWithFixedDelay(new Runnable() {

            private long lastRxBytes = TrafficStats.getTotalRxBytes();
            private long lastTxBytes = TrafficStats.getTotalTxBytes();
            private int elapsedSeconds = 0;

            @Override
            public void run() {
                elapsedSeconds++;

                WifiManagerProvider provider = new WifiManagerProvider(getContext(WifiSpeedTester.this));
                // Overwrites the shared snapshot, which changes what executeTest and later
                // background runs read.
                saveWifiInfo(WifiSpeedTester.this, provider.getConnectionInfo());

                if (listener != null) {
                    listener.onWifiInfo(getWifiInfo(WifiSpeedTester.this));
                }

                // The ping blocks the single timer thread, so ticks are spaced by the ping time
                // plus one second, and other timers on the executor wait behind it.
                PingResult pingResult = PingTester.ping(config.pingHost, config.pingPackageCount);
                if (listener != null) {
                    listener.onPing(pingResult);
                }

                long rxBytes = TrafficStats.getTotalRxBytes();
                long deltaRxBytes = rxBytes - lastRxBytes;
                lastRxBytes = rxBytes;
                if (deltaRxBytes > 0 && listener != null) {
                    listener.onDownloadProgress(deltaRxBytes);
                }

                long txBytes = TrafficStats.getTotalTxBytes();
                long deltaTxBytes = txBytes - lastTxBytes;
                lastTxBytes = txBytes;
                if (deltaTxBytes > 0 && listener != null) {
                    listener.onUploadProgress(deltaTxBytes);
                }

                if (elapsedSeconds == config.testDuration) {
                    getStatsFuture(WifiSpeedTester.this).cancel(true);
                }
            }
        }, 0, 1, TimeUnit.SECONDS );
    }



    /**
     * Tears a run down in order: download pool, traffic timer, shared timer executor, connectivity
     * receiver, Rx subscription, then the process network binding. Nulling subscription is what
     * lets start run again. An exception in any step skips the later ones and is only logged and
     * reported as error_stop.
     */
    public final void stop(String reason) {
        try {
            if (!hornEnabled) {
                LogUtils2.error(TAG, "stop: horn not open");
                return;
            }

            if (subscription == null) {
                LogUtils2.error(TAG, "stop: not started");
                return;
            }

            LogUtils2.info(TAG, "stop called, from=" + reason);
            // A "success" stop comes from ResultSubscriber after a result, so only other reasons
            // are reported as stops.
            if (!TextUtils.equals(reason, "success")) {
                SpeedTestLogger.reportStop("from=" + reason);
            }

            if (downloadExecutor != null) {
                // shutdownNow attempts to interrupt running tasks and returns only queued tasks
                // that never started; any DownloadTasks among them have their connection and own
                // executor closed here.
                List<Runnable> remainedTasks = downloadExecutor.shutdownNow();
                LogUtils2.info(TAG, "stop: remainedTasks=" + remainedTasks.size());
                for (Runnable task : remainedTasks) {
                    if (task instanceof DownloadTask) {
                        DownloadTask downloadTask = (DownloadTask) task;
                        try {
                            if (downloadTask.connection != null) {
                                downloadTask.connection.disconnect();
                            }
                            downloadTask.executor.shutdown();
                            LogUtils2.info(downloadTask.taskName, "Success: cancel download task");
                        } catch (Exception e) {
                            LogUtils2.error(downloadTask.taskName, "Error: cancel download task: " + e.getMessage());
                        }
                    }
                }
                downloadExecutor = null;
            }

            if (trafficFuture != null) {
                trafficFuture.cancel(true);
                trafficFuture = null;
            }
            // Shutting down the shared executor also reaches any ping or stats timer scheduled on
            // it.
            if (timerExecutor != null) {
                timerExecutor.shutdown();
                timerExecutor = null;
            }

            // context is null only if init never ran.
            if (context != null) {
                context.unregisterReceiver(networkReceiver);
            }

            if (subscription != null) {
                subscription.unsubscribe();
                subscription = null;
            }

            unbindWifiNetwork();

        } catch (Throwable t) {
            LogUtils2.error(TAG, "stop: " + t.getMessage());
            SpeedTestLogger.reportError("error_stop", "error=" + t.getMessage());
        }
    }

    /**
     * Background runs add downloads only when this flag is set; with no config, a background run
     * measures only other traffic.
     */
    private boolean isDownloadEnabled() {
        return WifiHornConfig.getSpeedTest() != null && WifiHornConfig.getSpeedTest().enableDownload;
    }

    private List<String> getConfiguredNames() {
        return WifiHornConfig.getSpeedTest() != null ? WifiHornConfig.getSpeedTest().activityList : Collections.emptyList();
    }


    private void reportResult(final TestSpeedResult testSpeedResult) {
        try {
            Response<KiaResponse<Object>> response = RetrofitManager2.getInstance()
                    .createService(WebService.class)
                    .reportSpeedTestResult(testSpeedResult)
                            .execute();
            if (response == null || !response.isSuccessful()) {
                LogUtils2.error(TAG, "reportResult: http error code=" + (response == null ? -1 : response.code()));
                SpeedTestLogger.reportError("error_report_result", "http error code=" + (response != null ? response.code() : -1));
                return;
            }

            KiaResponse<Object> body = response.body();
            if (body != null && body.code == 0) {
                LogUtils2.info(TAG, "reportResult: success");
            } else {
                LogUtils2.error(TAG, "reportResult: biz error msg=" + (body == null ? "unknown" : body.msg));
                SpeedTestLogger.reportError("error_report_result", "biz error msg=" + (body == null ? "unknown" : body.msg));
            }
        } catch (Exception e) {
            LogUtils2.error(TAG, "reportResult: error=" + e.getMessage());
            SpeedTestLogger.reportError("error_report_result", "io error msg=" + e.getMessage());
        }
    }


    /**
     * zip waits for one Wi-Fi value and one location value, each already mapped to null on error,
     * and combines them into a request. Missing Wi-Fi info, location, request or response data is
     * passed on as a null config, and errors become null through fallbackConfig, so failures
     * normally arrive as a null config rather than an error.
     */
    private Observable<SpeedTestConfig> buildConfigObservable(boolean background, @Nullable SpeedTestListener listener) {
        Observable<WifiInfo> wifiObservable = wifiInfoObservable(background);
        Observable<WifiLocation> locationObservable = locationObservable();
        Observable<KiaRequest> requestObservable = Observable.zip(wifiObservable, locationObservable, (wifiInfo, location) -> {
            return buildConfigRequest(listener, wifiInfo, location);
        });

        return requestObservable.flatMap(WifiSpeedTester::requestConfig)
                .flatMap(it -> parseConfigResponse(listener, it)) // parse response
                .onErrorReturn(WifiSpeedTester::fallbackConfig);
    }

    /**
     * Returns null when either input is missing, which requestConfig passes on as a null response.
     * Otherwise it reports the Wi-Fi info and builds a request with uuid, BSSID, SSID after
     * QrParser.unquote, coordinates, city id and package name.
     */
    private KiaRequest buildConfigRequest(SpeedTestListener listener, WifiInfo wifiInfo, WifiLocation location) {
        LogUtils2.info(TAG, "fetchConfig: wifiInfo=" + wifiInfo + " location=" + location);
        if (wifiInfo == null || location == null) {
            LogUtils2.error(TAG, "fetchConfig: wifiInfo or location is null");
            return null;
        }

        if (listener != null) {
            listener.onWifiInfo(wifiInfo);
        }

        return KiaRequest.get()
                .put("uuid", UuidUtils.getUuid())
                .put("bssid", wifiInfo.getBSSID())
                .put("ssid", QrParser.unquote(wifiInfo.getSSID()))
                .put("lat", location.getLatitude())
                .put("lng", location.getLongitude())
                .put("cityId", CityUtils.getCityId())
                .put("appName", context.getApplicationContext().getPackageName());
    }

    /**
     * A null request short-circuits to a null response; network errors are reported as
     * error_fetch_config and also become null.
     */
    private static Observable<KiaResponse<SpeedTestConfig>> requestConfig(KiaRequest request) {
        if (request == null) {
            LogUtils2.error(TAG, "request is null");
            return Observable.just(null);
        }

        LogUtils2.info(TAG, "kia request: " + request);
        return RetrofitManager2.getInstance()
                .createService(WebService.class)
                .getSpeedTestConfig(request)
                .onErrorReturn(WifiSpeedTester::handleConfigRequestError);
    }

    private static KiaResponse handleConfigRequestError(Throwable throwable) {
        LogUtils2.error(TAG, "request: onErrorReturn throwable = " + throwable.getMessage());
        SpeedTestLogger.reportError("error_fetch_config", "error=" + throwable.getMessage());
        return null;
    }

    /**
     * Checks run in order. A missing response or data gives a null config with no error report; a
     * non-zero code becomes an error that fallbackConfig reports and maps to null. Example: code 5
     * with data becomes an error and then a null config, while code 5 without data is caught by
     * the first check.
     */
    private static Observable<SpeedTestConfig> parseConfigResponse(SpeedTestListener listener, KiaResponse<SpeedTestConfig> response) {
        if (response == null || response.data == null) {
            LogUtils2.error(TAG, "response or response body is null");
            return Observable.just(null);
        }

        if (response.code != 0) {
            return Observable.error(new Throwable("request error " + "code=" + response.code + "msg=" + response.msg));
        }

        if (listener != null) {
            listener.onFetchConfig(response.data);
        }

        return Observable.just(response.data);
    }

    private static SpeedTestConfig fallbackConfig(Throwable throwable) {
        LogUtils2.error(TAG, "fetchConfig: onErrorReturn throwable = " + throwable.getMessage());
        SpeedTestLogger.reportError("error_fetch_config", "fetchConfig: error=" + throwable.getMessage());
        return null;
    }



    /**
     * Emits one WifiInfo, possibly null, on subscription; a thrown exception becomes null through
     * wifiInfoFallback.
     */
    private Observable<WifiInfo> wifiInfoObservable(boolean background) {
        return Observable.<WifiInfo>create(it -> wifiInfoObservable0(background, it))
                .onErrorReturn(WifiSpeedTester::wifiInfoFallback);
    }

    /**
     * Background runs reuse the saved foreground snapshot only while the DHCP data matches, and
     * read the connection directly when nothing is saved. Foreground runs read the connection and
     * refresh both snapshots for later background runs.
     */
    private void wifiInfoObservable0(boolean background, Subscriber<? super WifiInfo> subscriber) {
        LogUtils2.info(TAG, "getWifiInfoObservable called");

        final WifiManagerProvider provider = new WifiManagerProvider(context);
        WifiInfo wifiInfo;
        if (background) { // 后台
            if (this.lastDhcpInfo != null) {
                DhcpInfo dhcpInfo = provider.getDhcpInfo();
                LogUtils2.info(TAG, "background: dhcpInfo=" + dhcpInfo);
                // A mismatch yields null Wi-Fi info, so buildConfigRequest returns null and the
                // run ends with a null config.
                if (isSameDhcp(dhcpInfo, lastDhcpInfo)) {
                    wifiInfo = this.lastWifiInfo;
                } else {
                    LogUtils2.error(TAG, "getWifiInfoObservable: dhcp not equals");
                    SpeedTestLogger.reportError("error_dhcp_not_equals", "dhcp not equals");
                    wifiInfo = null;
                }
            } else {
                wifiInfo = provider.getConnectionInfo();
            }
        } else { // 前台
            wifiInfo = provider.getConnectionInfo();
            this.lastWifiInfo = provider.getConnectionInfo();
            this.lastDhcpInfo = provider.getDhcpInfo();
            LogUtils2.info(TAG, "foreground: dhcpInfo=" + lastDhcpInfo);
        }

        subscriber.onNext(wifiInfo);
        subscriber.onCompleted();
    }



    private static WifiInfo wifiInfoFallback(Throwable throwable) {
        LogUtils2.error(TAG, "fetchWifiInfo onErrorReturn throwable = " + throwable.getMessage());
        SpeedTestLogger.reportError("error_fetch_wifi", "error=" + throwable.getMessage());
        return null;
    }

    /**
     * An IP address of 0 on either side returns false; otherwise all six fields must be equal.
     * Example: same IP and gateway but a different dns1 gives false.
     */
    private boolean isSameDhcp(DhcpInfo dhcpInfo1, DhcpInfo dhcpInfo2) {
        if (dhcpInfo1 == null || dhcpInfo2 == null)
            return false;
        if (dhcpInfo1.ipAddress == 0 || dhcpInfo2.ipAddress == 0) {
            return false;
        }
        return dhcpInfo1.ipAddress == dhcpInfo2.ipAddress
                && dhcpInfo1.gateway == dhcpInfo2.gateway
                && dhcpInfo1.netmask == dhcpInfo2.netmask
                && dhcpInfo1.dns1 == dhcpInfo2.dns1
                && dhcpInfo1.dns2 == dhcpInfo2.dns2
                && dhcpInfo1.serverAddress == dhcpInfo2.serverAddress;
    }


    /**
     * Bounded to 5 seconds: if no location arrives in time, the substituted error is mapped to
     * null by locationFallback, so zip waits no longer than that.
     */
    private Observable<WifiLocation> locationObservable() {
        return Observable.<WifiLocation>create(it -> locationObservable0(it))
                .timeout(5, TimeUnit.SECONDS, Observable.error(new Throwable("getLocation timeout")))
                .onErrorReturn(WifiSpeedTester::locationFallback);
    }

    /**
     * Tries the cache, then the last known location, and only then asks for a fresh fix; a failed
     * fix emits null rather than an error.
     */
    private void locationObservable0(Subscriber<? super WifiLocation> subscriber) {
        LogUtils2.info(TAG, "getLocationObservable called");

        WifiLocation location;
        if ((location = PinLocationManager.getInstance().getCache()) != null) {
            LogUtils2.error(TAG, "getLocation from cache = " + location);
            subscriber.onNext(location);
            subscriber.onCompleted();
        }
        else if ((location = PinLocationManager.getInstance().getLastLocation()) != null) {
            LogUtils2.error(TAG, "getLocation from lastKnownLocation = " + location);
            subscriber.onNext(location);
            subscriber.onCompleted();
        }
        else PinLocationManager.getInstance().locateOnce(new LocationCallback() {
                @Override
                public void onLocated(WifiLocation wifiLocation) {
                    LogUtils2.error(TAG, "getLocation success location = " + wifiLocation);
                    subscriber.onNext(wifiLocation);
                    subscriber.onCompleted();
                }

                @Override
                public void onFailed(String error) {
                    LogUtils2.error(TAG, "getLocation fail error = " + error);
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                }
            }, false);
    }

    private static WifiLocation locationFallback(Throwable throwable) {
        LogUtils2.error(TAG, "getLocation onErrorReturn throwable = " + throwable.getMessage());
        return null;
    }

    /**
     * Uploads synchronously with execute(), blocking the caller, which is the traffic timer thread
     * in a normal run. HTTP failures, non-zero business codes and exceptions are each logged and
     * reported under error_report_result, and none is thrown.
     */
    public static void reportResultTo(WifiSpeedTester tester, TestSpeedResult testSpeedResult) {
        try {
            Response<KiaResponse<Object>> response = RetrofitManager2.getInstance()
                    .createService(WebService.class)
                    .reportSpeedTestResult(testSpeedResult)
                    .execute();
            if (response == null || !response.isSuccessful()) {
                LogUtils2.error(TAG, "reportResult: http error code=" + (response == null ? -1 : response.code()));
                SpeedTestLogger.reportError("error_report_result", "http error code=" + (response != null ? response.code() : -1));
                return;
            }

            KiaResponse<Object> body = response.body();
            if (body != null && body.code == 0) {
                LogUtils2.info(TAG, "reportResult: success");
            } else {
                LogUtils2.error(TAG, "reportResult: biz error msg=" + (body == null ? "unknown" : body.msg));
                SpeedTestLogger.reportError("error_report_result", "biz error msg=" + (body == null ? "unknown" : body.msg));
            }
        } catch (Exception e) {
            LogUtils2.error(TAG, "reportResult: error=" + e.getMessage());
            SpeedTestLogger.reportError("error_report_result", "io error msg=" + e.getMessage());
        }
    }

    /**
     * Needs API 23+, where getActiveNetwork and bindProcessToNetwork exist. It acts only when
     * Wi-Fi and cellular are both connected and no binding is in place, then requests a Wi-Fi
     * network with internet capability. NetworkBindCallback binds the process and sets wifiBound
     * when that network becomes available, asynchronously.
     */
    private void bindWifiNetwork() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;

        LogUtils2.info(TAG, "bindToWifiNetworkIfNeed called");
        if (!NetworkUtils.hasWifiAndCellularTransport(context)) {
            LogUtils2.info(TAG, "bindToWifiNetworkIfNeed: not wifi and cellular both connected");
            return;
        }

        if (wifiBound) {
            LogUtils2.info(TAG, "bindToWifiNetworkIfNeed: already bind wifi network");
            return;
        }

        // The active network is only checked for null here; the request below picks the network
        // itself.
        Network activeNetwork = connectivityManager.getActiveNetwork();
        if (activeNetwork == null) {
            LogUtils2.error(TAG, "bindToWifiNetworkIfNeed: activeNetwork is null");
            return;
        }


        NetworkRequest networkRequest = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();
        ConnectivityManager.NetworkCallback networkCallback = new NetworkBindCallback(this);
        connectivityManager.requestNetwork(networkRequest, networkCallback);
    }

    /**
     * Undoes a binding made by NetworkBindCallback; when wifiBound is false there is nothing to
     * undo.
     */
    private void unbindWifiNetwork() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        if (wifiBound) {
            connectivityManager.bindProcessToNetwork(null);
            this.wifiBound = false;
        }
    }

    /**
     * Static accessors let the anonymous runnables, NetworkBindCallback and ResultSubscriber reach
     * instance state.
     */
    public static void saveWifiInfo(WifiSpeedTester tester, WifiInfo wifiInfo) {
        tester.lastWifiInfo = wifiInfo;
    }

    public static WifiInfo getWifiInfo(WifiSpeedTester tester) {
        return tester.lastWifiInfo;
    }


    public static ScheduledFuture getStatsFuture(WifiSpeedTester tester) {
        return tester.statsFuture;
    }

    /**
     * Returns the value it was given.
     */
    public static boolean setWifiBound(WifiSpeedTester tester, boolean wifiBound) {
        tester.wifiBound = wifiBound;
        return wifiBound;
    }

    public static ConnectivityManager getConnectivityManager(WifiSpeedTester tester) {
        return tester.connectivityManager;
    }

    public static Context getContext(WifiSpeedTester tester) {
        return tester.context;
    }

    public static ScheduledFuture getTrafficFuture(WifiSpeedTester tester) {
        return tester.trafficFuture;
    }

}
