/*
 * Measures how long this process stays alive, both per launch and per calendar day, and reports
 * the previous launch's and previous day's totals. Start markers, the launch count and the wake-up
 * scene and source are kept in a storage instance that is separate for each process. start() first
 * queues a one-off task that reports what an earlier launch left behind. It then schedules a
 * 3-second tick on the same single-thread executor. The tick seeds the markers, advances the
 * counters and sends a day report when the date changes. log() and report() pass the wake-up scene
 * and source both to storage and to the non-dormancy data manager, and stop() cancels the tick.
 */
package com.meituan.android.hades.monitor.process;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.hades.impl.report.HadesReporter;
import com.meituan.android.hades.impl.utils.HadesLogger;
import com.meituan.android.hades.impl.utils.ReportHelper;
import com.meituan.android.hades.monitor.MonitorCallback;
import com.meituan.android.hades.monitor.MonitorProxy;
import com.meituan.android.hades.monitor.battery.core.MonitorConfig;
import com.meituan.android.time.SntpClock;
import com.sankuai.android.jarvis.Jarvis;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Methods called from outside, such as start, log, report and stop, can run on any thread. Storage
 * reads and writes that must stay in order with the reports are pushed onto the executor thread.
 */
public final class ProcessMonitor implements MonitorCallback {

    /**
     * Like the other storage keys below, this gets the process suffix appended when it is used as
     * a report or log key.
     */
    public static final String dayRunningMonitorKey = "process_day_running_monitor";
    public static final String dayNonDormancyMonitorKey = "process_day_running_dst_non_dormancy_monitor";
    public static final String runningMonitorKey = "process_running_monitor";    // report key
    /**
     * Set on the first tick of a new day and removed by a day report or when the clock goes
     * backwards. If it is present, a day is in progress.
     */
    public static final String processDayStartTimeKey = "process_day_start_time";
    /**
     * Written on the first tick of each launch and removed by reportRunningMonitor. If it is still
     * present at the next startup, the previous launch has not been reported yet.
     */
    public static final String processStartTimeKey = "process_start_time";
    /**
     * Counts launches since the last day report. It goes up by one each time a tick writes a fresh
     * processStartTimeKey.
     */
    public static final String processDayRunningNumberKey = "process_day_running_number";
    public static final String processRouseScenesKey = "process_rouse_scenes";
    public static final String processRouseSourceKey = "process_rouse_source";
    public static final String logTag = "HadesProcessMonitor";     // log tag
    /**
     * Used both as the tick period and as the interval handed to the non-dormancy data manager.
     */
    public static final long checkIntervalMillis = 3000L;
    public static final String processRunningIntervalKey = "process_running_interval";
    /**
     * Holds the yyyy-MM-dd string of the last day report. Comparing it with today's date is how a
     * day change is detected.
     */
    public static final String processDayUpdataTimeKey = "process_day_updata_time";
    
    public Context appContext;
    /**
     * Either an empty string or "_" plus the process name. It keeps keys, storage and the thread
     * name apart for each process.
     */
    public String processSuffix;
    public CIPStorageCenter storage;
    public ProcessStatusKeeper dayCounter;//天纬度block
    public ProcessStatusKeeper runningCounter;//总的运行时间
    public ProcessRunningNonDormancyTime dataManager;
    public ScheduledFuture<?> scheduledTask;
    public ScheduledExecutorService executor;

    /**
     * Volatile because the tick reads it on the executor thread. It is written in the constructor.
     */
    public volatile boolean otherProcessMonitorEnabled = false;
    public ProcessRunningTimeTracker otherRunningCounter;
    public ProcessRunningTimeTracker otherDayCounter;
    public boolean nonDormancyEnabled;

    /**
     * Guards start() and stop() so that each one runs once per started/stopped transition.
     */
    public AtomicBoolean started = new AtomicBoolean(false);
    
    public ProcessMonitor(Context context, MonitorConfig config) {
        appContext = context.getApplicationContext();
        // Example: the process name "push" gives "_push". The executor thread is then named
        // "HadesProcessMonitor_push", the storage is "HadesProcessMonitor_push", and the running
        // report key is "process_running_monitor_push".
        if (TextUtils.isEmpty(config.processName)) {
            processSuffix = "";
        } else {
            processSuffix = "_" + config.processName;
        }
        // There is one thread only. The start task, the ticks and the queued storage writes from
        // log() and report() therefore run one after another in the order they were submitted.
        executor = Jarvis.newSingleThreadScheduledExecutor("HadesProcessMonitor" + processSuffix);
        storage = CIPStorageCenter.instance(context, logTag + processSuffix);
        // This and the next counter share the suffix. The "day" name keeps the day totals apart
        // from the whole-launch totals, and the trackers below use the same scheme.
        dayCounter = new ProcessStatusKeeper(context, processSuffix, "day");
        runningCounter = new ProcessStatusKeeper(context, processSuffix, "");
        dataManager = new ProcessRunningNonDormancyTime(appContext, processSuffix, config, checkIntervalMillis);
        otherRunningCounter = new ProcessRunningTimeTracker(context, processSuffix, "");
        otherDayCounter = new ProcessRunningTimeTracker(context, processSuffix, "day");
        otherProcessMonitorEnabled = config.enableOtherProcessRunningTimeMonitor;
        nonDormancyEnabled = config.enableNonDormancyProcess;
    }
    
    private long getDayRunningTime() {
        return dayCounter.getPinAliveTime();
    }
    
    /**
     * Returns 0 when no data manager is set. Otherwise it takes the value from getDstDayTime for
     * the given type.
     */
    private long getRunningTime(String nonDormancyType) {
        return dataManager != null ? dataManager.getDstDayTime(nonDormancyType) : 0L;
    }
    
    /**
     * Runs once per start on the executor, before any tick. It reports leftovers from an earlier
     * launch or day before new markers are written.
     */
    private void submitStartTask() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    long currentTime;
                    // A start time that is present and positive means an earlier launch ticked at
                    // least once but was never reported. reportRunningMonitor removes the key, so
                    // the next tick seeds a fresh start time for this launch.
                    if (storage.isExist(processStartTimeKey)) {
                        long processStart = storage.getLong(processStartTimeKey, 0L);
                        if (processStart > 0) {
                            reportRunningMonitor(ProcessMonitor.this);
                        }
                    }

                    currentTime = SntpClock.currentTimeMillis();
                    // The date check happens only while a day is in progress. If no day has
                    // started, there is nothing to report.
                    if (storage.isExist(processDayStartTimeKey)) {
                        // SimpleDateFormat uses the device's default time zone, so day boundaries
                        // follow local time. The locale only changes the formatting.
                        String syncDay = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(currentTime));
                        String fileDay = storage.getString(processDayUpdataTimeKey, "");
                        // A stored day that differs from today means the data belongs to an
                        // earlier day. That day is reported, which also removes
                        // processDayStartTimeKey.
                        if (!TextUtils.equals(syncDay, fileDay)) {
                            reportDayMonitor(ProcessMonitor.this);
                        }
                        // Using currentTime as the default makes an absent key give a difference
                        // of 0. This is the case right after reportDayMonitor has removed it, and
                        // then nothing is reset.
                        long dayStart = storage.getLong(processDayStartTimeKey, currentTime);
                        // Example: the stored start is 1,000,000 and the clock now reads 900,000,
                        // giving -100,000. The day data cannot be trusted, so it and both tracker
                        // totals are dropped instead of being reported.
                        if (currentTime - dayStart < 0) {
                            //check time reverse, for this case, just drop it
                            storage.remove(processDayStartTimeKey);
                            storage.remove(processDayRunningNumberKey);
                            dayCounter.clear();
                            otherRunningCounter.reset();
                            otherDayCounter.reset();
                        }
                    }
                } catch (Exception e) {
                    // A null message adds no tag. Newlines are turned into spaces so the tag value
                    // stays on one line.
                    HashMap<String, Object> tags = new HashMap<>();
                    if (e.getLocalizedMessage() != null) {
                        tags.put("exception", e.getLocalizedMessage().replace("\n", " "));
                    }
                    HadesReporter.logValue("thread_exception", 1L, tags);
                    HadesLogger.logTagged(logTag + getProcessSuffix(ProcessMonitor.this), e.getLocalizedMessage());
                }
            }
        });
    }
    
    @Override
    public void start() {
        // Only the first call after construction, or after a stop(), gets past this point. A
        // repeated call just logs a line.
        if (!started.compareAndSet(false, true)) {
            HadesLogger.logTagged(runningMonitorKey + processSuffix, "HadesProcessMonitor already started");
            return;
        }
        // This must be queued before the periodic tick. On the single thread it then finishes
        // reporting the old start time before the first tick writes a new one.
        submitStartTask();
        // The data manager is started only when the config enables it. stop() still resets its
        // records either way.
        if (nonDormancyEnabled) {
            dataManager.start();
        }

        // There is no initial delay, so the first tick runs right after the start task and the
        // next ones follow every 3000 ms.
        scheduledTask = executor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                try {
                    // This is written once per day. It stays until a day report or a
                    // clock-reversal check removes it, and the next tick then starts a new day.
                    if (!storage.isExist(processDayStartTimeKey)) {
                        long processDayStartTime = SntpClock.currentTimeMillis();
                        storage.setLong(processDayStartTimeKey, processDayStartTime);
                        HadesLogger.logTagged(runningMonitorKey + getProcessSuffix(ProcessMonitor.this), "process_day_start_time=" + processDayStartTime);
                    }
                    // Only the first tick of each launch finds this key missing. Example: a third
                    // launch on the same day reads 2 and stores 3.
                    if (!storage.isExist(processStartTimeKey)) {
                        long processStartTime = SntpClock.currentTimeMillis();
                        storage.setLong(processStartTimeKey, processStartTime);
                        HadesLogger.logTagged(runningMonitorKey + getProcessSuffix(ProcessMonitor.this), "process_start_time=" + processStartTime);
                        int runningNumber = storage.getInteger(processDayRunningNumberKey, 0);
                        storage.setInteger(processDayRunningNumberKey, runningNumber + 1);
                    }
                    // The day counter is advanced every tick. The trackers for other processes
                    // move only while that monitoring is enabled.
                    getDayCounter(ProcessMonitor.this).recordRunningTime();
                    Log.i("test", "enableOtherProcessRunningTimeMonitor : " + isOtherProcessMonitorEnabled(ProcessMonitor.this));
                    if (isOtherProcessMonitorEnabled(ProcessMonitor.this)) {
                        getOtherRunningCounter(ProcessMonitor.this).accumulateRunningTime();
                        getOtherDayCounter(ProcessMonitor.this).accumulateRunningTime();
                    }

                    // Both status maps are logged on every tick, so the log shows the running
                    // totals every 3 seconds.
                    HadesLogger.logWithExtras(dayRunningMonitorKey + getProcessSuffix(ProcessMonitor.this), getDayCounter(ProcessMonitor.this).getStatusMap());

                    runningCounter.recordRunningTime();
                    HadesLogger.logWithExtras(runningMonitorKey + getProcessSuffix(ProcessMonitor.this), runningCounter.getStatusMap());

                    // On the very first tick after install the stored day is empty. A day report
                    // then goes out at once and stamps today's date. After that, the report fires
                    // once on each date change.
                    String fileDay = storage.getString(processDayUpdataTimeKey, "");
                    String syncDay = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(SntpClock.currentTimeMillis()));
                    if (!TextUtils.equals(syncDay, fileDay)) {
                        reportDayMonitor(ProcessMonitor.this);
                    }
                } catch (Exception e) {
                    // The exception is caught here. Otherwise it would end the fixed-rate task,
                    // and later ticks would be suppressed.
                    HashMap<String, Object> tags = new HashMap<>();
                    if (e.getLocalizedMessage() != null) {
                        tags.put("exception", e.getLocalizedMessage().replace("\n", " "));
                    }
                    HadesReporter.logValue("thread_exception", 1L, tags);
                    HadesLogger.logTagged(logTag + getProcessSuffix(ProcessMonitor.this), e.getLocalizedMessage());
                }
            }
        }, 0L, checkIntervalMillis, TimeUnit.MILLISECONDS);
    }

    @Override
    public void setEnabled(boolean enabled) {
    }

    @Override
    public void log(final String scenes) {
        // The write to storage is queued on the executor. This keeps it in order with
        // reportRunningMonitor, which reads the scene and then removes it.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                storage.setString(processRouseScenesKey, scenes);
            }
        });
        // The field is copied to a local first, so the null check and the assignment use the same
        // reference.
        ProcessRunningNonDormancyTime dataManager = this.dataManager;
        if (dataManager != null) {
            dataManager.rouseScenes = scenes;
        }
    }

    @Override
    public void report(final String source) {
        // Queued for the same ordering reason as in log(). The source is read and removed once per
        // running report.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                storage.setString(processRouseSourceKey, source);
            }
        });
        ProcessRunningNonDormancyTime dataManager = this.dataManager;
        if (dataManager != null) {
            dataManager.rouseSource = source;
        }
    }
    
    /**
     * Returns false only when there is no data manager. In that case nothing is recorded.
     */
    public final boolean recordNonDormancy(String nonDormancyType) {
        if (dataManager != null) {
            dataManager.cacheDstDayTime(nonDormancyType);
            return true;
        } else {
            return false;
        }
    }
    
    public final boolean removeNonDormancyType(String nonDormancyType) {
        if (dataManager != null) {
            dataManager.removeDstDayType(nonDormancyType);
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * These static accessors give the anonymous Runnables and the static report methods access to
     * the fields of an instance.
     */
    public static String getProcessSuffix(ProcessMonitor monitor) {
        return monitor.processSuffix;
    }

    public static ProcessStatusKeeper getDayCounter(ProcessMonitor monitor) {
        return monitor.dayCounter;
    }

    public static boolean isOtherProcessMonitorEnabled(ProcessMonitor monitor) {
        return monitor.otherProcessMonitorEnabled;
    }

    public static ProcessRunningTimeTracker getOtherRunningCounter(ProcessMonitor monitor) {
        return monitor.otherRunningCounter;
    }

    public static ProcessRunningTimeTracker getOtherDayCounter(ProcessMonitor monitor) {
        return monitor.otherDayCounter;
    }

    public static ProcessStatusKeeper getRunningCounter(ProcessMonitor monitor) {
        return monitor.runningCounter;
    }
    
    public static CIPStorageCenter getStorage(ProcessMonitor monitor) {
        return monitor.storage;
    }

    /**
     * Reports the finished launch. Each storage value is removed as soon as it is read, so the
     * same launch is never reported twice.
     */
    public static void reportRunningMonitor(final ProcessMonitor monitor) {
        // The tags start from the running counter's status map. Everything added below goes into
        // that same map.
        Map<String, Object> tags = monitor.runningCounter.getStatusMap();
        long processStartTime = monitor.storage.getLong(processStartTimeKey, 0L);
        tags.put(processStartTimeKey, processStartTime);
        monitor.storage.remove(processStartTimeKey);
        tags.put(processRouseScenesKey, monitor.storage.getString(processRouseScenesKey, ""));
        monitor.storage.remove(processRouseScenesKey);
        String rouseSource = monitor.storage.getString(processRouseSourceKey, "");
        tags.put(processRouseSourceKey, rouseSource);
        monitor.storage.remove(processRouseSourceKey);
        // Example: start 1,000,000, now 1,100,000 and alive time 60,000 give 40,000 ms. That is
        // the time since the first tick that the counter did not count as running.
        long processInterval = SntpClock.currentTimeMillis() - processStartTime - monitor.runningCounter.getPinAliveTime();
        tags.put(processRunningIntervalKey, processInterval);

        KeepAliveMonitor.getInstance().report(monitor.runningCounter.getPinAliveTime(), tags);

        // The other processes' running times are added as extra tags. Their keys come from the
        // tracker and can replace tags with the same name.
        if (monitor.otherProcessMonitorEnabled) {
            Map<String, Long> otherProcessRunningTimes = monitor.otherRunningCounter.getRunningTimes();
            HadesLogger.logInfo("otherProcessRunningTimeCounter" + otherProcessRunningTimes.toString());
            tags.putAll(otherProcessRunningTimes);
        }

        int processNetworkToggleNumber = monitor.dataManager.getNetworkToggleNumber();
        long processNetworkTime = monitor.dataManager.getNetworkTime();
        tags.put("process_network_toggle_number", processNetworkToggleNumber);
        tags.put("process_network_time", processNetworkTime);

        // moves the stored non-running, front and background times into the tags and verifies their sum
        monitor.dataManager.drainAllStorageData(tags);
        //上报上次的非休眠数据
        HadesLogger.logWithExtras(runningMonitorKey + monitor.processSuffix, tags);
        // The value under process_running_time must be a Long. A value of another type throws
        // ClassCastException here, and the caller's catch handles it.
        HadesReporter.logRtValue(runningMonitorKey + monitor.processSuffix,
                (Long) tags.get("process_running_time"), tags);
        // An empty or missing source is reported as "unknown".
        ReportHelper.reportMonitor(runningMonitorKey + monitor.processSuffix, TextUtils.isEmpty(rouseSource) ? "unknown" : rouseSource, tags);
        // The counter is cleared only after all three reports have gone out. An exception thrown
        // earlier leaves it uncleared.
        monitor.runningCounter.clear();
        // The network-only metric is sent only when shouldSample(10) returns false.
        if (!HadesReporter.shouldSample(10)) {
            Map<String, Object> tagsNetwork = new HashMap<>();
            tagsNetwork.put("process_network_toggle_number", processNetworkToggleNumber);
            HadesReporter.logValue("process_network_time", processNetworkTime, tagsNetwork);
        }
        MonitorProxy.logWarning("ProcessRunningNonDormancyTime", "report networkTime=" + processNetworkTime +
                " processNetworkToggleNumber=" + processNetworkToggleNumber);
    }
    
    /**
     * Goes through the same steps as reportRunningMonitor, using this instance's fields. Any
     * change to one of the two should be copied to the other.
     */
    private void flushRunningData() {
        Map<String, Object> tags = runningCounter.getStatusMap();
        long processStartTime = storage.getLong(processStartTimeKey, 0L);
        tags.put(processStartTimeKey, processStartTime);
        storage.remove(processStartTimeKey);
        tags.put(processRouseScenesKey, storage.getString(processRouseScenesKey, ""));
        storage.remove(processRouseScenesKey);
        String rouseSource = storage.getString(processRouseSourceKey, "");
        tags.put(processRouseSourceKey, rouseSource);
        storage.remove(processRouseSourceKey);
        long processInterval = SntpClock.currentTimeMillis() - processStartTime - runningCounter.getPinAliveTime();
        tags.put(processRunningIntervalKey, processInterval);

        KeepAliveMonitor.getInstance().report(runningCounter.getPinAliveTime(), tags);

        if (otherProcessMonitorEnabled) {
            Map<String, Long> otherProcessRunningTimes = otherRunningCounter.getRunningTimes();
            HadesLogger.logInfo("otherProcessRunningTimeCounter" + otherProcessRunningTimes.toString());
            tags.putAll(otherProcessRunningTimes);
        }

        int processNetworkToggleNumber = dataManager.getNetworkToggleNumber();
        long processNetworkTime = dataManager.getNetworkTime();
        tags.put("process_network_toggle_number", processNetworkToggleNumber);
        tags.put("process_network_time", processNetworkTime);

        // moves the stored non-running, front and background times into the tags and verifies their sum
        dataManager.drainAllStorageData(tags);
        //上报上次的非休眠数据
        HadesLogger.logWithExtras(runningMonitorKey + processSuffix, tags);
        HadesReporter.logRtValue(runningMonitorKey + processSuffix,
                (Long) tags.get("process_running_time"), tags);
        ReportHelper.reportMonitor(runningMonitorKey + processSuffix, TextUtils.isEmpty(rouseSource) ? "unknown" : rouseSource, tags);
        runningCounter.clear();
        if (!HadesReporter.shouldSample(10)) {
            Map<String, Object> tagsNetwork = new HashMap<>();
            tagsNetwork.put("process_network_toggle_number", processNetworkToggleNumber);
            HadesReporter.logValue("process_network_time", processNetworkTime, tagsNetwork);
        }
        MonitorProxy.logWarning("ProcessRunningNonDormancyTime", "report networkTime=" + processNetworkTime +
                " processNetworkToggleNumber=" + processNetworkToggleNumber);
    }

    /**
     * Reports the finished day. The day start and the launch count are removed first, so the next
     * tick begins a new day and the count starts again from 0.
     */
    public static void reportDayMonitor(final ProcessMonitor monitor) {
        Map<String, Object> tags = monitor.dayCounter.getStatusMap();
        tags.put(ProcessMonitor.processDayRunningNumberKey, monitor.storage.getInteger(ProcessMonitor.processDayRunningNumberKey, 0));
        monitor.storage.remove(ProcessMonitor.processDayStartTimeKey);
        monitor.storage.remove(ProcessMonitor.processDayRunningNumberKey);

        if (monitor.otherProcessMonitorEnabled) {
            Map<String, Long> otherProcessDayRunningTimes = monitor.otherDayCounter.getRunningTimes();
            HadesLogger.logInfo("otherProcessDayRunningTimeCounter" + otherProcessDayRunningTimes.toString());
            tags.putAll(otherProcessDayRunningTimes);
        }

        // moves the stored day times and hour data into the tags and verifies them
        monitor.dataManager.drainAllDayStorageData(tags);
        //上报昨天的天数据
        HadesLogger.logWithExtras(dayRunningMonitorKey + monitor.processSuffix, tags);
        // The count was put in as an Integer above, so this cast matches it.
        if (!HadesReporter.shouldSample(10)) {
            HadesReporter.logRtValue("process_day_running_number" + monitor.processSuffix,
                    (Integer) tags.get(ProcessMonitor.processDayRunningNumberKey), new HashMap<String, Object>());
        }
        HadesReporter.logRtValue(dayRunningMonitorKey + monitor.processSuffix,
                (Long) tags.get("process_day_running_time"), tags);
        ReportHelper.reportMonitor(dayRunningMonitorKey + monitor.processSuffix, "unknown", tags);
        // The day counter is cleared only after the totals have been logged and reported.
        monitor.dayCounter.clear();

        //拷贝成一份map并且上报天维度数据
        Map<String, Object> tagsCopy = monitor.dataManager.drainDstDayTimes();
        Map<String, Object> drainDstDayTimes = new HashMap<>(tagsCopy);

        HadesReporter.logValue(dayNonDormancyMonitorKey + monitor.processSuffix, 1L, drainDstDayTimes);

        // Stamping today's date is what stops the per-tick and startup checks from reporting the
        // same day again.
        String syncDay = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(SntpClock.currentTimeMillis()));
        monitor.storage.setString(ProcessMonitor.processDayUpdataTimeKey, syncDay);

        //上报天维度networkTime
        long networkdDayTime = monitor.dataManager.getNetworkDayTime();
        int networkToggleNumber = monitor.dataManager.getNetworkDayToggleNumber();
        Map<String, Object> tagsNetwork = new HashMap<>();
        tagsNetwork.put("process_network_day_toggle_number", networkToggleNumber);
        HadesReporter.logValue("process_network_day_time", networkdDayTime, tagsNetwork);
        HadesReporter.logValue("process_network_day_toggle_number", networkToggleNumber, tagsNetwork);
        MonitorProxy.logWarning("ProcessRunningNonDormancyTime", "report day networkDayTime=" + networkdDayTime +
                " networkDayToggleNumber=" + networkToggleNumber);
    }

    /**
     * Goes through the same steps as reportDayMonitor, using this instance's fields. Keep the two
     * in step when changing either.
     */
    private void flushDayData() {
        Map<String, Object> tags = dayCounter.getStatusMap();
        tags.put(processDayRunningNumberKey, storage.getInteger(processDayRunningNumberKey, 0));
        storage.remove(processDayStartTimeKey);
        storage.remove(processDayRunningNumberKey);

        if (otherProcessMonitorEnabled) {
            Map<String, Long> otherProcessDayRunningTimes = otherDayCounter.getRunningTimes();
            HadesLogger.logInfo("otherProcessDayRunningTimeCounter" + otherProcessDayRunningTimes.toString());
            tags.putAll(otherProcessDayRunningTimes);
        }

        // moves the stored day times and hour data into the tags and verifies them
        dataManager.drainAllDayStorageData(tags);
        //上报昨天的天数据
        HadesLogger.logWithExtras(dayRunningMonitorKey + processSuffix, tags);
        if (!HadesReporter.shouldSample(10)) {
            HadesReporter.logRtValue("process_day_running_number" + processSuffix,
                    (Integer) tags.get(processDayRunningNumberKey), new HashMap<String, Object>());
        }
        HadesReporter.logRtValue(dayRunningMonitorKey + processSuffix,
                (Long) tags.get("process_day_running_time"), tags);
        ReportHelper.reportMonitor(dayRunningMonitorKey + processSuffix, "unknown", tags);
        dayCounter.clear();

        //拷贝成一份map并且上报天维度数据
        Map<String, Object> tagsCopy = dataManager.drainDstDayTimes();
        Map<String, Object> drainDstDayTimes = new HashMap<>(tagsCopy);

        HadesReporter.logValue(dayNonDormancyMonitorKey + processSuffix, 1L, drainDstDayTimes);

        String syncDay = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(SntpClock.currentTimeMillis()));
        storage.setString(processDayUpdataTimeKey, syncDay);

        //上报天维度networkTime
        long networkdDayTime = dataManager.getNetworkDayTime();
        int networkToggleNumber = dataManager.getNetworkDayToggleNumber();
        Map<String, Object> tagsNetwork = new HashMap<>();
        tagsNetwork.put("process_network_day_toggle_number", networkToggleNumber);
        HadesReporter.logValue("process_network_day_time", networkdDayTime, tagsNetwork);
        HadesReporter.logValue("process_network_day_toggle_number", networkToggleNumber, tagsNetwork);
        MonitorProxy.logWarning("ProcessRunningNonDormancyTime", "report day networkDayTime=" + networkdDayTime +
                " networkDayToggleNumber=" + networkToggleNumber);
    }
    
    @Override
    public void stop() {
        // Only a started monitor gets past this point. A repeated stop just logs a line.
        if (!started.compareAndSet(true, false)) {
            HadesLogger.logTagged(runningMonitorKey + processSuffix, "HadesProcessMonitor already stopped");
            return;
        }
        // cancel(false) lets a tick that is already running finish. The executor itself keeps
        // running, so queued log/report writes still complete and start() can schedule again.
        scheduledTask.cancel(false);
        scheduledTask = null;
        // Clears the data manager's records whether or not it was started.
        dataManager.resetAllRecords();
    }
}
