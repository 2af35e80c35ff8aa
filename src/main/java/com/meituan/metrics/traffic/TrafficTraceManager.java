/*
 * Coordinates per-process traffic tracing: init reads thresholds from the metrics config, builds
 * the static trace map, registers for traffic stats and foreground/background events, and
 * schedules periodic trace saves. Each stats update flows into handleTracePipeline, which turns
 * day-cumulative snapshots into increments, keeps the main-process launch totals (the main process
 * writes them to storage and other processes read them), saves traces on large increments, and
 * runs the P0 process-start and P1 ten-minute window checks. Updates flagged isTenSeconds also
 * drive background mobile-traffic accounting; other updates reset it. Counters and flags live in
 * key-value storage under the keys below, so the previous launch's total is checked at the next
 * main-process init.
 */
package com.meituan.metrics.traffic;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.ObjectStringConverter;
import com.meituan.android.common.metricx.helpers.AppBus;
import com.meituan.android.common.metricx.utils.ProcessUtil;
import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.metrics.Toggle;
import com.meituan.metrics.config.MetricsConfigManager;
import com.meituan.metrics.traffic.listener.StatsListener;
import com.meituan.metrics.traffic.listener.TrafficListenerRegistry;
import com.meituan.metrics.traffic.report.TrafficTraceReporter;
import com.meituan.metrics.traffic.trace.BaseTraceHandler;
import com.meituan.metrics.traffic.trace.BusinessDetailTrafficTrace;
import com.meituan.metrics.traffic.trace.BusinessTrafficFilter;
import com.meituan.metrics.traffic.trace.DownloadReceiver;
import com.meituan.metrics.traffic.trace.MtLiveSummaryTrace;
import com.meituan.metrics.traffic.trace.NoopTrafficTrace;
import com.meituan.metrics.traffic.trace.PageStackTracer;
import com.meituan.metrics.traffic.trace.PageTrafficTrace;
import com.meituan.metrics.traffic.trace.SysSummaryTrace;
import com.meituan.metrics.traffic.trace.TraceSQLHelper;
import com.meituan.metrics.traffic.trace.UriTrafficTrace;
import com.meituan.metrics.util.TimeUtil;
import com.meituan.metrics.util.TrafficSnapshot;
import com.sankuai.common.utils.ProcessUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 流量trace核心调度
 */
public final class TrafficTraceManager implements StatsListener, AppBus.OnBackgroundListener, AppBus.OnForegroundListener {

    /**
     * Names the process elected to report while the main process is not alive;
     * shouldCurrentProcessReport reads it and claims it.
     */
    public static final String KEY_SPECIFY_REPORT_PROCESS = "specify_report_process";
    /**
     * Date of the last main-process launch; reportOver1GTrace reads the old value before init
     * overwrites it, and handleTracePipeline compares it with today to detect a day rollover.
     */
    public static final String KEY_LAST_COLD_START_DATE = "last_cold_start_date";
    /**
     * Running main-process totals for the current launch; init resets them to 0 only after
     * reportOver1GTrace has read the previous launch's values.
     */
    public static final String KEY_LAST_COLD_START_RX = "last_cold_start_rx";
    public static final String KEY_LAST_COLD_START_TX = "last_cold_start_tx";
    /**
     * Start of the P0 window; -1 means the window is closed, either reported or expired.
     */
    public static final String KEY_PROCESS_START_TIME = "process_start_time";
    public static final String KEY_PROCESS_START_RX = "process_start_rx";
    public static final String KEY_PROCESS_START_TX = "process_start_tx";
    public static final String KEY_PROCESS_START_NAME = "process_start_name";
    /**
     * Interval reported with the Total trace; the end time is rewritten on every pipeline pass
     * that sees an increase.
     */
    public static final String KEY_MAIN_PROCESS_START_TIME = "main_process_start_time";
    public static final String KEY_MAIN_PROCESS_END_TIME = "main_process_end_time";
    /**
     * Shared flag that pairs foreground and background timestamps so the two lists alternate; an
     * absent value counts as true.
     */
    public static final String KEY_IS_LAST_ALL_BG = "is_last_all_bg";
    /**
     * Timestamp lists stored as JSON through timeListSerializer and pruned by clearExpiredData.
     */
    public static final String KEY_FOREGROUND_TIME_LIST = "foreground_time_list";
    public static final String KEY_BACKGROUND_TIME_LIST = "background_time_list";
    /**
     * Baseline of the day-cumulative background mobile counters; 0/0 means no baseline has been
     * taken since the last reset.
     */
    public static final String KEY_LAST_BG_MOBILE_TX = "last_bg_mobile_tx";
    public static final String KEY_LAST_BG_MOBILE_RX = "last_bg_mobile_rx";
    /**
     * Background mobile traffic accumulated since counting started, compared against bgThreshold.
     */
    public static final String KEY_TOTAL_BG_MOBILE_TX = "total_bg_mobile_tx";
    public static final String KEY_TOTAL_BG_MOBILE_RX = "total_bg_mobile_rx";
    /**
     * Set on the first qualifying background sample and cleared by resetBgMobileData.
     */
    public static final String KEY_IS_BG_MOBILE_START_COUNTING = "is_bg_mobile_start_counting";
    /**
     * Once true, handleBgTracePipeline stops early until resetBgMobileData clears it.
     */
    public static final String KEY_IS_BG_TRACE_REPORTED = "is_bg_trace_reported";
    /**
     * Start of the interval sent with the background report.
     */
    public static final String KEY_BG_MOBILE_START_COUNTING_TIME = "bg_mobile_start_counting_time";

    /**
     * Null until init sets it, so logs written before init carry no tag.
     */
    public static String TrafficTraceManager_tag;

    /**
     * Used to print MB in logs and for the default save threshold: 10 * 1,048,576 = 10,485,760
     * bytes.
     */
    public static final long BYTES_PER_MB = 1024 * 1024;
    /**
     * 首次保存trace的延迟
     */
    public static final long CHECK_DELAY_MS = 10 * 1000;
    /**
     * 保存trace的间隔
     */
    public static final long SAVE_INTERVAL_MS = 30 * 1000;

    /**
     * P0流量巡检阈值（进程启动流量）
     */
    public volatile static long P0_THRESHOLD = -1;
    /**
     * P1流量巡检阈值（10分钟流量）
     */
    public volatile static long P1_THRESHOLD = -1;
    /**
     * 累积增量到多少时持久化一次
     */
    public volatile static long SAVE_THRESHOLD = BYTES_PER_MB * 10;
    /**
     * Only the "business" and "channel" keys are read, by addBusinessTraces; other keys are
     * ignored.
     */
    public volatile static Map<String, Set<String>> customTrafficConfig;
    /**
     * Guards every callback, so stats and app events that arrive before init finishes are dropped.
     */
    public volatile static boolean initialized;
    /**
     * Static map keyed by trace name; initTraces fills it only while it is empty, so a second call
     * keeps the existing entries.
     */
    public static final ConcurrentHashMap<String, NoopTrafficTrace> traces = new ConcurrentHashMap<>();

    /**
     * Eagerly created singleton; all state below belongs to this one object per process.
     */
    public static final TrafficTraceManager instance = new TrafficTraceManager();

    /**
     * 10分钟统计窗口开始时间
     */
    public long tenMinuteStartTime;
    /**
     * 10分钟内下行流量
     */
    public long tenMinuteRx;
    /**
     * 10分钟内上行流量
     */
    public long tenMinuteTx;

    /**
     * 流量存储持久化
     */
    public CIPStorageCenter storage;
    /**
     * 用于增量计算
     */
    public TrafficSnapshot lastTraffic;
    /**
     * 当前启动日期
     */
    public String coldStartDate;

    /**
     * Set in init; the storage, process and database helpers all need it.
     */
    public Context context;

    /**
     * In-memory copy that is refreshed from storage before each use, because another process may
     * have changed the stored flag.
     */
    public boolean bgMobileStartCounting = false;
    /**
     * 后台移动流量阈值
     */
    public long bgThreshold = -1;
    /**
     * 主进程本次启动消耗的下行总流量
     */
    public long coldStartRx = 0;
    /**
     * 主进程本次启动消耗的上行总流量
     */
    public long coldStartTx = 0;
    /**
     * 进程启动时间
     */
    public long processStartTime = -1;
    /**
     * 进程启动后累计的下行流量
     */
    public long processStartRx = 0;
    /**
     * 进程启动后累计的上行流量
     */
    public long processStartTx = 0;
    /**
     * 是否是主进程
     */
    public boolean isMainProcess = false;
    /**
     * 进程启动后统计P0流量的窗口时长（分钟），超过后不再上报
     */
    public int processWindowMinutes = 10;
    /**
     * 10分钟流量统计窗口时长（分钟）
     */
    public int tenMinuteWindowMinutes = processWindowMinutes;

    /**
     * After init or onForeground it first runs CHECK_DELAY_MS later, then re-posts itself every 30
     * s; onBackground removes it, and onForeground removes it before re-posting so those paths
     * leave one pending copy.
     */
    public final Runnable saveTraceTask = new Runnable() {
        @Override
        public void run() {
            // Persists the whole trace map on each tick, independent of the increment-based saves
            // in the pipeline.
            TrafficTraceUtil.saveTraces(getTraceMap());
            XLog.d(getTag(), "saveTraceTask 保存一次trace");
            // 每30s保存一次trace
            MetricsScheduler.handler.postDelayed(this, 30000L);
        }
    };

    /**
     * Converts the stored time lists to and from JSON. Gson may return null, for example on empty
     * input, so callers check the result for null.
     */
    public final ObjectStringConverter<List<Long>> timeListSerializer = new ObjectStringConverter<List<Long>>() {
        @Override
        public String serializeAsString(List<Long> value) {
            return new Gson().toJson(value);
        }

        @Override
        public List<Long> deserializeFromString(String value) {
            // Returned unchanged when parsing throws, so a corrupt stored value reads as an empty
            // list.
            List<Long> list = new ArrayList<>();
            try {
                // The anonymous TypeToken keeps the List<Long> element type, which Gson needs to
                // build a typed list.
                list = new Gson().fromJson(value, new TypeToken<List<Long>>() {
                }.getType());
            } catch (Throwable thr) {
                XLog.e(getTag(), "timeListSerializer error:", thr.getLocalizedMessage());
            }
            return list;
        }
    };

    /**
     * Returns the same static map rather than a copy.
     */
    public static ConcurrentHashMap getTraceMap() {
        return traces;
    }

    /**
     * Returns null before init.
     */
    public static String getTag() {
        return TrafficTraceManager_tag;
    }

    public static TrafficTraceManager getInstance() {
        return instance;
    }

    /**
     * Order matters here: config values must be read before initTraces, because addBusinessTraces
     * reads customTrafficConfig, and reportOver1GTrace must run before coldStartDate and the
     * stored launch totals are overwritten.
     */
    public final void init(Context context) {
        this.context = context;
        // Used for the log tag and later for the foreground check that decides whether a P0 window
        // opens.
        String processName = ProcessUtils.getCurrentProcessName(context);
        TrafficTraceManager_tag = "TrafficTraceManager_" + processName;

        // 区分主进程
        isMainProcess = ProcessUtils.isMainProcess(context);

        // Opens the storage that holds every key declared above.
        storage = CIPStorageCenter.instance(context, "new_metrics_trace_config", 2);
        // The field is still empty at this point, so this reads the previous launch's date from
        // storage.
        coldStartDate = getColdStartDate();
        // 从MetricsConfigManager获取阈值配置
        TrafficTraceManager.P0_THRESHOLD = MetricsConfigManager.getInstance().getConfig().getTrafficConfig().p0Threshold;
        TrafficTraceManager.P1_THRESHOLD = MetricsConfigManager.getInstance().getConfig().getTrafficConfig().p1Threshold;
        this.bgThreshold = MetricsConfigManager.getInstance().getConfig().getTrafficConfig().bgThreshold;
        TrafficTraceManager.SAVE_THRESHOLD = MetricsConfigManager.getInstance().getConfig().getTrafficConfig().saveThreshold;
        // Must be assigned before initTraces below so that the custom business traces are added.
        customTrafficConfig = MetricsConfigManager.getInstance().getConfig().getTrafficConfig().customTrafficConfig;
        // 初始化Trace实例
        initTraces();
        XLog.i(TrafficTraceManager_tag, "init 开始抓trace，P0_ALARM_THRESHOLD:", TrafficTraceManager.P0_THRESHOLD, "，"
                + "P1_ALARM_THRESHOLD:", TrafficTraceManager.P1_THRESHOLD, "，"
                + "BG_ALARM_THRESHOLD:", bgThreshold, "，"
                + "OVER_1G_INCREASE_THRESHOLD:", TrafficTraceManager.SAVE_THRESHOLD, "，"
                + "CUSTOM_TRAFFIC_CONFIG:", customTrafficConfig);
        // Only the main process reports and resets the launch total and keeps the date that later
        // passes compare with.
        if (isMainProcess) {
            // 仅主进程注册该receiver
            DownloadReceiver.registerReceiverDelayed();
            // 主进程统计，App启动时进行冷启动流量的更新
            String currentDate = TimeUtil.currentSysDate();
            // Reads the previous launch's date and stored totals, so it must run before the writes
            // that follow.
            reportOver1GTrace(currentDate);
            // From here on, a pipeline pass sees a rollover only after the device date moves past
            // this value.
            coldStartDate = currentDate;
            storage.setString(KEY_LAST_COLD_START_DATE, coldStartDate);
            // 记录主进程的启动时间
            long mainProcessStartTime = System.currentTimeMillis();
            // Start of the interval for the next Total report; handleTracePipeline keeps moving
            // the end time forward.
            storage.setLong(KEY_MAIN_PROCESS_START_TIME, mainProcessStartTime);
            // 重置主进程启动时的流量，用于计算主进程启动流量是否大于1G
            storage.setLong(KEY_LAST_COLD_START_RX, 0);
            storage.setLong(KEY_LAST_COLD_START_TX, 0);
            // 初始化数据库
            TraceSQLHelper.getInstance().init(context);
        }
        // Set before the listener is registered so the first stats callback is already processed.
        initialized = true;
        // 前置初始化完成，注册监听器
        TrafficListenerRegistry.getInstance().addTraceListener(this);

        // 记录当日开启采集，并开启各trace的收集
        String today = TimeUtil.currentSysDate();
        // Marks today as collected; reportOver1GTrace later clears only dates that carry this
        // mark.
        TrafficTraceUtil.saveTraceConfig("Collect", today);
        TrafficTraceUtil.setTracesEnabled(traces, true);
        // 定时保存流量trace
        MetricsScheduler.handler.postDelayed(saveTraceTask, CHECK_DELAY_MS);
        // 注册前后台切换监听
        AppBus.getInstance().register((AppBus.OnForegroundListener) this);
        AppBus.getInstance().register((AppBus.OnBackgroundListener) this);
        // Opens the first P1 window at init time; it lives only in memory.
        tenMinuteStartTime = System.currentTimeMillis();

        // Only the process that wins the reporter election records the TEN_MIN database date.
        if(shouldCurrentProcessReport("init")){
            TraceSQLHelper.getInstance().recordDate(TraceSQLHelper.DatabaseType.TEN_MIN, TimeUtil.currentSysDate(), "init");
        }

        // 每次App启动时进行进程启动时的流量监控
        if (!ProcessUtil.isProcessOnForeground(context, processName)) {
            // A process started in the background opens no P0 window; its in-memory
            // processStartTime stays -1.
            XLog.i(TrafficTraceManager_tag, "init 当前进程启动时不在前台，不用设置启动时间，直接返回");
            return;
        }
        String lastProcessName = storage.getString(KEY_PROCESS_START_NAME, "");
        // Three cases: the recorded owner is dead, so this process opens a new window; the owner
        // has this process's name, so the window restarts; another live process owns it, so its
        // window and counters are kept.
        if (!ProcessUtil.isProcessRunning(context, lastProcessName)) {
            // 上次启动进程不存活，重置进程启动数据
            resetProcessData(processName);
            XLog.i(TrafficTraceManager_tag, "init 启动时上次启动进程", lastProcessName, "未存活，重置进程启动流量，记录本次启动时间:", TimeUtil.formatTimeStamp(processStartTime));
        } else if (lastProcessName.equals(processName)) {
            // 上次启动进程存活，且与当前进程相同，重置进程启动数据
            resetProcessData(processName);
            XLog.i(TrafficTraceManager_tag, "init 启动时上次启动进程与当前进程相同，重置进程启动流量，记录本次启动时间:", TimeUtil.formatTimeStamp(processStartTime));
        } else {
            // 上次启动进程存活，且与当前进程不同，不重置
            XLog.i(TrafficTraceManager_tag, "init 启动时上次启动进程", lastProcessName, "存活，且与当前进程不同，不重置进程启动流量");
        }
    }

    /**
     * Opens a new P0 window: start time now, stored counters zeroed, owner set to this process,
     * and the date recorded in the START and BACKGROUND databases.
     */
    private void resetProcessData(String processName) {
        processStartTime = System.currentTimeMillis();
        storage.setLong(KEY_PROCESS_START_TIME, processStartTime);
        storage.setString(KEY_PROCESS_START_NAME, processName);
        storage.setLong(KEY_PROCESS_START_RX, 0);
        storage.setLong(KEY_PROCESS_START_TX, 0);
        TraceSQLHelper.getInstance().recordDate(TraceSQLHelper.DatabaseType.START, TimeUtil.currentSysDate(), "resetProcessData");
        TraceSQLHelper.getInstance().recordDate(TraceSQLHelper.DatabaseType.BACKGROUND, TimeUtil.currentSysDate(), "resetProcessData");
    }

    /**
     * 初始化需要监听的Trace实例
     */
    private void initTraces() {
        // 如果trace已经初始化，则直接返回
        if (!traces.isEmpty()) {
            // Makes the method idempotent, which also lets clearExpiredData call it safely.
            return;
        }

        // System summary, page and download traces exist only in the main process.
        if (isMainProcess) {
            traces.put("sysSummary", new SysSummaryTrace());
            traces.put("pageDetail", new PageTrafficTrace());
            traces.put("downloadManager", new BusinessTrafficFilter("downloadManager", true));
        }
        traces.put("URIDetail", new UriTrafficTrace());

        traces.put("sharkSummary", new BusinessTrafficFilter("shark", true));
        traces.put("daxiangSummary", new BusinessTrafficFilter("IMSocket", true));
        traces.put("mtliveSummary", new MtLiveSummaryTrace());
        traces.put("pikeSummary", new BusinessTrafficFilter("pike", true));

        traces.put("cronetSummary", new BusinessTrafficFilter("cronetMetrics", true));

        traces.put("pageStack", new PageStackTracer());

        // The scheduler's toggle is kept in the same map under its own name, so every pass over
        // traces includes it.
        Toggle toggle = MetricsScheduler.getInstance().toggle;
        ((ConcurrentHashMap) traces).put(toggle.name, toggle);
        traces.put("interceptedSummary", new BaseTraceHandler("interceptedSummary", false));
        traces.put("httpClient", new BusinessTrafficFilter("httpClient", true));
        traces.put("httpURLConnection", new BusinessTrafficFilter("httpURLConnection", true));
        traces.put("okhttp2", new BusinessTrafficFilter("okhttp2", true));
        traces.put("okhttp3", new BusinessTrafficFilter("okhttp3", true));

        // Runs last, and it adds a custom name only if that name is absent, so built-in entries
        // are never replaced.
        addBusinessTraces();
    }


    /**
     * Each configured name yields a filter stored under the name and a detail trace stored under
     * name + "Detail"; for example, business {"foo"} adds "foo" and "fooDetail". Business names
     * pass false to the filter and channel names pass true.
     */
    private void addBusinessTraces() {
        // A missing config adds nothing beyond the built-in traces.
        if (customTrafficConfig == null) {
            // 空配置，无需后续处理
            return;
        }
        for (Map.Entry<String, Set<String>> entry : customTrafficConfig.entrySet()) {
            if ("business".equals(entry.getKey())) {
                // 手动埋点业务线
                for (String businessName : entry.getValue()) {
                    // Only the base name is checked; if the base name is new, the detail entry is
                    // written with put.
                    if (!traces.containsKey(businessName)) {
                        // 没有添加过才进行添加，避免覆盖
                        String detailTraceName = businessName + "Detail";
                        traces.put(businessName, new BusinessTrafficFilter(businessName, false));
                        traces.put(detailTraceName, new BusinessDetailTrafficTrace(detailTraceName, businessName));
                    }
                }
            } else if ("channel".equals(entry.getKey())) {
                // 通道业务线
                for (String businessName : entry.getValue()) {
                    if (!traces.containsKey(businessName)) {
                        // 没有添加过才进行添加，避免覆盖
                        String detailTraceName = businessName + "Detail";
                        traces.put(businessName, new BusinessTrafficFilter(businessName, true));
                        traces.put(detailTraceName, new BusinessDetailTrafficTrace(detailTraceName, businessName));
                    }
                }
            }
        }
    }

    private ConcurrentHashMap<String, NoopTrafficTrace> getTraces() {
        return traces;
    }

    /**
     * 在app启动时进行冷启动流量的更新
     */
    private void reportOver1GTrace(String currentDate) {
        // The cleanup loops below skip currentDate explicitly, whatever range this returns.
        List<String> dates = TimeUtil.getDatesBetween(coldStartDate, currentDate);
        // A negative total threshold turns the feature off: the PROCESS database is cleared and
        // only the cleanup of past dates runs.
        long alarmThreshold = MetricsConfigManager.getInstance().getConfig().getTrafficConfig().totalThreshold;
        if (alarmThreshold < 0) {
            // 功能关闭时清除数据库
            XLog.i(TrafficTraceManager_tag, "reportOver1GTrace alarmThreshold配置小于0关闭该功能");
            TraceSQLHelper.getInstance().clearDatabase(context, TraceSQLHelper.DatabaseType.PROCESS.getDbName(), "reportOver1GTrace");
            // 清理当天以外已上报日期的存储
            for (String date : dates) {
                // Today's storage is still in use, so it is never cleared.
                if (date.equals(currentDate)) {
                    continue;
                }
                // Dates that never started collection have nothing to clear.
                boolean isCurrentDateCollected = TrafficTraceUtil.loadTraceConfig("Collect", date);
                if (!isCurrentDateCollected) {
                    continue;
                }
                // Storage for a date is cleared only after its daily total has been reported.
                boolean isTotalReported = TrafficTraceUtil.loadTraceConfig("mobile.traffic.daily.total", date);
                if (isTotalReported) {
                    XLog.i(TrafficTraceManager_tag, "reportOver1GTrace 功能关闭，", date, "mobile.traffic.daily.total", "已上报，兜底清除该日期的所有流量cip存储");
                    clearExpiredData(date);
                }
            }
            return;
        }
        // These are the previous launch's totals, because init resets them only after this call
        // returns.
        long coldRx = storage.getLong(KEY_LAST_COLD_START_RX, 0);
        long coldTx = storage.getLong(KEY_LAST_COLD_START_TX, 0);
        long coldStartBytes = coldRx + coldTx;
        // Example with a 1 GB threshold (1,073,741,824 bytes): rx 800 MB plus tx 300 MB is 1100
        // MB, which is above 1024 MB, so the trace is reported if the stored interval is valid.
        if (coldStartBytes > alarmThreshold) {
            long mainProcessStartTime = storage.getLong(KEY_MAIN_PROCESS_START_TIME, 0);
            long mainProcessEndTime = storage.getLong(KEY_MAIN_PROCESS_END_TIME, 0);
            // Missing (0) or reversed start and end times skip the report but still allow the
            // cleanup below.
            if (mainProcessStartTime <= 0 || mainProcessEndTime <= 0 || mainProcessStartTime >= mainProcessEndTime) {
                XLog.i(TrafficTraceManager_tag, "reportOver1GTrace 进程启动或结束时间异常，不上报total指标，启动时间:", mainProcessStartTime, "，结束时间:", mainProcessEndTime);
            } else {
                // 上报对应日期的trace
                XLog.i(TrafficTraceManager_tag, "reportOver1GTrace total指标上报，上次冷启消耗流量:", coldStartBytes / BYTES_PER_MB, "MB，超过阈值", alarmThreshold / BYTES_PER_MB, "MB");
                // Note the argument order: rx comes before tx.
                TrafficTraceReporter.reportTrace(TraceSQLHelper.DatabaseType.PROCESS, "Total", mainProcessStartTime, mainProcessEndTime, coldRx, coldTx);
            }
        } else {
            XLog.i(TrafficTraceManager_tag, "reportOver1GTrace total指标不上报，上次冷启消耗流量:", coldStartBytes / BYTES_PER_MB, "MB，未超过阈值", alarmThreshold / BYTES_PER_MB, "MB");
        }
        // The date is recorded whether or not the trace was reported.
        TraceSQLHelper.getInstance().recordDate(TraceSQLHelper.DatabaseType.PROCESS, currentDate, "reportOver1GTrace");
        // With no dates there is nothing to clean.
        if (dates.isEmpty()) {
            XLog.i(TrafficTraceManager_tag, "reportOver1GTrace 获取日期列表为空，无需清理流量cip存储，上次冷启日期:", coldStartDate);
            return;
        }
        // 清理当天以外已上报日期的存储
        for (String date : dates) {
            // Skips dates that were never marked by saveTraceConfig("Collect", ...).
            boolean isCurrentDateCollected = TrafficTraceUtil.loadTraceConfig("Collect", date);
            if (!isCurrentDateCollected) {
                XLog.i(TrafficTraceManager_tag, "reportOver1GTrace 该日期", date, "未开启过抓trace，无需处理流量cip存储");
                continue;
            }
            // The current date is skipped even if it was marked as collected.
            if (date.equals(currentDate)) {
                XLog.i(TrafficTraceManager_tag, "reportOver1GTrace 不清空本次启动日期", date, "的流量cip存储");
                continue;
            }
            // Unreported dates keep their storage so a later launch can still clear it.
            boolean isDailyReported = TrafficTraceUtil.loadTraceConfig("mobile.traffic.daily.total", date);
            if (isDailyReported) {
                // 日流量（total指标）已上报，可以清除
                XLog.i(TrafficTraceManager_tag, "reportOver1GTrace", date, "mobile.traffic.daily.total", "已上报，清空该日期的所有流量cip存储");
                clearExpiredData(date);
            } else {
                // 日流量（total指标）未上报，不清空
                XLog.i(TrafficTraceManager_tag, "reportOver1GTrace", date, "mobile.traffic.daily.total", "未上报，不清空该日期流量cip存储");
            }
        }
    }

    /**
     * Every update goes through the main pipeline; the flag only selects between background
     * accounting and resetting it.
     */
    @Override
    public final void onStatsUpdated(TrafficSnapshot stats, boolean isTenSeconds) {
        // Drops updates until init has finished.
        if (!initialized) {
            return;
        }
        handleTracePipeline(stats);
        if (isTenSeconds) {
            handleBgTracePipeline(stats);
        } else {
            // 当前为前台，重置后台移动流量数据
            resetBgMobileData("onSysTrafficChanged");
            // Non-ten-second updates count as foreground here, so the background counters are
            // reset on each one.
            XLog.d(TrafficTraceManager_tag, "onSysTrafficChanged 当前为前台，不处理后台移动流量");

        }
    }

    /**
     * Snapshots are day-cumulative, so increments are taken against lastTraffic. On the first call
     * lastTraffic is null and both increments stay 0, yet the method still runs the launch-total
     * update and the P0/P1 checks with zero.
     */
    private void handleTracePipeline(TrafficSnapshot timelyTraffic) {
        // Today's total bytes, used for rollover detection and logs.
        long count = timelyTraffic.txBytes + timelyTraffic.rxBytes;
        XLog.d(TrafficTraceManager_tag, "handleTracePipeline 流量变化感知，当日总流量大小:", count);
        long txIncreaseBytes = 0;
        long rxIncreaseBytes = 0;
        if (lastTraffic != null) {
            long lastCount = lastTraffic.txBytes + lastTraffic.rxBytes;
            String currentDate = TimeUtil.currentSysDate();
            // 本次流量小于上次流量且当前日期与冷启日期不同，说明已跨天，记录当天开启采集
            if (count < lastCount && !currentDate.equals(coldStartDate)) {
                XLog.i(TrafficTraceManager_tag, "handleTracePipeline 本次冷启已跨天，跨天前消耗总流量为", lastCount / BYTES_PER_MB, "MB（上行", lastTraffic.txBytes / BYTES_PER_MB, "MB，下行", lastTraffic.rxBytes / BYTES_PER_MB, "MB），本次冷启时间为:", coldStartDate);
                boolean isCurrentDateCollected = TrafficTraceUtil.loadTraceConfig("Collect", currentDate);
                if (!isCurrentDateCollected) {
                    // 记录当天触发采集
                    TrafficTraceUtil.saveTraceConfig("Collect", currentDate);
                }
            }
            // Increments for this pass, computed with positiveDiff on each direction.
            txIncreaseBytes = TrafficTraceUtil.positiveDiff(timelyTraffic.txBytes, lastTraffic.txBytes);
            rxIncreaseBytes = TrafficTraceUtil.positiveDiff(timelyTraffic.rxBytes, lastTraffic.rxBytes);
            // 本次轮询流量增加值为0时直接返回
            if (txIncreaseBytes == 0 && rxIncreaseBytes == 0) {
                lastTraffic = timelyTraffic;
                XLog.d(TrafficTraceManager_tag, "handleTracePipeline 本次轮询总流量未增长（diff为0）直接返回，当日消耗上行总流量大小:", timelyTraffic.txBytes / BYTES_PER_MB, "MB，当日消耗下行总流量大小:", timelyTraffic.rxBytes / BYTES_PER_MB, "MB");
                return;
            } else {
                XLog.d(TrafficTraceManager_tag, "handleTracePipeline 本次轮询总流量增长，上行流量增长大小:", txIncreaseBytes, "，下行流量增长大小:", rxIncreaseBytes);
            }
        }
        // The baseline advances on every pass, including the first.
        lastTraffic = timelyTraffic;
        // The main process accumulates the launch total; other processes only mirror it from
        // storage, which relies on the storage being visible across processes.
        if (isMainProcess) {
            // 主进程更新本次启动流量
            if (txIncreaseBytes > 0) {
                coldStartTx += txIncreaseBytes;
                storage.setLong(KEY_LAST_COLD_START_TX, coldStartTx);
            }
            if (rxIncreaseBytes > 0) {
                coldStartRx += rxIncreaseBytes;
                storage.setLong(KEY_LAST_COLD_START_RX, coldStartRx);
            }
            // 记录主进程的结束时间
            long mainProcessEndTime = System.currentTimeMillis();
            // The Total interval therefore ends at the last pass with a non-zero increment.
            storage.setLong(KEY_MAIN_PROCESS_END_TIME, mainProcessEndTime);
        } else {
            // 其他进程读取主进程更新到存储的流量
            coldStartTx = storage.getLong(KEY_LAST_COLD_START_TX, 0);
            coldStartRx = storage.getLong(KEY_LAST_COLD_START_RX, 0);
        }
        // 增量超过阈值时持久化一次trace
        long delta = txIncreaseBytes + rxIncreaseBytes;
        // A value of 0 or less turns increment-based saving off. With the default 10 MB, a 12 MB
        // increment saves all traces immediately.
        if (SAVE_THRESHOLD > 0 && delta > SAVE_THRESHOLD) {
            XLog.i(TrafficTraceManager_tag, "handleTracePipeline 30s内增长",
                    delta / BYTES_PER_MB, "MB（上行", txIncreaseBytes / BYTES_PER_MB, "MB，下行", rxIncreaseBytes / BYTES_PER_MB, "MB），超过阈值", SAVE_THRESHOLD / BYTES_PER_MB, "MB，持久化一次。本次冷启主进程消耗总流量大小:", (coldStartTx + coldStartRx) / BYTES_PER_MB, "MB（上行", coldStartTx / BYTES_PER_MB, "MB，下行", coldStartRx / BYTES_PER_MB, "MB），当日消耗总流量大小:", count / BYTES_PER_MB, "MB（上行", timelyTraffic.txBytes / BYTES_PER_MB, "MB，下行", timelyTraffic.rxBytes / BYTES_PER_MB, "MB），本次冷启时间为:", coldStartDate);
            TrafficTraceUtil.saveTraces(traces);
        }
        // 进行processStartTime到processStartTime+processWindowMinutes时P0的相关检测，需要用到txIncreaseBytes和rxIncreaseBytes
        reportProcessStartTrace(txIncreaseBytes, rxIncreaseBytes);
        // 进行每10分钟的相关P1的检测，需要用到txIncreaseBytes和rxIncreaseBytes
        reportTenMinuteTrace(txIncreaseBytes, rxIncreaseBytes);
    }

    /**
     * Gates, in order: feature enabled, not already reported, some background mobile traffic, this
     * process elected; only then is the increment accumulated.
     */
    private void handleBgTracePipeline(TrafficSnapshot timelyTraffic) {
        long bgThreshold = this.bgThreshold;
        // A value of 0 or less turns the feature off and clears the BACKGROUND database on every
        // call.
        if (bgThreshold <= 0) {
            XLog.d(TrafficTraceManager_tag, "handleBgTracePipeline 后台移动流量阈值:", bgThreshold, "小于等于0，直接返回");
            TraceSQLHelper.getInstance().clearDatabase(context, TraceSQLHelper.DatabaseType.BACKGROUND.getDbName(), "handleBgTracePipeline");
            return;
        }

        // After a report, samples are ignored until resetBgMobileData clears the flag.
        if (storage.getBoolean(KEY_IS_BG_TRACE_REPORTED, false)) {
            XLog.d(TrafficTraceManager_tag, "handleBgTracePipeline 本次切后台的移动流量异常已上报过，直接返回。当日消耗的总上行移动流量:", timelyTraffic.txBgMobileBytes / BYTES_PER_MB, "MB，总下行移动流量:", timelyTraffic.rxBgMobileBytes / BYTES_PER_MB, "MB");
            return;
        }

        // Both day counters are still zero, so there is no background mobile traffic to account
        // for yet.
        if (timelyTraffic.txBgMobileBytes <= 0 && timelyTraffic.rxBgMobileBytes <= 0) {
            XLog.d(TrafficTraceManager_tag, "handleBgTracePipeline 本次轮询时间内使用的后台移动流量小于等于0，直接返回。当日消耗的总上行移动流量:", timelyTraffic.txBgMobileBytes / BYTES_PER_MB, "MB，总下行移动流量:", timelyTraffic.rxBgMobileBytes / BYTES_PER_MB, "MB");
            return;
        }

        // Only one process may accumulate, so totals are not counted twice.
        if (!shouldCurrentProcessReport("handleBgTracePipeline")) {
            return;
        }

        // 初始化状态
        bgMobileStartCounting = storage.getBoolean(KEY_IS_BG_MOBILE_START_COUNTING, false);
        // The first qualifying sample stamps the start time that later becomes the report
        // interval's start.
        if (!bgMobileStartCounting) {
            storage.setLong(KEY_BG_MOBILE_START_COUNTING_TIME, System.currentTimeMillis());
            storage.setBoolean(KEY_IS_BG_MOBILE_START_COUNTING, true);
        }

        // 计算增量并上报
        calculateBgMobileBytes(timelyTraffic);
    }

    /**
     * Accumulates background mobile traffic as deltas from a stored baseline. Example with
     * bgThreshold 20 MB: the first sample sets the baseline at 5 MB; the next at 8 MB adds 3 MB to
     * the total and moves the baseline to 8 MB; reporting happens once the total reaches 20 MB.
     */
    private void calculateBgMobileBytes(TrafficSnapshot timelyTraffic) {
        long lastTx = storage.getLong(KEY_LAST_BG_MOBILE_TX, 0);
        long lastRx = storage.getLong(KEY_LAST_BG_MOBILE_RX, 0);
        // No baseline yet, so this sample only becomes the baseline and nothing is added.
        if (lastTx == 0 && lastRx == 0) {
            storage.setLong(KEY_LAST_BG_MOBILE_TX, timelyTraffic.txBgMobileBytes);
            storage.setLong(KEY_LAST_BG_MOBILE_RX, timelyTraffic.rxBgMobileBytes);
        } else {
            long deltaTx = TrafficTraceUtil.positiveDiff(timelyTraffic.txBgMobileBytes, lastTx);
            long deltaRx = TrafficTraceUtil.positiveDiff(timelyTraffic.rxBgMobileBytes, lastRx);
            // 本次轮询后台移动流量增加值为0时直接返回
            if (deltaTx == 0 && deltaRx == 0) {
                XLog.d(TrafficTraceManager_tag, "calculateBgMobileBytes 本次轮询后台移动流量未增长（diff为0）直接返回，当日消耗的上行移动总流量:", (timelyTraffic.txBgMobileBytes) / BYTES_PER_MB, "MB，下行移动总流量:", (timelyTraffic.rxBgMobileBytes) / BYTES_PER_MB, "MB");
                return;
            }

            long totalTx = storage.getLong(KEY_TOTAL_BG_MOBILE_TX, 0);
            long totalRx = storage.getLong(KEY_TOTAL_BG_MOBILE_RX, 0);
            long newTotalTx = totalTx + deltaTx;
            long newTotalRx = totalRx + deltaRx;
            storage.setLong(KEY_TOTAL_BG_MOBILE_TX, newTotalTx);
            storage.setLong(KEY_TOTAL_BG_MOBILE_RX, newTotalRx);

            // Total since counting started, which is compared with the threshold using >=.
            long totalLaunchUsage = newTotalTx + newTotalRx;
            String totalUsageLog = "本次轮询后台移动流量增长: " + TrafficTraceUtil.formatBytes(deltaTx + deltaRx) +
                    "（上行 " + TrafficTraceUtil.formatBytes(deltaTx) +
                    "，下行 " + TrafficTraceUtil.formatBytes(deltaRx) + "）" +
                    "，本次切后台消耗的总移动流量: " + TrafficTraceUtil.formatBytes(totalLaunchUsage) +
                    "（上行 " + TrafficTraceUtil.formatBytes(newTotalTx) + "，下行 " + TrafficTraceUtil.formatBytes(newTotalRx) + "）" +
                    "，本日消耗的总移动流量: " + TrafficTraceUtil.formatBytes(timelyTraffic.txBgMobileBytes + timelyTraffic.rxBgMobileBytes) +
                    "（上行 " + TrafficTraceUtil.formatBytes(timelyTraffic.txBgMobileBytes) +
                    "，下行 " + TrafficTraceUtil.formatBytes(timelyTraffic.rxBgMobileBytes) + "）" + "。";

            if (bgThreshold > 0 && totalLaunchUsage >= bgThreshold) {
                XLog.i(TrafficTraceManager_tag, "calculateBgMobileBytes 后台移动流量上报，超过阈值:", bgThreshold / BYTES_PER_MB, "MB。", totalUsageLog);
                TrafficTraceUtil.saveTraces(traces);
                long countingStartTime = storage.getLong(KEY_BG_MOBILE_START_COUNTING_TIME, 0);
                TrafficTraceReporter.reportTrace(TraceSQLHelper.DatabaseType.BACKGROUND, "background", countingStartTime, System.currentTimeMillis(), newTotalRx, newTotalTx);
                storage.setBoolean(KEY_IS_BG_TRACE_REPORTED, true);
                TraceSQLHelper.getInstance().recordDate(TraceSQLHelper.DatabaseType.BACKGROUND, TimeUtil.currentSysDate(), "calculateBgMobileBytes");
            } else {
                // The baseline advances only below the threshold; after a report the flag stops
                // further accumulation anyway.
                storage.setLong(KEY_LAST_BG_MOBILE_TX, timelyTraffic.txBgMobileBytes);
                storage.setLong(KEY_LAST_BG_MOBILE_RX, timelyTraffic.rxBgMobileBytes);
                XLog.i(TrafficTraceManager_tag, "calculateBgMobileBytes", totalUsageLog, "本次切后台消耗流量小于阈值:", bgThreshold / BYTES_PER_MB, "MB，不进行上报。");
            }
        }
    }

    /**
     * Acts only when counting has started, so repeated foreground updates cost just one storage
     * read.
     */
    private void resetBgMobileData(String from) {
        bgMobileStartCounting = storage.getBoolean(KEY_IS_BG_MOBILE_START_COUNTING, false);
        if (bgMobileStartCounting) {
            // 重置后台移动流量统计数据
            storage.setLong(KEY_LAST_BG_MOBILE_TX, 0);
            storage.setLong(KEY_LAST_BG_MOBILE_RX, 0);
            storage.setLong(KEY_TOTAL_BG_MOBILE_TX, 0);
            storage.setLong(KEY_TOTAL_BG_MOBILE_RX, 0);
            storage.setBoolean(KEY_IS_BG_MOBILE_START_COUNTING, false);
            storage.setBoolean(KEY_IS_BG_TRACE_REPORTED, false);
            // 记录后台数据库的日期
            TraceSQLHelper.getInstance().recordDate(TraceSQLHelper.DatabaseType.BACKGROUND, TimeUtil.currentSysDate(), from);
            XLog.i(TrafficTraceManager_tag, from, "resetBgMobileData 后台切换到前台，数据重置");
        }
    }


    /**
     * 进程启动后processWindowMinutes分钟内累计流量超过P0阈值时上报trace
     * processStartTime<0时该函数跳过
     */
    private void reportProcessStartTrace(long txBytes, long rxBytes) {
        // A P0 value of 0 or less clears the START database on every pass and does nothing else.
        if (P0_THRESHOLD <= 0) {
            // 未打开P0阈值监测，清除数据库
            XLog.d(TrafficTraceManager_tag, "reportProcessStartTrace 启动流量阈值（P0）", P0_THRESHOLD, "小于等于0，不上报直接返回");
            TraceSQLHelper.getInstance().clearDatabase(context, TraceSQLHelper.DatabaseType.START.getDbName(), "reportProcessStartTrace");
            return;
        }
        // Re-read on each pass because resetProcessData, expiry or another process may have
        // changed the stored value.
        processStartTime = storage.getLong(KEY_PROCESS_START_TIME, -1);
        // A closed window stays closed until resetProcessData runs again.
        if (processStartTime < 0) {
            XLog.d(TrafficTraceManager_tag, "reportProcessStartTrace 进程启动时间小于0，说明已上报过或者超过", processWindowMinutes, "分钟未达阈值，不上报直接返回");
            return;
        }
        // 只有记录的前台启动进程才进行统计
        String currentProcessName = ProcessUtils.getCurrentProcessName(context);
        String lastProcessName = storage.getString(KEY_PROCESS_START_NAME, "");
        // Ownership rules: a live owner that is another process means skip; a dead owner with this
        // process not in the foreground means skip; a dead owner with this process in the
        // foreground means take over, keeping the stored start time and counters.
        if (ProcessUtil.isProcessRunning(context, lastProcessName)) {
            // 上次启动进程存活
            if (!currentProcessName.equals(lastProcessName)) {
                // 非当前进程，直接过掉
                XLog.d(TrafficTraceManager_tag, "reportProcessStartTrace 前台启动进程", lastProcessName, "存活，且不是当前进程，直接返回");
                return;
            }
        } else if (!ProcessUtil.isProcessOnForeground(context, currentProcessName)) {
            // 上次启动进程不存活，且当前进程也不是前台启动进程，直接返回
            XLog.i(TrafficTraceManager_tag, "reportProcessStartTrace 前台启动进程", lastProcessName, "未存活，当前进程:", currentProcessName, "不是前台启动进程，直接返回");
            return;
        } else {
            // 上次启动进程不存活，但当前进程是前台启动进程，此时需要累计到当前进程统计中
            storage.setString(KEY_PROCESS_START_NAME, currentProcessName);
            XLog.i(TrafficTraceManager_tag, "reportProcessStartTrace 前台启动进程", lastProcessName, "未存活，当前进程:", currentProcessName, "是前台进程，更新启动进程名称，继续往下执行轮询操作");
        }
        // 首次使用时从存储读取已累计的流量
        if (processStartTx == 0) {
            // Loading stored counters when the in-memory value is zero lets a process that takes
            // over continue from the previous owner's totals.
            processStartTx = storage.getLong(KEY_PROCESS_START_TX, 0);
        }
        if (processStartRx == 0) {
            processStartRx = storage.getLong(KEY_PROCESS_START_RX, 0);
        }
        processStartRx += rxBytes;
        processStartTx += txBytes;
        // Written back on every pass so the totals survive the death of this process.
        storage.setLong(KEY_PROCESS_START_RX, processStartRx);
        storage.setLong(KEY_PROCESS_START_TX, processStartTx);
        long now = System.currentTimeMillis();
        // Elapsed seconds since the window opened.
        long countTime = (now - processStartTime) / 1000;
        long countBytes = processStartTx + processStartRx;
        // Expiry is checked first: with the default of 10 minutes, a pass at 600 s or later closes
        // the window without a report, even if this increment crosses P0.
        if (countTime >= processWindowMinutes * 60L) {
            XLog.i(TrafficTraceManager_tag, "reportProcessStartTrace 进程启动超过", processWindowMinutes, "分钟未达阈值，本次启动不再上报，本次启动消耗流量值:", countBytes / BYTES_PER_MB, "MB");
            TraceSQLHelper.getInstance().recordDate(TraceSQLHelper.DatabaseType.START, TimeUtil.currentSysDate(), "reportProcessStartTrace");
            storage.setLong(KEY_PROCESS_START_TIME, -1);
        } else if (P0_THRESHOLD > 0 && countBytes >= P0_THRESHOLD) {
            XLog.i(TrafficTraceManager_tag, "reportProcessStartTrace 进程启动流量异常上报，超过阈值:", P0_THRESHOLD / BYTES_PER_MB, "MB，本次启动不再上报，本次启动消耗流量值:", countBytes / BYTES_PER_MB, "MB");
            TrafficTraceUtil.saveTraces(traces);
            TrafficTraceReporter.reportTrace(TraceSQLHelper.DatabaseType.START, "P0", processStartTime, now, processStartRx, processStartTx);
            TraceSQLHelper.getInstance().recordDate(TraceSQLHelper.DatabaseType.START, TimeUtil.currentSysDate(), "reportProcessStartTrace");
            storage.setLong(KEY_PROCESS_START_TIME, -1);
        } else {
            XLog.i(TrafficTraceManager_tag, "reportProcessStartTrace 本次启动流量轮询未超过", processWindowMinutes, "分钟，当前轮询时间:", countTime, "秒，本次启动流量:", countBytes / BYTES_PER_MB, "MB，小于阈值:", P0_THRESHOLD / BYTES_PER_MB, "MB，不上报继续轮询");
        }
    }

    /**
     * 每tenMinuteWindowMinutes分钟统计一次累计流量，超过P1阈值时上报trace
     */
    private void reportTenMinuteTrace(long txBytes, long rxBytes) {
        // A P1 value of 0 or less clears the TEN_MIN database on every pass.
        if (P1_THRESHOLD <= 0) {
            // 未打开P1阈值监测，清除数据库
            XLog.d(TrafficTraceManager_tag, "reportTenMinuteTrace 10分钟流量阈值（P1）:", P1_THRESHOLD, "小于等于0，不上报直接返回");
            TraceSQLHelper.getInstance().clearDatabase(context, TraceSQLHelper.DatabaseType.TEN_MIN.getDbName(), "reportTenMinuteTrace");
            return;
        }

        // Only the elected process keeps P1 counters.
        if (!shouldCurrentProcessReport("reportTenMinuteTrace")) {
            return;
        }

        // These counters are in memory only, unlike the P0 counters, so they restart whenever the
        // process restarts.
        tenMinuteRx += rxBytes;
        tenMinuteTx += txBytes;
        long now = System.currentTimeMillis();
        long countTime = (now - tenMinuteStartTime) / 1000;
        long countBytes = tenMinuteTx + tenMinuteRx;
        // The window is evaluated only on a pass that carries traffic, so it can run longer than
        // 10 minutes. Example: opened at 0 s, next traffic at 650 s, so it is evaluated and a new
        // window opens at 650 s.
        if (countTime >= tenMinuteWindowMinutes * 60L) {
            if (P1_THRESHOLD > 0 && countBytes >= P1_THRESHOLD) {
                XLog.i(TrafficTraceManager_tag, "reportTenMinuteTrace 10分钟流量上报，共消耗流量:", countBytes / BYTES_PER_MB, "MB，超过阈值:", P1_THRESHOLD / BYTES_PER_MB, "MB");
                TrafficTraceUtil.saveTraces(traces);
                TrafficTraceReporter.reportTrace(TraceSQLHelper.DatabaseType.TEN_MIN, "P1", tenMinuteStartTime, now, tenMinuteRx, tenMinuteTx);
            } else {
                XLog.d(TrafficTraceManager_tag, "reportTenMinuteTrace 10分钟流量不上报，共消耗流量:", countBytes / BYTES_PER_MB, "MB，未超过阈值:", P1_THRESHOLD / BYTES_PER_MB, "MB");
            }
            // The new window starts at this pass whether or not a report was sent.
            tenMinuteStartTime = now;
            tenMinuteRx = 0;
            tenMinuteTx = 0;
            TraceSQLHelper.getInstance().recordDate(TraceSQLHelper.DatabaseType.TEN_MIN, TimeUtil.currentSysDate(), "reportTenMinuteTrace");
        } else {
            XLog.d(TrafficTraceManager_tag, "reportTenMinuteTrace 本次累计轮询时间未超过", tenMinuteWindowMinutes, "分钟，当前轮询时间:", countTime, "秒，累计消耗上行流量:", tenMinuteTx / BYTES_PER_MB, "MB，下行流量:", tenMinuteRx / BYTES_PER_MB, "MB");
        }
    }

    /**
     * Elects one reporter. While the main process is alive, only the main process reports.
     * Otherwise the stored process keeps the role while it runs, and the current process claims it
     * when the role is unset or its holder is gone; for example, if "A" is stored and dead,
     * process B takes over and returns true.
     */
    private boolean shouldCurrentProcessReport(String from) {
        if (ProcessUtils.isMainProcessAlive(context)) {
            if (!isMainProcess) {
                XLog.d(TrafficTraceManager_tag, "shouldCurrentProcessReport 主进程存活，且当前非主进程，", from, "直接返回");
                return false;
            }
        } else {
            String specifyProcess = storage.getString(KEY_SPECIFY_REPORT_PROCESS, "");
            String currentProcess = ProcessUtils.getCurrentProcessName(context);
            // No holder yet, so the current process claims the role and reports.
            if (TextUtils.isEmpty(specifyProcess)) {
                storage.setString(KEY_SPECIFY_REPORT_PROCESS, currentProcess);
            } else if (ProcessUtil.isProcessRunning(context, specifyProcess)) {
                if (!currentProcess.equals(specifyProcess)) {
                    XLog.d(TrafficTraceManager_tag, "shouldCurrentProcessReport 指定进程:", specifyProcess, " 存活，且当前非指定进程，", from, "直接返回");
                    return false;
                }
            } else {
                // The recorded holder is no longer running, so the current process takes over.
                storage.setString(KEY_SPECIFY_REPORT_PROCESS, currentProcess);
            }
        }
        return true;
    }

    /**
     * Returns the cached date first and falls back to storage, creating the storage if this runs
     * before init has.
     */
    public final String getColdStartDate() {
        if (!TextUtils.isEmpty(coldStartDate)) {
            return coldStartDate;
        }
        if (storage == null) {
            storage = CIPStorageCenter.instance(context, "new_metrics_trace_config", 2);
        }
        return storage.getString(KEY_LAST_COLD_START_DATE, "");
    }

    /**
     * Clears everything kept for one date: each trace's storage, config keys containing the date,
     * storages whose names start with the prefix, and the timestamps up to the end of that date in
     * both time lists.
     */
    public final void clearExpiredData(String date) {
        // 清理traces相关的存储
        if (traces.isEmpty()) {
            // Rebuilds the map if it is empty so that every trace's storage is cleared.
            initTraces();
        }
        for (NoopTrafficTrace trace : traces.values()) {
            trace.clearTraceStorage(date);
        }
        // Config相关存储的清理
        TrafficConfigStore configStore = TrafficConfigStore.getInstance();
        // 1. 移除存储中包含该日期的key
        configStore.removeKeysContaining(storage, date);
        // 2. 移除前缀为metrics_trace_config_的存储
        configStore.removeStorageWithPrefix(context, "metrics_trace_config_");
        // 前后台时间相关存储的清理
        List<Long> foregroundTimeList = storage.getObject(KEY_FOREGROUND_TIME_LIST, timeListSerializer, new ArrayList<>());
        // Prunes the list in place; the updated lists are written back below.
        removeExpiredTimes(foregroundTimeList, date);
        List<Long> backgroundTimeList = storage.getObject(KEY_BACKGROUND_TIME_LIST, timeListSerializer, new ArrayList<>());
        removeExpiredTimes(backgroundTimeList, date);
        storage.setObject(KEY_FOREGROUND_TIME_LIST, foregroundTimeList, timeListSerializer);
        storage.setObject(KEY_BACKGROUND_TIME_LIST, backgroundTimeList, timeListSerializer);
    }

    /**
     * Removes timestamps at or before the end of the given date and keeps null entries. Example:
     * for yesterday's date, a timestamp from yesterday evening is removed and one from this
     * morning stays.
     */
    private void removeExpiredTimes(List<Long> timeList, String date) {
        if (timeList == null || timeList.isEmpty()) {
            return;
        }
        // 使用迭代器删除
        Iterator<Long> timeIter = timeList.iterator();
        while (timeIter.hasNext()) {
            Long time = timeIter.next();
            if (time == null) {
                continue;
            }
            // 移除该日期结束及之前的时间戳
            if (time <= TimeUtil.getEndOfDayTimestamp(date)) {
                // The iterator's remove avoids a ConcurrentModificationException while looping.
                timeIter.remove();
            }
        }
    }

    /**
     * Restarts periodic saving, records a foreground timestamp only when leaving an all-background
     * state, and then resets background counting.
     */
    @Override
    public final void onForeground() {
        if (!initialized) {
            return;
        }
        // 切前台时恢复定时保存任务
        MetricsScheduler.handler.removeCallbacks(saveTraceTask);
        // Removing first keeps these paths from leaving two pending save tasks.
        MetricsScheduler.handler.postDelayed(saveTraceTask, CHECK_DELAY_MS);

        // 记录切前台的时间并存储
        boolean isLastAllBg = storage.getBoolean(KEY_IS_LAST_ALL_BG, true);
        // Defaults to true, so the first foreground after the key is created is recorded.
        if (isLastAllBg) {
            storage.setBoolean(KEY_IS_LAST_ALL_BG, false);
            List<Long> foregroundList = storage.getObject(KEY_FOREGROUND_TIME_LIST, timeListSerializer, new ArrayList<>());
            if (foregroundList == null) {
                // Returning here also skips resetBgMobileData below.
                return;
            }
            foregroundList.add(System.currentTimeMillis());
            storage.setObject(KEY_FOREGROUND_TIME_LIST, foregroundList, timeListSerializer);
            XLog.d(TrafficTraceManager_tag, "onForeground 记录本次切前台时间，foregroundTimeList:", foregroundList);
        } else {
            XLog.d(TrafficTraceManager_tag, "onForeground 上次不是所有进程都在后台，不记录本次切前台时间");
        }

        // 切前台时重置后台移动流量数据
        resetBgMobileData("onForeground");
    }

    /**
     * Stops periodic saving and records a background timestamp only when this follows a recorded
     * foreground and every process is in the background.
     */
    @Override
    public final void onBackground() {
        if (!initialized) {
            return;
        }
        // 切后台时移除定时保存任务
        MetricsScheduler.handler.removeCallbacks(saveTraceTask);

        // 记录切后台的时间并存储
        boolean isLastAllBg = storage.getBoolean(KEY_IS_LAST_ALL_BG, true);
        // Both conditions must hold, which keeps the foreground and background lists alternating.
        if (!isLastAllBg && ProcessUtil.isAllProcessBg(context)) {
            storage.setBoolean(KEY_IS_LAST_ALL_BG, true);
            List<Long> backgroundList = storage.getObject(KEY_BACKGROUND_TIME_LIST, timeListSerializer, new ArrayList<>());
            if (backgroundList == null) {
                return;
            }
            backgroundList.add(System.currentTimeMillis());
            storage.setObject(KEY_BACKGROUND_TIME_LIST, backgroundList, timeListSerializer);
            XLog.d(TrafficTraceManager_tag, "onBackground 记录本次切后台时间，backgroundTimeList:", backgroundList);
        } else {
            XLog.d(TrafficTraceManager_tag, "onBackground", isLastAllBg ? "上次没有进程切到前台" : "当前非所有进程都在后台", "，本次切后台不记录");
        }
    }

    private void setProcessWindowMinutes(int minutes) {
        // Changes the window length that reportProcessStartTrace uses for its expiry check.
        processWindowMinutes = minutes;
    }

    private void setTenMinuteWindowMinutes(int minutes) {
        // tenMinuteWindowMinutes was copied from processWindowMinutes only at construction, so the
        // two can be changed independently.
        tenMinuteWindowMinutes = minutes;
    }
}
