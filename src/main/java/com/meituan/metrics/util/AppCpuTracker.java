/*
 * Samples CPU, page-fault and memory counters for every thread of the current process from /proc
 * and turns two such samples into a sorted per-thread report. takeSnapshot records the wall clock,
 * uptime and process CPU time, then parses each thread's stat and comm files into ThreadStat
 * entries keyed by tid. computeReport subtracts a start snapshot from an end snapshot, converting
 * ticks to ms and pages to KB, and wraps the result in a PerformanceReport whose toString renders
 * a fixed-width table. The page size is looked up once and kept in a static field.
 */
package com.meituan.metrics.util;

import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.system.Os;
import android.system.OsConstants;

import com.meituan.android.common.metricx.utils.XLog;
import com.sankuai.common.utils.CloseUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class AppCpuTracker {

    public static final String TAG = "AppCpuTracker";

    /**
     * One sample of the process; two of these, taken start then end, are the inputs to
     * computeReport.
     */
    public static final class CpuSnapshot {
        public long wallTime; // 标准时间
        public long uptime; // 系统深度睡眠的时候是不走的
        public long cpuTime; // 这个是本进程活跃的时间
        /**
         * Keyed by tid; holds an immutable empty map when the task directory could not be listed.
         */
        public Map<Integer, ThreadStat> threads; // 其中的成员只在线程存在时存在

        public CpuSnapshot(long wallTime, long uptime, long cpuTime, Map<Integer, ThreadStat> threads) {
            this.wallTime = wallTime;
            this.uptime = uptime;
            this.cpuTime = cpuTime;
            this.threads = threads;
        }
    }

    /**
     * Raw per-thread counters as read from the kernel: times are in clock ticks and rss is in
     * pages, not bytes.
     */
    private static final class ThreadStat {
        public int tid; // id
        public String name; // 名称
        public char state; // 状态 例如 R 是 runnable | 出处 /proc/[pid]/task/[tid]/stat
        public long utime; // utime
        public long stime; // stime // utime + stime 为 cpu 占用的时间
        public long minorFaults; // minorFaults
        public long majorFaults; // majorFaults // 这两个为发生页错误次数
        public long rss; // rss 同 top RES 指代进程实际使用的物理内存大小（页数）

        public ThreadStat(int tid, String name, char state, long utime, long stime, long minorFaults, long majorFaults, long rss) {
            this.tid = tid;
            this.name = name;
            this.state = state;
            this.utime = utime;
            this.stime = stime;
            this.minorFaults = minorFaults;
            this.majorFaults = majorFaults;
            this.rss = rss;
        }
    }

    /**
     * 存储单个线程在两个时间点之间的 CPU 使用情况
     */
    public static final class ThreadCpuUsage implements Comparable<ThreadCpuUsage> {
        public int tid;
        public String name;
        public long cpuTimeMs;          // CPU 时间 (ms)
        public double cpuPercent;        // CPU 百分比
        public char state;          // 线程状态
        public long majorFaults;          // 主要页面错误
        public long minorFaults;          // 次要页面错误
        public long rssKb;          // 物理内存 (KB)

        public ThreadCpuUsage(int tid, String name, long cpuTimeMs, double cpuPercent, char state, long majorFaults, long minorFaults, long rssKb) {
            this.tid = tid;
            this.name = name;
            this.cpuTimeMs = cpuTimeMs;
            this.cpuPercent = cpuPercent;
            this.state = state;
            this.majorFaults = majorFaults;
            this.minorFaults = minorFaults;
            this.rssKb = rssKb;
        }

        // 用于排序：按 CPU 时间从大到小排列
        @Override
        public int compareTo(ThreadCpuUsage other) {
            // Arguments are reversed so that Collections.sort yields descending order; for
            // example, 300 ms sorts ahead of 120 ms.
            return Long.compare(other.cpuTimeMs, this.cpuTimeMs);
        }
    }

    /**
     * 表示一个性能报告，包含时间跨度和排序后的线程 CPU 使用情况
     */
    public static final class PerformanceReport {
        public long startTime; // 开始时间
        public long endTime; // 结束时间
        public long duration; // 时间跨度 (ms)
        public long executeTime; // 经历时间
        public long totalCpuTime; // 总 CPU 时间
        public List<ThreadCpuUsage> threads; // 按 CPU 时间降序排列的线程列表

        /**
         * The three spans come from different clocks: duration from the wall clock, executeTime
         * from uptime, and totalCpuTime from process CPU time.
         */
        public PerformanceReport(long startTime, long endTime, long startUptime, long endUptime, long startCpu, long endCpu, List<ThreadCpuUsage> threads) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.duration = endTime - startTime;
            this.executeTime = endUptime - startUptime;
            this.totalCpuTime = endCpu - startCpu;
            this.threads = threads;
        }

        @NonNull
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("=========================== Performance Report ===========================\n");
            builder.append(String.format(Locale.US, "Duration: %d ms (from %d to %d)\n", this.duration, this.startTime, this.endTime));
            builder.append(String.format(Locale.US, "Total CPU: %d ms ,Total execute time: %d ms)\n", this.totalCpuTime, this.executeTime));
            builder.append(String.format(Locale.US, "%-6s %-22s %-10s %-8s | %-5s %-8s %-8s %-8s\n",
                    "TID", "Thread Name", "CPU(ms)", "CPU(%)", "State", "MajFlt", "MinFlt", "RSS(KB)"));
            builder.append(
                    "--------------------------------------------------------------------------------\n");

            // An empty list occurs when no thread changed or when the uptime span was not
            // positive.
            if (threads.isEmpty()) {
                builder.append("No significant CPU activity detected.\n");
            } else {
                for (ThreadCpuUsage usage : threads) {
                    builder.append(String.format(Locale.US, "%-6d %-22s %-10d %-8.2f | %-5c %-8d %-8d %-8d\n",
                            usage.tid,
                            usage.name,
                            usage.cpuTimeMs,
                            usage.cpuPercent,
                            usage.state,
                            usage.majorFaults,
                            usage.minorFaults,
                            usage.rssKb));
                }
            }
            builder.append(
                    "================================================================================\n");
            return builder.toString();
        }
    }

    /**
     * -1 means the page size has not been looked up yet; getPageSize replaces it on first use.
     */
    public static long pageSize = -1;

    /**
     * 获取对应进程的此时工作状况快照
     */
    public static CpuSnapshot takeSnapshot() {
        long startTime = System.currentTimeMillis();  // 标准时间
        long startUptime = SystemClock.uptimeMillis();  // 从系统启动到现在的时间（不包括深度睡眠）
        long startCpuTime = Process.getElapsedCpuTime();  // 本进程已消耗的 CPU 时间
        Map<Integer, ThreadStat> threadStats = new HashMap<>(); // 当前所有的线程状况统计

        int pid = Process.myPid();
        // Each subdirectory of the process's task directory is named by a thread id and holds that
        // thread's stat and comm files.
        String procTaskPath = "/proc/" + pid + "/task";
        File procTaskDir = new File(procTaskPath);

        // 检查目录是否存在且可列出
        File[] threadDirs = procTaskDir.listFiles();
        if (threadDirs == null) {
            XLog.e(TAG, "Failed to list threads in /proc/", pid, "/task");
            // Still returns the clock and CPU values, so a report can be built, only without
            // thread rows.
            return new CpuSnapshot(startTime, startUptime, startCpuTime, Collections.emptyMap());
        }

        for (File threadDir : threadDirs) {
            if (!threadDir.isDirectory()) {
                continue;
            }

            try {
                // Entries whose names are not numbers throw here and are skipped by the catch
                // below.
                int tid = Integer.parseInt(threadDir.getName());

                File statFile = new File(threadDir, "stat");
                // Null when the thread exited after listing or the file could not be read; such
                // threads are left out.
                String[] stats = readStatFields(statFile.getAbsolutePath());

                // 至少需要读到 rss 字段（下标 21）
                if (stats != null && stats.length >= 22) {
                    // Once everything up to the command name is removed, index i holds /proc stat
                    // field i+3: 0 is state, 7 minflt, 9 majflt, 11 utime, 12 stime, 21 rss.
                    char state = stats[0].charAt(0);
                    long minorFaults = Long.parseLong(stats[7]);  // 次要页面错误数
                    long majorFaults = Long.parseLong(stats[9]);  // 主要页面错误数
                    long utime = Long.parseLong(stats[11]);    // 用户态CPU时间(ticks)
                    long stime = Long.parseLong(stats[12]);    // 内核态CPU时间(ticks)
                    long rss = Long.parseLong(stats[21]);      // 物理内存占用(页数)

                    File commFile = new File(threadDir, "comm");
                    String threadName = readThreadName(commFile);

                    ThreadStat threadStat = new ThreadStat(tid, threadName, state, utime, stime, minorFaults, majorFaults, rss);
                    threadStats.put(tid, threadStat);
                }
            } catch (Exception ignored) {
                // 忽略无效的线程目录或解析错误
            }
        }

        return new CpuSnapshot(startTime, startUptime, startCpuTime, threadStats);
    }

    /**
     * 创建快照的性能报告
     */
    @NonNull
    public static PerformanceReport computeReport(@NonNull CpuSnapshot startSnapshot, @NonNull CpuSnapshot endSnapshot) {
        List<ThreadCpuUsage> threadUsages = new ArrayList<>();

        // Uptime is the denominator for the percentages, so a zero or negative span skips all
        // per-thread work and yields an empty list.
        long uptimeDiffMs = endSnapshot.uptime - startSnapshot.uptime; // 运行总时间
        if (uptimeDiffMs > 0) {
            // Tick length is used to turn the utime and stime tick counts into milliseconds.
            long msPerTick = DeviceUtil.getMillisPerTick(); // 一个 ticks 对应的 ms

            long pageSize = getPageSize();

            // Only threads present at the end are visited, so threads that exited between the
            // snapshots are not reported.
            for (Map.Entry<Integer, ThreadStat> entry : endSnapshot.threads.entrySet()) {
                int tid = entry.getKey();
                ThreadStat endStat = entry.getValue();
                ThreadStat startStat = startSnapshot.threads.get(tid);

                long utimeDiff, stimeDiff, majorFaultsDiff, minorFaultsDiff;
                if (startStat != null) {
                    // 线程在快照间存在，计算运行时间差
                    utimeDiff = endStat.utime - startStat.utime;
                    stimeDiff = endStat.stime - startStat.stime;
                    majorFaultsDiff = endStat.majorFaults - startStat.majorFaults;
                    minorFaultsDiff = endStat.minorFaults - startStat.minorFaults;
                } else {
                    // 线程在快照间新出现，直接使用结束快照的总时间
                    utimeDiff = endStat.utime;
                    stimeDiff = endStat.stime;
                    majorFaultsDiff = endStat.majorFaults;
                    minorFaultsDiff = endStat.minorFaults;
                }

                long totalCpuTicks = utimeDiff + stimeDiff;
                // 只收录有CPU或缺页中断的线程
                if (totalCpuTicks > 0 || majorFaultsDiff > 0 || minorFaultsDiff > 0) {
                    long cpuTimeMs = totalCpuTicks * msPerTick;
                    // Example: 25 ticks at 10 ms per tick is 250 ms; over a 1000 ms uptime span
                    // that gives 25.0. The figure is relative to elapsed uptime, not divided by
                    // the core count.
                    double cpuPercent = (100.0 * cpuTimeMs) / uptimeDiffMs; // 这里计算的是 cpu 占用率

                    // 页数乘以页大小，换算为 KB
                    long physicalMemoryKb = (endStat.rss * pageSize) / 1024;

                    ThreadCpuUsage usage = new ThreadCpuUsage(
                            tid,
                            endStat.name, // 使用最新线程名
                            cpuTimeMs,
                            cpuPercent,
                            endStat.state,
                            majorFaultsDiff,
                            minorFaultsDiff,
                            physicalMemoryKb);

                    threadUsages.add(usage);
                }
            }

            // 按照cpu时长排序
            Collections.sort(threadUsages);
        }

        return new PerformanceReport(startSnapshot.wallTime, endSnapshot.wallTime, startSnapshot.uptime, endSnapshot.uptime, startSnapshot.cpuTime, endSnapshot.cpuTime, threadUsages);
    }

    private static String readThreadName(File commFile) throws IOException {
        String name = readFirstLine(commFile);
        // readLine already drops the newline; trim removes surrounding spaces, and a missing or
        // empty comm file gives "Unknown".
        return name != null ? name.trim() : "Unknown";
    }

    /**
     * Returns null both on an I/O error and when the file is empty.
     */
    private static String readFirstLine(File file) {
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            return reader.readLine();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 获取系统页面大小(字节)
     */
    private static long getPageSize() {
        if (pageSize == -1) {
            // sysconf is only called on Lollipop or later; older devices fall back to a fixed 4096
            // bytes.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                pageSize = android.system.Os.sysconf(android.system.OsConstants._SC_PAGESIZE);
            } else {
                pageSize = 4096; // 默认页面大小
            }
        }
        return pageSize;
    }

    /**
     * 读取线程的统计信息之类的 stat
     */
    private static String[] readStatFields(String filePath) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(filePath), "UTF-8"));
            String line = reader.readLine();
            // /proc/self/stat 中第二个字段是括号包围的进程名（
            // 第一个字段是pid，第三个字段是状态，第四个字段是父进程id
            // 从第三个字段开始开始解析
            // 如果找到右括号，跳过该括号及其后的空格，避免解析括号内的内容
            int indexLeftBracket = line.lastIndexOf(")");
            if (indexLeftBracket > 0) {
                // The +2 skips the bracket and the single space after it, so the returned array
                // starts at the state field.
                line = line.substring(indexLeftBracket + 2);
            }
            // Fields are split on single spaces; if no ")" was found at a positive index, the
            // whole line is split as is and the indexes used by takeSnapshot no longer line up.
            return line.split(" ");
        } catch (Exception e) {
            // A missing file, or a null first line that fails on lastIndexOf, ends up here as null.
            return null;
        } finally {
            // Runs on every path, including the early null returns, so the stream is always
            // closed.
            CloseUtils.closeQuietly(reader);
        }
    }
}
