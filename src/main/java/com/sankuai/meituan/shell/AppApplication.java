/*
 * Acts as the process-wide Application. It finds out whether it runs in the main process, sets up
 * launch monitoring, and then, unless the launch monitor reports safe mode, loads the IApplication
 * modules registered with ServiceLoader, sorts them by priority and forwards lifecycle, memory,
 * configuration, token and uuid events to them. Startup runs in two phases: attachBaseContext ends
 * in doAttach, which registers launcher tasks, loads the module list and hooks instrumentation;
 * onCreate ends in doCreate, which runs the modules and then either completes startup or waits on
 * the privacy prompt. mList is filled by initApplication from doAttach, so every forwarding method
 * checks it for null. In the main process, an activity callback counts started activities to
 * detect foreground and background switches, saves the background time and store status in
 * SpManager, and toggles push, polling and the transmitter.
 */
package com.sankuai.meituan.shell;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDexApplication;
import android.support.v4.app.FragmentActivity;

import com.dianping.base.push.pushservice.Push;
import com.google.gson.GsonBuilder;
import com.meituan.android.aurora.Aurora;
import com.meituan.android.bizpaysdk.manager.export.MTBizPayManager;
import com.meituan.android.common.unionid.oneid.util.AppUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.impl.PrivacyForegroundTracker;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.epassport.base.EpassportContextSingleton;
import com.meituan.metrics.LaunchMonitor;
import com.meituan.metrics.util.TimeUtil;
import com.sankuai.common.utils.ProcessUtils;
import com.sankuai.meituan.arbiter.hook.ArbiterHook;
import com.sankuai.meituan.keepalive.KeepAliveActivity;
import com.sankuai.meituan.keepalive.wrapper.KeepAliveManager;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.meituanwaimaibusiness.util.PollingJudge;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.shell.instrumation.ActivityCheckInstrumentation;
import com.sankuai.meituan.shell.instrumation.ServiceExceptionInstrumentation;
import com.sankuai.meituan.shell.launcher.AppLauncher;
import com.sankuai.meituan.shell.sdk.monitor.ActivityMonitorObserver;
import com.sankuai.meituan.shell.sdk.transmitter.TransmitterManager;
import com.sankuai.meituan.shell.service.PlayMusicService;
import com.sankuai.meituan.shell.service.PlayMusicSwitch;
import com.sankuai.meituan.serviceloader.ServiceLoader;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.waimai.foundation.core.lifecycle.LifecycleComponent;
import com.sankuai.wme.CustomOpportunity;
import com.sankuai.wme.OpportunityLauncher;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.IApplication;
import com.sankuai.wme.environment.sdk.other.AppInitializer;
import com.sankuai.wme.machpro.init.MachProInit;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.PreferenceHelper;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AppApplication extends MultiDexApplication {

    public static final String TAG = "AppApplication";

    public static final String WEBVIEW_PROCESS_SUFFIX = ":webview";

    /**
     * Job id passed to KeepAliveManager.startPollingWithId while the privacy prompt is still
     * pending.
     */
    public static final int JOB_ID_POLLING = 1;

    /**
     * Modules from ServiceLoader, sorted ascending by getPriority. It stays null until doAttach
     * runs initApplication, and in safe mode it is never filled, so every forwarding method does
     * nothing.
     */
    public List<IApplication> mList;

    /**
     * Set by initProcessState from ProcessUtils and compared with the package name to decide
     * mIsMainProcess.
     */
    public String mProcessName;

    static {
        Paladin.record(5621057049994136936L);
    }

    /**
     * Elapsed-time stamp taken at the very end of doCreate.
     */
    public static long applicationCreateEndTime;

    /**
     * Count of activities started but not yet stopped: a step from 0 to 1 means foreground and a
     * drop back to 0 means background. initApplicationAfterPermissionGranted also raises it to 1
     * when it runs the foreground handling itself.
     */
    public int activityCount;

    /**
     * Static one-shot flag, cleared the first time PlayMusicService is started on a background
     * switch, so that service is started at most once per process.
     */
    public static boolean sHasPlayMusic = true;

    public boolean mIsMainProcess;    // 标识进程类型

    /**
     * Filled lazily from getSecondaryTaskExclude on the first newActivityChecker call.
     */
    public Set<String> mActivityFilterSet;

    /**
     * Set to true only at the end of initApplicationAfterPermissionGranted and read through
     * isApplicaitonInitialized.
     */
    public static boolean mApplicationInitialized = false;

    public long mStartTime = -1;

    /**
     * Loaded in metricsRecordEnd before the current session overwrites them, so they hold the
     * values saved at the previous background switch, with defaults 0 and true.
     */
    public static long lastBgtime;
    public static boolean lastBgStatus;

    // -1 : 未初始化, 1 : 安全模式, 2 : 非安全模式
    public int isSafeMode = -1;

    public AppApplication() {
        this.mStartTime = System.currentTimeMillis();
    }

    @Override
    public void attachBaseContext(Context base) {
        // The holder gets the base context before super.attachBaseContext, so code that runs
        // during attach can already reach a Context.
        ContextHolder.setContext(base);
        super.attachBaseContext(base);

        // The process state has to be known before AppInitializer.init, which receives
        // mProcessName.
        initProcessState(this);     // 获取进程

        AppInitializer.init(this,
                BuildConfigReader.getBuildNumber(),
                BuildConfigReader.getMode(),
                BuildConfigReader.getWMEFlavor(),
                BuildConfigReader.getWMEAbi(),
                BuildConfigReader.getGitHash(),
                mProcessName, true);    // 初始化

        // 登录相关
        EpassportContextSingleton.bindInstance(this);

        // 初始化崩溃相关
        try {
            // Launch monitoring starts before the safe-mode check below because isSafeMode reads
            // LaunchMonitor's inSafeMode. A failure here is only logged, so attach goes on.
            LaunchMonitor.getInstance().init(this, new LaunchDefendEnv(base));
            LaunchMonitor.getInstance().start();
        } catch (Throwable t) {
            t.printStackTrace();
            AppLogger.logInfo("LD", t.getLocalizedMessage());
        }


        // In safe mode the modules, hooks and launcher tasks are all skipped; onCreate makes the
        // same check.
        if (isSafeMode()) {
            return;
        }
        doAttach();
    }

    private void hookInstrumentation(Context context) {
        // Installs the instrumentation hook and adds the service-exception and activity-check
        // instrumentations. Any throwable is logged at debug level instead of stopping startup.
        try {
            ArbiterHook.injectInstrumentationHook(this);
            ArbiterHook.addMTInstrumentation(new ServiceExceptionInstrumentation(context));
            ArbiterHook.addMTInstrumentation(new ActivityCheckInstrumentation(this));
            ArbiterHook.setOnErrorListener(new ArbiterHook.OnErrorListener() {
                @Override
                public void onError(Context context, String packageName, Throwable throwable, Bundle bundle) {
                    // Hook errors go to the pay SDK's third-party event utils only when it
                    // supplies one; otherwise the error is dropped.
                    if (MTBizPayManager.INSTANCE.getMTBizPayThirdPartyEventUtils() != null) {
                        MTBizPayManager.INSTANCE.getMTBizPayThirdPartyEventUtils().arbiterOnErrorListener(context, packageName, throwable, bundle);
                    }
                }
            });
        } catch (Throwable throwable) {
            AppLogger.logDebug("hookInstrumentationException: " + throwable);
        }
    }

    public void newActivityChecker(String name, Intent intent) {
        // For any activity whose class name is not in the exclusion set, this starts the
        // secondary-task speed metric and the home-load and first custom opportunities. For
        // example, SplashActivity is in the set, so it triggers nothing, while any other activity
        // name triggers all three.
        AppLogger.logInfo(TAG, "newActivityChecker: " + name);
        if (mActivityFilterSet == null) {
            mActivityFilterSet = getSecondaryTaskExclude();
        }
        if (!mActivityFilterSet.contains(name)) {
            MonitorManager2.getInstance().startSpeedTask("launchSecondaryTaskExcludeActivity");
            OpportunityLauncher.startHomeLoadFinish();
            OpportunityLauncher.startCustomFirstOpportunity();
        }
    }

    private void initProcessState(Context context) {
        mProcessName = getProcessName(context);
        // Only the process whose name equals the package name is main; a process named with a
        // suffix such as :webview is not.
        mIsMainProcess = getPackageName().equals(mProcessName);
    }

    private void initApplication() {
        // getService 配置的Service
        mList = ServiceLoader.getServices(IApplication.class, null);
        if (mList != null) {
            // Sorted by ascending priority, so modules with lower getPriority values attach first
            // and receive every later callback first.
            Collections.sort(mList, new Comparator<IApplication>() {
                @Override
                public int compare(IApplication o1, IApplication o2) {
                    return o1.getPriority() - o2.getPriority();
                }
            });
        }
        if (mList != null) {
            for (IApplication app : mList) {
                // Each module is told whether it runs in the main process and the process name
                // before any onCreate call.
                app.attachBaseContext(this, mIsMainProcess, mProcessName);
            }
        }
        AppLogger.logInfo(TAG, "initApplication+");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The cached isSafeMode value makes this check give the same answer as the one in
        // attachBaseContext.
        if (isSafeMode()) {
            return;
        }
        doCreate();
    }

    public void initApplicationAfterPermissionGranted(boolean isCheckEssentialPermission) {
        // Completes startup once the privacy prompt is settled. With true it also starts the
        // high-priority launcher tasks and, if no activity has started yet, runs the foreground
        // handling and sets activityCount itself. checkEssentialPermissionsAndInit passes false
        // because doAttach has already started those tasks when the prompt flag is off.
        metricsRecordStart();
        if (isCheckEssentialPermission) {
            AppLauncher.getInstance().startHighPriority();
            if (activityCount == 0) {
                AppLogger.logInfo(TAG, "---->>切换到前台: initApplicationAfterPermissionGranted");
                onAppApplicationForeground();
                activityCount++;
            }
        }

        com.sankuai.waimai.router.components.d.l.m = true;

        // Low-priority tasks start in either case, after the high-priority ones when both run.
        AppLauncher.getInstance().startLowPriority();

        AppLogger.logInfo(TAG, "onCreate: mProcessName:" + mProcessName);
        // push开始
        AppLogger.logInfo("PushProcessMonitor", "AppApplication onCreate");
        AppLogger.logInfo("PushProcessMonitor", "process onCreate ProcessName = " + mProcessName + "pid = " + android.os.Process.myPid());
        // push end
        metricsRecordEnd();
        mApplicationInitialized = true;
    }

    private void checkEssentialPermissionsAndInit() {
        // The show_privacy_hint preference defaults to true. When it is false, startup completes
        // at once without the high-priority or foreground steps. When it is true, only keep-alive
        // polling and a request_permissions speed task start here, and
        // initApplicationAfterPermissionGranted is not called.
        AppLogger.logInfo("PermissionHandler", "checkEssentialPermissionsAndInit");
        // 是否弹 隐私政策弹窗
        boolean showPrivacyHintDialog = PreferenceHelper.getBoolean("show_privacy_hint", true, AppEnv.getAppContext());
        if (!showPrivacyHintDialog) {
            AppLogger.logInfo("PermissionHandler", "AppApplication PermissionCheckSuccess");
            initApplicationAfterPermissionGranted(false);
            AppLogger.logInfo("PermissionHandler", "AppApplication InitializeApplication");
        } else {
            AppLogger.logInfo("PermissionHandler", "AppApplication permissions not granted ");
            KeepAliveManager.startPollingWithId(getApplicationContext(), JOB_ID_POLLING);

            MonitorManager2.getInstance().startSpeedTask("request_permissions");
        }
    }


    public static boolean isApplicaitonInitialized() {
        return mApplicationInitialized;
    }


    @Override
    public void onTerminate() {     // 不会调用
        super.onTerminate();
        List<IApplication> list = this.mList;
        if (list != null) {
            for (IApplication application : list) {
                application.onTerminate();
            }
        }
    }


    @Override
    public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
        // Each registration is also passed to every module; a callback registered before doAttach
        // fills mList reaches only the framework.
        super.registerActivityLifecycleCallbacks(callback);
        List<IApplication> list = this.mList;
        if (list != null) {
            for (IApplication application : list) {
                application.registerActivityLifecycleCallbacks(callback);
            }
        }
    }


    @Override
    public void unregisterActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
        super.unregisterActivityLifecycleCallbacks(callback);
        List<IApplication> list = this.mList;
        if (list != null) {
            for (IApplication application : list) {
                application.unregisterActivityLifecycleCallbacks(callback);
            }
        }
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
        AppLogger.logInfo(TAG, "onLowMemory");
        // When MemoryGcHook's low-memory hook is enabled, the event stops after logging: modules
        // are not told and nothing is reported.
        if (MemoryGcHook.isHookOnLowMemoryEnabled()) {
            return;
        }
        List<IApplication> list = this.mList;
        if (list != null) {
            for (IApplication application : list) {
                application.onLowMemory();
            }
        }
        reportOnLowMemory();
    }


    private void reportOnLowMemory() {
        // Reports only from the main process, with the mwe_memory category, the event name and no
        // extra detail.
        if (mIsMainProcess) {
            ChainCompleteReportInfo chainCompleteReportInfo = new ChainCompleteReportInfo("mwe_memory", "onLowMemory", "default", "");
            ChainMonitorManager2.reportException(chainCompleteReportInfo);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        AppLogger.logInfo(TAG, "onTrimMemory: " + level);
        if (MemoryGcHook.isHookOnTrimMemoryEnabled()) {
            return;
        }
        // Module failures are caught so a trim callback cannot crash the process; a throwing
        // module also stops the modules after it and the report.
        try {
            if (mList != null) {
                for (IApplication application : mList) {
                    application.onTrimMemory(level);
                }
            }
            reportOnTrimMemory(level);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void reportOnTrimMemory(int level) {
        if (mIsMainProcess) {
            // The trim level goes into the report as text, so level 80 is sent as "80".
            ChainCompleteReportInfo chainCompleteReportInfo = new ChainCompleteReportInfo("mwe_memory", "onTrimMemory", "default", String.valueOf(level));
            ChainMonitorManager2.reportException(chainCompleteReportInfo);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        List<IApplication> list = this.mList;
        if (list != null) {
            for (IApplication application : list) {
                application.onConfigurationChanged(newConfig);
            }
        }
    }

    @Override
    public Context getApplicationContext() {
        // Falls back to this Application when the framework returns null, which can happen before
        // the base context is attached.
        Context context = super.getApplicationContext();
        if (context == null) {
            return this;
        }
        return context;
    }

    public static String getProcessName(Context context) {
        return ProcessUtils.getCurrentProcessName(context);
    }

    public void onDropAllTables() {
        List<IApplication> list = this.mList;
        if (list != null) {
            for (IApplication application : list) {
                application.onDropAllTables();
            }
        }
    }

    public void addCustomConverter(GsonBuilder gsonBuilder) {
        List<IApplication> list = this.mList;
        if (list != null) {
            for (IApplication application : list) {
                application.addCustomConverter(gsonBuilder);
            }
        }
    }

    public void onReceiveToken(Context context, String token) {
        List<IApplication> list = mList;
        if (list != null) {
            for (IApplication application : list) {
                application.onReceiveToken(context, token);
            }
        }
    }

    public void onGetUuid(String uuid) {
        List<IApplication> list = mList;
        if (list != null) {
            for (IApplication application : list) {
                application.onGetUUID(this, uuid);
            }
        }
    }

    private void metricsRecordStart() {
        // Metrics are recorded only in the main process.
        if (!mIsMainProcess) {
            return;
        }
        MonitorManager2.getInstance().startTask("application_on_create_start");
    }

    private void metricsRecordEnd() {
        // Non-main processes return here, so they never register the foreground/background
        // callback below and their activityCount is only changed by
        // initApplicationAfterPermissionGranted.
        if (!mIsMainProcess) {
            return;
        }
        /*
        上次切到后台的时间与门店状态
         */
        lastBgtime = SpManager.getInstance().getLong("bg_time", 0L);
        lastBgStatus = SpManager.getInstance().getBoolean("bg_time_status", true);

        MonitorManager2.getInstance().startTask("application_on_create_end");

        // Registered through the overridden method, so the callback is also passed to every
        // module.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                // One observer per activity: it follows the lifecycle of a FragmentActivity and
                // the window focus changes of a BaseActivity.
                ActivityMonitorObserver activityMonitorObserver = new ActivityMonitorObserver(activity);    // 监控activity
                //init Activity Metric data
                if (activity instanceof FragmentActivity) {
                    ((FragmentActivity) activity).getLifecycle().addObserver(activityMonitorObserver);
                }
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).setActivityWindowFocusChangedListener(activityMonitorObserver);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Foreground is entered on the step from 0 to 1, checked before the count is
                // raised.
                if (activityCount == 0) {
                    AppLogger.logInfo("push连接记录", "切换到前台");
                    AppLogger.logInfo(TAG, "---->>切换到前台:" + activity);
                    onAppApplicationForeground();
                }
                activityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Background is entered when the count drops back to 0. The time and store-open
                // status are saved: the status is false when the store info has status 3 or
                // sub-status 4, and true when no store info is loaded.
                activityCount--;
                if (activityCount == 0) {
                    SpManager.getInstance().putLong("bg_time", System.currentTimeMillis());
                    boolean status = true; // 门店营业状态
                    PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                    if (poiInfo != null && (poiInfo.status == 3 || poiInfo.subStatus == 4)) {
                        status = false;
                    }
                    SpManager.getInstance().putBoolean("bg_time_status", status);
                    AppLogger.logInfo("push连接记录", "切换到后台" + SpManager.getInstance().getLong("bg_time", 0L) + " statusOpen" + status);
                    AppLogger.logInfo(TAG, "---->>切到后台:" + activity);
                    onAppApplicationBackground(activity);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
        MonitorManager2.getInstance().finishRecord();
    }

    private void onAppApplicationForeground() {
        // Marks the app as foreground for the union-id util and the privacy tracker, takes push
        // out of background and re-evaluates polling. It also resets the saved status to true,
        // lets MachPro start an update if one is due, and starts the transmitter.
        AppUtil.setIsForeground(true);

        // 权限
        PrivacyForegroundTracker.onForeground();

        Push.enterBG(false);

        // 切换前后台
        PollingJudge.getInstance().judgePolling("onAppApplicationForeground");

        SpManager.getInstance().putBoolean("bg_time_status", true);

        MachProInit.triggerUpdateIfDue();

        // Transmitter 组件
        TransmitterManager.startTransmitter();

        AppLogger.logInfo(TAG, "onAppApplicationForeground");
    }

    private void onAppApplicationBackground(Activity activity) {
        // Mirrors the foreground handler; exceptions are logged and reported instead of being
        // thrown into the activity callback.
        try {
            AppUtil.setIsForeground(false);

            // 权限
            PrivacyForegroundTracker.onBackground();

            // 是否开启音乐功能
            boolean isPlayMusicEnabled = PlayMusicSwitch.isPlayMusicEnabled();
            // PlayMusicService starts only if the flag is still set, the switch is on and an
            // activity is available as the Intent's context.
            if (sHasPlayMusic && isPlayMusicEnabled && activity != null) {
                sHasPlayMusic = false;
                Intent playMusicIntent = new Intent(activity, PlayMusicService.class);
                startService(playMusicIntent);
            }

            Push.enterBG(true);

            // 切换前后台
            PollingJudge.getInstance().judgePolling("onAppApplicationBackground");

            // transmitter 组件
            TransmitterManager.stopTransmitter();

            AppLogger.logInfo(TAG, "onAppApplicationBackground");
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
            MonitorManager2.getInstance().reportException(e, TAG);
        }
    }

    /**
     * 重置字体大小
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res == null) {
            return null;
        }
        Configuration config = res.getConfiguration();
        // Any font scale other than 1.0 is rewritten in place and pushed back into the resources,
        // so text ignores the system font-size setting; for example, a scale of 1.3 becomes 1.0.
        if (config != null && config.fontScale != 1.0f) {
            config.fontScale = 1.0f;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * 启动时不触发二级任务的 Activity
     */
    public Set<String> getSecondaryTaskExclude() {
        // Each call builds a new set; newActivityChecker caches the first one.
        Set<String> set = new HashSet<>();
        set.add("com.sankuai.meituan.meituanwaimaibusiness.modules.main.MainActivity");
        set.add("com.sankuai.meituan.shell.splash.SplashActivity");
        return set;
    }


    @Override
    public void startActivity(Intent intent) {
        // The flag is added when missing on API levels below N and from P up. For example, on API
        // 28 an intent without it gets FLAG_ACTIVITY_NEW_TASK, while on API 26 it passes
        // unchanged. The caller's intent is modified.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) == 0) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }
        super.startActivity(intent);
    }

    private boolean isSafeMode() {
        // LaunchMonitor is read once and the result cached as 1 or 2, so attach and onCreate get
        // the same answer even if the monitor's flag changes later.
        if (isSafeMode == -1) {
            isSafeMode = LaunchMonitor.getInstance().inSafeMode ? 1 : 2;
        }
        return isSafeMode == 1 ? true : false;
    }

    public void doAttach() {
        // Steps run in this order: optional tracing, Aurora setup, launcher task registration,
        // module loading and instrumentation hooks. The high-priority tasks start here only when
        // the privacy prompt flag is already false; otherwise
        // initApplicationAfterPermissionGranted(true) starts them.
        AppLogger.logInfo(TAG, "AppApplication Start AttachBaseContext+");
        AppLogger.logInfo(TAG, "mProcessName = " + mProcessName);

        // 调试模式下允许应用 Trace
        if (AppEnv.isDebugMode()) {
            try {
                // In debug mode only, app tracing is enabled through reflection on
                // android.os.Trace, and any failure is printed.
                Class<?> cls = Class.forName("android.os.Trace");
                cls.getDeclaredMethod("setAppTracingAllowed", boolean.class).invoke(null, true);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }

        Aurora.init(this);
        Aurora.setOpportunityClass(CustomOpportunity.class);
        AppLauncher.getInstance().registerTasks(this);
        AppLogger.logInfo(TAG, "startAttach+");

        initApplication();

        hookInstrumentation(this);
        AppLogger.logInfo(TAG, "hookInstrumentation+");

        if (!PreferenceHelper.getBoolean("show_privacy_hint", true, AppEnv.getAppContext())) {
            AppLauncher.getInstance().startHighPriority();
        }

        // The keep-alive activity and the polling component's transparent activity are excluded
        // from the activity stack tracker.
        ActivityStackTracker.addExcludedActivityName(KeepAliveActivity.class.getName());
        ActivityStackTracker.addExcludedActivityName(OrderApi.getPolling().getTransparentActivityName());

        doForSageGuard();
    }


    // 稳定性SageGuard
    private void doForSageGuard() {
        // Debug builds in the main process only. Each component registered under
        // SafeGuardLifecycle is cast to ActivityLifecycleCallbacks and receives created, paused
        // and stopped events through ActivityStackTracker.
        if (!AppEnv.isDebugMode() || !mIsMainProcess) {
            return;
        }
        List<LifecycleComponent> doAttachService = ServiceLoader.getServices(LifecycleComponent.class, "DoAttachLifecycle");
        if (null != doAttachService && !doAttachService.isEmpty()) {
            LifecycleComponent component = doAttachService.get(0);
        }

        List<LifecycleComponent> loadedLifecycles = ServiceLoader.getServices(LifecycleComponent.class, "SafeGuardLifecycle");
        for (LifecycleComponent loaded : loadedLifecycles) {
            final Application.ActivityLifecycleCallbacks lifecycle = (Application.ActivityLifecycleCallbacks) loaded;
            // 在老 activity 管理框架之上，添加一个 callback 接入新框架
            ActivityStackTracker.addLifecycleCallback(new ActivityStackTracker.LifecycleCallbackAdapter() {
                @Override
                public void onActivityStopped(@NonNull final Activity activity) {
                    super.onActivityStopped(activity);
                    lifecycle.onActivityStopped(activity);
                }

                @Override
                public void onActivityPaused(@NonNull final Activity activity) {
                    super.onActivityPaused(activity);
                    lifecycle.onActivityPaused(activity);
                }

                @Override
                public void onActivityCreated(@NonNull final Activity activity,
                                              final Bundle savedInstanceState) {
                    super.onActivityCreated(activity, savedInstanceState);
                    // The saved state is not passed on; the adapted callback always receives null.
                    lifecycle.onActivityCreated(activity, null);
                }
            });
        }
    }

    public void doCreate() {
        AppLogger.logInfo(TAG, "doCreate");
        // Two passes are needed: every module gets onBeforeCreate before any of them gets
        // onCreate.
        if (mList != null) {
            for (IApplication app : mList) {
                app.onBeforeCreate();
            }
            for (IApplication app : mList) {
                app.onCreate();
            }
        }
        // The permission check either completes startup or leaves it pending; in both cases the
        // end time is recorded afterwards.
        checkEssentialPermissionsAndInit();
        applicationCreateEndTime = TimeUtil.elapsedTimeMillis();    // 结束时间
    }
}
