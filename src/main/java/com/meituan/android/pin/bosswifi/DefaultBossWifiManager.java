/*
 * Singleton entry point for Wi-Fi scanning, connecting, disconnecting and captive-portal handling.
 * getInstance builds one instance from the application context, and its constructor runs the
 * one-time initialize step. connect posts a ConnectTask to a lazily started background handler.
 * The task requests a connectivity check, reads the connected state and hands the request to
 * ConnectorSelector, relaying each callback to the caller through a main-looper Handler. After a
 * successful connect to an open network, an AutoPortalCallback is attached to the same lazily
 * started ConnectivityTracker that checkWifiNeedCaportal uses, and that callback may open the
 * portal page.
 */
package com.meituan.android.pin.bosswifi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.config.WifiHornConfig;
import com.meituan.android.pin.bosswifi.connector.ConnectorSelector;
import com.meituan.android.pin.bosswifi.connector.inner.TransferActivity;
import com.meituan.android.pin.bosswifi.errorhandler.WifiErrorHandler;
import com.meituan.android.pin.bosswifi.model.WifiError;
import com.meituan.android.pin.bosswifi.model.request.ConnectRequest;
import com.meituan.android.pin.bosswifi.model.request.ScanRequest;
import com.meituan.android.pin.bosswifi.net.ConnectivityCallback;
import com.meituan.android.pin.bosswifi.net.ConnectivityTracker;
import com.meituan.android.pin.bosswifi.net.NetworkConnectivityTracker;
import com.meituan.android.pin.bosswifi.pinstubbridge.PinStubInitializer;
import com.meituan.android.pin.bosswifi.portalconfig.PortalIntents;
import com.meituan.android.pin.bosswifi.provider.ExtraProviderManager;
import com.meituan.android.pin.bosswifi.provider.IExtraProvider;
import com.meituan.android.pin.bosswifi.scanner.ScanResultCache;
import com.meituan.android.pin.bosswifi.scanner.WifiScanner;
import com.meituan.android.pin.bosswifi.speedtest.WifiSpeedTester;
import com.meituan.android.pin.bosswifi.spi.model.WifiModel;
import com.meituan.android.pin.bosswifi.spi.model.WifiSecurity;
import com.meituan.android.pin.bosswifi.tracker.WifiTracker;
import com.meituan.android.pin.bosswifi.tracker.proxy.EventHookManager;
import com.meituan.android.pin.bosswifi.utils.ActivityTracker;
import com.meituan.android.pin.bosswifi.utils.ActivityUtils2;
import com.meituan.android.pin.bosswifi.utils.CipherUtils;
import com.meituan.android.pin.bosswifi.utils.HandlerThreadWrapper;
import com.meituan.android.pin.bosswifi.utils.LazyValue;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;
import com.meituan.android.pin.bosswifi.utils.NetworkUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DefaultBossWifiManager extends BossWifiManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used both to look up the shared ConnectivityTracker and to name the background handler
     * thread.
     */
    public static final String NETWORK_TRACKER_NAME = "boss_wifi_network_tracker";

    public volatile static BossWifiManager instance;

    /**
     * Shared by the connect path, the captive-portal check and the auto-portal callback, so all of
     * them listen to the same tracker instance.
     */
    public final LazyValue<ConnectivityTracker> networkTrackerLazy = new LazyValue<ConnectivityTracker>() {
        @Nullable
        @Override
        public ConnectivityTracker compute() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e16fab709efd73a4daf52f900219218", 4611686018427387904L)) {
                return (ConnectivityTracker) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e16fab709efd73a4daf52f900219218");
            }
            // The tracker is started here before it is handed out, so callers can add listeners
            // and schedule checks right away without starting it themselves.
            ConnectivityTracker tracker = NetworkConnectivityTracker.getTracker(NETWORK_TRACKER_NAME);
            tracker.start();
            return tracker;
        }
    };

    /**
     * Supplies the thread on which ConnectTask runs; connect posts work here instead of doing it
     * on the caller's thread.
     */
    public final LazyValue<Handler> handlerLazy = new LazyValue<Handler>() {
        @Nullable
        @Override
        public Handler compute() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4ff5bc385be8f6a67ea10e48ec6e0d54", 4611686018427387904L)) {
                return (Handler) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4ff5bc385be8f6a67ea10e48ec6e0d54");
            }
            // If creating or starting the dedicated thread throws anything, the handler falls back
            // to the main looper. Connect work then runs on the main thread, and ConnectTask
            // passes false to scheduleCheck.
            try {
                HandlerThreadWrapper wrapper = new HandlerThreadWrapper(NETWORK_TRACKER_NAME);
                wrapper.start();
                return new Handler(wrapper.getLooper());
            } catch (Throwable throwable) {
                return new Handler(Looper.getMainLooper());
            }
        }
    };

    static {
        Paladin.record(7216224544950100785L);
    }

    /**
     * compareAndSet lets only the first caller flip this from false to true, so the setup steps
     * run once even if several threads race; every later call returns without doing anything.
     */
    public static AtomicBoolean initialized = new AtomicBoolean(false);

    public static void initialize(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "bdbef69ae17d1c04e67c4460e078589c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "bdbef69ae17d1c04e67c4460e078589c");
            return;
        }
        if (initialized.compareAndSet(false, true)) {
            // 初始化配置
            WifiHornConfig.init(context);
            // Activity tracking is installed on the Application here; startPortalActivity and
            // ConnectTask later read the top Activity from it.
            ActivityTracker.install(ActivityUtils2.getApplication());
            // 初始化测速器配置
            WifiSpeedTester.getInstance().init(context);
            // 订阅埋点
            EventHookManager.getInstance().subscribe();
            // 初始化加密工具
            CipherUtils.init(context);
        }
    }

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first read see a fully
     * built instance, and the recheck inside the lock keeps two racing threads from both
     * constructing one.
     */
    public static BossWifiManager getInstance() {
        if (instance == null) {
            synchronized (DefaultBossWifiManager.class) {
                if (instance == null) {
                    instance = new DefaultBossWifiManager(ActivityUtils2.getAppContext());
                }
            }
        }
        return instance;
    }

    public Context context;

    /**
     * Stores the provider on the ExtraProviderManager singleton and then initializes
     * PinStubInitializer with the Application; this method has no guard, so each call repeats both
     * steps.
     */
    @Override
    public void setExtraProvider(IExtraProvider provider) {
        if (PatchProxy.isSupport(new Object[]{provider}, this, changeQuickRedirect, false, "8bee374eabe5b0d2050782431870a83b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{provider}, this, changeQuickRedirect, false, "8bee374eabe5b0d2050782431870a83b");
            return;
        }
        ExtraProviderManager.getInstance().extraProvider = provider;
        PinStubInitializer.init(ActivityUtils2.getApplication());
    }


    /**
     * Private, so instances come only from getInstance; the constructor triggers initialize, whose
     * atomic flag keeps the setup from running twice.
     */
    private DefaultBossWifiManager(Context context) {
        super(context);
        this.context = context;
        initialize(this.context);
    }

    /**
     * Copy-on-write list, so listeners can be added or removed while another thread iterates a
     * snapshot.
     */
    public final List<WifiScanListener> scanListeners = new CopyOnWriteArrayList<>();

    public ConnectorSelector connectorManager;


    /**
     * 注册扫描监听，忽略null及重复注册
     */
    @Override
    public void registerWifiScanListener(WifiScanListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "97179309e44922f11187095c70fc73bf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "97179309e44922f11187095c70fc73bf");
            return;
        }
        if (listener == null || scanListeners.contains(listener))
            return;
        scanListeners.add(listener);
    }

    @Override
    public void unregisterWifiScanListener(WifiScanListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "87bbc945dbc9b6cab6adbdd76fd48ff0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "87bbc945dbc9b6cab6adbdd76fd48ff0");
            return;
        }
        if (listener == null)
            return;
        scanListeners.remove(listener);
    }

    /**
     * Each call builds its own WifiScanner and wraps the caller's listener so that scan start,
     * success and failure are reported with timing. A null callback still gets the reporting. A
     * null request is logged and ignored.
     */
    @Override
    public void startOnceScan(ScanRequest scanRequest, WifiScanListener callback) {
        if (PatchProxy.isSupport(new Object[]{scanRequest, callback}, this, changeQuickRedirect, false, "477c4deee7cc208fb24ce1f8eefa1834", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{scanRequest, callback}, this, changeQuickRedirect, false, "477c4deee7cc208fb24ce1f8eefa1834");
            return;
        }
        LogUtils2.error("PinWifiManager", "startOnceScan");
        if (scanRequest == null) {
            LogUtils2.error("PinWifiManager", "scanRequest is null");
            return;
        }
        WifiScanner scanner = new WifiScanner(context);
        scanner.listener = new WifiScanListener() {
            public long startTime;

            @Override
            public void onStart() {
                super.onStart();
                // Success and failure durations are measured from this timestamp; if onStart has
                // not run yet, startTime is still 0.
                startTime = SystemClock.elapsedRealtime();
                WifiTracker.reportScanStart();
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onScanSuccess(List<WifiModel> wifiList) {
                WifiTracker.reportScanSuccess(startTime);
                if (callback != null) {
                    callback.onScanSuccess(wifiList);
                }
            }

            @Override
            public void onScanFail(WifiError error) {
                WifiTracker.reportScanFail(startTime, error);
                if (callback != null) {
                    callback.onScanFail(error);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (callback != null) {
                    callback.onFinish();
                }
            }
        };
        scanner.startScan(scanRequest);
    }


    /**
     * Returns at once; the actual connect happens in ConnectTask on the handlerLazy thread, and
     * results come back on the main thread.
     */
    @Override
    public void connect(ConnectRequest connectRequest, WifiConnectListener wifiConnectListener) {
        if (PatchProxy.isSupport(new Object[]{connectRequest, wifiConnectListener}, this, changeQuickRedirect, false, "9784545ae072bb31e06e8da0b4d99820", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{connectRequest, wifiConnectListener}, this, changeQuickRedirect, false, "9784545ae072bb31e06e8da0b4d99820");
            return;
        }
        // connectorManager is created on first use and then shared by connect, disconnect and
        // authConnect. It must be set here before the task is posted, because ConnectTask reads
        // the field through getConnectorManager.
        if (connectorManager == null) {
            connectorManager = new ConnectorSelector(context);
        }
        // Created on the caller's side so that every listener callback from ConnectTask is posted
        // to the main thread, whichever thread the connector reports on.
        Handler handler = new Handler(Looper.getMainLooper());
        ConnectTask task = new ConnectTask(connectRequest, wifiConnectListener, handler);
        // The first connect creates and starts the background thread through handlerLazy; later
        // calls reuse it, so tasks queue in posting order.
        handlerLazy.getValue().post(task);
    }

    /**
     * Runs synchronously on the caller's thread and returns the connector's error result directly.
     */
    @Override
    public WifiError disconnect(String ssid) {
        if (connectorManager == null) {
            connectorManager = new ConnectorSelector(context);
        }
        return connectorManager.disconnect(ssid);
    }

    /**
     * Unlike connect, this forwards on the caller's thread with no main-thread hop and no
     * open-network portal check. The wrapper only null-checks the caller's listener before
     * relaying each event.
     */
    @Override
    public void authConnect(ConnectRequest connectRequest, final WifiConnectListener wifiConnectListener) {
        if (connectorManager == null) {
            connectorManager = new ConnectorSelector(context);
        }
        connectorManager.authConnect(connectRequest, new WifiConnectListener() {

            @Override
            public void onStart() {
                super.onStart();
                if (wifiConnectListener != null) {
                    wifiConnectListener.onStart();
                }
            }

            @Override
            public void onConnect() {
                super.onConnect();
                if (wifiConnectListener != null) {
                    wifiConnectListener.onConnect();
                }
            }

            @Override
            public void onSuccess(WifiModel connectedModel) {
                if (wifiConnectListener != null) {
                    wifiConnectListener.onSuccess(connectedModel);
                }
            }

            @Override
            public void onFail(WifiError error) {
                if (wifiConnectListener != null) {
                    wifiConnectListener.onFail(error);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (wifiConnectListener != null) {
                    wifiConnectListener.onFinish();
                }
            }
        });
    }

    @Override
    public void handleWifiError(Activity activity, String ssid, WifiError error) {
        if (PatchProxy.isSupport(new Object[]{activity, ssid, error}, this, changeQuickRedirect, false, "d47b423108053f86a231c6b8014c854b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, ssid, error}, this, changeQuickRedirect, false, "d47b423108053f86a231c6b8014c854b");
            return;
        }
        WifiErrorHandler.handle(activity, ssid, error);
    }

    /**
     * Reports through the callback whether the network needs portal authentication: true only when
     * the tracker reports auto-auth. A null callback means nothing to report, so the method
     * returns first.
     */
    @SuppressLint({"NewApi", "MissingPermission"})
    @Override
    public void checkWifiNeedCaportal(Activity activity, String ssid, final ConnectivityCallback callback) {
        if (PatchProxy.isSupport(new Object[]{activity, ssid, callback}, this, changeQuickRedirect, false, "fd82ca3c3a9ef1fd7132aaa7ce440f41", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, ssid, callback}, this, changeQuickRedirect, false, "fd82ca3c3a9ef1fd7132aaa7ce440f41");
            return;
        }
        if (callback == null) {
            return;
        }
        Network activeNetwork = NetworkUtils.getActiveNetwork2(ActivityUtils2.getAppContext());
        WifiModel wifiModel = ScanResultCache.findModel(ssid, true);
        LogUtils2.info("PinWifiManager", "checkWifiNeedCaportal, activeNetwork=" + activeNetwork + " wifiModel: " + wifiModel);
        // Short-circuit: if the SSID is cached with any security other than OPEN, or there is no
        // active network, the answer is false without a check. An SSID missing from the cache
        // (model null) with an active network still goes to the tracker.
        if ((wifiModel != null && wifiModel.getSecurity() != WifiSecurity.OPEN) || activeNetwork == null) {
            callback.onConnectivityChanged(false);
            return;
        }
        final ConnectivityTracker tracker = networkTrackerLazy.getValue();
        // One-shot listener: each branch removes itself before answering, so the callback is
        // invoked once per registration.
        tracker.addListener(new NetworkConnectivityTracker.ConnectivityListener() {
            @Override
            public void onNoNeedAuth(@Nullable Network network) {
                tracker.removeListener(this);
                callback.onConnectivityChanged(false);
            }

            @Override
            public void onAutoAuth(@Nullable Network network) {
                if (PatchProxy.isSupport(new Object[]{network}, this, changeQuickRedirect, false, "652066d8979eb659c87329ad7e8bd933", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{network}, this, changeQuickRedirect, false, "652066d8979eb659c87329ad7e8bd933");
                    return;
                }
                tracker.removeListener(this);
                callback.onConnectivityChanged(true);
            }

            @Override
            public void onLostNetwork(@Nullable Network network) {
                tracker.removeListener(this);
                callback.onConnectivityChanged(false);
            }
        });
        // Scheduled only after the listener is added, so a result from this check cannot arrive
        // before anyone is listening.
        tracker.scheduleCheck(false, 1000);
    }

    /**
     * Reports the user-started portal event, then launches the portal page; the cached model may
     * be null, and startPortalActivity accepts that.
     */
    @Override
    public void startCaptivePortalActivity(Activity activity, String ssid) {
        if (PatchProxy.isSupport(new Object[]{activity, ssid}, this, changeQuickRedirect, false, "6ddda954fbb31a6c1e40c19713452f99", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, ssid}, this, changeQuickRedirect, false, "6ddda954fbb31a6c1e40c19713452f99");
            return;
        }
        WifiTracker.reportConnectSsid("bosswifi_cap_user_sta_act", ssid);
        startPortalActivity(ScanResultCache.findModel(ssid, true), new WeakReference<Activity>(activity));
    }

    @SuppressLint("NewApi")
    private void tryOpenNetworkAutoConnect(WifiModel wifiModel, WeakReference<Activity> reference) {
        if (PatchProxy.isSupport(new Object[]{wifiModel, reference}, this, changeQuickRedirect, false, "d3a21200ca05d61f47de4f6dac69d606", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{wifiModel, reference}, this, changeQuickRedirect, false, "d3a21200ca05d61f47de4f6dac69d606");
            return;
        }
        // Portal detection is attempted only for a known OPEN network; a null model or any secured
        // network returns without touching the tracker.
        if (wifiModel == null || WifiSecurity.OPEN != wifiModel.getSecurity()) {
            return;
        }
        String ssid = wifiModel.getSsid();
        final ConnectivityTracker tracker = networkTrackerLazy.getValue();
        // Listener first, then check, in the same order as checkWifiNeedCaportal; the
        // AutoPortalCallback removes itself after the first outcome.
        tracker.addListener(new AutoPortalCallback(this, ssid, tracker, wifiModel, reference));
        tracker.scheduleCheck(false, 1000);
    }

    /**
     * Picks a launch target in order: the tracked top Activity unless it is a TransferActivity;
     * otherwise the live Activity from the reference; otherwise the Application. Any Throwable is
     * caught and logged, so launch failures never reach the caller.
     */
    @SuppressLint("NewApi")
    private static void startPortalActivity(@Nullable WifiModel model, WeakReference<Activity> reference) {
        if (PatchProxy.isSupport(new Object[]{model, reference}, null, changeQuickRedirect, true, "c5302f1227947ad82e0d10f5687619ca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{model, reference}, null, changeQuickRedirect, true, "c5302f1227947ad82e0d10f5687619ca");
            return;
        }
        try {
            Intent intent = PortalIntents.buildPortalIntent(ActivityUtils2.getApplication());
            // No intent means there is nothing to launch; the failure is only logged.
            if (intent == null) {
                LogUtils2.error("PinWifiManager", "获取认证页面Intent失败");
                return;
            }
            // 优先使用ActivityTracker获取当前顶层Activity
            Activity targetActivity = ActivityTracker.getTopActivity();
            if (targetActivity != null && targetActivity instanceof TransferActivity) {
                targetActivity = null; // 如果是中转Activity，则不使用
            }
            // 如果ActivityTracker没有获取到，尝试使用传入的Activity
            if (targetActivity == null && reference != null) {
                Activity activityFromRef = reference.get();
                if (activityFromRef != null &&
                    !activityFromRef.isFinishing() &&
                    !activityFromRef.isDestroyed()) {
                    targetActivity = activityFromRef;
                }
            }
            // 如果使用Activity启动
            if (targetActivity != null && !targetActivity.isFinishing() && !targetActivity.isDestroyed()) {
                LogUtils2.info("PinWifiManager", "使用当前Activity启动认证页面 ： " + targetActivity.getClass().getName());
                targetActivity.startActivity(intent);
            } else {
                // 如果没有可用的Activity，使用Application
                LogUtils2.info("PinWifiManager", "使用Application Context启动认证页面");
                // NEW_TASK is needed because the launch comes from the Application, which is not
                // an Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ActivityUtils2.getApplication().startActivity(intent);
            }
        } catch (Throwable throwable) {
            LogUtils2.error("PinWifiManager", "启动认证页面失败: " + throwable.getMessage());
        }
    }

    /**
     * Inner class so that run can reach the outer networkTrackerLazy and connectorManager; it
     * carries the request, the caller's listener and the main-looper handler used for delivery.
     */
    private final class ConnectTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ConnectRequest request;
        public WifiConnectListener listener;
        public Handler handler;

        private ConnectTask(ConnectRequest request, WifiConnectListener callback, Handler handler) {
            if (PatchProxy.isSupport(new Object[]{DefaultBossWifiManager.this, request, callback, handler}, this, changeQuickRedirect, false, "0e49f80e8ef3f764971f348d9ce18183", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{DefaultBossWifiManager.this, request, callback, handler}, this, changeQuickRedirect, false, "0e49f80e8ef3f764971f348d9ce18183");
                return;
            }
            this.request = request;
            this.listener = callback;
            this.handler = handler;
        }

        @Override
        public void run() {
            ConnectivityTracker tracker = networkTrackerLazy.getValue();
            // 后台触发check
            tracker.scheduleCheck(Looper.myLooper() != Looper.getMainLooper(), 0);
            boolean networkConnected = tracker.isConnected();
            LogUtils2.error("PinWifiManager", "invoke connect, networkConnected : " + networkConnected);
            // The top Activity is captured when the task runs and held weakly; it is later passed
            // to the open-network portal launch and may already be gone.
            WeakReference<Activity> reference = new WeakReference<>(ActivityTracker.getTopActivity());
            // Not null here, because connect assigned the field before posting this task.
            ConnectorSelector connectorManager = getConnectorManager(DefaultBossWifiManager.this);
            ConnectRequest connectRequest = this.request;
            boolean isConnectedToInternet = networkConnected;
            // Every callback from the connector is posted to the caller's main-looper handler only
            // when a caller listener exists.
            connectorManager.connect(connectRequest, isConnectedToInternet, new WifiConnectListener() {
                @Override
                public void onStart() {
                    super.onStart();
                    if (ConnectTask.this.listener != null) {
                        ConnectTask.this.handler.post(ConnectTask.this.listener::onStart);
                    }
                }

                @Override
                public void onConnect() {
                    super.onConnect();
                    if (ConnectTask.this.listener != null) {
                        ConnectTask.this.handler.post(ConnectTask.this.listener::onConnect);
                    }
                }

                @SuppressLint("NewApi")
                @Override
                public void onSuccess(final WifiModel connectedModel) {
                    // The caller is notified on the main thread, but the open-network portal check
                    // runs regardless of whether a listener exists. It runs on whichever thread
                    // the connector calls back on, and only acts for OPEN networks.
                    if (listener != null) {
                        handler.post(
                                () -> notifySuccess(connectedModel)
                        );
                    }
                    // 连接成功后检测开放网络是否需要认证
                    connectIfOpenNetwork(DefaultBossWifiManager.this, connectedModel, reference);
                }

                private void notifySuccess(WifiModel model) {
                    if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, "4f58fd1083bde037adba8e446d738f27", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{model}, this, changeQuickRedirect, false, "4f58fd1083bde037adba8e446d738f27");
                        return;
                    }
                    ConnectTask.this.listener.onSuccess(model);
                }


                @Override
                public void onFail(final WifiError error) {
                    if (ConnectTask.this.listener != null) {
                        ConnectTask.this.handler.post(() -> notifyFail(error));
                    }
                }

                private void notifyFail(WifiError error) {
                    if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "4b0a9c69990b45abed99e97c6f98ed94", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "4b0a9c69990b45abed99e97c6f98ed94");
                        return;
                    }
                    ConnectTask.this.listener.onFail(error);
                }

                // Finish is posted to the same handler after the earlier posts, so on that looper
                // the caller sees it after the success or fail it followed.
                @Override
                public void onFinish() {
                    if (ConnectTask.this.listener != null) {
                        ConnectTask.this.handler.post(ConnectTask.this.listener::onFinish);
                    }
                }

            });
        }
    }

    /**
     * Static bridge that lets ConnectTask's anonymous listener reach the private
     * tryOpenNetworkAutoConnect on the given manager.
     */
    public static void connectIfOpenNetwork(DefaultBossWifiManager defaultBossWifiManager, final WifiModel connectedModel, final WeakReference<Activity> reference) {
        defaultBossWifiManager.tryOpenNetworkAutoConnect(connectedModel, reference);
    }

    /**
     * Entry point used by AutoPortalCallback after its delay; the model argument is passed through
     * to startPortalActivity.
     */
    public static void openPortal(WifiModel connectedModel, final WeakReference<Activity> reference) {
        startPortalActivity(connectedModel, reference);
    }


    /**
     * Reads the field directly with no lazy creation, so it can return null unless connect,
     * disconnect or authConnect has already run.
     */
    public static ConnectorSelector getConnectorManager(DefaultBossWifiManager defaultBossWifiManager) {
        return defaultBossWifiManager.connectorManager;
    }
}
