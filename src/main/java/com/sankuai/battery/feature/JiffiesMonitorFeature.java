/*
 * Samples the CPU jiffies of each thread of the current process from /proc and reports when one
 * thread name takes most of the CPU time between two samples. Each setBackground call captures a
 * ProcessJiffies snapshot and diffs it against lastSnapshot. When the threshold check passes, it
 * builds a text trace and a JSON detail object from a thread stack dump and sends them through
 * reportException. accumulateThreadCost fills threadCosts from other callers under costLock, and
 * topThreads picks the top entries for the report. setBackground clears that map after each
 * sample, so the costs cover one sampling window, while exceptionThread, mgcGameId and startBgTime
 * carry state between these steps.
 */
package com.sankuai.battery.feature;

import android.os.Build;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.common.metricx.Internal;
import com.meituan.android.common.metricx.helpers.AppBus;
import com.meituan.android.common.metricx.helpers.UserActionsProvider;
import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.Metrics;
import com.meituan.metrics.MetricsBuildConfig;
import com.meituan.metrics.MetricsConfig;
import com.meituan.metrics.util.TimeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.snare.TombstoneManager;
import com.sankuai.battery.core.BatteryMonitor;
import com.sankuai.battery.feature.JiffiesMonitorFeature.ProcessJiffies.ThreadJiffies;
import com.sankuai.battery.feature.MonitorTask.Snapshot.Diff;
import com.sankuai.battery.feature.MonitorTask.Snapshot.Entry.Value;
import com.sankuai.battery.feature.MonitorTask.Snapshot.Entry.ValueList;
import com.sankuai.battery.report.BatteryReportUtils;
import com.sankuai.battery.utils.BatteryUtils;
import com.sankuai.battery.utils.ProcStatUtil;
import com.sankuai.common.utils.ProcessUtils;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements MonitorTask, but isEnabled returns false and onData, onSample and onTurnOff do
 * nothing; its work runs only through setBackground and accumulateThreadCost.
 */
public final class JiffiesMonitorFeature implements MonitorTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "JiffiesMonitorFeature";
    private static final String nextLineStr = "\n";
    private static final String additionStr = "\n--- --- --- --- --- --- --- --- --- --- --- --- --- --- --- ---\n";
    /**
     * Sample from the previous setBackground call; it stays null until the first call, so that
     * call only stores a baseline and reports nothing.
     */
    public ProcessJiffies lastSnapshot;

    /**
     * Running cost totals per thread name, added by accumulateThreadCost under costLock and
     * cleared at the end of every setBackground call.
     */
    public ConcurrentHashMap<String, ThreadCostInfo> threadCosts = new ConcurrentHashMap<>();

    /**
     * Wall-clock time of the first background entry since the last resetFirstRun; it is printed
     * only in reports made while in background.
     */
    public long startBgTime;

    /**
     * Last String mgcGameId found in the extra params by appendExtraInfo; nothing here clears it,
     * so it stays in later reports.
     */
    public String mgcGameId;

    /**
     * Text of the most recent report, read back by getTrace.
     */
    public String lastTrace;

    /**
     * Counts the reports built since the last setExceptionCount.
     */
    public int exceptionCount = 0;

    public static final int CPU_COUNT;
    // 取前N个耗时的线程，N随CPU核数变化，在4到10之间
    public static final int TOP_THREAD_LIMIT;
    public final Object costLock = new Object();
    /**
     * Set back to true only by resetFirstRun; it allows startBgTime to be captured once per
     * background period.
     */
    public volatile boolean firstBackgroundRun = true;
    /**
     * Up to three entries with the highest cpuCost, chosen by topThreads just before each report
     * and appended to the end of the text trace.
     */
    public List<ThreadCostInfo> topThreadCosts = new ArrayList<>();
    /**
     * Name of the top cpuCost thread from the last topThreads call; it is empty until then and is
     * sent with each report.
     */
    public String exceptionThread = "";
    /**
     * Written by setBackground; it adds background timing lines to the trace and a flag to both
     * report maps.
     */
    public volatile boolean isOnBackground;
    // 总jiffies低于该值时不做超阈值判断
    public static final long MIN_DIFF_TIME_MS = 9000;

    static {
        Paladin.record(5377654038043389031L);
        CPU_COUNT = Runtime.getRuntime().availableProcessors();
        // Example: 2 cores give max(4, min(2, 10)) = 4, 8 cores give 8, and 16 cores give 10.
        TOP_THREAD_LIMIT = Math.max(4, Math.min(CPU_COUNT, 10));
    }

    /**
     * Mutable running totals for one thread name; accumulateThreadCost adds to cpuCost and cost in
     * place.
     */
    public static final class ThreadCostInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String threadName;
        public long cpuCost;
        public long cost;

        public ThreadCostInfo(String threadName, long cpuCost, long cost) {
            this.threadName = threadName;
            this.cpuCost = cpuCost;
            this.cost = cost;
        }
    }

    /**
     * Raw /proc readings for one process; uptime and startTime are captured once at creation,
     * while jiffies stays zero until refreshJiffies runs.
     */
    public static final class ProcessInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int pid;
        public String processName;

        // boot uptime
        public long uptime;
        // total jiffies per process
        public long jiffies;

        // system time
        public long startTime;

        public List<ThreadInfo> threadInfos = Collections.emptyList();

        /**
         * Lists the threads of the current process but reads no stat files; each ThreadInfo gets
         * its stats filled in later by fromThreadInfo.
         */
        private static ProcessInfo createCurrent() {
            if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "dc2e801fccaeceae602bacad92165069", 4611686018427387904L)) {
                return (ProcessInfo) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "dc2e801fccaeceae602bacad92165069");
            }
            ProcessInfo info = new ProcessInfo();
            info.pid = android.os.Process.myPid();
            info.processName = ProcessUtils.getCurrentProcessName();
            info.threadInfos = ThreadInfo.listThreads(info.pid);
            info.uptime = SystemClock.uptimeMillis();
            info.startTime = System.currentTimeMillis();
            return info;
        }

        /**
         * Reads the process stat file through ProcStatUtil and overwrites processName with the
         * name found there. A null parse becomes an IOException whose message carries the file's
         * first line for the log.
         */
        private void refreshJiffies() throws IOException {
            ProcStatUtil.ProcStat stat = ProcStatUtil.parseProcessStat(pid);
            if (stat == null) {
                throw new IOException("parse fail: " + BatteryUtils.readFirstLine("/proc/" + pid + "/stat"));
            }

            processName = stat.name;
            jiffies = stat.getJiffies();
        }

        public static final class ThreadInfo {
            public static ChangeQuickRedirect changeQuickRedirect;
            public int tid;
            public int pid;

            public long jiffies; // total jiffies per thread

            public String threadName;
            public String threadState;

            /**
             * Each numeric subdirectory of the task directory becomes one ThreadInfo, and a name
             * that fails to parse is logged and skipped. A missing directory, a null listing or
             * any error while listing yields an empty list, not an exception.
             */
            private static List<ThreadInfo> listThreads(int pid) {
                if (PatchProxy.isSupport(new Object[]{pid}, null, changeQuickRedirect, true, "b88c409c0f8bfec61a722de5b5b93409", 4611686018427387904L)) {
                    return (List<ThreadInfo>) PatchProxy.accessDispatch(new Object[]{pid}, null, changeQuickRedirect, true, "b88c409c0f8bfec61a722de5b5b93409");
                }
                final String threadsDir = "/proc/" + pid + "/task/";
                File taskDir = new File(threadsDir);
                try {
                    if (taskDir.isDirectory()) {
                        File[] taskFiles = taskDir.listFiles();
                        if (taskFiles == null) {
                            return Collections.emptyList();
                        }
                        final List<ThreadInfo> result = new ArrayList<>(taskFiles.length);
                        for (File file : taskFiles) {
                            if (file.isDirectory()) {
                                try {
                                    int tid = Integer.parseInt(file.getName());
                                    result.add(ThreadInfo.createThreadInfo(pid, tid));
                                } catch (Exception error) {
                                    XLog.d(TAG, "parseThreadsInfo fileName:", file.getName(), "，error:", error.getLocalizedMessage());
                                }
                            }
                        }
                        return result;
                    }
                } catch (Exception error) {
                    XLog.d(TAG, "parseThreadsInfo list thread dir error:", error.getLocalizedMessage());
                }
                return Collections.emptyList();
            }

            private static ThreadInfo createThreadInfo(int pid, int tid) {
                if (PatchProxy.isSupport(new Object[]{pid, tid}, null, changeQuickRedirect, true, "8c8d5383f7b7c75b8b33f82ace37c080", 4611686018427387904L)) {
                    return (ThreadInfo) PatchProxy.accessDispatch(new Object[]{pid, tid}, null, changeQuickRedirect, true, "8c8d5383f7b7c75b8b33f82ace37c080");
                }
                ThreadInfo info = new ThreadInfo();
                info.tid = pid;
                info.pid = tid;
                return info;
            }

            /**
             * Fills name, state and jiffies from the thread's stat file; a failed parse or an
             * empty name raises IOException, which fromThreadInfo turns into a null entry.
             */
            private void refreshStats() throws IOException {
                if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "5cdf4eae07088999366c81281152cd87", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "5cdf4eae07088999366c81281152cd87");
                    return;
                }
                ProcStatUtil.ProcStat statUtil = ProcStatUtil.parseThreadStat(tid, pid);
                if (statUtil == null || TextUtils.isEmpty(statUtil.name)) {
                    throw new IOException("parse fail: " + BatteryUtils.readFirstLine("/proc/" + tid + "/task/" + pid + "/stat"));
                }
                threadName = statUtil.name;
                threadState = statUtil.state;
                jiffies = statUtil.getJiffies();
            }

            @NonNull
            @Override
            public final String toString() {
                return "thread:" + threadName + "(" + pid + ") " + jiffies;
            }
        }

        @NonNull
        @Override
        public final String toString() {
            return "process:" + processName + "(" + pid + ") thread size:" + threadInfos.size();
        }

    }

    /**
     * One sample of the process: total jiffies, thread count and the jiffies of each thread.
     * JiffiesDiffSnapshot builds its delta result in this same type.
     */
    public static final class ProcessJiffies extends Snapshot<ProcessJiffies> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int pid;
        public String processName;
        public Value<Integer> threadCount;
        public Value<Long> totalJiffies;

        public ValueList<ThreadJiffies> threads;

        ProcessJiffies() {
        }

        /** extract delta of two process snapshots */
        @Override
        public final Diff<ProcessJiffies> diff(ProcessJiffies other) {
            if (PatchProxy.isSupport(new Object[]{other}, this, changeQuickRedirect, false, "c2a9ea8d9888c14739376242787157a1", 4611686018427387904L)) {
                return (Diff) PatchProxy.accessDispatch(new Object[]{other}, this, changeQuickRedirect, false, "c2a9ea8d9888c14739376242787157a1");
            }
            // Passes other as previous and this as current, so the delta is this minus other;
            // setBackground calls it on the newer sample with lastSnapshot.
            return new JiffiesDiffSnapshot(this, other, this);
        }

        public static class ThreadJiffiesBase extends Value<Long> {
            public static ChangeQuickRedirect changeQuickRedirect;
            public int tid;
            @NonNull
            public String threadName;
            @NonNull
            public String threadStat;
            // 标记这条线程是否为diff结果中新增的
            public boolean isNew;

            public ThreadJiffiesBase(Long value) {
                super(value);
            }

            /**
             * Plain difference with no clamping, so 120 minus 150 gives -30; JiffiesDiffSnapshot
             * keeps only entries whose delta is positive.
             */
            @Override
            public final Long subtract(Long other) {
                return value - other;
            }
        }

        // jiffies of a single thread
        public static final class ThreadJiffies extends ThreadJiffiesBase {
            public static ChangeQuickRedirect changeQuickRedirect;

            public ThreadJiffies(Long value) {
                super(value);
            }

            /**
             * Reads the thread's stat file and copies the result into a new entry marked isNew. It
             * returns null when the read fails, and the caller then marks the snapshot invalid.
             */
            @Nullable
            public static ThreadJiffies fromThreadInfo(ProcessInfo.ThreadInfo threadInfo) {
                if (PatchProxy.isSupport(new Object[]{threadInfo}, null, changeQuickRedirect, true, "c1a2adde4ea53b8d6ebf23842b86187e", 4611686018427387904L)) {
                    return (ThreadJiffies) PatchProxy.accessDispatch(new Object[]{threadInfo}, null, changeQuickRedirect, true, "c1a2adde4ea53b8d6ebf23842b86187e");
                }
                try {
                    threadInfo.refreshStats();
                    ThreadJiffies data = new ThreadJiffies(threadInfo.jiffies);
                    data.threadName = threadInfo.threadName;
                    data.threadStat = threadInfo.threadState;
                    data.tid = threadInfo.pid;
                    data.isNew = true;
                    return data;
                } catch (IOException error) {
                    XLog.d(TAG, "parseThreadJiffies error:", error.getMessage());
                    return null;
                }
            }
        }

        /**
         * With needRefreshPid true, the total comes from the process stat file. If that read
         * fails, or the flag is false, the total is instead the sum of the parsed threads'
         * jiffies. Example: threads of 40 and 25 plus one failed read give total 65, threadCount 3
         * and valid false.
         */
        public static ProcessJiffies fromProcessInfo(ProcessInfo processInfo, boolean needRefreshPid) {
            if (PatchProxy.isSupport(new Object[]{processInfo, new Byte(needRefreshPid ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "419911cabac2573d3cf83a9053ac9189", 4611686018427387904L)) {
                return (ProcessJiffies) PatchProxy.accessDispatch(new Object[]{processInfo, new Byte(needRefreshPid ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "419911cabac2573d3cf83a9053ac9189");
            }
            ProcessJiffies data = new ProcessJiffies();
            data.pid = processInfo.pid;
            data.processName = processInfo.processName;

            long totalJiffies = 0L;
            if (needRefreshPid) {
                try {
                    processInfo.refreshJiffies();
                    totalJiffies = processInfo.jiffies;
                } catch (IOException error) {
                    XLog.d(TAG, "parseProcJiffies fail");
                    data.valid = false;
                    // Clearing the flag makes the loop below fall back to summing thread jiffies.
                    needRefreshPid = false;
                }
            }

            int threadCount = 0;
            List<ThreadJiffies> threads = Collections.emptyList();
            if (processInfo.threadInfos.size() > 0) {
                // threadCount counts every listed thread, including those whose stats fail and are
                // left out of threads.
                threadCount = processInfo.threadInfos.size();
                threads = new ArrayList<>(processInfo.threadInfos.size());
                for (ProcessInfo.ThreadInfo threadInfo : processInfo.threadInfos) {
                    ThreadJiffies e = ThreadJiffies.fromThreadInfo(threadInfo);
                    if (e != null) {
                        threads.add(e);
                        if (!needRefreshPid) {
                            // 如果无法解析进程cpu耗时，使用线程总耗时作为进程耗时
                            totalJiffies += e.value;
                        }
                    } else {
                        data.valid = false;
                    }
                }
            }

            data.totalJiffies = Value.of(totalJiffies);
            data.threads = ValueList.of(threads);

            data.threadCount = Value.of(threadCount);
            return data;
        }
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final void onData(HashMap<String, Object> data) {

    }

    @Override
    public final void onSample(int count) {

    }

    @Override
    public final void onTurnOff() {
    }

    @Override
    public final void turnOnHook() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "e70ea68de9bc9fc57c6022c740838abb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "e70ea68de9bc9fc57c6022c740838abb");
            return;
        }

        System.out.println("JiffiesMonitorFeatureonTurnOnHook: JiffiesMonitorFeature");
    }

    /**
     * Every call takes a sample, whether it enters or leaves background. The first call only
     * stores a baseline. Later calls diff against the previous sample, and when isCpuOverThreshold
     * passes they pick the top costs, build the trace and JSON, report them and count the report.
     */
    public final void setBackground(boolean isBackground) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isBackground ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "80c0c214473fb07943ed8b3e2a373525", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isBackground ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "80c0c214473fb07943ed8b3e2a373525");
            return;
        }
        isOnBackground = isBackground;
        // 记录首次进入后台的时间
        if (isOnBackground && firstBackgroundRun) {
            startBgTime = System.currentTimeMillis();
            firstBackgroundRun = false;
        }

        final ProcessJiffies now = captureSnapshot();
        if (lastSnapshot != null) {
            // lastSnapshot is the previous side of the diff, so the values are growth since the
            // last call.
            Diff<ProcessJiffies> diff = now.diff(lastSnapshot);
            ValueList<ThreadJiffies> threadJiffies = diff.result.threads;
            long totalJiffies = diff.result.totalJiffies.value;
            if (isCpuOverThreshold(threadJiffies, totalJiffies)) {
                XLog.d(TAG, "handleDataInterval 命中抓取trace");
                StringBuilder message = new StringBuilder();
                long diffTime = diff.diffTime;
                // topThreads must run before appendThreadReport and reportException, because it
                // sets topThreadCosts and exceptionThread, which they read.
                topThreadCosts = topThreads();
                JSONObject content = new JSONObject();
                appendThreadReport(threadJiffies, totalJiffies, message, diffTime, content);
                String trace = message.toString();
                reportException(trace, content);
                lastTrace = trace;
                exceptionCount++;
            }
        }

        // The new sample becomes the baseline and threadCosts is emptied, so the next report
        // covers only the time after this call.
        lastSnapshot = now;
        synchronized (costLock) {
            threadCosts.clear();
        }
    }

    /**
     * Dumps the stacks of all threads, indexes them by sysTid, and handles each diff entry that
     * has a matching stack. For each such entry it appends a text block to exception and a JSON
     * object, keyed by the entry index, to jsonMessage. Entries come in the order
     * JiffiesDiffSnapshot left them, largest delta first, and the loop stops after index
     * TOP_THREAD_LIMIT. An entry without a stack is skipped but keeps its index, so the JSON keys
     * can have gaps.
     */
    private void appendThreadReport(ValueList<ThreadJiffies> threadJiffies, long totalJiffies, StringBuilder exception, long diffTime, JSONObject jsonMessage) {
        if (PatchProxy.isSupport(new Object[]{threadJiffies, totalJiffies, exception, diffTime, jsonMessage}, this, changeQuickRedirect, false, "1f1b7aa98641bca1e1893e83e520205c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{threadJiffies, totalJiffies, exception, diffTime, jsonMessage}, this, changeQuickRedirect, false, "1f1b7aa98641bca1e1893e83e520205c");
            return;
        }
        DecimalFormat p = new DecimalFormat("0.00%");
        String data = TombstoneManager.getInstance().dumpThreadTraces();
        HashMap<String, String> parseResult = parseThreadStats(data);
        for (int i = 0; i < threadJiffies.items.size(); i++) {
            try {
                ThreadJiffies item = threadJiffies.items.get(i);
                String threadName = item.threadName;
                int tid = item.tid;
                String threadStat = item.threadStat;
                Long jiffies = item.value;

                String traceInfo = parseResult.get(String.valueOf(tid));
                if (!TextUtils.isEmpty(traceInfo)) {
                    // totalJiffies is nonzero here because isCpuOverThreshold returns false below
                    // MIN_DIFF_TIME_MS. Example: 2500 of 10000 gives 0.25, shown as 25.00% and
                    // stored in the JSON as round(2500.0) / 100 = 25.0.
                    double ratio = (float) jiffies / (float) totalJiffies;
                    String jiffiesPercent = p.format(ratio);
                    // Only when index 0, the largest delta, has a stack is that stack also written
                    // once at the top of the trace, with native: markers removed, ahead of the
                    // traceInfo heading.
                    if (i == 0) {
                        if (traceInfo.contains("native:")) {
                            traceInfo = traceInfo.replaceAll("native:", "");
                        }
                        exception.append(traceInfo);
                        exception.append(additionStr);
                        exception.append("traceInfo: ").append(nextLineStr);
                    }
                    exception.append("threadName: ").append(threadName).append(nextLineStr);
                    exception.append("threadStat: ").append(threadStat).append(nextLineStr);
                    exception.append("threadId: ").append(tid).append(nextLineStr);
                    exception.append("threadJiffiesPercent: ").append(jiffiesPercent).append(nextLineStr);
                    exception.append("threadJiffies: ").append(jiffies).append(nextLineStr);
                    exception.append("totalJiffies: ").append(totalJiffies).append(nextLineStr);
                    if (isOnBackground) {
                        exception.append("startBgTime: ").append(startBgTime).append(nextLineStr);
                        exception.append("exceptionTime: ")
                                .append((System.currentTimeMillis() - startBgTime) / 1000)
                                .append(nextLineStr);
                    }
                    appendExtraInfo(exception, threadName);

                    exception.append("diffTime: ").append(diffTime / 1000).append(" S").append(nextLineStr);
                    exception.append("trace: ").append(nextLineStr);
                    exception.append(traceInfo).append(nextLineStr);

                    exception.append(additionStr);
                    try {
                        JSONObject threadDetail = new JSONObject();
                        threadDetail.put("threadName", threadName);
                        threadDetail.put("threadStat", threadStat);
                        threadDetail.put("threadId", tid);
                        threadDetail.put("threadJiffiesPercent", Math.round(10000.0 * ratio) / 100.0);
                        threadDetail.put("threadJiffies", jiffies);
                        threadDetail.put("totalJiffies", totalJiffies);
                        threadDetail.put("diffTime", diffTime / 1000);
                        jsonMessage.put(String.valueOf(i), threadDetail);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Throwable e) {
                // A failure on one entry is printed, and the loop goes on to the next entry.
                e.printStackTrace();
            }
            if (i == TOP_THREAD_LIMIT) {
                break;
            }

        }
        // topThreadCosts is appended only if some thread block was written; the time footer below
        // is added either way.
        if (exception.length() != 0) {
            for (int i = 0; i < topThreadCosts.size(); i++) {
                exception.append("exceptionThreadName: ")
                        .append(topThreadCosts.get(i).threadName)
                        .append(nextLineStr);
                exception.append("exceptionThreadCpuCost: ")
                        .append(topThreadCosts.get(i).cpuCost)
                        .append(nextLineStr);
                exception.append("exceptionThreadCost: ")
                        .append(topThreadCosts.get(i).cost)
                        .append(nextLineStr);
            }
        } else {
            XLog.e(TAG, "calculateCpuUsage: log no message");
        }
        exception.append("time: ").append(TimeUtil.formatTimeStamp(System.currentTimeMillis()));
        exception.append(additionStr);
    }


    /**
     * 在计算好Diff之后判断，是否当前Diff信息已经超过阈值
     */
    private boolean isCpuOverThreshold(ValueList<ThreadJiffies> threadJiffies, long totalJiffies) {
        if (PatchProxy.isSupport(new Object[]{threadJiffies, totalJiffies}, this, changeQuickRedirect, false, "331b69c68a202bd61be98b08110c6923", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{threadJiffies, totalJiffies}, this, changeQuickRedirect, false, "331b69c68a202bd61be98b08110c6923");
        }
        if (totalJiffies < MIN_DIFF_TIME_MS) {
            return false;
        }
        // Entries are summed by thread name, so threads that share a name count as one. Example:
        // totalJiffies 10000 with two threads named pool at 3000 and 2500 gives 5500, which is
        // above 10000 * 0.5 = 5000, so the check passes; a single thread at exactly 5000 does not
        // pass.
        HashMap<String, Long> threadCount = new HashMap<>();
        long max = 0;
        String threadName;
        for (int i = 0; i < threadJiffies.items.size(); i++) {
            ThreadJiffies item = threadJiffies.items.get(i);
            threadName = item.threadName;
            Long jiffies = item.value;
            if (!TextUtils.isEmpty(threadName) && jiffies != null) {
                if (threadCount.containsKey(threadName)) {
                    Long info = threadCount.get(threadName);
                    if (info != null) {
                        Long cost = info + jiffies;
                        threadCount.put(threadName, cost);
                        if (cost > max) {
                            max = cost;
                        }
                    }
                } else {
                    threadCount.put(threadName, jiffies);
                    if (jiffies > max) {
                        max = jiffies;
                    }
                }
            }
        }
        return max > totalJiffies * 0.5;
    }


    /**
     * Splits the dump into blocks separated by blank lines, trims each line and joins the lines
     * again with CRLF, then maps each block to the sysTid found in it. A block without sysTid goes
     * under the empty key, and a later block with the same key replaces the earlier one.
     */
    private HashMap<String, String> parseThreadStats(String trace) {
        if (PatchProxy.isSupport(new Object[]{trace}, this, changeQuickRedirect, false, "5b659bfa9840f4267acb3d6da270f026", 4611686018427387904L)) {
            return (HashMap<String, String>) PatchProxy.accessDispatch(new Object[]{trace}, this, changeQuickRedirect, false, "5b659bfa9840f4267acb3d6da270f026");
        }
        HashMap<String, String> result = new HashMap<>();
        if (TextUtils.isEmpty(trace)) {
            return result;
        }

        // The -1 limit keeps trailing empty strings, so a dump that ends with a line break still
        // closes its last block; text after the last blank line is never stored.
        String[] lines = trace.split("\\r?\\n", -1);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i].trim();
            if (!TextUtils.isEmpty(line)) {
                sb.append(line).append("\r\n");
            } else {
                String item = sb.toString();
                if (!TextUtils.isEmpty(item)) {
                    String threadID = parseSysTid(item);
                    result.put(threadID, item);
                    sb = new StringBuilder();
                }
            }
        }


        return result;
    }

    /**
     * Returns the digits after the first sysTid with one or more equals signs, or an empty string
     * when there is none; a block holding sysTid=1234 yields 1234.
     */
    private String parseSysTid(String trace) {
        if (PatchProxy.isSupport(new Object[]{trace}, this, changeQuickRedirect, false, "3bb3ba141cf58d816bd4a847898d7438", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{trace}, this, changeQuickRedirect, false, "3bb3ba141cf58d816bd4a847898d7438");
        }
        Pattern pattern = Pattern.compile("sysTid=+(\\d+)");
        Matcher matcher = pattern.matcher(trace);
        if (matcher.find() && matcher.groupCount() >= 1) {
            String content = matcher.group(1);
            return content;
        }
        return "";
    }

    /**
     * Passes false, so the process total is always the sum of the per-thread jiffies rather than
     * the value from the process stat file.
     */
    private ProcessJiffies captureSnapshot() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "c12b7b06096a0c03162553db82b1bc15", 4611686018427387904L)) {
            return (ProcessJiffies) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "c12b7b06096a0c03162553db82b1bc15");
        }
        ProcessInfo processInfo = ProcessInfo.createCurrent();
        return ProcessJiffies.fromProcessInfo(processInfo, false);
    }

    /**
     * Asks the battery config for the extra params of the CPU exception type and this thread, and
     * keeps any String mgcGameId in them for reportException. The params are written as JSON cut
     * to 5 * 1024 = 5120 characters.
     */
    private void appendExtraInfo(StringBuilder stringBuilder, String threadName) {
        if (PatchProxy.isSupport(new Object[]{stringBuilder, threadName}, this, changeQuickRedirect, false, "99d35984c621f55e76f45b1ddbf741de", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{stringBuilder, threadName}, this, changeQuickRedirect, false, "99d35984c621f55e76f45b1ddbf741de");
            return;
        }
        Map<String, Object> extraInfo = BatteryMonitor.batteryConfig.getExtraParams(
                "mobile.battery.cpu.exception", threadName);
        if (extraInfo != null && !extraInfo.isEmpty()) {
            Object mgcGameIdObj = extraInfo.get("mgcGameId");
            if (mgcGameIdObj instanceof String) {
                mgcGameId = (String) mgcGameIdObj;
            }
            JSONObject jsonObject = new JSONObject(extraInfo);
            if (jsonObject.length() > 0) {
                String jsonStr = jsonObject.toString();
                if (jsonStr.length() >= 5 * 1024) {
                    jsonStr = jsonStr.substring(0, 5 * 1024);
                }
                stringBuilder.append("threadExtraInfo: ").append(jsonStr).append(nextLineStr);
            }
        }
    }


    /**
     * Does nothing for an empty message or when Metrics has no config. Otherwise it sends the text
     * through Babel with app, device and page fields, and separately sends a smaller map with the
     * per-thread JSON through BatteryReportUtils. Both carry exceptionThread and isOnBackground,
     * and the current page name is read again for the second map.
     */
    private void reportException(String message, JSONObject jsonMessage) {
        if (PatchProxy.isSupport(new Object[]{message, jsonMessage}, this, changeQuickRedirect, false, "748a18b48083f138db79572f3797f000", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{message, jsonMessage}, this, changeQuickRedirect, false, "748a18b48083f138db79572f3797f000");
            return;
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
        MetricsConfig metricsCfg = Metrics.getConfig();
        if (metricsCfg == null) {
            return;
        }
        String token = Internal.getAppEnvironment().getToken();
        Log.Builder builder = new Log.Builder(message);
        builder.tag("generalException");
        Map<String, Object> map = new HashMap<>();
        HashMap<String, Object> clmap = new HashMap<>();

        map.put("token", token);
        map.put("platform", "Android");
        map.put("generalExcType", "mobile.battery.cpu.exception");
        map.put("appVersion", Internal.getAppEnvironment().getAppVersion());
        map.put("os", "Android");
        map.put("osVersion", Build.VERSION.RELEASE);
        map.put("sdkVersion", MetricsBuildConfig.versionName);
        map.put("apkHash", Internal.getAppEnvironment().getApkHash());
        map.put("buildVersion", Internal.getAppEnvironment().getBuildVersion());
        // guid is a fresh random UUID for each report.
        map.put("guid", UUID.randomUUID().toString());
        map.put("lastPage", AppBus.getInstance().getCurrentPageName());
        map.put("appStore", Internal.getAppEnvironment().getChannel());
        map.put("city", String.valueOf(Internal.getAppEnvironment().getCityId()));
        map.put("uuid", Internal.getAppEnvironment().getUuid());
        map.put("isOnBackground", isOnBackground);
        if (!TextUtils.isEmpty(mgcGameId)) {
            map.put("mgcGameId", mgcGameId);
            clmap.put("mgcGameId", mgcGameId);
        }

        String userActions = UserActionsProvider.getInstance().getActions(true);
        map.put("pageStack", userActions);
        map.put("exceptionThread", exceptionThread);

        builder.lv4LocalStatus(true);
        builder.reportChannel("c14");
        builder.optional(map);
        builder.token(token);
        Babel.logRT(builder.build());

        clmap.put("lastPage", AppBus.getInstance().getCurrentPageName());
        clmap.put("isOnBackground", isOnBackground);
        clmap.put("pageStack", userActions);
        clmap.put("exceptionThread", exceptionThread);
        clmap.put("time", TimeUtil.formatTimeStamp(System.currentTimeMillis()));

        BatteryReportUtils.reportCpuException(clmap, jsonMessage.toString());
    }

    private String getTrace() {
        return lastTrace;
    }

    private int getExceptionCount() {
        return exceptionCount;
    }

    private void setExceptionCount(int count) {
        this.exceptionCount = count;
    }

    /**
     * Lets the next background entry record a new startBgTime.
     */
    private void resetFirstRun() {
        firstBackgroundRun = true;
    }

    /**
     * Adds the costs to the entry for this name, or creates one. The lock makes the lookup and the
     * in-place adds on the shared ThreadCostInfo one step, and keeps them apart from the clear in
     * setBackground.
     */
    public final void accumulateThreadCost(String threadName, long cpuCost, long cost) {
        if (PatchProxy.isSupport(new Object[]{threadName, cpuCost, cost}, this, changeQuickRedirect, false, "3b0bc14c1518a609586a0588ea2fc367", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{threadName, cpuCost, cost}, this, changeQuickRedirect, false, "3b0bc14c1518a609586a0588ea2fc367");
            return;
        }
        synchronized (costLock) {
            if (threadCosts.containsKey(threadName)) {
                ThreadCostInfo threadCostInfo = threadCosts.get(threadName);
                if (threadCostInfo != null) {
                    threadCostInfo.cpuCost += cpuCost;
                    threadCostInfo.cost += cost;
                }
            } else {
                threadCosts.put(threadName, new ThreadCostInfo(threadName, cpuCost, cost));
            }
        }
    }

    /**
     * The PriorityQueue constructor with a comparator needs API 24; below that the method returns
     * an empty list and leaves exceptionThread unchanged. Otherwise it heaps all entries by
     * cpuCost, highest first, and polls up to three. It copies each one so later accumulation
     * cannot change the report, and records the first name in exceptionThread.
     */
    private List<ThreadCostInfo> topThreads() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "ed99649041cce384b9043e0fae56d0ef", 4611686018427387904L)) {
            return (List<ThreadCostInfo>) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "ed99649041cce384b9043e0fae56d0ef");
        }
        List<ThreadCostInfo> topThreadCost = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            final PriorityQueue<Map.Entry<String, ThreadCostInfo>> top3Heap = new PriorityQueue<>((entry1, entry2) -> compareCost(entry1, entry2));
            top3Heap.addAll(threadCosts.entrySet());

            for (int i = 0; i < 3; i++) {
                Map.Entry<String, ThreadCostInfo> entry = top3Heap.poll();
                if (entry != null) {
                    if (i == 0) {
                        exceptionThread = entry.getValue().threadName;
                    }
                    topThreadCost.add(new ThreadCostInfo(entry.getValue().threadName, entry.getValue().cpuCost, entry.getValue().cost));
                }
            }
        }
        return topThreadCost;
    }

    private static int compareCost(Map.Entry<String, ThreadCostInfo> entry1, Map.Entry<String, ThreadCostInfo> entry2) {
        if (PatchProxy.isSupport(new Object[]{entry1, entry2}, null, changeQuickRedirect, true, "ba27439c0344293a8425356e70b9e392", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{entry1, entry2}, null, changeQuickRedirect, true, "ba27439c0344293a8425356e70b9e392");
        }
        // The arguments are swapped to put the highest cpuCost first: 50 against 20 gives
        // Long.compare(20, 50) = -1, so 50 leaves the heap first.
        return Long.compare(entry2.getValue().cpuCost, entry1.getValue().cpuCost);
    }

}
