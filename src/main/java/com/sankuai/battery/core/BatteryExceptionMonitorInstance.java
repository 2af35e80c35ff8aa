/*
 * Watches an app process for battery anomalies: thermal status rises, CPU time, hardware hook
 * checks, power drain, per-page foreground power use and long background activity. Each check is
 * gated by remote config, which needs both an enable flag and a rate above
 * MetricsRemoteConfigV2.RATE, and by a local MonitorType. After initContext, startMonitor reads
 * that config and starts one background HandlerThread. That thread runs numbered messages whose
 * periodic tasks re-post themselves. It also registers for foreground, background and activity
 * lifecycle callbacks through AppBus. Thermal rises are grouped per page into foreground and
 * background event maps; foreground events are reported when the app goes to background, and
 * background events are saved to storage and reported on the next start.
 */
package com.sankuai.battery.core;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.metricx.helpers.AppBus;
import com.meituan.android.common.metricx.utils.ProcessLock;
import com.meituan.android.common.metricx.utils.ProcessUtil;
import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.JSRuntimeInfo;
import com.meituan.metrics.JSRuntimeInfoProvider;
import com.meituan.metrics.config.MetricsRemoteConfigV2;
import com.meituan.metrics.util.AppCpuTracker;
import com.meituan.metrics.util.DeviceUtil;
import com.meituan.metrics.util.PageInfoUtils;
import com.meituan.metrics.util.TimeUtil;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.battery.bean.DurationStat;
import com.sankuai.battery.event.ThermalDetail;
import com.sankuai.battery.event.ThermalStatus;
import com.sankuai.battery.event.ThermalStatusEvent;
import com.sankuai.battery.feature.BgCpuTimeMonitor;
import com.sankuai.battery.feature.HookMonitorFeature;
import com.sankuai.battery.feature.JiffiesMonitorFeature;
import com.sankuai.battery.feature.MonitorTask;
import com.sankuai.battery.processkeepalive.KeepAliveInfo;
import com.sankuai.battery.processkeepalive.KeepAliveRecorder;
import com.sankuai.battery.report.BatteryReportUtils;
import com.sankuai.battery.sqlite.BatteryDbHelper;
import com.sankuai.battery.utils.BatteryStorage;
import com.sankuai.battery.utils.BatteryUtils;
import com.sankuai.common.utils.ProcessUtils;
import com.sankuai.meituan.location.api.MTLocationManager;
import com.sankuai.meituan.location.api.MTLocationRequest;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

/**
 * Process-wide singleton, reached through getInstance. It is also the BroadcastReceiver for
 * power-connected broadcasts, and the AppBus and activity lifecycle listener.
 */
public class BatteryExceptionMonitorInstance extends BroadcastReceiver implements AppBus.OnBackgroundListener, AppBus.OnForegroundListener, Application.ActivityLifecycleCallbacks {

    static {
        Paladin.record(6050662750408358596L);
    }
    public static final String TAG = "BatteryExceptionMonitorInstance";
    public final int MAX_LEVEL = 6;
    /**
     * Repeat delay in milliseconds (20 minutes) for the CPU-stats loop driven by message 1.
     */
    public final int MONITOR_INTERVAL = 1200000;
    public final int MONITOR_TIMEOUT = 180000;
    /**
     * Used both as the delay before message 7 releases the cross-process lock and as the polling
     * period of message 14.
     */
    private static final long BG_LONG_ACTIVITY_INTERVAL = 60 * 1000L;
    /**
     * A thermal event within this many milliseconds of the last recorded power-connected broadcast
     * counts as charging, even when BatteryUtils.isCharging says otherwise.
     */
    private static final long POWER_CONNECTED_TIME_THRESH = 60 * 1000L;
    /**
     * Run by message 4 through scheduleFeatureFor once every 20 minutes; stopHardwareMonitor
     * cancels that message and stops the feature.
     */
    private final HookMonitorFeature hookFeature = new HookMonitorFeature();
    /**
     * Collects per-runnable CPU and wall costs from Jarvis; its exceptionCount and lastTrace are
     * copied into thermal info, and applyLiveThermalStatus sets exceptionCount back to zero.
     */
    private final JiffiesMonitorFeature cpuTimeStats = new JiffiesMonitorFeature();
    //开关是否开启
    private boolean enabledSwitch = false;
    //上次发热时的温度，用作前台温差
    private int lastTemperature;
    /**
     * Keyed by page name; onActivityPaused reports totalDuration / count for the page and then
     * removes its entry.
     */
    private final ConcurrentHashMap<String, DurationStat> pageElectricStats = new ConcurrentHashMap<>();
    private static final String FRAGMENT_DEFAULT = "default";
    /**
     * Fragment now visible; each activity resume resets it to FRAGMENT_DEFAULT, and
     * setFragmentStatus changes it under fragmentLock.
     */
    private volatile String currentFragment = FRAGMENT_DEFAULT;
    private final Object fragmentLock = new Object();
    private Context appContext;
    private Handler handler;
    private HandlerThread bgThread;
    /**
     * Set by the foreground/background callbacks and read by the tasks on the handler thread, so
     * it is volatile.
     */
    private volatile boolean inBackground;
    /**
     * Becomes true the first time onForeground registers the power-down receiver, so later
     * foregrounds do not register it again.
     */
    private volatile boolean powerDownMonitoring;
    private final Gson gson = new Gson();
    /**
     * Foreground thermal events keyed by page name; onBackground reports and clears them, so each
     * foreground session starts empty.
     */
    private final ConcurrentHashMap<String, ThermalStatusEvent> fgThermalEvents = new ConcurrentHashMap<>();
    /**
     * Background thermal events keyed by page name; they are saved to storage one second after
     * each background record and reported on the next restoreThermalEvents.
     */
    private final ConcurrentHashMap<String, ThermalStatusEvent> bgThermalEvents = new ConcurrentHashMap<>();
    /**
     * getGcCount subtracts the head of this queue from the current ART GC count; while the queue
     * is empty the count comes out as 0.
     */
    private final ConcurrentLinkedQueue<Long> gcCountQueue = new ConcurrentLinkedQueue<>();
    private BatteryManager batteryManager;

    /**
     * Filled by loadConfig from BatteryMonitor.batteryConfig; each one decides whether its monitor
     * runs always, only in background or only in foreground.
     */
    private BatteryConfig.MonitorType generalMonitorType, cpuMonitorType, powerDownMonitorType, fgElectricMonitorType, bgLongActivityMonitorType; //监控类型
    /**
     * Passed, together with the lower threshold, to ThermalStatus.computeLevel with the current
     * CPU exception count.
     */
    private int upperThermalThreshold;
    private int lowerThermalThreshold;
    private CIPStorageCenter storage;
    private ProcessLock processLock;
    /**
     * Copy-on-write, so applyLiveThermalStatus can iterate while add, remove or clear run under
     * the instance lock.
     */
    private final CopyOnWriteArrayList<ThermalStatusProducer> thermalListeners = new CopyOnWriteArrayList<>();

    /**
     * Last level seen by onThermalLevelChanged, starting at 0; each new level is compared with it
     * to tell a rise from a fall.
     */
    private int thermalLevel;
    /**
     * elapsedRealtime at the last foreground; a foreground thermal record stores the time passed
     * since then as its start time.
     */
    private long foregroundElapsedTime;
    /**
     * Built in the delayed resume task when AppInfo2 is enabled; the delayed pause task closes it
     * into pageHistory through fillPageEnd.
     */
    private ThermalDetail.TimeSlice.Page currentPage;
    private final List<ThermalDetail.TimeSlice.Page> pageHistory = new ArrayList<>();

    /**
     * Private so the only instance is the one held by InstanceHolder.
     */
    private BatteryExceptionMonitorInstance() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Stores the wall-clock time of the connect; recordThermalEvent reads it back to count the
        // next 60 seconds as charging.
        if ("android.intent.action.ACTION_POWER_CONNECTED".equals(intent.getAction())) {
            BatteryStorage.putLong(context, "power_connected_time", System.currentTimeMillis());
        }
    }

    /**
     * Must run before startMonitor, which needs appContext and storage. The "thermal" storage
     * keeps the saved background events for each process.
     */
    final void initContext(Context context) {
        appContext = context;
        storage = CIPStorageCenter.instance(appContext, "thermal", 2);
    }

    /**
     * Synchronized with removeListener and clearListeners; all three do nothing unless
     * enabledSwitch is true.
     */
    private synchronized void addListener(ThermalStatusProducer producer) {
        if (enabledSwitch) {
            thermalListeners.add(producer);
        }
    }

    private synchronized void removeListener(ThermalStatusProducer producer) {
        if (enabledSwitch) {
            thermalListeners.remove(producer);
        }
    }

    private synchronized void clearListeners() {
        if (enabledSwitch) {
            thermalListeners.clear();
        }
    }

    /**
     * The order matters. loadConfig fills the monitor types read below, initHandlerThread must
     * create the handler before any message is sent, and the Application cast requires initContext
     * to have been given the Application context.
     */
    public final void startMonitor() {
        loadConfig();
        initHandlerThread();
        AppBus.getInstance().init((Application) appContext);
        batteryManager = (BatteryManager) appContext.getSystemService(Context.BATTERY_SERVICE);
        AppBus.getInstance().register((AppBus.OnForegroundListener) this);
        AppBus.getInstance().register((AppBus.OnBackgroundListener) this);
        AppBus.getInstance().register((Application.ActivityLifecycleCallbacks) this);
        // Seeds the stored page from AppBus so that thermal events before the first delayed resume
        // task still carry a page name.
        String currentActivityName = AppBus.getInstance().getCurrentPageName();
        if (!TextUtils.isEmpty(currentActivityName)) {
            BatteryStorage.putString(appContext, "current_activity_name", currentActivityName);
            BatteryStorage.putString(appContext, "current_page_id", currentActivityName);
        }

        // Only the main process clears the foreground-heat flag at start.
        if (ProcessUtils.isMainProcess(appContext)) {
            BatteryStorage.putBoolean(appContext, "is_fg_thermal", false);
        }

        // With the background-and-foreground type, the first hardware check is queued at once.
        // With the background-only type, it is queued from onBackground instead.
        if (isBatteryRateEnabled(BatteryMonitor.remoteBatteryConfig.hardWareException) && generalMonitorType.equals(BatteryConfig.MonitorType.SupportBgAndFgType)) {
            scheduleHardwareCheck();
        }

        if (isBatteryRateEnabled(BatteryMonitor.remoteBatteryConfig.cpuException) && cpuMonitorType.equals(BatteryConfig.MonitorType.SupportBgAndFgType)) {
            // Starts the 20-minute CPU loop at once; with the background-only type the loop is
            // started three minutes into each background period.
            handler.sendEmptyMessage(1);
            Jarvis.registerRunnableListener(new Jarvis.RunnableListener() {
                @Override
                public final void onRunnableExecuted(String name, long cpuCostMillis, long costMillis) {
                    cpuTimeStats.accumulateThreadCost(name, cpuCostMillis, costMillis);
                }
            });
        }

        /* 上报之前遗留的发热数据 */
        restoreThermalEvents();

        // The process whose name isPinProcess matches is excluded from thermal, power-down and
        // power-level monitoring.
        if (isBatteryRateEnabled(BatteryMonitor.remoteBatteryConfig.thermalException) && !isPinProcess()) {
            KeepAliveRecorder.setDebug(true);
            // Message 20 reports keep-alive information every two minutes while thermal monitoring
            // and the keep-alive recorder stay enabled.
            handler.sendEmptyMessage(20);
            registerPowerConnectedReceiver();
            // From Android Q the system delivers thermal status changes. Below Q, message 30
            // estimates a level from the battery temperature every two seconds, but only when
            // belowAndroid10Enable is set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                PowerManager pm = (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
                pm.addThermalStatusListener(new PowerManager.OnThermalStatusChangedListener() {
                    @Override
                    public final void onThermalStatusChanged(int status) {
                        onThermalLevelChanged(status);
                    }
                });
                XLog.d(TAG, "startBatteryExceptionMonitor 开启发热异常监控");
            } else if (BatteryMonitor.remoteBatteryConfig.thermalException.belowAndroid10Enable) {
                handler.sendEmptyMessage(30);
                XLog.d(TAG, "startBatteryExceptionMonitor 开启低版本发热异常监控");
            }
        } else {
            XLog.d(TAG, "startBatteryExceptionMonitor 开启发热异常监控开关未开");
        }

        tryProcessLock();

        // Power-down monitoring needs the foreground-only type; the battery receiver itself is
        // registered from onForeground.
        if (isBatteryRateEnabled(BatteryMonitor.remoteBatteryConfig.powerDownException) && powerDownMonitorType.equals(BatteryConfig.MonitorType.SupportFgType) && !isPinProcess()) {
            BatteryLevelReceiverInstance receiver = BatteryLevelReceiverInstance.getInstance();
            receiver.mContext = appContext;
            AppBus.getInstance().register(receiver, false);
            handler.sendEmptyMessage(13);
            XLog.d(TAG, "startBatteryExceptionMonitor 开启掉电率监控");
        } else {
            XLog.d(TAG, "startBatteryExceptionMonitor 掉电率监控开关未开");
        }

        /* 功耗水位监控 */
        if (isBatteryEnableFlag(BatteryMonitor.remoteBatteryConfig.powerLevelStatistics) && !isPinProcess()) {
            AppInfo2 powerLevelMonitor = AppInfo2.getInstance();
            Context context = appContext;
            powerLevelMonitor.enabled = true;
            powerLevelMonitor.context = context;
            powerLevelMonitor.startUptime = SystemClock.uptimeMillis();
            powerLevelMonitor.startCpuTime = android.os.Process.getElapsedCpuTime();
            if (ProcessUtils.isMainProcess(context) && BatteryMonitor.remoteBatteryConfig.powerLevelStatistics.rate > MetricsRemoteConfigV2.RATE) {
                // Resets the report counter and schedules the first power-level report 60 seconds
                // later.
                BatteryStorage.putLong(context, "power_level_report_count", 0L);
                powerLevelMonitor.reportFuture = AppInfo2.executor.schedule(powerLevelMonitor.reportTask, 60L, TimeUnit.SECONDS);
            }
            AppInfo2.executor.execute(powerLevelMonitor.cpuSampleTask);
            AppInfo2.executor.execute(powerLevelMonitor.memorySampleTask);
            AppInfo2.executor.execute(powerLevelMonitor.trafficSampleTask);
            // GPU sampling runs only when the config asks for it and the device is below Android
            // Q.
            if (BatteryMonitor.remoteBatteryConfig.powerLevelStatistics.getGpuEnable && !BatteryUtils.isQOrLater()) {
                AppInfo2.executor.execute(powerLevelMonitor.gpuSampleTask);
            }
            BatteryUtils.getCpuUsage(powerLevelMonitor.lastUptime, powerLevelMonitor.lastCpuTime);
            AppInfo2.executor.execute(powerLevelMonitor.statisticsTask);
            powerLevelMonitor.minThreshold = BatteryMonitor.remoteBatteryConfig.powerLevelStatistics.minThreshold;
            powerLevelMonitor.maxThreshold = BatteryMonitor.remoteBatteryConfig.powerLevelStatistics.maxThreshold;
            // Registers the power-level monitor's location listener in observer mode.
            MTLocationRequest request = new MTLocationRequest("YOUR_LOCATION_BUSINESS_ID");
            request.setLocationMode(MTLocationRequest.LocationScene.OBSERVER);
            MTLocationManager.instance().requestMTLocationUpdates(request, powerLevelMonitor.locationListener, null);
            XLog.d(TAG, "startBatteryExceptionMonitor 开启功耗水位和发热概率监控");
        } else {
            XLog.d(TAG, "startBatteryExceptionMonitor 功耗水位和发热概率监控开关未开");
        }
    }

    /**
     * Runs only when bgLongActivity passes its rate gate and its type is background-only. The lock
     * is taken on a Jarvis executor thread. Only the process that wins the lock queues message 7,
     * which unlocks after 60 seconds. On an exception, processLock may stay null and nothing is
     * queued.
     */
    private void tryProcessLock() {
        if (isBatteryRateEnabled(BatteryMonitor.remoteBatteryConfig.bgLongActivity)) {
            BatteryConfig.MonitorType monitorType = bgLongActivityMonitorType;
            if (monitorType != null && monitorType.equals(BatteryConfig.MonitorType.SupportBgType)) {
                Jarvis.obtainExecutor().execute(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            processLock = ProcessLock.lock(appContext, "bg_long_activity.lock");
                            if (processLock != null && processLock.isLockSuccess()) {
                                handler.sendEmptyMessageDelayed(7, BG_LONG_ACTIVITY_INTERVAL);
                                XLog.i(TAG, "tryProcessLock 后台活动时间指标，成功获取到进程锁的进程:", ProcessUtils.getCurrentProcessName());
                            } else {
                                XLog.i(TAG, "tryProcessLock 后台活动时间指标，未获取到进程锁的进程:", ProcessUtils.getCurrentProcessName());
                            }
                        } catch (Exception e) {
                            XLog.e(TAG, "tryProcessLock 后台活动时间指标，获取进程锁异常:", e.getLocalizedMessage(), "，当前进程:", ProcessUtils.getCurrentProcessName());
                        }
                    }
                });
            }
        }
    }

    /**
     * All message handling runs on the single "battery-bg" thread, so these tasks never run at the
     * same time as one another or as the delayed runnables posted to the same handler.
     */
    private void initHandlerThread() {
        bgThread = new HandlerThread("battery-bg");
        bgThread.start();
        handler = new Handler(bgThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        // Passes the current foreground/background state to the CPU stats, then
                        // re-posts itself every 20 minutes until onForeground removes message 1.
                        cpuTimeStats.setBackground(inBackground);
                        sendEmptyMessageDelayed(1, MONITOR_INTERVAL);
                        break;
                    case 4:
                        // scheduleFeatureFor re-posts message 4 itself, so the hook check keeps
                        // repeating until stopHardwareMonitor removes it.
                        scheduleFeatureFor(hookFeature, 4);
                        break;
                    case 7:
                        // Releases the lock taken in tryProcessLock, 60 seconds after it was
                        // acquired.
                        if (processLock != null) {
                            processLock.unlock();
                            XLog.i(TAG, "tryProcessUnlock 后台活动时间指标，成功释放进程锁的进程:", ProcessUtils.getCurrentProcessName());
                        }
                        break;
                    case 14:
                        // Re-posts itself every 60 seconds only while the config still allows it;
                        // onForeground removes it and resets BgCpuTimeMonitor.
                        if (isBatteryRateEnabled(BatteryMonitor.remoteBatteryConfig.bgLongActivity) && bgLongActivityMonitorType.equals(BatteryConfig.MonitorType.SupportBgType)) {
                            BgCpuTimeMonitor.getInstance().trackMultiProcessTime(appContext);
                            sendEmptyMessageDelayed(14, BG_LONG_ACTIVITY_INTERVAL);
                        }
                        break;
                    case 20:
                        if (isBatteryRateEnabled(BatteryMonitor.remoteBatteryConfig.thermalException) && KeepAliveRecorder.loadEnabled(appContext)) {
                            // The arguments are a two-minute window in milliseconds and the same
                            // window in seconds.
                            KeepAliveRecorder.reportKeepAliveInfo(appContext, 2 * 60 * 1000L, 2 * 60);
                            sendEmptyMessageDelayed(20, 2 * 60 * 1000L);
                        }
                        break;
                    case 30:
                        // 低版本系统没有发热状态回调，根据电池温度估算发热等级
                        if (isBatteryRateEnabled(BatteryMonitor.remoteBatteryConfig.thermalException) && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && BatteryMonitor.remoteBatteryConfig.thermalException.belowAndroid10Enable) {
                            // Feeds the estimated level into the same path the Android Q listener
                            // uses, and polls again in two seconds.
                            onThermalLevelChanged(levelFromTemperature(getTemperature()));
                            sendEmptyMessageDelayed(30, 2000L);
                        }
                        break;
                    default:
                }
            }
        };
    }

    /**
     * Takes "onBackground" to mean background, and any other string to mean foreground. It updates
     * only the stored keep-alive entries whose cold start time matches the current cold start, and
     * it does nothing when no cold start time is stored (-1) or the list is empty. After each
     * matching entry changes, the whole list is written back.
     */
    private void updateKeepAliveTime(String onBackground) {
        if (!KeepAliveRecorder.loadEnabled(appContext)) {//开启保活监控才记录信息
            return;
        }
        String currentProcessName = ProcessUtils.getCurrentProcessName();
        long coldStartTime = BatteryStorage.getLong(appContext, "current_cold_start_time_" + appContext.getPackageName(), -1L);
        List<KeepAliveInfo> keepAliveInfoList = BatteryStorage.getKeepAliveInfo(appContext, currentProcessName);
        if (coldStartTime == -1L || keepAliveInfoList.isEmpty()) {
            return;
        }
        for (KeepAliveInfo info : keepAliveInfoList) {
            if (coldStartTime == info.currentColdStartTime) {
                if (onBackground.equals("onBackground")) {
                    info.setLastOnBackgroundTime(System.currentTimeMillis());
                } else {
                    info.setLastOnForegroundTime(System.currentTimeMillis());
                }
                BatteryStorage.setKeepAliveInfo(appContext, keepAliveInfoList, currentProcessName);
            }
        }
    }

    /**
     * With the background-only type, the task runs only when every process of the app is in
     * background. With the background-and-foreground type, it always runs. Message featureFlag is
     * re-posted 20 minutes later in every case, so the schedule keeps going even when the task is
     * skipped.
     */
    private void scheduleFeatureFor(MonitorTask task, int featureFlag) {
        if (generalMonitorType.equals(BatteryConfig.MonitorType.SupportBgType) && ProcessUtil.isAllProcessBg(appContext)) {
            runMonitorTask(task);
        } else if (generalMonitorType.equals(BatteryConfig.MonitorType.SupportBgAndFgType)) {
            runMonitorTask(task);
        }

        handler.sendEmptyMessageDelayed(featureFlag, 1200000L);
    }

    private void runMonitorTask(MonitorTask task) {
        // Tasks that ask for page parameters receive a map whose only key is "currentPage",
        // holding the AppBus page name.
        if (!task.needsPageParams()) {
            task.execute();
        } else {
            task.execute(buildPageParams());
        }
    }

    private HashMap<String, Object> buildPageParams() {
        HashMap<String, Object> pageParams = new HashMap<>();
        pageParams.put("currentPage", AppBus.getInstance().getCurrentPageName());
        return pageParams;
    }

    @Override
    public void onBackground() {
        // The keep-alive background time is recorded before any other work.
        updateKeepAliveTime("onBackground");
        if (isBatteryRateEnabled(BatteryMonitor.remoteBatteryConfig.hardWareException) && generalMonitorType.equals(BatteryConfig.MonitorType.SupportBgType)) {
            scheduleHardwareCheck();
        }

        boolean bgLongActivityEnabled = isBatteryRateEnabled(BatteryMonitor.remoteBatteryConfig.bgLongActivity);
        if (bgLongActivityEnabled && bgLongActivityMonitorType.equals(BatteryConfig.MonitorType.SupportBgType)) {
            XLog.d(TAG, "切换到后台，开启超长活动轮训");
            // The first background-activity poll runs one minute after the app enters background.
            handler.sendEmptyMessageDelayed(14, 60 * 1000L);
        } else {
            XLog.d(TAG, "切换到后台，不开启轮训，开关状态:", bgLongActivityEnabled);
        }

        if (isBatteryRateEnabled(BatteryMonitor.remoteBatteryConfig.cpuException) && cpuMonitorType.equals(BatteryConfig.MonitorType.SupportBgType)) {
            // With the background-only type, the CPU loop starts three minutes after going to
            // background.
            handler.sendEmptyMessageDelayed(1, 3 * 60 * 1000L);
        }

        // The flag is set before the foreground events are reported, so thermal records made
        // afterwards go to the background map.
        inBackground = true;
        reportThermalEvents(fgThermalEvents, false);
        fgThermalEvents.clear();
    }

    @Override
    public void onForeground() {
        updateKeepAliveTime("onForeground");
        if (isBatteryRateEnabled(BatteryMonitor.remoteBatteryConfig.hardWareException) && generalMonitorType.equals(BatteryConfig.MonitorType.SupportBgType)) {
            // With the background-only type, the hardware check runs only while in background, so
            // entering foreground cancels it.
            stopHardwareMonitor();
        }

        if (isBatteryRateEnabled(BatteryMonitor.remoteBatteryConfig.cpuException) && cpuMonitorType.equals(BatteryConfig.MonitorType.SupportBgType)) {
            handler.removeMessages(1);
        }

        // Tells the CPU stats that the next background run is the first one of that period.
        cpuTimeStats.firstBackgroundRun = true;

        if (isBatteryRateEnabled(BatteryMonitor.remoteBatteryConfig.bgLongActivity) && bgLongActivityMonitorType.equals(BatteryConfig.MonitorType.SupportBgType)) {
            handler.removeMessages(14);
            BgCpuTimeMonitor.getInstance().reset();
        }

        inBackground = false;

        // The temperature baseline and the clock baseline are taken together, so foreground
        // thermal records can report how much hotter the device got and how long that took.
        lastTemperature = getTemperature();
        foregroundElapsedTime = SystemClock.elapsedRealtime();
        if (isBatteryRateEnabled(BatteryMonitor.remoteBatteryConfig.powerDownException) && powerDownMonitorType.equals(BatteryConfig.MonitorType.SupportFgType) && !powerDownMonitoring) {
            registerPowerDownReceiver();
            powerDownMonitoring = true;
            XLog.d(TAG, "onForeground 切到前台，开启掉电率监听");
        }
    }

    /**
     * Dates are compared with TimeUtil's system date string, and today's date is stored before any
     * check. With no earlier date, the database is cleared and nothing is reported. When
     * getDatesBetween returns [D1, D2, D3] with D3 being today, background long-activity time is
     * reported for D1 and D2 only; a single-element result means the same day.
     */
    public final void reportPendingData() {
        String lastColdStartDate = BatteryStorage.getString(appContext, "last_cold_start_date", "");
        String currentSysDate = TimeUtil.currentSysDate();
        // 存下最新一次的更新时间
        BatteryStorage.putString(appContext, "last_cold_start_date", currentSysDate);

        // 首次记录时旧数据直接清空
        if (TextUtils.isEmpty(lastColdStartDate)) {
            BatteryDbHelper.getInstance(appContext).deleteAllData();
            XLog.i(TAG, "tryReportData lastColdStartDate为空，直接返回，并清理历史数据库");
            return;
        }

        List<String> dates = TimeUtil.getDatesBetween(lastColdStartDate, currentSysDate);
        // 数据两次上报在同一天，不上报
        if (dates.size() == 1) {
            XLog.i(TAG, "tryReportData 两次冷启动为同一天，直接返回");
            return;
        }

        //需要上报的数据，不上报当天的
        for (int i = 0; i < dates.size() - 1; i++) {
            String date = dates.get(i);
            BgCpuTimeMonitor.getInstance().reportBgLongActivityTime(appContext, date);
        }
    }

    @Override
    public void onActivityResumed(@NonNull final Activity activity) {
        // The work is delayed 500 ms onto the handler thread; it stops when the activity has no
        // page name.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String pageName = PageInfoUtils.getPageName(activity);
                if (TextUtils.isEmpty(pageName)) {
                    return;
                }

                String pageId = PageInfoUtils.getScrollMetricName(activity);
                // The scroll metric name serves as the page id; when it is empty, the page name is
                // used instead.
                if (TextUtils.isEmpty(pageId)) {
                    pageId = pageName;
                }
                BatteryStorage.putString(appContext, "current_activity_name", pageName);
                BatteryStorage.putString(appContext, "current_page_id", pageId);
                synchronized (fragmentLock) {
                    currentFragment = FRAGMENT_DEFAULT;
                }

                if (isBatteryRateEnabled(BatteryMonitor.remoteBatteryConfig.fgElectricException) && fgElectricMonitorType.equals(BatteryConfig.MonitorType.SupportFgType)) {
                    Message message = handler.obtainMessage();
                    message.obj = pageName;
                    message.what = 10;
                    handler.sendMessage(message);
                }

                // Starts a page record with a formatted start time and the raw timestamp; the
                // matching pause task closes it.
                if (AppInfo2.getInstance().enabled) {
                    currentPage = new ThermalDetail.TimeSlice.Page();
                    currentPage.setPageName(pageName);
                    currentPage.setPageId(pageId);
                    currentPage.setFragmentName(getCurrentFragment());
                    long timestampMs = System.currentTimeMillis();
                    currentPage.setStartTime(TimeUtil.formatTimeStamp(timestampMs));
                    currentPage.setStartTimestamp(timestampMs);

                    XLog.d(TAG, "onActivityResumed 进入页面，记录当前页面信息:", pageName);
                }
            }
        }, 500);
    }

    @Override
    public void onActivityPaused(@NonNull final Activity activity) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String pageName = PageInfoUtils.getPageName(activity);
                if (TextUtils.isEmpty(pageName)) {
                    return;
                }

                if (isBatteryRateEnabled(BatteryMonitor.remoteBatteryConfig.fgElectricException) && fgElectricMonitorType.equals(BatteryConfig.MonitorType.SupportFgType)) {
                    // Cancels any pending message 10 for the page being left.
                    handler.removeMessages(10);

                    DurationStat stats = pageElectricStats.get(pageName);
                    if (stats != null) {
                        // Average per visit, for example totalDuration 900 over count 3 gives 300.
                        // An entry is reported and removed only when that average is above zero.
                        long electric = stats.totalDuration / stats.count;
                        if (electric > 0) {
                            HashMap<String, Object> result = new HashMap<>();
                            result.put("pageName", pageName);
                            result.put("fgElectricStats", electric);
                            BatteryReportUtils.reportFgElectricStats(result);
                            pageElectricStats.remove(pageName);
                        }
                    }
                }

                if (AppInfo2.getInstance().enabled) {
                    // Closes currentPage with the current time and adds it to pageHistory through
                    // BatteryUtils.
                    BatteryUtils.fillPageEnd(currentPage, pageHistory, System.currentTimeMillis());

                    XLog.d(TAG, "onActivityPaused 离开页面，记录当前页面信息:", pageName, "，pageList大小:", pageHistory.size());
                }
            }
        }, 500);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, and JVM class
     * initialization makes that creation happen once across threads.
     */
    private static final class InstanceHolder {
        public static final BatteryExceptionMonitorInstance INSTANCE = new BatteryExceptionMonitorInstance();

        public static BatteryExceptionMonitorInstance getInstance() {
            return INSTANCE;
        }
    }

    public static BatteryExceptionMonitorInstance getInstance() {
        return InstanceHolder.getInstance();
    }

    private void loadConfig() {
        // When both background and foreground are enabled, the general type becomes
        // SupportBgAndFgType; otherwise the configured background type is used.
        generalMonitorType = BatteryMonitor.batteryConfig.isBgAndFgEnabled() ? BatteryConfig.MonitorType.SupportBgAndFgType : BatteryMonitor.batteryConfig.getBgMonitorType();
        cpuMonitorType = BatteryMonitor.batteryConfig.getCpuMonitorType();
        powerDownMonitorType = BatteryMonitor.batteryConfig.getPowerDownMonitorType();
        fgElectricMonitorType = BatteryMonitor.batteryConfig.getFgElectricMonitorType();
        bgLongActivityMonitorType = BatteryMonitor.batteryConfig.getBgLongActivityMonitorType();
        upperThermalThreshold = 10;
        lowerThermalThreshold = 5;
        enabledSwitch = false;
    }

    /**
     * The first hook check runs 20 minutes after scheduling; later runs re-post from
     * scheduleFeatureFor.
     */
    private void scheduleHardwareCheck() {
        handler.sendEmptyMessageDelayed(4, 1200000L);
    }

    private void stopHardwareMonitor() {
        handler.removeMessages(4);
        hookFeature.stop();
    }

    /**
     * Only the enable flag counts, and a null bean counts as disabled.
     */
    private boolean isBatteryEnableFlag(MetricsRemoteConfigV2.BatteryBean batteryBean) {
        if (batteryBean == null) {
            return false;
        }
        return batteryBean.enable;
    }

    /**
     * The rate must be strictly above RATE, so a rate equal to RATE keeps the monitor off.
     */
    private boolean isBatteryRateEnabled(MetricsRemoteConfigV2.BatteryBean batteryBean) {
        return batteryBean != null && batteryBean.enable && batteryBean.rate > MetricsRemoteConfigV2.RATE;
    }

    /**
     * Takes one CPU snapshot now and another one second later on the handler thread, then computes
     * per-thread CPU use between them. For example, threads render#12 at 5.0 and msc_js#30 at 2.0
     * become two map entries, and tid 30 joins the msc_js set. The JS tid sets go to
     * dispatchJsRuntimeInfo, and the thread map goes into the info's metrics.
     */
    private void postThermalReportTask(final ThermalStatusEvent.ThermalInfo info) {
        final AppCpuTracker.CpuSnapshot start = AppCpuTracker.takeSnapshot();
        // 延迟1秒后采集cpu使用率
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppCpuTracker.CpuSnapshot end = AppCpuTracker.takeSnapshot();
                AppCpuTracker.PerformanceReport report = AppCpuTracker.computeReport(start, end);
                // With no thread data, the thermal info is left untouched.
                if (report.threads == null || report.threads.isEmpty()) {
                    return;
                }
                LinkedHashMap<String, Double> threadCpuUsageMap = new LinkedHashMap<>();
                Set<Long> mscThreadTids = new HashSet<>();
                Set<Long> mqtThreadTids = new HashSet<>();
                for (AppCpuTracker.ThreadCpuUsage thread : report.threads) {
                    if (thread == null) {
                        continue;
                    }
                    // The key is name#tid, so threads sharing a name stay separate entries.
                    if (thread.cpuPercent > 0.0d) {
                        threadCpuUsageMap.put(thread.name + "#" + thread.tid, thread.cpuPercent);
                    }
                    if ("msc_js".equals(thread.name)) {
                        mscThreadTids.add((long) thread.tid);
                    } else if ("mqt_js".equals(thread.name)) {
                        mqtThreadTids.add((long) thread.tid);
                    }
                }
                // Business type 0 is msc_js and 1 is mqt_js.
                Map<Integer, Set<Long>> requestMap = new HashMap<>();
                requestMap.put(0, mscThreadTids);
                requestMap.put(1, mqtThreadTids);
                dispatchJsRuntimeInfo(info, requestMap);
                // Keeps at most the 10 largest entries.
                info.setMetrics(BatteryUtils.sortTopEntries(threadCpuUsageMap, 10));
            }
        }, 1000);
    }

    /** Accessor for the separately compiled thermal task (BatteryExceptionMonitorInstance$5). */
    static void notifyJsRuntimeProviders(BatteryExceptionMonitorInstance instance, ThermalStatusEvent.ThermalInfo info, Map<Integer, Set<Long>> requestMap) {
        instance.dispatchJsRuntimeInfo(info, requestMap);
    }

    /**
     * Gets providers through ServiceLoader and asks each one whose business type has sampled JS
     * threads. A callback keeps only the runtime infos whose tid is in that type's set. The
     * callbacks may arrive later and on other threads, so they share a concurrent map, and each
     * callback sets the whole map on info again.
     */
    private void dispatchJsRuntimeInfo(final ThermalStatusEvent.ThermalInfo info, final Map<Integer, Set<Long>> requestMap) {
        List<JSRuntimeInfoProvider> infoProviders = ServiceLoader.getServices(JSRuntimeInfoProvider.class, null);
        if (infoProviders == null || infoProviders.isEmpty()) {
            return;
        }
        // Shared by the callbacks of all business types, so info shows every type delivered so
        // far.
        final Map<Integer, List<JSRuntimeInfo>> result = new ConcurrentHashMap<>();
        for (JSRuntimeInfoProvider provider : infoProviders) {
            if (provider == null) {
                continue;
            }
            final int biz = provider.getBizType();
            final Set<Long> targetTids = requestMap.get(biz);
            // A provider whose business type has no JS thread in this sample is not asked.
            if (targetTids == null || targetTids.isEmpty()) {
                continue;
            }
            provider.requestRuntimeInfo(new JSRuntimeInfoProvider.RuntimeInfoCallback() {
                @Override
                public void onInfoReceived(List<JSRuntimeInfo> allInfos) {
                    if (allInfos == null || allInfos.isEmpty()) {
                        return;
                    }
                    List<JSRuntimeInfo> matched = new ArrayList<>();
                    for (JSRuntimeInfo runtimeInfo : allInfos) {
                        if (runtimeInfo != null && targetTids.contains(runtimeInfo.getTid())) {
                            matched.add(runtimeInfo);
                        }
                    }
                    result.put(biz, matched);
                    info.setJsRuntimeInfos(result);
                }
            });
        }
    }

    /**
     * Only a rise to level 3 or more is recorded. For example, 2 to 4 records a level-4 event,
     * while 1 to 2 only stores the new level. A fall closes the duration of the previous level and
     * clears the foreground-heat flag, and an equal level does nothing. recordThermalDuration runs
     * before thermalLevel is updated, so it still sees the previous level.
     */
    public final void onThermalLevelChanged(int level) {
        if (level > thermalLevel) {
            if (level >= 3) {
                int temperature = getTemperature();
                XLog.d(TAG, "thermalStatusChanged 发热状态升级需要上报，本次发热等级:", level, "，上次发热等级:", thermalLevel, "，当前温度:", temperature, "，当前页面:", getCurrentPageName());
                recordThermalDuration(level, "up");
                ThermalStatusEvent statusEvent;
                if (inBackground) {
                    // Background rises go into the background map. Foreground rises also store the
                    // time and the heat flag, and reset the AppInfo2 statistics.
                    statusEvent = getOrCreateEvent(bgThermalEvents, getCurrentPageName());
                } else {
                    statusEvent = getOrCreateEvent(fgThermalEvents, getCurrentPageName());
                    BatteryStorage.putLong(appContext, "last_fg_thermal_reported_time", System.currentTimeMillis());
                    BatteryStorage.putBoolean(appContext, "is_fg_thermal", true);
                    AppInfo2.getInstance().resetStats();
                }
                recordThermalEvent(statusEvent, level, temperature);
                final long startTime = SystemClock.uptimeMillis();
                final long startCpuTime = android.os.Process.getElapsedCpuTime();
                // One second later it logs the process CPU use over that second and saves the
                // background map to storage, so those events survive until the next start reports
                // them.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        double rate = BatteryUtils.getCpuUsage(startTime, startCpuTime);
                        if (inBackground) {
                            saveThermalEvents(bgThermalEvents);
                        }
                        XLog.i(TAG, "thermalStatusChanged 收到发热状态变化后1s内的cpu使用率为:", rate, "，当前页面:", getCurrentPageName());
                    }
                }, 1000);
                logThermalLevel(level, temperature);
            }
        } else if (level < thermalLevel) {
            XLog.d(TAG, "thermalStatusChanged 发热状态降级，本次发热等级:", level, "，上次发热等级:", thermalLevel, "，当前页面:", getCurrentPageName());
            recordThermalDuration(level, "down");
            BatteryStorage.putBoolean(appContext, "is_fg_thermal", false);
        }
        thermalLevel = level;
    }

    /**
     * Works only on foreground events. For each one, it finds the record for the previous level
     * whose elapsed time is still 0, and sets it to the whole seconds since the record's stored
     * wall-clock time. For example, a record stored at T and closed at T+45300 ms gets 45. The
     * first change closes the record, and the tag says "up" or "down".
     */
    private void recordThermalDuration(int currentLevel, String tag) {
        for (Map.Entry<String, ThermalStatusEvent> entry : fgThermalEvents.entrySet()) {
            ThermalStatusEvent ev = entry.getValue();
            ThermalStatusEvent.ThermalInfo info = ev.getThermalInfoMap().get(thermalLevel);
            if (info != null && info.getElapsedTime() == 0) {
                long elapsedTime = (System.currentTimeMillis() - info.getDuration()) / 1000;
                info.setElapsedTime(elapsedTime);
                info.setTag(tag);
                XLog.i(TAG, "setThermalDuration 发热等级从", thermalLevel, "级变化到", currentLevel, "级，在", thermalLevel, "级发热的持续时间为:", elapsedTime, "s，记录上个发热等级的页面为:", entry.getKey());
            }
        }
    }

    private ThermalStatusEvent getOrCreateEvent(ConcurrentHashMap<String, ThermalStatusEvent> map, String pageName) {
        // An empty page name is stored under "unknown", so events are never keyed by an empty
        // string.
        if (TextUtils.isEmpty(pageName)) {
            pageName = "unknown";
        }

        ThermalStatusEvent event;
        if (map.get(pageName) == null) {
            event = new ThermalStatusEvent();
            map.put(pageName, event);
        } else {
            event = map.get(pageName);
        }
        return event;
    }

    /**
     * A repeat of the same level on the same page reuses its record, adding one more sample and
     * temperature to it. Several fields carry other data: endTime holds the GC count, duration
     * holds the wall-clock time, extra holds the page id, and detail holds the fragment. A new
     * record is put into the map only after it is filled.
     */
    private void recordThermalEvent(ThermalStatusEvent statusEvent, int level, int temperature) {
        if (statusEvent == null) {
            return;
        }

        ConcurrentHashMap<Integer, ThermalStatusEvent.ThermalInfo> map = statusEvent.getThermalInfoMap();
        ThermalStatusEvent.ThermalInfo info;
        if (map.containsKey(level)) {
            info = map.get(level);
        } else {
            info = new ThermalStatusEvent.ThermalInfo();
        }

        if (info != null) {
            info.incrementSampleCount();
            info.addSample(appContext);
            info.addTemp(temperature);

            JSONArray mediaInfoArray = KeepAliveRecorder.getMediaInfoJSONArray();
            long currentTime = System.currentTimeMillis();
            if (mediaInfoArray != null && mediaInfoArray.length() > 0) {
                info.setSubScene(mediaInfoArray.toString());
            }

            boolean isCharging;
            if (BatteryUtils.isCharging(appContext)) {
                isCharging = true;
            } else {
                long connectedTime = BatteryStorage.getLong(appContext, "power_connected_time", -1L);
                // With no power-connected time stored (-1), this is false; otherwise a connect at
                // most 60 seconds ago counts as charging.
                isCharging = connectedTime != -1 && currentTime - connectedTime <= POWER_CONNECTED_TIME_THRESH;
            }

            info.setCharging(isCharging);

            if (cpuTimeStats.exceptionCount > 0) {
                info.setScene(cpuTimeStats.lastTrace);
            }

            // The temperature difference and the time since foreground are set only for foreground
            // records, where the baselines from onForeground apply.
            if (!inBackground) {
                int diff = temperature - lastTemperature;
                info.updatePeakValue(diff);
                long elapsedTime = SystemClock.elapsedRealtime() - foregroundElapsedTime;
                info.setStartTime(elapsedTime);
            }

            // gc次数
            info.setEndTime(getGcCount());
            info.setDuration(currentTime);
            info.setElapsedTime(0);
            info.setExtra(getCurrentPageId());
            info.setDetail(getCurrentFragment());
            // When JS info is enabled, per-thread CPU and JS runtime data are filled into this
            // record about one second later.
            if (BatteryMonitor.remoteBatteryConfig.thermalException.jsInfoEnable) {
                postThermalReportTask(info);
            }
            if (AppInfo2.getInstance().enabled) {
                info.setThermalDetail(AppInfo2.getInstance().buildThermalDetail());
            }

            // Each non-null stats map from a provider is kept, and fillThermalReport later copies
            // it into the report parameters.
            for (BatteryMonitor.StatsProvider provider : BatteryMonitor.getInstance().listeners) {
                if (provider == null) {
                    continue;
                }
                Map<String, Object> stats = provider.getStats(1);
                if (stats != null) {
                    info.addItem(stats);
                }
            }
        }
        if (!map.containsKey(level) && info != null) {
            map.put(level, info);
        }

        applyLiveThermalStatus(statusEvent);
    }

    /**
     * Needs Android M for Debug.getRuntimeStat, and returns 0 below M or when either value is
     * missing.
     */
    private long getGcCount() {
        long gcCount = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Long lastGcCount = gcCountQueue.peek();
            String currentGcCount = Debug.getRuntimeStat("art.gc.gc-count");
            if (lastGcCount != null && !TextUtils.isEmpty(currentGcCount)) {
                gcCount = Long.parseLong(currentGcCount) - lastGcCount;
            }
        }
        return gcCount;
    }

    /**
     * Takes whole degrees Celsius: 35 to 40 gives 3, 41 to 44 gives 4, 45 and above gives 5, and
     * anything lower gives 0. For example, 42 gives 4.
     */
    private int levelFromTemperature(int temperature) {
        if (temperature > 34 && temperature <= 40) {
            return 3;
        }
        if (temperature > 40 && temperature <= 44) {
            return 4;
        }
        if (temperature > 44) {
            return 5;
        }
        return 0;
    }

    /**
     * When enabled, each non-null producer status is levelled with the CPU exception count and the
     * two thresholds and set on the event, so the last producer wins. The exception count is reset
     * only on this enabled path, and errors thrown by producers are printed and ignored.
     */
    private void applyLiveThermalStatus(@NonNull ThermalStatusEvent statusEvent) {
        boolean enabled = enabledSwitch;
        if (!enabled) {
            XLog.d(TAG, "setLiveStatus enableOpenSwitch:", enabled);
            return;
        }
        try {
            for (ThermalStatusProducer producer : thermalListeners) {
                if (producer == null) {
                    continue;
                }
                ThermalStatus liveStatus = producer.produceEvent();
                if (liveStatus != null) {
                    liveStatus.computeLevel(cpuTimeStats.exceptionCount, upperThermalThreshold, lowerThermalThreshold);
                    statusEvent.setLiveThermalStatus(liveStatus);
                }
            }
        } catch (Throwable exception) {
            exception.printStackTrace();
        }
        cpuTimeStats.exceptionCount = 0;
    }

    private void logThermalLevel(int level, int temperature) {
        String thermalState = "NULL";
        // Levels 0 to 6 get the names of the PowerManager thermal status constants; any other
        // value logs "NULL".
        switch (level) {
            case 0:
                thermalState = "THERMAL_STATUS_NONE";
                break;
            case 1:
                thermalState = "THERMAL_STATUS_LIGHT";
                break;
            case 2:
                thermalState = "THERMAL_STATUS_MODERATE";
                break;
            case 3:
                thermalState = "THERMAL_STATUS_SEVERE";
                break;
            case 4:
                thermalState = "THERMAL_STATUS_CRITICAL";
                break;
            case 5:
                thermalState = "THERMAL_STATUS_EMERGENCY";
                break;
            case 6:
                thermalState = "THERMAL_STATUS_SHUTDOWN";
                break;
            default:
                break;
        }

        XLog.i(TAG, "reportThermalLogan thermalState =", thermalState, "，temperature =", temperature, "，page =", getCurrentPageName());
    }

    private void saveThermalEvents(ConcurrentHashMap<String, ThermalStatusEvent> rawData) {
        // The key ends with the process name, so each process saves and restores only its own
        // background events.
        storage.setString("bg.page.thermal.status.map" + ProcessUtils.getCurrentProcessName(), BatteryUtils.toJson(rawData));
    }

    /**
     * Saved events are reported as background and then removed; if parsing returns null, the saved
     * entry stays in storage.
     */
    private void restoreThermalEvents() {
        String dataJson = storage.getString("bg.page.thermal.status.map" + ProcessUtils.getCurrentProcessName(), "");
        if (TextUtils.isEmpty(dataJson)) {
            return;
        }

        ConcurrentHashMap<String, ThermalStatusEvent> rawData = BatteryUtils.parseThermalStatusMap(dataJson);
        if (rawData == null) {
            return;
        }

        reportThermalEvents(rawData, true);
        storage.remove("bg.page.thermal.status.map" + ProcessUtils.getCurrentProcessName());
    }

    /**
     * Reports each page separately. Levels 3 and 4 are sent as "Fair" and "Serious" with their own
     * counts. Levels 5 and above are added together: for example, level 5 with 2 samples and level
     * 6 with 1 gives "Critical" with sum 3 and detail {"5":2,"6":1}, taking its details from the
     * last such record seen. The same params map is reused for each level of a page.
     */
    private void reportThermalEvents(ConcurrentHashMap<String, ThermalStatusEvent> rawData, boolean isBg) {
        XLog.d(TAG, "reportThermalExceptionByPage 发热异常事件记录数量:", rawData.size());
        for (Map.Entry<String, ThermalStatusEvent> entry : rawData.entrySet()) {
            String pageName = entry.getKey();
            ThermalStatusEvent statusEvent = entry.getValue();
            HashMap<String, Object> params = new HashMap<>();
            params.put("pageName", pageName);
            params.put("isBg", isBg);
            ThermalStatus status = statusEvent.getThermalStatus();
            if (status != null) {
                params.put("decodeMethod", status.getStatusText());
                params.put("business", status.getBusinessType());
                params.put("cpuStatus", status.level);
                params.put("videoBitrates", status.getDetailStatus());
                params.put("videoResolution", status.getHardStatus());
                params.put("isPlaying", status.supported);
                params.put("manifestType", status.rank);
            }
            // 5级及以上的发热合并为Critical上报
            JsonObject criticalObject = new JsonObject();
            ThermalStatusEvent.ThermalInfo criticalInfo = null;
            int criticalSum = 0;
            for (Map.Entry<Integer, ThermalStatusEvent.ThermalInfo> infoEntry : statusEvent.getThermalInfoMap().entrySet()) {
                int level = infoEntry.getKey();
                ThermalStatusEvent.ThermalInfo thermalInfo = infoEntry.getValue();
                JsonObject object = new JsonObject();
                object.addProperty(String.valueOf(level), thermalInfo.getSampleCount());
                if (level == 3) {
                    fillThermalReport(params, "Fair", thermalInfo.getSampleCount(), object.toString(), thermalInfo);
                    continue;
                }
                if (level == 4) {
                    fillThermalReport(params, "Serious", thermalInfo.getSampleCount(), object.toString(), thermalInfo);
                    continue;
                }
                if (level >= 5) {
                    criticalSum += thermalInfo.getSampleCount();
                    criticalObject.addProperty(String.valueOf(level), thermalInfo.getSampleCount());
                    criticalInfo = thermalInfo;
                }
            }

            if (criticalSum > 0) {
                fillThermalReport(params, "Critical", criticalSum, criticalObject.toString(), criticalInfo);
            }
        }
    }

    /**
     * Averages come out as 0 when there are no samples. temperatureTimeDiff is in seconds, for
     * example a start time of 90500 ms gives 90.5, and both difference fields are set only when
     * the peak is positive. Exceptions from getHardwareName and from merging item maps are caught,
     * so one bad value does not stop the report.
     */
    private void fillThermalReport(HashMap<String, Object> params, String thermalStatus, Integer sum, String detail, ThermalStatusEvent.ThermalInfo info) {
        String stack = "";
        if (info != null) {
            params.put("avgTemperature", info.getSampleCount() > 0 ? info.getAvgTemp() : 0);
            params.put("avgScreenBrightness", info.getSampleCount() > 0 ? info.getAvgSample() : 0.0);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                params.put("isCharging", info.isCharging());
            }
            if (info.getPeakValue() > 0) {
                params.put("temperatureDiff", info.getPeakValue());
                params.put("temperatureTimeDiff", info.getStartTime() / 1000.0);
            }

            String subScene = info.getSubScene();
            if (!TextUtils.isEmpty(subScene)) {
                params.put("mediaInfo", subScene);
            }

            stack = info.getScene();
            params.put("GCCount", info.getEndTime());

            params.put("time", TimeUtil.formatTimeStamp(info.getDuration()));
            params.put("thermalDuration", info.getElapsedTime());
            params.put("thermalStatusChangeReason", info.getTag());
            params.put("pageId", info.getExtra());
            params.put("fragmentName", info.getDetail());
            params.put("jsRuntimeInfo", gson.toJson(info.getJsRuntimeInfos()));
            params.put("threadCpuUsage", gson.toJson(info.getMetrics()));
            try {
                params.put("cpuHardware", DeviceUtil.getHardwareName());
            } catch (Throwable e) {
                XLog.e(TAG, "reportThermalException getHardwareName error:", e.getLocalizedMessage());
            }

            for (Map<String, Object> item : info.getItems()) {
                try {
                    params.putAll(item);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            ThermalDetail thermalDetail = info.getThermalDetail();
            if (thermalDetail != null) {
                fillPageMetrics(thermalDetail, params);
                params.put("babelCount", thermalDetail.getBabelCount());
                params.put("powerLevel", thermalDetail.getPowerLevel());
                if (!BatteryUtils.isQOrLater()) {
                    params.put("gpuUsageAverage", thermalDetail.getGpuUsageAverage());
                    params.put("gpuUsageMax", thermalDetail.getGpuUsageMax());
                }
            }
        }

        params.put("sysMaxMemory", Runtime.getRuntime().maxMemory());
        params.put("thermalStatus", thermalStatus);
        params.put("processName", ProcessUtils.getCurrentProcessName());

        BatteryReportUtils.reportThermalException(params, sum.intValue(), detail, stack);
    }

    /**
     * Walks the slices in list order and the pages of each slice from last to first. It adds up
     * pages whose name equals the report's pageName and stops everything at the first page with
     * another name. Averages are divided by the matched page count, so two pages with average
     * memory 100 and 200 give 150. Time slices are still serialized when no page matched.
     */
    private void fillPageMetrics(ThermalDetail thermalDetail, HashMap<String, Object> params) {
        List<ThermalDetail.TimeSlice> timeSlices = thermalDetail.getTimeSlices();
        if (timeSlices == null || timeSlices.isEmpty()) {
            return;
        }

        double memory = 0;
        double peakMemory = 0;
        double avgCpu = 0;
        double peakCpu = 0;
        int requestCount = 0;
        int locationCount = 0;
        long trafficReceive = 0;
        long trafficSend = 0;
        long trafficTotal = 0;
        long duration = 0;
        int pageNumber = 0;
        long startTs = Long.MAX_VALUE;
        long endTs = 0;
        LinkedHashMap<String, Long> requestUri = new LinkedHashMap<>();
        LinkedHashMap<String, Long> trafficUri = new LinkedHashMap<>();

        // 从最近的页面往前累计，遇到其他页面即停止
        sliceLoop:
        for (ThermalDetail.TimeSlice slice : timeSlices) {
            List<ThermalDetail.TimeSlice.Page> pages = slice.getPages();
            if (pages == null || pages.isEmpty()) {
                continue;
            }

            for (int index = pages.size() - 1; index >= 0; index--) {
                ThermalDetail.TimeSlice.Page page = pages.get(index);
                if (page == null) {
                    continue;
                }

                String pageName = page.getPageName();
                if (pageName == null || !pageName.equals(params.get("pageName"))) {
                    break sliceLoop;
                }
                memory += page.getMemoryUsageAverage();
                peakMemory = Math.max(peakMemory, page.getMemoryUsageMax());
                avgCpu += page.getCpuUsageAverage();
                peakCpu = Math.max(peakCpu, page.getCpuUsageMax());
                requestCount += page.getRequestCount();
                locationCount += page.getLocationCount();
                trafficReceive += page.getTrafficReceive();
                trafficSend += page.getTrafficSend();
                trafficTotal += page.getTrafficTotal();
                mergeUriCounts(requestUri, page.getTopRequestURIs());
                mergeUriCounts(trafficUri, page.getTopTrafficURIs());
                duration += page.getDuration();
                startTs = Math.min(startTs, page.getStartTimestamp());
                endTs = Math.max(endTs, page.getEndTimestamp());
                pageNumber++;
            }
        }
        if (pageNumber > 0) {
            double pageCount = pageNumber;
            params.put("memoryUsageAverage", memory / pageCount);
            params.put("memoryUsageMax", peakMemory);
            params.put("cpuUsageAverage", avgCpu / pageCount);
            params.put("cpuUsageMax", peakCpu);
            params.put("requestCount", requestCount);
            params.put("locationCount", locationCount);
            params.put("trafficReceive", trafficReceive);
            params.put("trafficSend", trafficSend);
            params.put("trafficTotal", trafficTotal);
            int topURICount = BatteryMonitor.remoteBatteryConfig.powerLevelStatistics.topURICount;
            params.put("topRequestURIs", gson.toJson(BatteryUtils.sortTopEntries(requestUri, topURICount)));
            params.put("topTrafficURIs", gson.toJson(BatteryUtils.sortTopEntries(trafficUri, topURICount)));
            params.put("duration", duration);
            params.put("pageStartTime", startTs);
            params.put("pageEndTime", endTs);
        }
        params.put("timeSlices", gson.toJson(thermalDetail.getTimeSlices()));
    }

    /**
     * Adds counts by URI into source, keeping insertion order. For example, source {a:2} merged
     * with {a:3, b:1} becomes {a:5, b:1}.
     */
    private void mergeUriCounts(LinkedHashMap<String, Long> source, LinkedHashMap<String, Long> traffics) {
        if (source.isEmpty()) {
            source.putAll(traffics);
        } else {
            for (Map.Entry<String, Long> entry : traffics.entrySet()) {
                String key = entry.getKey();
                if (source.containsKey(key)) {
                    Long count = source.get(key);
                    if (count == null) {
                        count = 0L;
                    }
                    count += entry.getValue();
                    source.put(key, count);
                } else {
                    source.put(key, entry.getValue());
                }
            }
        }
    }

    /**
     * 当前页面
     */
    public final String getCurrentPageName() {
        if (ProcessUtil.isAllProcessBg(appContext)) {
            return "allProcessBg";
        }

        return BatteryStorage.getString(appContext, "current_activity_name", "unknown");
    }

    public final String getCurrentPageId() {
        if (ProcessUtil.isAllProcessBg(appContext)) {
            return "allProcessBg";
        }

        return BatteryStorage.getString(appContext, "current_page_id", "unknown");
    }

    private ThermalDetail.TimeSlice.Page getCurrentPage() {
        return currentPage;
    }

    /**
     * Returns the live list, not a copy.
     */
    public final synchronized List<ThermalDetail.TimeSlice.Page> getPageHistory() {
        return pageHistory;
    }

    /**
     * Hiding clears the fragment only when it is the current one, so hiding a fragment that is no
     * longer current leaves the newer one in place; showing always replaces it.
     */
    private void setFragmentStatus(String fragmentName, boolean isInvisible) {
        if (TextUtils.isEmpty(fragmentName)) {
            return;
        }

        synchronized (fragmentLock) {
            if (isInvisible) {
                if (fragmentName.equals(currentFragment)) {
                    currentFragment = FRAGMENT_DEFAULT;
                    XLog.d(TAG, "notifyFragmentStatusChanged 隐藏fragment:", currentFragment);
                }
            } else {
                currentFragment = fragmentName;
                XLog.d(TAG, "notifyFragmentStatusChanged 显示fragment:", currentFragment);
            }
        }
    }

    public final String getCurrentFragment() {
        synchronized (fragmentLock) {
            return currentFragment;
        }
    }

    /**
     * Returns 0 while the battery receiver reports the device as plugged. Otherwise it turns the
     * value into whole seconds without its sign, for example -5500 gives 5.
     */
    private long toAbsoluteSeconds(Long currentLevel) {
        long seconds = 0;

        if (!BatteryLevelReceiverInstance.getInstance().mPlugged) {
            if (currentLevel > 0) {
                seconds = (currentLevel / 1000);
            } else {
                seconds = (-1 * currentLevel / 1000);
            }
        }

        return seconds;
    }

    public final boolean isBatteryEnabled() {
        return isBatteryRateEnabled(BatteryMonitor.remoteBatteryConfig.batteryEnable);
    }

    private void setThermalLevel(int thermalLevel) {
        this.thermalLevel = thermalLevel;
    }

    public final int getTemperature() {
        int temperatureDegree = 0;
        // Registering a null receiver returns the last sticky battery broadcast. EXTRA_TEMPERATURE
        // is in tenths of a degree, so 372 gives 37, and a missing extra (-1) gives 0.
        Intent intent = appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent != null) {
            int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
            temperatureDegree = (int) (temperature / 10.0);
        }

        return temperatureDegree;
    }

    private boolean isPinProcess() {
        String currentProcessName = ProcessUtils.getCurrentProcessName();
        if (!TextUtils.isEmpty(currentProcessName)) {
            // Compares the current process name with one fixed process name; an empty name means
            // false.
            return currentProcessName.equals("com.sankuai.meituan:PinProcess");
        }
        return false;
    }

    private void registerPowerConnectedReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
        try {
            // Registers this singleton so onReceive records the connect time; registration errors
            // are ignored.
            appContext.registerReceiver(getInstance(), intentFilter);
        } catch (Exception e) {
        }
    }

    /**
     * BatteryLevelReceiverInstance gets battery changes plus connect and disconnect broadcasts;
     * registration errors are ignored.
     */
    private void registerPowerDownReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
        filter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
        try {
            appContext.registerReceiver(BatteryLevelReceiverInstance.getInstance(), filter);
        } catch (Exception e) {
        }
    }

    private void unregisterPowerDownReceiver() {
        appContext.unregisterReceiver(BatteryLevelReceiverInstance.getInstance());
    }
}
