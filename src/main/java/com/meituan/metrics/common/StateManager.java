/*
 * Collects process and device resource signals for the app's main process, turns them into one
 * load score and level, and keeps a per-process key-value state record on disk. init() registers
 * thermal, battery and component callbacks, creates the single-thread executor and loads
 * thresholds and weights from the background-exception monitor's extras. startMonitoring() then
 * schedules a 30-second collect-and-save task and a faster foreground task; the foreground task
 * rotates CPU-usage futures, tracks blocking GC, rebuilds the watermark and notifies listeners
 * when the level changes. buildWatermark() combines CPU, memory, battery and thermal scores
 * through threshold-based weighting and exponential smoothing. StateStore views share two JSON
 * maps guarded by the StateManager monitor, and until init() has succeeded most entry points
 * return defaults or empty results.
 */
package com.meituan.metrics.common;

import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Debug;
import android.os.PowerManager;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.meituan.android.common.metricx.Internal;
import com.meituan.android.common.metricx.helpers.AppBus;
import com.meituan.android.common.metricx.helpers.ContextProvider;
import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.metrics.BackgroundExceptionMonitor;
import com.meituan.metrics.JSRuntimeInfo;
import com.meituan.metrics.JSRuntimeInfoProvider;
import com.meituan.metrics.Metrics;
import com.meituan.metrics.ResourceWatermark;
import com.meituan.metrics.util.AppCpuTracker;
import com.meituan.metrics.util.DeviceUtil;
import com.meituan.metrics.util.ProcFileReader;
import com.meituan.snare.NativeCrashHandler;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.common.utils.ProcessUtils;
import com.sankuai.common.utils.PrefsFileUtils;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.io.File;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StateManager implements ComponentCallbacks2 {
    /** CPU 采样报告的最小间隔（毫秒） */
    private static final long SAMPLE_INTERVAL_MS = 600 * 1000L;  // 10分钟
    private static final String LOG_TAG = "Metrics.BgExp";
    private static final String STAT_FILE_SUFFIX = ".stat";
    private static final String NULL_TEXT = "null";
    private static final String EMPTY_TEXT = "";
    private static final String THREADS_PREFIX = "Threads:";
    private static final String NONVOLUNTARY_CTXT_PREFIX = "nonvoluntary_ctxt_switches:";
    /**
     * Sentinel that resetState writes for numeric keys with no current value; it is also the
     * initial trimMemoryLevel, meaning onTrimMemory has not been called yet.
     */
    private static final int UNSET_INT = -1;
    /**
     * Initial delay and fixed delay, in seconds, of the low-frequency collect-and-save task
     * scheduled by startMonitoring.
     */
    private static final int DEFAULT_DELAY_SECONDS = 30;
    private static final int DEFAULT_PERIOD_SECONDS = 30;
    /**
     * Static and rewritten by loadConfig from the load_t key. startMonitoring reads it when it
     * schedules the foreground task, and init loads config before monitoring can start, so a
     * configured value sets the tick period. It is also the step that cpuUsageUpdatePeriod is
     * rounded to.
     */
    private static int loadPeriodMs = 3000; // 定时获取负载信息的周期

    // constants for report properties
    private static final String HORN_VERSION_KEY = "horn_version";
    /**
     * Config keys that loadConfig reads to switch logMemoryGrowth on and to set its growth
     * threshold in MB.
     */
    private static final String ENABLE_LOGAN_MEM_LOGS_KEY = "enable_logan_mem_logs";
    private static final String LOGAN_MEM_LOGS_MB_THRESHOLD_KEY = "logan_mem_logs_mb_threshold";

    // constants for client properties
    // keys
    private static final String CPU_KEY = "cpu";
    private static final String MEM_KEY = "";
    /**
     * These keys serve twice: loadConfig reads the per-dimension weights under them, and the
     * report builders use them as field names.
     */
    private static final String BATTERY_KEY = "battery";
    private static final String THERMAL_KEY = "thermal";
    /**
     * Config keys for the level boundaries used by scoreToLevel and for the smoothing factor used
     * by computeFinalLoadScore.
     */
    private static final String MIDDLE_SCORE_KEY = "middle_score";
    private static final String HIGH_SCORE_KEY = "high_score";
    private static final String ALPHA_KEY = "alpha";
    private static final String LOAD_T_KEY = "load_t";
    /**
     * Config keys for the per-dimension trigger thresholds that decide, in computeWeightedScore,
     * which dimensions count as overloaded.
     */
    private static final String CPU_THRESHOLD_KEY = "cpu_threshold";
    private static final String MEM_THRESHOLD_KEY = "mem_threshold";
    private static final String BATTERY_THRESHOLD_KEY = "battery_threshold";
    private static final String THERMAL_THRESHOLD_KEY = "thermal_threshold";

    // values
    private static final boolean DEFAULT_ENABLED = true;
    private static final boolean DEFAULT_DISABLED = false;

    /* CPU使用率分级评分配置默认值 */
    
    // 轻负载阈值
    private static int cpuLightThreshold = 25;
    
    // 中负载阈值
    private static int cpuModerateThreshold = 35;
    
    // 重负载阈值
    private static int cpuSevereThreshold = 50;
    
    // 极高负载阈值
    private static int cpuCriticalThreshold = 60;
    
    // 紧急负载阈值
    private static int cpuEmergencyThreshold = 80;
    
    /* 内存信息评分配置默认值 */
    
    // Java内存等级1阈值
    private static int javaMemLevel1 = 200; // MB
    
    // Java内存等级2阈值
    private static int javaMemLevel2 = 300; // MB
    
    // Java内存等级3阈值
    private static int javaMemLevel3 = 400; // MB
    
    // Java内存等级4阈值
    private static int javaMemLevel4 = 500; // MB
    
    // PSS等级1阈值
    private static int pssLevel1 = 600; // MB
    
    // PSS等级2阈值
    private static int pssLevel2 = 1024; // MB
    
    // PSS等级3阈值
    private static int pssLevel3 = 1536; // MB
    
    // PSS等级4阈值
    private static int pssLevel4 = 2048; // MB
    
    /* 温度评分配置默认值 */
    
    // 温度等级1阈值
    private static int temperatureLevel1 = 34; // ℃
    
    // 温度等级2阈值
    private static int temperatureLevel2 = 38; // ℃
    
    // 温度等级3阈值
    private static int temperatureLevel3 = 41; // ℃
    
    // 温度等级4阈值
    private static int temperatureLevel4 = 44; // ℃

    // single instance
    private static final StateManager INSTANCE = new StateManager();


    /* config parameters */
    private JSONObject configJson;

    /**
     * Length in ms of one CPU measurement window, called T in the foreground task. It starts at
     * the static loadPeriodMs value seen at construction, and loadConfig overrides it and rounds
     * it. The task creates a second future once T - 300 ms have passed and swaps it in at 2T - 300
     * ms.
     */
    private long cpuUsageUpdatePeriod = loadPeriodMs;
    /**
     * Single scheduler thread created in init. It runs both monitor tasks, the delayed JS runtime
     * request from sampleWatermark and the saveAsync writes, so none of these run at the same time
     * as each other.
     */
    private ScheduledExecutorService executor;
    /**
     * Path of the per-process state file, filesDir/tombstone/<process name>.stat. The first
     * StateStore reads it, and saveSync and saveAsync write it.
     */
    private String stateFilePath;
    /**
     * Last level delivered to onTrimMemory. Only onTrimMemory assigns it, so computeMemScore keeps
     * scoring the last reported pressure until another level arrives.
     */
    private int trimMemoryLevel = UNSET_INT;
    /**
     * Previous smoothed load score used by computeFinalLoadScore. 0 means no history, so a real
     * score of 0 also restarts smoothing.
     */
    private int lastLoadScore = 0;
    /**
     * Level last seen by the foreground task; listeners are told only when a freshly built level
     * differs from it.
     */
    private String perfMode = "NONE";
    // 默认加载的值，在读取远程配置之后会覆盖
    private int middleScoreThreshold = 50;
    private int highScoreThreshold = 80;
    /**
     * Weight of the newest score in the smoothing done by computeFinalLoadScore; 0.8 keeps 20% of
     * the previous score.
     */
    private double alphaWeight = 0.8;
    /**
     * The default weights sum to 1.0, so when no dimension is overloaded the plain weighted sum
     * stays on the 0-100 scale of the inputs.
     */
    private double cpuWeight = 0.25;
    private double memWeight = 0.25;
    private double batteryWeight = 0.25;
    private double thermalWeight = 0.25;
    /**
     * A dimension counts as overloaded only when its score is strictly greater than its threshold
     * here.
     */
    private int cpuThreshold = 65;
    private int memThreshold = 75;
    private int batteryThreshold = 90;
    private int thermalThreshold = 75;
    /**
     * Handle of the low-frequency task; startMonitoring schedules both tasks only when this is
     * null or cancelled.
     */
    private ScheduledFuture<?> monitorFuture;
    /**
     * Receivers of level changes from the foreground task. The copy-on-write list lets the task
     * iterate over it while listeners are added from other threads.
     */
    private final CopyOnWriteArrayList<ResourceWatermark.WatermarkListener> watermarkListeners = new CopyOnWriteArrayList<>();

    /* 监控 CPU 使用率，监控周期[cpuUsageUpdatePeriod, cpuUsageUpdatePeriod*2]。
       在资源评分时，需要更新全局变量 cpuUsage 的值。在采集信息时，重新设置两个future。
     */
    private volatile Future<Double> latestCpuFuture, resetCpuFuture;
    // 实例创建时开始计时的 CPU 使用率 future
    private final Future<Double> startupCpuFuture = newCpuUsageFuture();
    /**
     * Wall-clock time at which latestCpuFuture's window began. init sets it, and after that only
     * the swap in the foreground task moves it forward.
     */
    private long lastCpuSampleTime;
    /**
     * Latest CPU usage percentage read from latestCpuFuture, or -1 before the first foreground
     * tick. While it is negative, computeCpuScore reads the future itself.
     */
    private double cpuUsage = -1;

    /* blkGcQSize该队列为最近blkGcQSize次GC统计信息，用于计算最近blkGCRatio*/
    private final ArrayDeque<Pair<Long, Integer>> blockGcSamples = new ArrayDeque<>();
    /**
     * Number of samples the blocking-GC window must exceed before a ratio is computed; with 10,
     * the ratio spans the oldest and newest of 11 samples.
     */
    private int blockGcQueueSizeLimit = 10;
    //blkGcQSize次GC信息计算得到的阻塞GC比例
    private double blockGcRatio = 0L;
    //阻塞GC时间
    private long blockGcTime = 0L;

    /******************************Java内存上报********************************/
    // Java内存上报和输出日志需要的开关和配置，由配置控制的属性
    private boolean loganMemLogsEnabled = false;
    /**
     * Smallest heap growth, in whole MB between two low-frequency ticks, that logMemoryGrowth
     * reports.
     */
    private int loganMemLogsMbThreshold = 50;   // 默认超过50MB打印
    /**
     * Config version string copied into every watermark cpuReport.
     */
    private String hornVersion = "default";

    private long lastJavaMemory = 0; // 上次的total - free内存，bytes
    
    // CPU采样相关
    private Map<Long, JSRuntimeInfo> jsRuntimeInfos = null;

    /**
     * Static accessors for the JS runtime map that fillCpuUsageReport reads. updateRuntimeInfos
     * callbacks replace the map wholesale, and sampleWatermark clears it after each CPU report.
     */
    static Map<Long, JSRuntimeInfo> getJsRuntimeInfos(StateManager stateManager) {
        return stateManager.jsRuntimeInfos;
    }

    static void setJsRuntimeInfos(StateManager stateManager, Map<Long, JSRuntimeInfo> infos) {
        stateManager.jsRuntimeInfos = infos;
    }
    /**
     * First CPU snapshot of a two-phase sample in sampleWatermark; while it is non-null, a sample
     * is in flight and waits for its closing snapshot.
     */
    private AppCpuTracker.CpuSnapshot cpuSampler = null;
    /**
     * elapsedRealtime at which the current or last sample started. It gates both the 500 ms wait
     * for the closing snapshot and the SAMPLE_INTERVAL_MS spacing between samples.
     */
    private long lastCpuReportTime = 0L;
    /**
     * Chance, per eligible sampleWatermark call, of starting a CPU sample. It defaults to 0, which
     * turns sampling off.
     */
    private double loadAnalyseSampleRate;
    /**
     * Random id of this monitoring session, and the id that was read back from the state store
     * before it was overwritten.
     */
    private String sessionId = "";
    private String lastSessionId = "";

    /* 启动时间, 即StateManager初始化的时间。*/
    private long startUptimeMs = 0;
    /**
     * Used Java heap in MB from the latest computeJavaMemScore call, copied into reports; it stays
     * 0 while memScoreIncludeJava is off.
     */
    private long usedJavaMemory = 0;

    /**************************内存总分计算里是否使用 java 内存信息*********************/
    private boolean memScoreIncludeJava = false;
    /**
     * Switches set by loadConfig that let the Java heap and PSS scores raise the memory score;
     * both default to off.
     */
    private boolean memScoreIncludePss = false;


    /** 应用pid */
    private int pid = android.os.Process.myPid();
    /**
     * Set once updateStableState has written the per-process constants, so later calls return
     * early.
     */
    private volatile boolean stableStateUpdated;
    /**
     * Working state map behind every StateStore whose readFromFile is false. The first StateStore
     * constructed after init loads it from the state file.
     */
    private volatile JSONObject stateJson;
    /**
     * Second JSON map, parsed from the same file content at load time. Stores opened with
     * readFromFile true read and write this map, so it keeps the previous run's values while
     * stateJson changes.
     */
    private volatile JSONObject gcStats;

    /** 是否已进行初始化 */
    private volatile boolean initialized;

    /** 是否已开始监控 */
    private volatile boolean monitorStarted;

    /**
     * Builds the per-process state file path and creates the file if it is absent. createNewFile
     * does not create the tombstone directory, so if that directory is missing the IOException is
     * caught and only logged, and stateFilePath stays set. Field initialisers run before this
     * body, so startupCpuFuture starts timing when the singleton is created.
     */
    public StateManager() {
        Context context = ContextProvider.getInstance().getContext();
        try {
            File filesDirFile = context.getFilesDir();
            stateFilePath = filesDirFile.getAbsolutePath() + "/"
                    + "tombstone" + "/"
                    + ProcessUtils.getCurrentProcessName() + STAT_FILE_SUFFIX;
            File stateFile = new File(stateFilePath);
            if (!stateFile.exists()) {
                stateFile.createNewFile();
            }
            XLog.df(LOG_TAG, "StateManager stateKey:%s", stateFilePath);
        } catch (Throwable t) {
            XLog.df(LOG_TAG, "StateManager exception", t.getMessage());
        }
    }

    /**
     * Returns the eagerly created singleton; the report and collection paths also reach the state
     * store through INSTANCE.
     */
    public static StateManager getInstance() {
        return INSTANCE;
    }

    /**
     * Does its work only in the main process. In any other process initialized stays false, so
     * most methods keep returning defaults.
     */
    public final synchronized void init() {
        if (!ProcessUtils.isMainProcess(ContextProvider.getInstance().getContext())) {
            // not main process
            return;
        }
        
        // 记录启动时间
        startUptimeMs = SystemClock.uptimeMillis();
        
        Context context = ContextProvider.getInstance().getContext();
        // On Android Q and later, listens for thermal status changes and seeds the cached status
        // from the current one.
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            pm.addThermalStatusListener(new PowerManager.OnThermalStatusChangedListener() {
                @Override
                public final void onThermalStatusChanged(final int status) {
                    try {
                        // Events that arrive before init finishes are dropped, because initialized
                        // is set only as the last step of init.
                        if (!initialized) {
                            return;
                        }

                        if (configJson == null) {
                            return;
                        }

                        // The status is kept as the raw PowerManager constant from 0 to 6, which
                        // computeThermalScore maps to a score.
                        ProcessStateCache.thermalStatus = status;
                        getStateStore().put(StateKey.PHONE_THERMAL_STATE, status);
                        XLog.df(LOG_TAG, "thermal status: %d", status);
                    } catch (Throwable t) {
                        // ignore
                    }
                }
            });

            ProcessStateCache.thermalStatus = pm.getCurrentThermalStatus();
            XLog.d(LOG_TAG, "thermalState: ", ProcessStateCache.thermalStatus);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            if (bm != null) {
                // BATTERY_PROPERTY_CAPACITY gives the charge as a percentage; buildWatermark
                // scores it as 100 minus this level.
                ProcessStateCache.batteryLevel = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
                XLog.d(LOG_TAG, "phoneBatLevel: ", ProcessStateCache.batteryLevel);
            }
        }

        BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    if (intent == null) {
                        return;
                    }

                    if (!initialized) {
                        return;
                    }

                    if (configJson == null) {
                        return;
                    }

                    // The level defaults to 0 when the extra is missing, and buildWatermark then
                    // scores it as 100 after the 100 - level step.
                    ProcessStateCache.batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                    // EXTRA_TEMPERATURE is in tenths of a degree Celsius. Integer division keeps
                    // whole degrees, so 365 becomes 36.
                    ProcessStateCache.batteryTemperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10;
                    int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                    // Only the CHARGING status counts; FULL or any other status is reported as 0.
                    ProcessStateCache.chargingStatus = (status == BatteryManager.BATTERY_STATUS_CHARGING) ? 1 : 0;

                    getStateStore().put(StateKey.PHONE_BATTERY_LEVEL, ProcessStateCache.batteryLevel);
                    getStateStore().put(StateKey.PHONE_BATTERY_TEMPERATURE, ProcessStateCache.batteryTemperature);
                } catch (Throwable t) {
                    // ignore
                }
            }
        };
        // ACTION_BATTERY_CHANGED is sticky, so this receiver may get the current intent right
        // away; it ignores it until initialized is set.
        context.registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Registering a null receiver just returns the sticky battery intent, which gives
        // temperature and charging state at once. A missing temperature extra gives -1 / 10 = 0 in
        // integer division.
        Intent batteryStatus = context.registerReceiver(null, ifilter);
        if (batteryStatus != null) {
            ProcessStateCache.batteryTemperature = batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1) / 10;
            int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            ProcessStateCache.chargingStatus = (status == BatteryManager.BATTERY_STATUS_CHARGING) ? 1 : 0;
            XLog.d(LOG_TAG, "phoneBatTemperature: ", ProcessStateCache.batteryTemperature);
        }

        executor = Jarvis.newSingleThreadScheduledExecutor("metricx-delay-task");
        // 开始第一轮 CPU 使用率计时
        latestCpuFuture = newCpuUsageFuture();
        // Starts the first CPU window; the foreground task measures the elapsed time from this
        // mark.
        lastCpuSampleTime = System.currentTimeMillis();

        // Registers for onTrimMemory so that computeMemScore can use the system's memory pressure
        // level.
        ContextProvider.getInstance().getContext().registerComponentCallbacks(this);
        // Config must load before initialized is set, because the callbacks and the score methods
        // read configJson and the thresholds once initialized is true.
        loadConfig();

        initialized = true;
    }

    /**
     * Copies thresholds, weights and switches from the background-exception monitor's extras and
     * keeps the current value for any key that is missing. A null extras object becomes an empty
     * one, so every default survives. The thresholds are static, so the values it writes apply
     * across the whole process.
     */
    private void loadConfig() {
        JSONObject extra = BackgroundExceptionMonitor.getInstance().getExtras();
        configJson = extra;
        if (configJson == null) {
            configJson = new JSONObject();
        }

        loadPeriodMs = configJson.optInt(LOAD_T_KEY, loadPeriodMs);
        alphaWeight = configJson.optDouble(ALPHA_KEY, alphaWeight);
        cpuWeight = configJson.optDouble(CPU_KEY, cpuWeight);
        memWeight = configJson.optDouble(MEM_KEY, memWeight);
        batteryWeight = configJson.optDouble(BATTERY_KEY, batteryWeight);
        thermalWeight = configJson.optDouble(THERMAL_KEY, thermalWeight);
        // horn配置项加载
        cpuLightThreshold = configJson.optInt("CPU_USAGE_LIGHT_THRESHOLD", cpuLightThreshold);
        cpuModerateThreshold = configJson.optInt("CPU_USAGE_MODERATE_THRESHOLD", cpuModerateThreshold);
        cpuSevereThreshold = configJson.optInt("CPU_USAGE_SEVERE_THRESHOLD", cpuSevereThreshold);
        cpuCriticalThreshold = configJson.optInt("CPU_USAGE_CRITICAL_THRESHOLD", cpuCriticalThreshold);
        cpuEmergencyThreshold = configJson.optInt("CPU_USAGE_EMERGENCY_THRESHOLD", cpuEmergencyThreshold);
        javaMemLevel1 = configJson.optInt("USED_JAVA_MEM_LEVEL_1", javaMemLevel1);
        javaMemLevel2 = configJson.optInt("USED_JAVA_MEM_LEVEL_2", javaMemLevel2);
        javaMemLevel3 = configJson.optInt("USED_JAVA_MEM_LEVEL_3", javaMemLevel3);
        javaMemLevel4 = configJson.optInt("USED_JAVA_MEM_LEVEL_4", javaMemLevel4);
        pssLevel1 = configJson.optInt("PSS_LEVEL_1", pssLevel1);
        pssLevel2 = configJson.optInt("PSS_LEVEL_2", pssLevel2);
        pssLevel3 = configJson.optInt("PSS_LEVEL_3", pssLevel3);
        pssLevel4 = configJson.optInt("PSS_LEVEL_4", pssLevel4);
        temperatureLevel1 = configJson.optInt("TEMPERATURE_LEVEL_1", temperatureLevel1);
        temperatureLevel2 = configJson.optInt("TEMPERATURE_LEVEL_2", temperatureLevel2);
        temperatureLevel3 = configJson.optInt("TEMPERATURE_LEVEL_3", temperatureLevel3);
        temperatureLevel4 = configJson.optInt("TEMPERATURE_LEVEL_4", temperatureLevel4);
        middleScoreThreshold = configJson.optInt(MIDDLE_SCORE_KEY, middleScoreThreshold);
        highScoreThreshold = configJson.optInt(HIGH_SCORE_KEY, highScoreThreshold);
        cpuThreshold = configJson.optInt(CPU_THRESHOLD_KEY, cpuThreshold);
        memThreshold = configJson.optInt(MEM_THRESHOLD_KEY, memThreshold);
        batteryThreshold = configJson.optInt(BATTERY_THRESHOLD_KEY, batteryThreshold);
        thermalThreshold = configJson.optInt(THERMAL_THRESHOLD_KEY, thermalThreshold);
        hornVersion = configJson.optString(HORN_VERSION_KEY, hornVersion);
        // A missing key gives 0, so CPU sampling in sampleWatermark stays off unless it is
        // configured.
        loadAnalyseSampleRate = configJson.optDouble("loadAnalyseSampleRate", 0.0);
        blockGcQueueSizeLimit = configJson.optInt("blkGcQSizeLimit", blockGcQueueSizeLimit);
        // 确定 CPU 检测的周期
        cpuUsageUpdatePeriod = configJson.optLong("cpuUsageUpdatePeriod", cpuUsageUpdatePeriod);
        // Rounds the window up to an even multiple of loadPeriodMs, and is skipped when the period
        // is 0, which would divide by zero. With 3000 ms ticks, 3000 becomes 6000. For 7000: (7000
        // + 2999) / 3000 = 3, then (3 + 1) / 2 * 2 = 4, and 4 * 3000 = 12000.
        if (loadPeriodMs != 0) {
            cpuUsageUpdatePeriod = (((cpuUsageUpdatePeriod + loadPeriodMs - 1) / loadPeriodMs + 1) / 2 * 2) * loadPeriodMs;
        }

        // Logan
        loganMemLogsEnabled = configJson.optBoolean(ENABLE_LOGAN_MEM_LOGS_KEY, loganMemLogsEnabled);
        loganMemLogsMbThreshold = configJson.optInt(LOGAN_MEM_LOGS_MB_THRESHOLD_KEY, loganMemLogsMbThreshold);

        memScoreIncludePss = configJson.optBoolean("memScoreIncludePss", memScoreIncludePss);
        memScoreIncludeJava = configJson.optBoolean("memScoreIncludeJava", memScoreIncludeJava);

        if(Metrics.debug) {
            XLog.d(LOG_TAG, "load config: " + configJson);
        }
    }

    public final synchronized boolean isInitialized() {
        return initialized;
    }

    /**
     * Does nothing before init or after the first successful call. It makes a new session id,
     * keeps the previous run's id read from the state store, and schedules the two tasks on the
     * executor.
     */
    public final synchronized void startMonitoring() {
        if (!initialized) {
            return;
        }

        if (monitorStarted) {
            return;
        }

        sessionId = UUID.randomUUID().toString();
        // Read before the put below, so lastSessionId holds the id that the previous session
        // stored in the state file.
        lastSessionId = getStateStore().getString(StateKey.SESSION_ID, EMPTY_TEXT);
        getStateStore().put(StateKey.SESSION_ID, sessionId);

        if (monitorFuture == null || monitorFuture.isCancelled()) {
            XLog.d(LOG_TAG, "StateManager start monitor...");
            // Writes the per-process constants once, including the session id just set above.
            updateStableState();

            // 低频采集状态并同步保存
            monitorFuture = executor.scheduleWithFixedDelay(new Runnable() {
                @Override
                public final void run() {
                    // Runs every 30 s after a 30 s delay, whether or not the app is in the
                    // foreground. It does a light collection, a blocking write of the state file,
                    // and then the heap-growth check.
                    collectStats(ResourceWatermark.PerfMode.LOW);
                    getStateStore().saveSync();
                    logMemoryGrowth(loganMemLogsMbThreshold);
                }
            }, DEFAULT_DELAY_SECONDS, DEFAULT_PERIOD_SECONDS, TimeUnit.SECONDS);

            // CPU和内存实时监控
            executor.scheduleWithFixedDelay(new Runnable() {
                @Override
                public final void run() {
                    // Background ticks return here, so cpuUsage, the GC window and the level stay
                    // frozen until the app returns to the foreground.
                    if (!AppBus.getInstance().isForeground()) {
                        // not in foreground, not sample now
                        return;
                    }

                    // Holds the StateManager monitor so the future rotation and the GC window
                    // cannot interleave with buildWatermark or with report building on other
                    // threads.
                    synchronized (StateManager.this) {
                        try {
                            long curCpuSampleTime = System.currentTimeMillis();
                            long period = curCpuSampleTime - lastCpuSampleTime;

                            // new cpu usage future is set 300 ms earlier, so the cpuUsage of CpuUsageFuture roughly equals application cpu usage
                            cpuUsage = (latestCpuFuture != null) ? latestCpuFuture.get() : -1;
                            // A CpuUsageFuture caches its value on the first get, so the value
                            // read above stays fixed for the life of latestCpuFuture. With T =
                            // 6000 ms, the first tick at least 5700 ms after the window start
                            // creates the second future. The first tick at least 11700 ms after
                            // the start makes that future latestCpuFuture, about T after it began,
                            // and moves the window start to now.
                            if (lastCpuSampleTime != 0 && period >= cpuUsageUpdatePeriod * 2 - 300) {
                                // 调度间隔并不精确，临界时切换 future；lastCpuSampleTime 只在这里更新（单线程）
                                latestCpuFuture = resetCpuFuture;
                                resetCpuFuture = null;
                                lastCpuSampleTime = curCpuSampleTime;
                                XLog.d(LOG_TAG, "reset cpu usage future");
                            } else if (lastCpuSampleTime != 0 && period >= cpuUsageUpdatePeriod - 300 && resetCpuFuture == null) {
                                resetCpuFuture = newCpuUsageFuture();
                                XLog.d(LOG_TAG, "set second cpu usage future");
                            }

                            JSONObject gcStats = new JSONObject();
                            addGcStats(gcStats);
                            // Appends a pair of uptime and cumulative blocking-GC ms. optInt
                            // parses the string value from Debug.getRuntimeStats and gives 0 when
                            // the stat is absent, for example below Android M.
                            blockGcSamples.addLast(new Pair<>(SystemClock.uptimeMillis(), gcStats.optInt("blockingGcTime")));
                            // Once the window holds more than the limit, the ratio is the growth
                            // in GC time over the elapsed uptime between the oldest and newest
                            // samples, and then the oldest is dropped. Example: 600 ms more
                            // blocking GC over 30000 ms gives 0.02.
                            if (blockGcSamples.size() > blockGcQueueSizeLimit) {
                                Pair<Long, Integer> first = blockGcSamples.getFirst();
                                Pair<Long, Integer> last = blockGcSamples.getLast();
                                blockGcTime = last.second - first.second;
                                double timeDur = last.first - first.first;
                                blockGcRatio = 1.0 * blockGcTime / timeDur;
                                blockGcSamples.removeFirst();
                            }
                        } catch (Throwable t) {
                            XLog.d(LOG_TAG, Log.getStackTraceString(t));
                        }
                    }

                    try {
                        ResourceWatermark.WatermarkResult result = buildWatermark();
                        // A level change is recorded even when the new level is NONE, but
                        // listeners hear only about changes to another level. So MID to NONE is
                        // silent, and the next NONE to MID notifies again.
                        if (result != null && perfMode != null && !perfMode.equals(result.level)) {
                            if (!"NONE".equals(result.level)) {
                                for (ResourceWatermark.WatermarkListener listener : watermarkListeners) {
                                    if (listener != null) {
                                        listener.onWatermark(result);
                                    }
                                }
                            }

                            perfMode = result.level;
                        }

                        // Runs a HIGH-mode collection on every foreground tick, outside the
                        // monitor lock taken above.
                        collectStats(ResourceWatermark.PerfMode.HIGH);

                        if(Metrics.debug) {
                            XLog.d(LOG_TAG, "", blockGcSamples.toString());
                        }
                    } catch (Throwable t) {
                        XLog.d(LOG_TAG, Log.getStackTraceString(t));
                    }
                }
            }, loadPeriodMs, loadPeriodMs, TimeUnit.MILLISECONDS);
        }

        // Set even when the tasks already existed, so later calls return at the check above.
        monitorStarted = true;
    }

    private String getSessionId() {
        return monitorStarted ? sessionId : EMPTY_TEXT;
    }

    private String getLastSessionId() {
        return monitorStarted ? lastSessionId : EMPTY_TEXT;
    }

    /**
     * Maps CPU usage percentage to a 0-100 score by linear interpolation inside the band that
     * contains it. Each band runs from one threshold to the next, with the scores at its ends read
     * from config. It returns -1 before init or while no usage is available, and 100 at or above
     * the emergency threshold.
     */
    private synchronized double computeCpuScore() {
        if (!initialized) {
            return -1;
        }

        JSONObject configJson = this.configJson;
        if (configJson == null) {
            return -1;
        }

        double cpuScore = -1;
        // 配置阈值分档评分实现
        try {
            // Uses the value cached by the tick when there is one; otherwise it reads
            // latestCpuFuture, whose first get freezes its value.
            cpuUsage = (cpuUsage < 0) ? ((latestCpuFuture != null) ? latestCpuFuture.get() : -1) : cpuUsage;
            if (cpuUsage < 0) {
                return -1;
            } else {
                // 使用配置阈值进行分档评分
                int lowLevel, lowValue;
                int highLevel, highValue;
                double proportion;
                
                // 确定当前CPU使用率所处的分档区间
                if (cpuUsage < cpuLightThreshold) {
                    lowLevel = 0;
                    lowValue = 0;
                    highLevel = cpuLightThreshold;
                    highValue = configJson.optInt("CPU_USAGE_LIGHT", 40); // 轻负载应得40分
                } else if (cpuUsage < cpuModerateThreshold) {
                    lowLevel = cpuLightThreshold;
                    lowValue = configJson.optInt("CPU_USAGE_LIGHT", 40);
                    highLevel = cpuModerateThreshold;
                    highValue = configJson.optInt("CPU_USAGE_MODERATE", 70); // 中负载应得70分
                } else if (cpuUsage < cpuSevereThreshold) {
                    lowLevel = cpuModerateThreshold;
                    lowValue = configJson.optInt("CPU_USAGE_MODERATE", 70);
                    highLevel = cpuSevereThreshold;
                    highValue = configJson.optInt("CPU_USAGE_SEVERE", 85); // 重负载应得85分
                } else if (cpuUsage < cpuCriticalThreshold) {
                    lowLevel = cpuSevereThreshold;
                    lowValue = configJson.optInt("CPU_USAGE_SEVERE", 85);
                    highLevel = cpuCriticalThreshold;
                    highValue = configJson.optInt("CPU_USAGE_CRITICAL", 95); // 极高负载应得95分
                } else if (cpuUsage < cpuEmergencyThreshold) {
                    lowLevel = cpuCriticalThreshold;
                    lowValue = configJson.optInt("CPU_USAGE_CRITICAL", 95);
                    highLevel = cpuEmergencyThreshold;
                    highValue = configJson.optInt("CPU_USAGE_EMERGENCY", 100); // 紧急负载应得100分
                } else {
                    // 超过紧急阈值，直接返回100分
                    return 100;
                }
                
                // 计算线性插值
                if (highLevel - lowLevel != 0) {
                    // Example with defaults: usage 30 falls in [25, 35), scored 40 to 70, so
                    // proportion = 30 / 10 = 3 and score = floor(40 + 3 * 5) = 55. A band of zero
                    // width skips this step and leaves cpuScore at -1.
                    proportion = (highValue - lowValue) / (double)(highLevel - lowLevel);
                    cpuScore = lowValue + proportion * (cpuUsage - lowLevel);
                    cpuScore = Math.floor(cpuScore);
                    XLog.d(LOG_TAG, "cpuScore", cpuScore);
                }
            }
        } catch (Throwable ignore) {
        }

        return cpuScore;
    }

    // 热分计算
    private double computeThermalScore() {
        // Maps the cached PowerManager thermal status from 0 to 6 (NONE through SHUTDOWN) to a
        // configurable score; any other value leaves -1, and so does calling before init.
        if (!initialized) {
            return -1;
        }

        JSONObject configJson = this.configJson;
        if (configJson == null) {
            return -1;
        }

        double thermalScore = -1;
        try {
            // 根据系统热状态映射分数
            if (ProcessStateCache.thermalStatus == 0) {
                thermalScore = configJson.optInt("THERMAL_STATUS_NONE", 0);
            } else if (ProcessStateCache.thermalStatus == 1) {
                thermalScore = configJson.optInt("THERMAL_STATUS_LIGHT", 30);
            } else if (ProcessStateCache.thermalStatus == 2) {
                thermalScore = configJson.optInt("THERMAL_STATUS_MODERATE", 50);
            } else if (ProcessStateCache.thermalStatus == 3) {
                thermalScore = configJson.optInt("THERMAL_STATUS_SEVERE", 65);
            } else if (ProcessStateCache.thermalStatus == 4) {
                thermalScore = configJson.optInt("THERMAL_STATUS_CRITICAL", 80);
            } else if (ProcessStateCache.thermalStatus == 5) {
                thermalScore = configJson.optInt("THERMAL_STATUS_EMERGENCY", 90);
            } else if (ProcessStateCache.thermalStatus == 6) {
                thermalScore = configJson.optInt("THERMAL_STATUS_SHUTDOWN", 100);
            }

            XLog.d(LOG_TAG, "thermal score: ", thermalScore);
        } catch (Throwable ignore) {
            return -1;
        }
        return thermalScore;
    }

    // 电池温度分数
    private double computeTemperatureScore() {
        // Scores battery temperature in whole degrees Celsius by fixed bands without
        // interpolation. With defaults, 39 lies in [38, 41) and scores 65, and 44 or more falls
        // into the last band. There is no initialized or null-config check here, so it relies on
        // buildWatermark having checked initialized.
        if (ProcessStateCache.batteryTemperature < temperatureLevel1) {
            return configJson.optInt("SCORE_TEMPERATURE_LEVEL_1", 25);
        } else if (ProcessStateCache.batteryTemperature < temperatureLevel2) {
            return configJson.optInt("SCORE_TEMPERATURE_LEVEL_2", 45);
        } else if (ProcessStateCache.batteryTemperature < temperatureLevel3) {
            return configJson.optInt("SCORE_TEMPERATURE_LEVEL_3", 65);
        } else if (ProcessStateCache.batteryTemperature < temperatureLevel4) {
            return configJson.optInt("SCORE_TEMPERATURE_LEVEL_4", 85);
        } else {
            return 100 - (100 - configJson.optInt("SCORE_TEMPERATURE_LEVEL_5", 95));
        }
    }

    // 计算gc
    private synchronized int computeGcScore() {
        // Picks a band score from the latest blocking-GC ratio. The ratio starts at 0 and stays
        // there until the GC window first fills, so the lowest band's score applies early on.
        if (blockGcRatio < 0.3) {
            return configJson.optInt("GC_RATIO_LESS_30", 30);
        } else if (blockGcRatio < 0.5) {
            return configJson.optInt("GC_RATIO_LESS_50", 75);
        } else if (blockGcRatio < 0.7) {
            return configJson.optInt("GC_RATIO_LESS_70", 80);
        } else {
            return configJson.optInt("GC_RATIO_ABOVE_70", 90);
        }
    }

    // 按已用 Java 堆内存（MB）分段插值计算分数
    private synchronized double computeJavaMemScore() {
        // Measures used heap as total minus free, truncated to whole MB, and stores it in
        // usedJavaMemory for reports. It then interpolates within the configured bands; the top
        // band runs from javaMemLevel4 to a fixed 580 MB scored 100.
        Runtime runtime = Runtime.getRuntime();
        usedJavaMemory = (runtime.totalMemory() - runtime.freeMemory()) / (1024 * 1024);

        int lowLevel, lowValue;
        int highLevel, highValue;
        double proportion;
        double usedJavaHeapScore;
        // Example: 250 MB lies in [200, 300), scored 35 to 60, and gives floor(35 + 0.25 * 50) =
        // 47. 600 MB lies in the top band and gives floor(95 + 100 * 5 / 80) = 101, which the cap
        // below brings down to 100.
        if(usedJavaMemory < javaMemLevel1) {
            lowLevel = 0;
            lowValue = 0;
            highLevel = javaMemLevel1;
            highValue = configJson.optInt("SCORE_JAVA_MEM_LEVEL_1", 35);
        } else if(usedJavaMemory < javaMemLevel2) {
            lowLevel = javaMemLevel1;
            lowValue = configJson.optInt("SCORE_JAVA_MEM_LEVEL_1", 35);
            highLevel = javaMemLevel2;
            highValue = configJson.optInt("SCORE_JAVA_MEM_LEVEL_2", 60);
        } else if(usedJavaMemory < javaMemLevel3) {
            lowLevel = javaMemLevel2;
            lowValue = configJson.optInt("SCORE_JAVA_MEM_LEVEL_2", 60);
            highLevel = javaMemLevel3;
            highValue = configJson.optInt("SCORE_JAVA_MEM_LEVEL_3", 80);
        } else if(usedJavaMemory < javaMemLevel4) {
            lowLevel = javaMemLevel3;
            lowValue = configJson.optInt("SCORE_JAVA_MEM_LEVEL_3", 80);
            highLevel = javaMemLevel4;
            highValue = configJson.optInt("SCORE_JAVA_MEM_LEVEL_4", 95);
        } else {
            lowLevel = javaMemLevel4;
            lowValue = configJson.optInt("SCORE_JAVA_MEM_LEVEL_4", 95);
            highLevel = 580;
            highValue = 100;
        }

        if(highLevel - lowLevel != 0) {
            proportion = (highValue - lowValue) / (double)(highLevel - lowLevel);
            usedJavaHeapScore = lowValue + proportion * (usedJavaMemory - lowLevel);
            usedJavaHeapScore = Math.min(Math.floor(usedJavaHeapScore), 100);
            XLog.d(LOG_TAG, "usedJavaHeapScore: ", usedJavaHeapScore, "usedJavaMemory:", usedJavaMemory);
        } else {
            // A band of zero width, which happens if javaMemLevel4 is configured as 580, scores 0.
            usedJavaHeapScore = 0;
        }

        return usedJavaHeapScore;
    }

    /**
     * Reads ProcessStateCache.pendingTime, which collectStats fills from total PSS and scales by
     * 1024 into bytes. Here it is divided by 1024 into MB and interpolated within the PSS bands;
     * the top band ends at a fixed 4096 MB scored 100. Example: 819200 gives 800 MB, which lies in
     * [600, 1024), scored 50 to 70, so the score is floor(50 + 200 * 20 / 424) = 59.
     */
    private synchronized double computePssScore() {
        double pssScore;
        long pssMb = ProcessStateCache.pendingTime / 1024;
        // Returns -1 when no PSS has been collected yet, or when the value is under 1 MB after the
        // division.
        if (pssMb <= 0) {
            return -1;
        }

        int lowLevel, lowValue;
        int highLevel, highValue;
        double proportion;

        if (pssMb < pssLevel1) {
            lowLevel = 0;
            lowValue = 0;
            highLevel = pssLevel1;
            highValue = configJson.optInt("SCORE_PSS_LEVEL_1", 50);
        } else if (pssMb < pssLevel2) {
            lowLevel = pssLevel1;
            lowValue = configJson.optInt("SCORE_PSS_LEVEL_1", 50);
            highLevel = pssLevel2;
            highValue = configJson.optInt("SCORE_PSS_LEVEL_2", 70);
        } else if (pssMb < pssLevel3) {
            lowLevel = pssLevel2;
            lowValue = configJson.optInt("SCORE_PSS_LEVEL_2", 70);
            highLevel = pssLevel3;
            highValue = configJson.optInt("SCORE_PSS_LEVEL_3", 80);
        } else if (pssMb < pssLevel4) {
            lowLevel = pssLevel3;
            lowValue = configJson.optInt("SCORE_PSS_LEVEL_3", 80);
            highLevel = pssLevel4;
            highValue = configJson.optInt("SCORE_PSS_LEVEL_4", 90);
        } else {
            lowLevel = pssLevel4;
            lowValue = configJson.optInt("SCORE_PSS_LEVEL_4", 90);
            highLevel = 4096;
            highValue = 100;
        }

        if(highLevel - lowLevel != 0) {
            proportion = (highValue - lowValue) / (double)(highLevel - lowLevel);
            pssScore = lowValue + proportion * (pssMb - lowLevel);
            pssScore = Math.min(Math.floor(pssScore), 100);
            XLog.d(LOG_TAG, "getPssScore: ", pssScore, "", pssMb);
        } else {
            pssScore = -1;
        }

        return pssScore;
    }

    /**
     * Starts from the onTrimMemory level, where only the three RUNNING levels map to scores and
     * any other level leaves -1. It then takes the maximum with the GC score and, when enabled,
     * with the heap and PSS scores. Because the GC score always joins the maximum, the result is
     * never below the current GC band score. It returns -1 before init or if any step throws.
     */
    private double computeMemScore() {
        if (!initialized) {
            return -1;
        }

        JSONObject configJson = this.configJson;
        if (configJson == null) {
            return -1;
        }

        double memScore = -1;
        try {
            // 使用 onTrimMemory 回调的级别进行评分
            if (trimMemoryLevel == TRIM_MEMORY_RUNNING_MODERATE) {
                memScore = configJson.optInt("TRIM_MEMORY_RUNNING_MODERATE", 30); // 中级内存压力
            } else if (trimMemoryLevel == TRIM_MEMORY_RUNNING_LOW) {
                memScore = configJson.optInt("TRIM_MEMORY_RUNNING_LOW", 60); // 低内存警告
            } else if (trimMemoryLevel == TRIM_MEMORY_RUNNING_CRITICAL) {
                memScore = configJson.optInt("TRIM_MEMORY_RUNNING_CRITICAL", 75); // 高内存警告
            }

            memScore = Math.max(memScore, computeGcScore());
            if (memScoreIncludeJava) {
                memScore = Math.max(memScore, computeJavaMemScore());
            }
            if (memScoreIncludePss) {
                memScore = Math.max(memScore, computePssScore());
            }
        } catch (Throwable ignore) {
            return -1;
        }

        return memScore;
    }

    /**
     * Returns the sum of the weights of the dimensions whose score is strictly above their
     * threshold, where 0 means no dimension is overloaded. Example: CPU 70 over 65 and thermal 80
     * over 75 give 0.5 with the default weights. A dimension scored -1 counts only if its
     * threshold is below -1.
     */
    private double computeWeightedScore(double cs, double ms, double bs, double ts) {
        double curLoadScore = 0;
        // 累加超过阈值的各项权重
        if (cs > cpuThreshold) {
            curLoadScore += cpuWeight;
        }
        if (ms > memThreshold) {
            curLoadScore += memWeight;
        }
        // 电池电量
        if (bs > batteryThreshold) {
            curLoadScore += batteryWeight;
        }
        // 温度
        if (ts > thermalThreshold) {
            curLoadScore += thermalWeight;
        }
        return curLoadScore;
    }

    /**
     * Stores a string only when the object, key and value are all non-null, and swallows any JSON
     * error, so one bad field cannot break report building.
     */
    private void putIfNotNull(JSONObject jsonObject, String key, String value) {
        try {
            if (jsonObject != null && key != null && value != null) {
                jsonObject.put(key, value);
            }
        } catch (Throwable ignore) {

        }
    }

    /**
     * Fills a watermark's cpuReport with the clamped dimension scores, the raw inputs behind them,
     * the CPU window length, runtime, charging flag, GC, heap and PSS figures, the config version
     * and the overloaded-dimension key found earlier.
     */
    private void fillReportFields(JSONObject reportJson, String topKey, double cs, double ms, double bs, double ts) {
        putIfNotNull(reportJson, CPU_KEY, String.format(Locale.CHINA, "", (int) cs));
        putIfNotNull(reportJson, MEM_KEY, String.format(Locale.CHINA, "", (int) ms));
        putIfNotNull(reportJson, BATTERY_KEY, String.format(Locale.CHINA, "", (int) bs));
        putIfNotNull(reportJson, THERMAL_KEY, String.format(Locale.CHINA, "", (int) ts));
        putIfNotNull(reportJson, "originTemperature", String.format(Locale.CHINA, "", ProcessStateCache.batteryTemperature));
        putIfNotNull(reportJson, "originThermal", String.format(Locale.CHINA, "", ProcessStateCache.thermalStatus));
        putIfNotNull(reportJson, "originCpu", String.format(Locale.CHINA, "", this.cpuUsage));
        putIfNotNull(reportJson, "originMem", String.format(Locale.CHINA, "", this.trimMemoryLevel));
        // Window length in ms after loadConfig's rounding, so readers can interpret the CPU usage
        // figure.
        putIfNotNull(reportJson, "cpuUsage_T", String.valueOf(cpuUsageUpdatePeriod));
        // 添加运行时长
        putIfNotNull(reportJson, "aliveSeconds", String.valueOf((SystemClock.uptimeMillis() - startUptimeMs) / 1000));
        // 添加是否在充电中
        putIfNotNull(reportJson, "isCharging", String.valueOf(ProcessStateCache.chargingStatus));
        // 阻塞gc比
        putIfNotNull(reportJson, "blockGCRatio", String.valueOf(blockGcRatio));
        // 阻塞gc时间
        putIfNotNull(reportJson, "blockGCTime", String.valueOf(blockGcTime));
        // 添加java堆内存信息
        putIfNotNull(reportJson, "usedJavaMemory", String.valueOf(usedJavaMemory));
        // 添加PSS
        putIfNotNull(reportJson, "", String.valueOf(ProcessStateCache.pendingTime));
        putIfNotNull(reportJson, "hornVersion", this.hornVersion);

        putIfNotNull(reportJson, "topKey", topKey);
    }

    /**
     * When no dimension is overloaded, it returns the plain weighted sum, for example 0.25 * (40 +
     * 30 + 20 + 25) = 28.75 with default weights. Otherwise only the overloaded dimensions add to
     * the score. Each of their weights is divided by the sum from computeWeightedScore, so their
     * coefficients add up to 1, and their names are joined with | into topKey in reportJson.
     */
    private double computeLoadScoreWithDetails(final JSONObject reportJson, final double cs, final double ms, final double bs, final double ts) {
        double sumWeight = computeWeightedScore(cs, ms, bs, ts);
        // 计算最终负载分
        double curLoadScore = -1;

        // Compared with a tolerance because the weight sum is a double built by addition.
        if (Math.abs(sumWeight) < 1e-10) {
            return cpuWeight * cs + memWeight * ms + batteryWeight * bs + thermalWeight * ts;
        } else {
            String topKey = "";
            boolean isEmpty = true;
            if (cs > cpuThreshold) {
                double coef = cpuWeight / sumWeight;
                curLoadScore += coef * cs;

                putIfNotNull(reportJson, CPU_KEY, String.format(Locale.CHINA, "", cs));
                putIfNotNull(reportJson, "cpuCoefficient", String.format(Locale.CHINA, "", coef));
                topKey += CPU_KEY;
                isEmpty = false;
            }
            if (ms > memThreshold) {
                double coef = memWeight / sumWeight;
                curLoadScore += coef * ms;

                putIfNotNull(reportJson, MEM_KEY, String.format(Locale.CHINA, "", ms));
                putIfNotNull(reportJson, "memoryCoefficient", String.format(Locale.CHINA, "", coef));
                topKey += (isEmpty ? EMPTY_TEXT : "|") + MEM_KEY;
                isEmpty = false;
            }

            if (bs > batteryThreshold) {
                double coef = batteryWeight / sumWeight;
                curLoadScore += coef * bs;

                putIfNotNull(reportJson, BATTERY_KEY, String.format(Locale.CHINA, "", bs));
                putIfNotNull(reportJson, "batteryCoefficient", String.format(Locale.CHINA, "", coef));
                topKey += (isEmpty ? EMPTY_TEXT : "|") + BATTERY_KEY;
                isEmpty = false;
            }

            if (ts > thermalThreshold) {
                double coef = thermalWeight / sumWeight;
                curLoadScore += coef * ts;

                putIfNotNull(reportJson, THERMAL_KEY, String.format(Locale.CHINA, "", ts));
                putIfNotNull(reportJson, "thermalCoefficient", String.format(Locale.CHINA, "", coef));
                topKey += (isEmpty ? EMPTY_TEXT : "|") + THERMAL_KEY;
            }
            // topKey is written only on this branch; buildWatermark reads it with a None default
            // in the other case.
            putIfNotNull(reportJson, "topKey", topKey);
        }

        XLog.d(LOG_TAG, "curLoadScore: ", curLoadScore);

        return curLoadScore;
    }

    /**
     * Truncates the raw score to an int and blends it with the previous result. With alpha 0.8, a
     * new 60 after a previous 40 gives (int)(48 + 8) = 56. A negative raw score returns -1 and
     * leaves the history as it was.
     */
    private double computeFinalLoadScore(final JSONObject reportJson, final double cs, final double ms, final double bs, final double ts) {
        double curLoadScore = computeLoadScoreWithDetails(reportJson, cs, ms, bs, ts);

        int computeLoadScore = curLoadScore < 0 ? -1 : (int) curLoadScore;
        // 上一个历史负载，若没有，忽略历史负载，只采用此刻负载

        if (computeLoadScore < 0) {
            return -1;
        }

        if (lastLoadScore == 0) {
            curLoadScore = computeLoadScore;
        } else {
            curLoadScore = (int) (alphaWeight * computeLoadScore + (1.0 - alphaWeight) * lastLoadScore);
        }

        // Stored as an int, so the fraction lost here is also lost from the history used by the
        // next call.
        lastLoadScore = (int) curLoadScore;

        XLog.d(LOG_TAG, "finalLoadScore: ", (int) curLoadScore);

        return curLoadScore;
    }

    /**
     * Negative scores map to NONE. Otherwise the middle and high thresholds split scores into a
     * lowest band, MID and HIGH; with the defaults 50 and 80, a score of 60 is MID.
     */
    private String scoreToLevel(int score) {
        String level;
        if (score < 0) {
            level = "NONE";
        } else if (score < middleScoreThreshold) {
            level = "";
        } else if (score < highScoreThreshold) {
            level = "MID";
        } else {
            level = "HIGH";
        }
        return level;
    }

    /**
     * Builds the current watermark and, when sampling is configured, runs a CPU sample in two
     * phases across calls. A call at least SAMPLE_INTERVAL_MS after the last sample start may,
     * with chance loadAnalyseSampleRate, take a first snapshot and ask JS runtimes for stacks 500
     * ms later. The first call more than 500 ms after that start takes the closing snapshot and
     * writes the per-thread report into result.cpuReport. lastCpuReportTime starts at 0, so the
     * first sample only needs ten minutes since boot.
     */
    public final synchronized ResourceWatermark.WatermarkResult sampleWatermark() {
        // resource watermark
        ResourceWatermark.WatermarkResult result = buildWatermark();
        if (result == null || loadAnalyseSampleRate <= 0) {
            return result;
        }
        
        long sampleStartTime = SystemClock.elapsedRealtime();
        
        if (cpuSampler != null) {
            if (sampleStartTime - lastCpuReportTime > 500L) {
                AppCpuTracker.CpuSnapshot cpuSnapshot = AppCpuTracker.takeSnapshot();
                AppCpuTracker.PerformanceReport report = AppCpuTracker.computeReport(cpuSampler, cpuSnapshot);
                fillCpuUsageReport(result.cpuReport, report, SystemClock.elapsedRealtime() - sampleStartTime);
                // Clearing both ends the sample, so the interval check applies again. The JS map
                // is dropped so that its stacks are not attached to a later report.
                cpuSampler = null;
                jsRuntimeInfos = null;
            }
        } else if (sampleStartTime - lastCpuReportTime > SAMPLE_INTERVAL_MS) {
            if (Math.random() < loadAnalyseSampleRate) {
                cpuSampler = AppCpuTracker.takeSnapshot();
                lastCpuReportTime = sampleStartTime;
                executor.schedule(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the request if the sample already closed before this ran.
                        if (cpuSampler != null) {
                            updateRuntimeInfos();
                        }
                    }
                }, 500, TimeUnit.MILLISECONDS);
            }
        }
        return result;
    }
    
    /**
     * Asks each registered JSRuntimeInfoProvider for its runtimes. Each callback builds a map
     * keyed by tid, leaving out entries that lack a stack or have tid 0, and replaces
     * jsRuntimeInfos outright, so with several providers the last reply wins. A null or empty
     * reply leaves the current map as it is.
     */
    private void updateRuntimeInfos() {
        List<JSRuntimeInfoProvider> providers = ServiceLoader.getServices(JSRuntimeInfoProvider.class, null);
        if (providers == null || providers.isEmpty()) {
            return;
        }
        
        for (JSRuntimeInfoProvider provider : providers) {
            provider.requestRuntimeInfo(new JSRuntimeInfoProvider.RuntimeInfoCallback() {
                @Override
                public void onInfoReceived(List<JSRuntimeInfo> runtimeInfos) {
                    if (runtimeInfos == null || runtimeInfos.isEmpty()) {
                        return;
                    }

                    Map<Long, JSRuntimeInfo> infos = new HashMap<>();
                    for (JSRuntimeInfo info : runtimeInfos) {
                        if (info == null || info.getRunningStack() == null || info.getTid() == 0) {
                            continue;
                        }

                        infos.put(info.getTid(), info);
                    }

                    jsRuntimeInfos = infos;
                }
            });
        }
    }
    
    /**
     * Turns the delta between two CPU snapshots into the cpuReport record. The CPU share is total
     * CPU time over wall duration, divided by core count: 1200 ms over 600 ms on 8 cores gives 200
     * / 8 = 25. If any JSON step fails, the record is abandoned and reportJson gets no cpuReport.
     */
    private void fillCpuUsageReport(JSONObject reportJson, AppCpuTracker.PerformanceReport report, long cost) {
        JSONObject record = new JSONObject();
        try {
            record.put("startTime", report.startTime);
            record.put("totalMs", report.duration);
            record.put("execMs", report.executeTime);
            record.put("cpuMs", report.totalCpuTime);
            record.put("cost", cost);
            
            // CPU使用率估算
            double cpuPercent = report.duration > 0 ? (report.totalCpuTime * 100.0 / report.duration) : 0;
            int coreCount = DeviceUtil.getCpuCoreCount();
            cpuPercent = coreCount > 0 ? (cpuPercent / coreCount) : cpuPercent;
            record.put("", cpuPercent);
            
            // 线程信息
            JSONArray topCpuThreads = new JSONArray();
            int conservativeCount = 10;
            if (!report.threads.isEmpty()) {
                // Lists at most ten threads, in the order the report holds them. Each is enriched
                // with its JS stack and bundle when its tid is present in jsRuntimeInfos.
                int maxThreads = Math.min(conservativeCount, report.threads.size());
                for (int i = 0; i < maxThreads; i++) {
                    AppCpuTracker.ThreadCpuUsage thread = report.threads.get(i);
                    JSONObject threadObj = new JSONObject();
                    threadObj.put("", thread.tid);
                    threadObj.put("name", thread.name);
                    threadObj.put("cpuMs", thread.cpuTimeMs);
                    threadObj.put("", thread.cpuPercent);
                    threadObj.put("state", String.valueOf(thread.state));
                    threadObj.put("majFault", thread.majorFaults);
                    threadObj.put("minFault", thread.minorFaults);
                    threadObj.put("", thread.rssKb);
                    
                    if (jsRuntimeInfos != null) {
                        JSRuntimeInfo runtimeInfo = jsRuntimeInfos.get((long) thread.tid);
                        if (runtimeInfo != null) {
                            threadObj.put("stack", runtimeInfo.getRunningStack());
                            threadObj.put("bundle", runtimeInfo.getBundleId());
                            threadObj.put("", runtimeInfo.getMem());
                        }
                    }

                    topCpuThreads.put(threadObj);
                }
            }
            record.put("top10", topCpuThreads);
            // Counts every sampled thread, not just the listed ones.
            record.put("threadCnt", report.threads.size());
            reportJson.put("cpuReport", record);
            
        } catch (Exception e) {
            XLog.e(LOG_TAG, "fillCpuUsageReport error", e.getMessage());
        }
    }

    /**
     * 计算当前资源水位
     */
    public final synchronized ResourceWatermark.WatermarkResult buildWatermark() {
        // Returns null before init or if scoring throws. Any dimension score above 100 is replaced
        // by -1, which keeps it out of the overloaded set.
        if (!initialized) {
            return null;
        }

        try {
            double cs = computeCpuScore();
            cs = cs > 100 ? -1 : cs;
            double bs = ProcessStateCache.batteryLevel;
            // The battery score is the missing charge, so 15% charge scores 85. A negative cached
            // level would go above 100 and become -1.
            bs = 100 - bs;
            bs = bs > 100 ? -1 : bs;
            double ts = computeThermalScore();
            // The thermal dimension is the higher of the system thermal-status score and the
            // battery-temperature score.
            ts = Math.max(ts, computeTemperatureScore());
            ts = ts > 100 ? -1 : ts;
            double ms = computeMemScore();
            ms = ms > 100 ? -1 : ms;

            JSONObject reportJson = new JSONObject();
            // Smoothing updates lastLoadScore, so each call here moves the history forward; both
            // the foreground task and sampleWatermark come through this path.
            double loadScore = computeFinalLoadScore(reportJson, cs, ms, bs, ts);

            // A -1 from smoothing stays -1 here and maps to NONE.
            int score = (int) loadScore;

            JSONObject cpuReportJson = new JSONObject();
            JSONObject benchReportJson = new JSONObject();
            String topKey = reportJson.optString("topKey", "None");
            fillReportFields(cpuReportJson, topKey, cs, ms, bs, ts);

            ResourceWatermark.WatermarkResult result = new ResourceWatermark.WatermarkResult();
            result.score = score;
            result.level = scoreToLevel(score);
            result.alpha = alphaWeight;
            result.cpuReport = cpuReportJson;
            result.extraReport = benchReportJson;
            result.rawReport = reportJson;

            if(Metrics.debug) {
                XLog.d(LOG_TAG, result.toString());
            }
            return result;
        } catch (Throwable t) {
            XLog.d(LOG_TAG, Log.getStackTraceString(t));
            return null;
        }
    }

    private void addWatermarkListener(ResourceWatermark.WatermarkListener listener) {
        if (listener != null) {
            watermarkListeners.add(listener);
        }
    }


    public final JSONObject getReport() {
        return getReportFor(ResourceWatermark.PerfMode.HIGH, null);
    }

    private JSONObject getReportWithFuture(Future<Double> cpuFuture) {
        return getReportFor(ResourceWatermark.PerfMode.HIGH, cpuFuture);
    }

    /**
     * Refreshes stats in HIGH mode and returns a single-block report. It returns an empty object
     * before init or on any failure.
     */
    public final synchronized JSONObject getReportFor(ResourceWatermark.PerfMode perfMode, Future<Double> cpuFuture) {
        if (!initialized) {
            return new JSONObject();
        }

        try {
            collectStats(ResourceWatermark.PerfMode.HIGH);
            return buildReportBody(ResourceWatermark.PerfMode.HIGH, cpuFuture);
        } catch (Throwable t) {
            return new JSONObject();
        }
    }

    // 无锁操作
    private void addGcStats(JSONObject data) {
        // Copies the ART runtime counters as their string values. Before Android M, or when the
        // stats map is empty, data is left as it was. It takes no lock, so the caller handles
        // synchronisation.
        if (data == null) {
            return;
        }

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Map<String, String> stats = Debug.getRuntimeStats();
                if (stats == null || stats.isEmpty()) {
                    return;
                }
                data.put("blockingGcCount", stats.get("art.gc.blocking-gc-count"));
                data.put("blockingGcTime", stats.get("art.gc.blocking-gc-time"));
                data.put("gcCount", stats.get(""));
                data.put("gcTime", stats.get(""));
            }
        } catch (Throwable throwable) {
        }
    }

    /**
     * Assembles device totals plus one info block of app memory, CPU, battery, thermal, upgrade
     * and GC figures. A failure part-way returns whatever was filled in by then, possibly without
     * info.
     */
    private JSONObject buildReportBody(ResourceWatermark.PerfMode perfMode,
                                       final Future<Double> cpuFuture) {
        StateStore store = INSTANCE.getStateStore();
        JSONObject reportJson = new JSONObject();
        // 分块信息
        JSONArray reportArray = new JSONArray();
        // 单个分块
        JSONObject singleBlock = new JSONObject();
        try {
            reportJson.put("collectTime", System.currentTimeMillis());
            reportJson.put("", store.getLong(StateKey.N_CPU, -1));
            reportJson.put("phoneTotalMemoryByte", store.getLong(StateKey.PHONE_TOTAL_MEM, -1));
            reportJson.put("phoneFreeMemoryByte", store.getLong(StateKey.PHONE_FREE_MEM, -1));
            reportJson.put("collectCount", 1);

            singleBlock.put("appLibcMemByte", store.getLong(StateKey.APP_LIBC_ALLOC, -1));
            singleBlock.put("appUsedJavaMemByte", (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()));
            singleBlock.put("appFreeJavaMemByte", Runtime.getRuntime().freeMemory());
            // Each CPU figure comes from a future whose first get freezes its value.
            // startupCpuFuture, for example, covers the time from the singleton's creation to the
            // first report that reads it.
            singleBlock.put("appCpuUsageUserDefine", cpuFuture == null ? 0 : cpuFuture.get());
            singleBlock.put("", startupCpuFuture == null ? 0 : startupCpuFuture.get());
            singleBlock.put("appCpuUsageLatest", latestCpuFuture != null ? latestCpuFuture.get() : 0);
            // Time since the current CPU window started, so latestCpuFuture's figure can be
            // related to its span.
            singleBlock.put("LatestDurationMs", System.currentTimeMillis() - lastCpuSampleTime);
            singleBlock.put("batteryLevel", store.getLong(StateKey.PHONE_BATTERY_LEVEL, -1));
            singleBlock.put("batteryTemperature", store.getLong(StateKey.PHONE_BATTERY_TEMPERATURE, -1));
            singleBlock.put("thermal", store.getLong(StateKey.PHONE_THERMAL_STATE, -1));
            singleBlock.put("appUpgrade", store.getLong(StateKey.APP_UPGRADE, -1));
            addGcStats(singleBlock);

            // MID adds RSS, thread and context-switch counts, LOW adds PSS, and HIGH adds neither
            // of these blocks.
            if (perfMode == ResourceWatermark.PerfMode.MID) {
                singleBlock.put("nonVoluntaryCtxSwitch", store.getLong(StateKey.NON_VOLUNTARY_CTX_SWITCH, -1));
                singleBlock.put("appRssByte", store.getLong(StateKey.APP_RSS, -1));
                singleBlock.put("appNThreads", store.getLong(StateKey.N_THREADS, -1));
            }
            if (perfMode == ResourceWatermark.PerfMode.LOW) {
                singleBlock.put("appPssByte", store.getLong(StateKey.APP_PSS, -1));
            }

            reportArray.put(0, singleBlock);
            reportJson.put("info", reportArray);
        } catch (Throwable ignore) {
        }

        return reportJson;
    }

    /**
     * Resets the per-session keys to sentinel values (-1, 0, the text null or an empty value) and
     * writes the file on the executor. It leaves in place total memory, version, CPU count, pid,
     * session id and the upgrade flag.
     */
    public final synchronized void resetState() {
        if (!initialized) {
            return;
        }

        // Makes sure the constants exist before the reset writes are saved.
        updateStableState();

        getStateStore()
                .put(StateKey.LAST_IN_BG, -1)
                .put(StateKey.LAST_BG_TIME, -1)
                .put(StateKey.BG_EXP_CNT, 0)
                .put(StateKey.BG_TO_FG_CNT, 0)
                .put(StateKey.PHONE_THERMAL_STATE, -1)
                .put(StateKey.PHONE_BATTERY_TEMPERATURE, -1)
                .put(StateKey.PHONE_BATTERY_LEVEL, -1)
                .put(StateKey.APP_CPU_USAGE, UNSET_INT)
                .put(StateKey.PHONE_CPU_USAGE, UNSET_INT)
                .put(StateKey.PHONE_FREE_MEM, UNSET_INT)
                .put(StateKey.APP_PSS, UNSET_INT)
                .put(StateKey.APP_RSS, UNSET_INT)
                .put(StateKey.IMPORTANCE, UNSET_INT)
                .put(StateKey.EXP_REASON, -1)
                .put(StateKey.DESCRIPTION, NULL_TEXT)
                .put(StateKey.APP_LAST_PAGE, NULL_TEXT)
                .put(StateKey.UPDATE_TIME, UNSET_INT)
                .put(StateKey.EXCEPTION_TIME, UNSET_INT)
                .put(StateKey.EXIT_TYPE, StateChangeMonitor.ExceptionEnum.NULL.name())
                .put(StateKey.BG_EXP_DUR, UNSET_INT)
                .put(StateKey.N_THREADS, UNSET_INT)
                .put(StateKey.NON_VOLUNTARY_CTX_SWITCH, UNSET_INT)
                .put(StateKey.BG_SCENE, EMPTY_TEXT)
                .saveAsync();

        XLog.df(LOG_TAG, "resetState: %s", getStateStore().toJsonString());
    }

    /**
     * Writes the values that do not change within a process: total memory, app version, core
     * count, pid and the current session id. It runs once per process.
     */
    private void updateStableState() {
        if (stableStateUpdated) {
            return;
        }

        long totalMem = DeviceUtil.getMemInfo("MemTotal:");
        String appVersion = Internal.getAppEnvironment().getAppVersion();
        getStateStore()
                .put(StateKey.PHONE_TOTAL_MEM, totalMem)
                .put(StateKey.APP_VERSION, appVersion)
                .put(StateKey.N_CPU, DeviceUtil.getCpuCoreCount())
                .put(StateKey.LAST_PID, pid)
                .put(StateKey.SESSION_ID, sessionId)
        ;

        // Compares the current version with the one in the file snapshot that readFromFile stores
        // expose, so the flag is 1 when the previous run saved a different version.
        boolean upgrade = !appVersion.equals(openStateStore(true).getString(StateKey.APP_VERSION, EMPTY_TEXT));
        getStateStore().put(StateKey.APP_UPGRADE, upgrade ? 1 : 0);

        stableStateUpdated = true;
        XLog.df(LOG_TAG, "update stable state: totalMem:%d upgrade:%d pid:%d version:%s",
                totalMem,
                upgrade ? 1 : 0,
                pid,
                appVersion);
    }

    private static long parseStatusValue(String str) {
        String[] items = str.split(EMPTY_TEXT);
        if (items.length < 2) {
            return -1;
        }
        return Long.parseLong(items[1]);
    }

    /**
     * Returns -1 when the split gives fewer than two pieces and otherwise parses the second piece
     * as a long. A non-numeric piece throws NumberFormatException, which collectStats's catch
     * absorbs.
     */
    public static long parseMemValue(String str) {
        String[] items = str.split(EMPTY_TEXT);
        if (items.length < 2) {
            return -1;
        }
        return Long.parseLong(items[1]);
    }

    // 无锁操作
    private void collectStats(ResourceWatermark.PerfMode perfMode) {
        // Stores native allocation, phone free memory and, depending on mode, process status
        // values and PSS in the state store. Every failure is swallowed, so a failed read leaves
        // the older value in place, except for PHONE_FREE_MEM, which is reset first.
        try {
            StateStore store = INSTANCE.getStateStore();
            long allocBytes = NativeCrashHandler.mallinfo();
            store.put(StateKey.APP_LIBC_ALLOC, allocBytes);

            // Slots 0 and 1 hold the two /proc/meminfo values in kB, and the callback keeps
            // reading while either of them is still 0.
            final long[] mem = new long[2];
            ProcFileReader.readLines("/proc/meminfo", new ProcFileReader.LineCallback() {
                @Override
                public final boolean onLine(String line) {
                    if (line.startsWith(EMPTY_TEXT)) {
                        mem[0] = parseMemValue(line);
                    } else if (line.startsWith("MemAvailable:")) {
                        mem[1] = parseMemValue(line);
                    }

                    return mem[0] == 0 || mem[1] == 0;
                }
            });

            // Cleared first, so a failed or partial read leaves -1 instead of an old figure.
            store.put(StateKey.PHONE_FREE_MEM, -1);
            if (mem[0] > 0 && mem[1] > 0) {
                // The sum in kB times 1024 gives bytes.
                store.put(StateKey.PHONE_FREE_MEM, (mem[0] + mem[1]) * 1024L);
            }

            XLog.df(LOG_TAG, "allocBytes:%d phoneFreeMB:%d",
                    allocBytes,
                    (mem[0] + mem[1]) / 1024L);

            // rss nThreads nonVoluntaryCtxSwitch
            if (perfMode.ordinal() >= ResourceWatermark.PerfMode.MID.ordinal()) {
                // Counts the matched lines so that reading stops once all three values are stored.
                final int[] counter = new int[1];
                //读取进程自身的status文件
                ProcFileReader.readLines("/proc/self/status", new ProcFileReader.LineCallback() {
                    @Override
                    public boolean onLine(String line) {
                        if (line.startsWith("")) {
                            String v = line.replace("", "").replace("", "").trim();
                            // 1kB -> 1024B
                            long rssBytes = Integer.parseInt(v) * 1024L;
                            store.put(StateKey.APP_RSS, rssBytes);

                            ++counter[0];
                        } else if (line.startsWith(THREADS_PREFIX)) {
                            String v = line.replace(THREADS_PREFIX, EMPTY_TEXT).trim();
                            store.put(StateKey.N_THREADS, Integer.parseInt(v));

                            ++counter[0];
                        } else if (line.startsWith(NONVOLUNTARY_CTXT_PREFIX)) {
                            String v = line.replace(NONVOLUNTARY_CTXT_PREFIX, EMPTY_TEXT).trim();
                            store.put(StateKey.NON_VOLUNTARY_CTX_SWITCH, Integer.parseInt(v));
                            ++counter[0];
                        }

                        return counter[0] != 3;
                    }
                });
            }

            // pss
            if (perfMode.ordinal() >= ResourceWatermark.PerfMode.LOW.ordinal()) {
                // Cached in ProcessStateCache for computePssScore, and stored in the state store
                // after scaling by 1024.
                ProcessStateCache.pendingTime = ProcessStateCache.getMemoryInfo().getTotalPss();
                long curAppPss0 = ProcessStateCache.pendingTime * 1024L;
                store.put(StateKey.APP_PSS, curAppPss0);
                XLog.d(LOG_TAG, curAppPss0 + EMPTY_TEXT);
            }
        } catch (Throwable ignore) {

        }
    }

    /**
     * Each call creates a new wrapper. All wrappers with readFromFile false share stateJson, so a
     * write through one is visible through every other.
     */
    public final StateStore getStateStore() {
        return new StateStore(false);
    }

    /**
     * Passing true gives a view of the snapshot loaded from the file, used to compare current
     * values with those of the previous run.
     */
    public final StateStore openStateStore(boolean readFromFile) {
        return new StateStore(readFromFile);
    }

    private void createStateFile() {
        Context context = ContextProvider.getInstance().getContext();
        try {
            File filesDirFile = context.getFilesDir();
            stateFilePath = filesDirFile.getAbsolutePath() + "/"
                    + "tombstone" + "/"
                    + ProcessUtils.getCurrentProcessName() + STAT_FILE_SUFFIX;
            File stateFile = new File(stateFilePath);
            if (!stateFile.exists()) {
                stateFile.createNewFile();
            }
            XLog.df(LOG_TAG, "StateManager stateKey:%s", stateFilePath);
        } catch (Throwable t) {
            XLog.df(LOG_TAG, "StateManager exception", t.getMessage());
        }
    }

    private void deleteStateFile() {
        try {
            File stateFile = new File(stateFilePath);
            if (stateFile.exists()) {
                stateFile.delete();
            }
        } catch (Throwable t) {
            XLog.d(LOG_TAG, "deleteStateFile", t);
        }
    }

    private Map<String, String> createEmptyMap() {
        return new HashMap<>();
    }

    /**
     * Called from the 30-second task. When enabled, it compares used heap with the previous call
     * and logs when the growth reaches the threshold; the first call only records a baseline.
     */
    private void logMemoryGrowth(int mbThreshold) {
        if (!loganMemLogsEnabled) {
            return;
        }

        Runtime runtime = Runtime.getRuntime();
        long appTotalJavaMemByte = runtime.totalMemory();
        long appFreeJavaMemByte = runtime.freeMemory();
        long appUsedJavaMemByte = appTotalJavaMemByte - appFreeJavaMemByte;
        long appMaxJavaMemByte = runtime.maxMemory();

        if(lastJavaMemory == 0) {
            // 首次记录，初始化
            lastJavaMemory = appUsedJavaMemByte;
            return;
        }

        long growthBytes = appUsedJavaMemByte - lastJavaMemory;
        // Whole MB by integer division, so 50.9 MB of growth counts as 50. Growth from 180 MB to
        // 240 MB is 60 and passes the default threshold of 50.
        long growthMB = growthBytes / (1024 * 1024);
        if (growthBytes > 0 && growthMB >= mbThreshold) {
            XLog.i(LOG_TAG, "",
                    growthMB, "",
                    ", appFreeJavaMemByte: ", appFreeJavaMemByte / (1024 * 1024), "",
                    ", appUsedJavaMemByte: ", appUsedJavaMemByte / (1024 * 1024), "",
                    ", appTotalJavaMemByte: ", appTotalJavaMemByte / (1024 * 1024), "",
                    ", appMaxJavaMemByte: ", appMaxJavaMemByte / (1024 * 1024), "",
                    ", appAvailJavaMemByte: ", (appMaxJavaMemByte - appUsedJavaMemByte) / (1024 * 1024), "");
        }
        // The baseline moves on every call, so growth is measured per interval and a shrinking
        // heap simply lowers the baseline.
        lastJavaMemory = appUsedJavaMemByte; // 更新上次内存使用量
    }

    @Override
    public final void onTrimMemory(int level) {
        // Only records the level; scoring reads it on the next buildWatermark call.
        this.trimMemoryLevel = level;
        XLog.d(LOG_TAG, "onTrimMemory " + level);
    }

    /**
     * 创建 CPU 使用率 Future
     */
    public final Future<Double> newCpuUsageFuture() {
        // Each future starts measuring when it is created.
        return new CpuUsageFuture();
    }

    private void emptyHook() {
    }

    /**
     * Both callbacks are required by ComponentCallbacks2 and do nothing here.
     */
    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
    }

    @Override
    public final void onLowMemory() {
    }

    // 通过进程 CPU 时间与墙钟时间的增量计算 CPU 使用率
    static final class CpuUsageFuture implements Future<Double> {
        /**
         * Process CPU time and uptime at creation, both in ms.
         */
        private long cpuStartTime = 0;
        private long wallStartMs = 0;
        /**
         * done and usage cache the first computed result; later get calls return it unchanged.
         */
        private boolean done = false;
        private double usage = -1;

        public CpuUsageFuture() {
            cpuStartTime = android.os.Process.getElapsedCpuTime();
            wallStartMs = SystemClock.uptimeMillis();
        }

        /**
         * These futures cannot be cancelled; cancel always returns false and isCancelled always
         * false.
         */
        @Override
        public final boolean cancel(boolean b) {
            return false;
        }

        @Override
        public final boolean isCancelled() {
            return false;
        }

        /**
         * True only after the first get has computed and cached the value.
         */
        @Override
        public final boolean isDone() {
            return done;
        }

        private Double computeCpuUsage() throws ExecutionException, InterruptedException {
            // cache
            if (done) {
                return usage;
            }

            // compute now
            long wallNow = SystemClock.uptimeMillis();
            // Usage is the CPU-time delta over wall time times core count, as a percentage rounded
            // to two decimals. Example: 400 ms of CPU over 1000 ms on 4 cores gives 400 * 100 /
            // 4000 = 10.0.
            long cpuNow = android.os.Process.getElapsedCpuTime();
            int coreCount = DeviceUtil.getCpuCoreCount();
            if (wallStartMs > 0 && (wallNow - wallStartMs) > 1 && cpuStartTime > 0 && coreCount > 0) {
                usage = (cpuNow - cpuStartTime) * 100.0F / ((wallNow - wallStartMs) * coreCount);
                usage = Math.round(usage * 100.0) / 100.0;
            } else {
                // A wall delta of 1 ms or less, a zero start mark or a core count that is not
                // positive gives 0.
                usage = 0;
            }

            done = true;

            return usage;
        }

        @Override
        public final Double get() throws ExecutionException, InterruptedException {
            return computeCpuUsage();
        }

        /**
         * Ignores the timeout and computes the value at once.
         */
        @Override
        public final Double get(long l, TimeUnit timeUnit) throws ExecutionException, InterruptedException, TimeoutException {
            return computeCpuUsage();
        }

        private Double awaitCpuUsage(long l, TimeUnit timeUnit) throws ExecutionException, InterruptedException, TimeoutException {
            return computeCpuUsage();
        }
    }

    /**
     * Small view over the StateManager's two JSON maps, chosen by readFromFile. Reads, copies and
     * puts hold the StateManager monitor, and before init every operation does nothing and returns
     * defaults.
     */
    public final class StateStore {

        /**
         * Returns a deep copy made by serialising and reparsing, so callers can change it without
         * touching shared state; on failure it returns an empty object.
         */
        private JSONObject jsonObjectCopy(boolean readFromFile) {
            synchronized (StateManager.this) {
                JSONObject json = new JSONObject();
                if (!initialized) {
                    return json;
                }
                try {
                    String jsonStr = (readFromFile ? gcStats : stateJson).toString();
                    json = new JSONObject(jsonStr);
                } catch (Throwable t) {
                    XLog.d(LOG_TAG, "jsonObjectCopy exception " + t.getMessage());
                }

                return json;
            }
        }

        //在同一个stateManager实例下的读写是互斥的
        public boolean readFromFile = false;

        private StateStore() {
        }

        /**
         * The first construction after init loads the state file into both maps, using
         * double-checked locking on the volatile stateJson.
         */
        public StateStore(boolean readFromFile) {
            this.readFromFile = readFromFile;
            if (!initialized) {
                return;
            }

            if (stateJson == null) {
                synchronized (StateManager.this) {
                    if (stateJson == null) {
                        try {
                            String sharedPreferencesValue = PrefsFileUtils.readFile(ContextProvider.getInstance().getContext(), stateFilePath);
                            if (TextUtils.isEmpty(sharedPreferencesValue)) {
                                sharedPreferencesValue = EMPTY_TEXT;
                            }
                            stateJson = new JSONObject(sharedPreferencesValue);
                            gcStats = new JSONObject(sharedPreferencesValue);
                        } catch (Throwable e) {
                            // After a failed load both maps stay null. Reads then fall back to
                            // defaults through their catch blocks, puts are lost, and the next
                            // StateStore construction tries the load again.
                            stateJson = null;
                            gcStats = null;
                            XLog.d(LOG_TAG, "Editor Exception " + e.getMessage());
                        }
                    }
                }
            }
        }

        public final String getString(StateKey key, String defValue) {
            if (!initialized) {
                return defValue;
            }

            synchronized (StateManager.this) {
                String result = defValue;
                try {
                    // If loading failed, the map is null and the call throws; the catch below then
                    // returns defValue.
                    JSONObject jsonObject = this.readFromFile ? gcStats : stateJson;
                    result = jsonObject.optString(StateKey.name(key), defValue);
                } catch (Throwable t) {
                    XLog.d(LOG_TAG, "optString exception ", t);
                }

                return result;
            }
        }

        public final long getLong(StateKey key, long defValue) {
            if (!initialized) {
                return defValue;
            }

            synchronized (StateManager.this) {
                long result = defValue;
                try {
                    result = (this.readFromFile ? gcStats : stateJson).optLong(StateKey.name(key), defValue);
                } catch (Throwable t) {
                    XLog.d(LOG_TAG, "optLong exception " + t.getMessage());
                }

                return result;
            }
        }

        private Object getDouble(StateKey key, double defValue) {
            if (!initialized) {
                return defValue;
            }

            synchronized (StateManager.this) {
                Object result = defValue;
                try {
                    result = (this.readFromFile ? gcStats : stateJson).optDouble(StateKey.name(key), defValue);
                } catch (Throwable t) {
                    XLog.d(LOG_TAG, "optLong exception " + t.getMessage());
                }

                return result;
            }
        }

        /**
         * Writes into the map chosen by readFromFile and returns this for chaining; nothing
         * reaches disk until saveSync or saveAsync runs.
         */
        public final StateStore put(StateKey stateKey, Object value) {
            if (!initialized) {
                return this;
            }

            synchronized (StateManager.this) {
                try {
                    if (this.readFromFile) {
                        gcStats.put(StateKey.name(stateKey), value);
                    } else {
                        stateJson.put(StateKey.name(stateKey), value);
                    }
                } catch (Throwable t) {
                    XLog.d(LOG_TAG, "put exception " + t.getMessage());
                }
                return this;
            }
        }

        public final JSONObject toJson() {
            return this.jsonObjectCopy(readFromFile);
        }

        /**
         * Returns the text of the live map itself, not of a copy, and {} before init or on
         * failure.
         */
        public final String toJsonString() {
            if (!initialized) {
                return "{}";
            }

            try {
                return (this.readFromFile ? gcStats : stateJson).toString();
            } catch (Throwable t) {
                return "{}";
            }
        }

        /**
         * Queues a write of stateJson's text to the state file on the executor; stores viewing the
         * file snapshot never write.
         */
        public final void saveAsync() {
            if (!initialized || readFromFile) {
                return;
            }
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    // The text is taken under the monitor when the task runs, so puts made between
                    // queueing and running are included.
                    synchronized (StateManager.this) {
                        PrefsFileUtils.writeFile(ContextProvider.getInstance().getContext(), stateFilePath, stateJson.toString());
                    }
                }
            });
        }

        /**
         * Writes stateJson's current text on the calling thread; the 30-second task uses this
         * after each collection.
         */
        public final void saveSync() {
            if (!initialized || readFromFile) {
                return;
            }
            PrefsFileUtils.writeFile(ContextProvider.getInstance().getContext(), stateFilePath, stateJson.toString());
        }
    }
}
