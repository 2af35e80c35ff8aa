/*
 * Drives application startup for every process the app runs in and answers the system's memory
 * callbacks. onCreate records the application context and process name, then runs early setup, a
 * permission check and the main initialization, in that order. Work is split three ways: steps
 * done at once on the calling thread, a task posted to the main looper three seconds later, and a
 * new background thread. Most steps run only when the process name equals the package name, while
 * logging, push, keep-alive and the watchdog stop run in every process. The fields processName,
 * mRefWatcher and mSDKInitialized carry startup state to the public getters, and onTrimMemory,
 * onLowMemory and clearMemory free caches in different combinations.
 */
package com.sankuai.meituan.meituanwaimaibusiness.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.os.SystemClock;
import android.support.multidex.MultiDexApplication;

import com.dianping.networklog.Logan;
import com.meituan.android.mtnb.MTNB;
import com.meituan.banma.fixcrash.Fixcrash;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.knb.standard.KnbInitializer;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.meituan.common.AppContext;
import com.sankuai.wme.data.polling.IPolling;
import com.sankuai.wme.polling.log.PollingLogStats;
import com.sankuai.meituan.meituanwaimaibusiness.control.stats.StatsCollector;
import com.sankuai.meituan.waimaib.account.passport.login.EPassportUtil;
import com.sankuai.meituan.meituanwaimaibusiness.mtnb.JsModuleManager;
import com.sankuai.meituan.meituanwaimaibusiness.net.nettraffic.NetTrafficRegistrar;
import com.sankuai.meituan.shell.launcher.homepage.io.NetTrafficTask;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.VolleyImageLoader;
import com.sankuai.meituan.meituanwaimaibusiness.persistence.PersistenceManager;
import com.sankuai.wme.fingerprint.FingerPrintManager;
import com.sankuai.meituan.mtnetwork.MTNetwork;
import com.sankuai.meituan.scheme.SchemeRouter;
import com.sankuai.meituan.mtimageloader.loader.ImageLoader2;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import meituan.permission.PermissionHandler;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.meituanwaimaibusiness.util.EventTracker;
import com.sankuai.meituan.meituanwaimaibusiness.util.immleak.ImmLeakFixer;
import unnamed.KeepAliveSetup;
import unnamed.LeakWatcher;
import unnamed.LeakWatcherInstaller;
import com.sankuai.wme.monitor.MemoryCleanManager;
import unnamed.PrimarySchemeHandler;
import com.sankuai.wme.utils.AppUtils2;
import com.sankuai.wme.environment.sdk.push.PushAppEnvironment;
import com.sankuai.wme.environment.sdk.push.imp.PushSdkInitializer;
import unnamed.QuaternarySchemeHandler;
import com.sankuai.meituan.shell.launcher.main.io.RobustInitTask;
import unnamed.SecondarySchemeHandler;
import unnamed.SecurityChecker;
import unnamed.TertiarySchemeHandler;
import unnamed.AppInitTasks;
import com.sankuai.wme.utils.DeviceUtil2;

/**
 * Each method, including those of the anonymous thread, the crash monitor and DelayedInitTask,
 * opens with the same guard. When PatchProxy.isSupport reports support for that method's key
 * through changeQuickRedirect, the call goes to PatchProxy.accessDispatch and the body is skipped;
 * otherwise the body runs as written. Boolean arguments are boxed as a Byte of 1 or 0 for these
 * calls.
 */
public class AppApplication extends MultiDexApplication {

    private static final String TAG = AppApplication.class.getSimpleName();
    /**
     * 保存原始的app context对象
     */
    public static Context sContext = null;

    /**
     * Set to true at the end of initApplicationAfterPermissionGranted. By then the delayed task
     * has been posted and the background thread started, but neither has necessarily finished. It
     * is read by isApplicaitonInitialized.
     */
    private boolean mSDKInitialized = false;

    /**
     * Filled once in onCreate from AppUtils2 and null before that. isMainProcess compares the
     * package name against it, so a null value makes the process count as not the main one.
     */
    private String processName = null;

    /**
     * Holds a leak watcher only when initBeforePermissionChecked installs one while
     * AppContext.isDebug() is true; otherwise it stays null.
     */
    private LeakWatcher mRefWatcher = null;
    /**
     * Static redirect passed to each PatchProxy guard in this class; the guard uses it to decide
     * whether the method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private long mStartTime = 0;

    /**
     * Phone, location and storage, the permissions the app needs from the start (see
     * PermissionConstants.REQUIRED_PERMISSIONS_RATIONALE).
     */
    private static final String[] ESSENTIAL_PERMISSIONS = {"android.permission.READ_PHONE_STATE",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE"};

    @Override
    public void onCreate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ba6cbc9bbfda7dd8d1a1226a8ed40d47", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ba6cbc9bbfda7dd8d1a1226a8ed40d47", new Class[0], Void.TYPE);
            return;
        }
        super.onCreate();
        // sContext must be set before AppUtils2 reads it, and processName must be set before
        // isMainProcess() compares against it.
        sContext = getApplicationContext();
        this.processName = AppUtils2.getProcessName(sContext);
        // Computed once and passed down, so every later step in this process sees the same answer.
        boolean isMainProcess = isMainProcess();
        AppLogger.debug("PermissionHandler", getClass().getSimpleName() + "onCreate" + "processName = " + this.processName);
        // Early setup must come before the permission check. AppContext.init inside it runs before
        // any AppContext query in this class, including isDebug() there and
        // getApplicationContext() in initCommon.
        initBeforePermissionChecked(isMainProcess);
        checkEssentialPermissionsAndInit(isMainProcess);
    }

    private void checkEssentialPermissionsAndInit(boolean isMainProcess) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isMainProcess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "853c380043c9514a3cdd50f0aca092a2", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isMainProcess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "853c380043c9514a3cdd50f0aca092a2", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The result of checkPermissions is not read here. The success log and the full
        // initialization follow as soon as the call returns, and SecurityChecker runs last, after
        // mSDKInitialized has been set.
        PermissionHandler.checkPermissions(this, ESSENTIAL_PERMISSIONS);
        AppLogger.debug("PermissionHandler", "AppApplication PermissionCheckSuccess");
        initApplicationAfterPermissionGranted(isMainProcess);
        AppLogger.debug("PermissionHandler", "AppApplication InitializeApplication");
        SecurityChecker.initApplicationAfterPermissionGranted(getApplicationContext(), isMainProcess);

    }

    public void initApplicationAfterPermissionGranted(final boolean isMainProcess) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isMainProcess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "29c3f507d2c95ebc8aa2b72af24a822c", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isMainProcess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "29c3f507d2c95ebc8aa2b72af24a822c", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        AppLogger.info("initApplicationAfterPermissionGranted" + this.processName + "begin");
        // On the calling thread, initBase runs before initCommon. initBase sets up logging and, in
        // the main process, stats and the ThreadManager; initCommon then starts network, account
        // and routing work.
        initBase(isMainProcess);
        initCommon(isMainProcess);
        // initDelay runs on the main looper 3000 ms after this call, whatever thread made the
        // call. DelayedInitTask holds the application only weakly, so if the application has been
        // collected the delayed work is skipped.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedInitTask(this, isMainProcess), 3000L);
        // initSubThread runs on a new thread that is started and never joined. Its work can
        // therefore overlap with the delayed task and with whatever follows onCreate.
        new Thread() { // from class: com.sankuai.meituan.meituanwaimaibusiness.base.AppApplication.1
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // java.lang.Thread, java.lang.Runnable
            public final void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7122a46b287cf22d8da8716697a353d1", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7122a46b287cf22d8da8716697a353d1", new Class[0], Void.TYPE);
                } else {
                    AppApplication.this.initSubThread(isMainProcess);
                }
            }
        }.start();
        // The flag flips once the synchronous work is done; the delayed task and the background
        // thread may still be pending.
        this.mSDKInitialized = true;
        AppLogger.info("initApplicationAfterPermissionGranted" + this.processName + "end");
    }

    private void initBeforePermissionChecked(boolean isMainProcess) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isMainProcess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1a534f0170978de3d0a79e9ad8747ebd", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isMainProcess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1a534f0170978de3d0a79e9ad8747ebd", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // StartupTimer.start() is called here and again at the top of initDelay and initSubThread,
        // with mark() called after each step in between.
        StartupTimer.start();
        AppLogger.info("initBeforePermissionChecked" + this.processName + "begin");
        AppContext.init(this, 0, 0);
        StartupTimer.mark();
        PushSdkInitializer.initPush(this);
        StartupTimer.mark();
        AppInitTasks.initEarly(this, isMainProcess);
        StartupTimer.mark();
        // Runs in every process and receives this process's name.
        KeepAliveSetup.setup(this.processName);
        StartupTimer.mark();
        if (isMainProcess) {
            ActivityStackTracker.registerLifecycleDispatcher(this);
            StartupTimer.mark();
            ABTestPreferences.init(this);
            StartupTimer.mark();
        }
        // Applies only when AppContext.isDebug() is true. The main process always gets the leak
        // watcher, and any other process gets it unless shouldSkipInstall says to skip. Because of
        // short-circuit evaluation, shouldSkipInstall is never called in the main process.
        if (AppContext.isDebug() && (isMainProcess || !LeakWatcherInstaller.shouldSkipInstall(this))) {
            this.mRefWatcher = LeakWatcherInstaller.setup(this, true);
            StartupTimer.mark();
        }
        AppLogger.info("initBeforePermissionChecked" + this.processName + "end");
    }

    private void initBase(boolean isMainProcess) {

        if (PatchProxy.isSupport(new Object[]{new Byte(isMainProcess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "01ef0b6ded66ddf0889b4da878d62b48", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isMainProcess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "01ef0b6ded66ddf0889b4da878d62b48", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // t如果初始化了任何的网络请求，应该在这个地方进行初始化
        Logan.init(this, 15);
        // Logan and this trace run in every process, so each process logs a start line carrying
        // its own name.
        AppLogger.trace("app_start:" + this.processName);
        StartupTimer.mark();
        // Stats collection and the ThreadManager start only in the main process.
        if (isMainProcess) {
            StatsCollector.start(getApplicationContext());
            StartupTimer.mark();
            // Getting the instance starts its threads.
            ThreadManager.getInstance();
            StartupTimer.mark();
        }
        AppLogger.info("initBase" + this.processName + "end");

    }

    private void initCommon(boolean isMainProcess) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isMainProcess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7c039ff9d80df4d233a15d17ea2c8650", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isMainProcess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7c039ff9d80df4d233a15d17ea2c8650", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        AppLogger.info("initCommon" + this.processName + "begin");
        // stopWatchdog runs first and in every process, ahead of the main-process chain. It
        // swallows any failure, so a platform without those internals only logs and continues.
        stopWatchdog();
        if (isMainProcess) {
            AppInitTasks.initCore(this);
            StartupTimer.mark();
            // The isInitialized check means a second pass through this method does not call
            // MTNetwork.init() again.
            if (!MTNetwork.getInstance().isInitialized()) {
                MTNetwork.getInstance().init();
            }
            StartupTimer.mark();
            ImmLeakFixer.fix(this);
            StartupTimer.mark();
            AppInitTasks.initAccount(this);
            StartupTimer.mark();
            MTNB.setJsNativeModuleManagerClass(JsModuleManager.class);
            StartupTimer.mark();
            KnbInitializer.init(this);
            StartupTimer.mark();
            EPassportUtil.init(getApplicationContext());
            StartupTimer.mark();
            NetTrafficRegistrar.register();
            StartupTimer.mark();
            // Starts the app's traffic tracking (WMENetTrafficUtil) as the launch task does.
            new NetTrafficTask("NetTrafficAsyncTask").execute(this);
            StartupTimer.mark();
            AppInitTasks.initTraffic(this);
            StartupTimer.mark();
            if (AppContext.isDebug()) {
                // Both policies use penaltyLog only, so violations on this thread and in the VM
                // are written to the log and do not stop the app. They apply only when
                // AppContext.isDebug() is true.
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build());
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build());
                // The start time is sent as whole seconds since boot. For example, an
                // elapsedRealtime() of 125432 ms becomes the string "125".
                PollingLogStats.record(IPolling.Action.APP_START, (SystemClock.elapsedRealtime() / 1000) + "", null, null);
                StartupTimer.mark();
            }
            // The crash monitor is registered only when DeviceUtil2.isVivo() is true, and each
            // throwable it reports is passed to AppLogger.error.
            if (DeviceUtil2.isVivo()) {
                Fixcrash.mInstance.init(new Fixcrash.HCrashMonitor() { // from class: com.sankuai.meituan.meituanwaimaibusiness.base.AppApplication.2
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // com.meituan.banma.fixcrash.Fixcrash.HCrashMonitor
                    public final void onHCrash(Throwable th, int i, int i2) {
                        if (PatchProxy.isSupport(new Object[]{th, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "245a4470bfa49f213f8bbb59d425fc41", 4611686018427387904L, new Class[]{Throwable.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{th, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "245a4470bfa49f213f8bbb59d425fc41", new Class[]{Throwable.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                        } else {
                            AppLogger.error(th);
                        }
                    }
                });
                StartupTimer.mark();
            }


            // Unlike the other guards, this one keyed on StartupTimer has no return, so the
            // SchemeRouter registration below runs whether or not the dispatch happened.
            if (PatchProxy.isSupport(new Object[0], null, StartupTimer.changeQuickRedirect, true, "75e23c801d09b2dbd1b240e5196f4a13", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], null, StartupTimer.changeQuickRedirect, true, "75e23c801d09b2dbd1b240e5196f4a13", new Class[0], Void.TYPE);
            }
            // Routing registration comes last in the main-process chain, after network and account
            // setup, with the four handlers passed in this fixed order.
            SchemeRouter.register(AppContext.getApplicationContext(), new PrimarySchemeHandler(), new SecondarySchemeHandler(), new TertiarySchemeHandler(), new QuaternarySchemeHandler());
        }

        // Push start is asynchronous and runs in every process, outside the main-process block,
        // using the callback from PushAppEnvironment. initPush in initBeforePermissionChecked has
        // already run for this process.
        PushSdkInitializer.startPushAsync(this, PushAppEnvironment.getInstance().getPushInitCallback());
        StartupTimer.mark();
        AppLogger.info("initCommon" + this.processName + "end");
    }

    /**
     * Runnable posted by initApplicationAfterPermissionGranted. It copies the process flag, so the
     * delayed call uses the value from startup, and it keeps only a weak reference to the
     * application.
     */
    private static final class DelayedInitTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public WeakReference<AppApplication> applicationRef;
        public boolean mainProcess;

        public DelayedInitTask(AppApplication application, boolean isMainProcess) {
            if (PatchProxy.isSupport(new Object[]{application, new Byte(isMainProcess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b0af21cf341b8981bac87ca739d3be7b", 4611686018427387904L, new Class[]{AppApplication.class, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{application, new Byte(isMainProcess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b0af21cf341b8981bac87ca739d3be7b", new Class[]{AppApplication.class, Boolean.TYPE}, Void.TYPE);
                return;
            }
            this.applicationRef = new WeakReference<>(application);
            this.mainProcess = isMainProcess;
        }

        @Override // java.lang.Runnable
        public final void run() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bae0f04e8ffb85875f9f9e555ea5264e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bae0f04e8ffb85875f9f9e555ea5264e", new Class[0], Void.TYPE);
                return;
            }
            // If the reference has been cleared by the time the 3000 ms delay ends, nothing runs.
            AppApplication application = this.applicationRef.get();
            if (application != null) {
                application.initDelay(this.mainProcess);
            }
        }
    }

    private void initDelay(boolean isMainProcess) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isMainProcess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a8d56930477171872888e4be0ef50c56", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isMainProcess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a8d56930477171872888e4be0ef50c56", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        AppLogger.trace("initDelay");
        StartupTimer.start();
        if (isMainProcess) {
            // Any Exception from the start-count and start-stats steps is logged under TAG and
            // dropped, so it never propagates to the main looper. Errors are not caught here.
            try {
                EventTracker.initStartCount();
                AppInitTasks.initStartStats(this);
                StartupTimer.mark();
            } catch (Exception e) {
                AppLogger.info(TAG, e);
            }
        }
    }

    private void initSubThread(boolean isMainProcess) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isMainProcess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "43efd569866f36052678051a422c3547", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isMainProcess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "43efd569866f36052678051a422c3547", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        StartupTimer.start();
        if (isMainProcess) {
            // Runs on the background thread, so RobustInitTask and then the FingerPrintManager
            // init happen off the main thread, in that order. In other processes this method only
            // calls StartupTimer.start().
            new RobustInitTask("RobustAsyncTask").runTask(this);
            StartupTimer.mark();
            FingerPrintManager.getInstance().init(this);
        }

    }

    /**
     * Returns null until onCreate has set the name.
     */
    public String getCurrentProcessName() {
        return this.processName;
    }

    /**
     * The main process is the one whose name equals the package name. A process declared with its
     * own name, such as a ":"-suffixed one, differs from it, and a null processName also gives
     * false.
     */
    public boolean isMainProcess() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "daba4f5b656d59052df4c4847678213a", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "daba4f5b656d59052df4c4847678213a", new Class[0], Boolean.TYPE)).booleanValue() : getPackageName().equals(this.processName);
    }

    /**
     * Only reports that the synchronous part of startup has finished.
     */
    public boolean isApplicaitonInitialized() {
        return this.mSDKInitialized;
    }


    /**
     * 通过反射停止 FinalizerWatchdogDaemon
     */
    public static void stopWatchdog() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "697449a894f3c33b791dab3141324083", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "697449a894f3c33b791dab3141324083", new Class[0], Void.TYPE);
            return;
        }
        try {
            // Reads the static INSTANCE of the watchdog daemon class. Each member is reached
            // through setAccessible because it is looked up with getDeclared and is not public.
            Field field = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon").getDeclaredField("INSTANCE");
            field.setAccessible(true);
            Object obj = field.get(null);
            Class<?> cls2 = Class.forName("java.lang.Daemons$Daemon");
            Method declaredMethod = cls2.getDeclaredMethod("stop");
            declaredMethod.setAccessible(true);
            Field declaredField = cls2.getDeclaredField("thread");
            declaredField.setAccessible(true);
            // The thread field is read before stop() and written back after it, so the field holds
            // the same reference afterwards as it did before.
            Object obj2 = declaredField.get(obj);
            Method declaredMethod2 = cls2.getDeclaredMethod("isRunning");
            declaredMethod2.setAccessible(true);
            // stop() is invoked only when isRunning() returns true, so a daemon that has already
            // stopped is left alone.
            if (((Boolean) declaredMethod2.invoke(obj)).booleanValue()) {
                declaredMethod.invoke(obj);
                declaredField.set(obj, obj2);
            }
        } catch (Throwable th) {
            AppLogger.info(TAG, th);
        }
    }

    /**
     * Null unless initBeforePermissionChecked installed a leak watcher in this process.
     */
    public LeakWatcher getRefWatch() {
        return this.mRefWatcher;
    }

    @Override
    public void onTrimMemory(int level) {
        if (PatchProxy.isSupport(new Object[]{new Integer(level)}, this, changeQuickRedirect, false, "5c763df10dda936f6b9535e94b668be6", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(level)}, this, changeQuickRedirect, false, "5c763df10dda936f6b9535e94b668be6", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onTrimMemory(level);
        // Level 5 is ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE and level 10 is
        // TRIM_MEMORY_RUNNING_LOW.
        switch (level) {
            // At level 5 the Volley memory and disk caches, PersistenceManager and the
            // ImageLoader2 memory cache are cleared. This is the only branch in the class that
            // trims PersistenceManager.
            case 5:
                VolleyImageLoader.clearMemoryCache();
                VolleyImageLoader.clearDiskCache();
                PersistenceManager.getInstance().trim();
                ImageLoader2.clearMemoryCache();
                return;
            // At level 10 only MemoryCleanManager is cleared, and the image caches are kept.
            case 10:
                MemoryCleanManager.getInstance().clearAllMemory();
                return;
            // Every other level runs clearMemory, the widest cleanup here. Examples are 15
            // (TRIM_MEMORY_RUNNING_CRITICAL), 20 (TRIM_MEMORY_UI_HIDDEN) and 80
            // (TRIM_MEMORY_COMPLETE).
            default:
                clearMemory();
                return;
        }
    }

    /**
     * This is the broad cleanup used by onTrimMemory's default branch: image memory and disk
     * caches, gallery memory, then MemoryCleanManager. It does not trim PersistenceManager.
     */
    public void clearMemory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a74350d6311460ff72bf80de237b7bc8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a74350d6311460ff72bf80de237b7bc8", new Class[0], Void.TYPE);
            return;
        }
        VolleyImageLoader.clearMemoryCache();
        VolleyImageLoader.clearDiskCache();
        ImageLoader2.clearMemoryCache();
        MemoryCleanManager.getInstance().clearAllMemory();
    }

    @Override
    public void onLowMemory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a9eeb3b5bc0a4bdb60202966f02273b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a9eeb3b5bc0a4bdb60202966f02273b", new Class[0], Void.TYPE);
            return;
        }
        // super.onLowMemory() runs before the caches below are cleared.
        super.onLowMemory();
        // Low memory clears the image and gallery caches but skips MemoryCleanManager, unlike
        // clearMemory().
        VolleyImageLoader.clearMemoryCache();
        VolleyImageLoader.clearDiskCache();
        ImageLoader2.clearMemoryCache();
    }
}
