/*
 * Collects device resource snapshots ("watermarks") for weaver events and, when a start/end pair
 * of events is reported, merges the two snapshots into one "water_mark" object on the report. A
 * snapshot is fetched from the first ResourceWatermark service and then enriched with the call's
 * duration and load info. A single-thread scheduler samples process CPU usage every DELAY_TIME ms
 * into a bounded, insertion-ordered set. The report step later reads back the samples that fall
 * between the two events' creation times. Call startCPUMonitor before the events you plan to
 * report, because sampling stops, and its samples are discarded, once more than maxCount ticks
 * pass without a new start call.
 */
package com.meituan.android.common.weaver.impl;

import android.os.Process;
import android.os.SystemClock;

import com.meituan.android.common.weaver.impl.utils.Logger;
import com.meituan.android.common.weaver.interfaces.WeaverEvent;
import com.meituan.android.common.weaver.interfaces.ffp.FFPUtil;
import com.meituan.android.common.weaver.interfaces.ffp.IWatermark;
import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.ResourceWatermark;
import com.meituan.metrics.util.DeviceUtil;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WatermarkInfo {

    /**
     * Keys this class writes into each snapshot in getWatermarkInfo; addWatermarkInfoForReport
     * reads them back from the start and end snapshots.
     */
    public static final String watermarkAPIDuration = "APIDuration";
    public static final String loadScore = "loadScore";
    public static final String loadLevel = "loadLevel";
    public static final String loadDetails = "loadDetails";

    static {
        Paladin.record(7932988284983167224L);
    }

    public static WatermarkInfo getInstance() {
        return WatermarkInfo.SingletonHolder.INSTANCE;
    }

    /**
     * A pool of one thread keeps CPU ticks serial, so a tick never overlaps the one before it.
     */
    private WatermarkInfo() {
        scheduledExecutorService = Jarvis.newScheduledThreadPool("ffp_watermark", 1);
    }

    private static class SingletonHolder {
        public static final WatermarkInfo INSTANCE = new WatermarkInfo();
    }

    /**
     * 需要watermark时调用
     */
    public JSONObject getWatermarkInfo() {
        // When the feature is off, this returns null, so events carry no watermark and the report
        // step exits early.
        if (!RemoteConfig.sConfig.featureWatermark()) {
            return null;
        }
        try {
            // Looked up lazily and cached; if no service is registered, the lookup is retried on
            // the next call.
            if (resourceWatermark == null) {
                List<ResourceWatermark> list = ServiceLoader.getServices(ResourceWatermark.class, "resource_watermark");
                if (list != null && !list.isEmpty()) {
                    resourceWatermark = list.get(0);
                }
            }
            if (resourceWatermark != null) {
                long l2 = FFPUtil.currentTimeMillis();
                JSONObject jsonObject = resourceWatermark.watermark(ResourceWatermark.PerfMode.MID, null);
                long l3 = FFPUtil.currentTimeMillis();
                long duration = l3 - l2;
                Logger.getLogger().d("watermark API Duration time :", duration);

                // The duration is recorded only on a non-empty snapshot, so an empty result still
                // makes addWatermarkInfoForReport skip the pair.
                if (jsonObject != null && jsonObject.length() > 0) {
                    jsonObject.put(watermarkAPIDuration, duration);
                }
                // add load
                ResourceWatermark.WatermarkResult watermarkResult = resourceWatermark.getLoadInfo();
                if (jsonObject != null && watermarkResult != null) {
                    jsonObject.put(loadScore, watermarkResult.score);
                    jsonObject.put(loadLevel, watermarkResult.level);
                    jsonObject.put(loadDetails, watermarkResult.rawReport);
                }
                // Any Throwable from the lookup or the service is logged and turns into a null
                // return, so callers never see an exception from here.
                return jsonObject;
            }

        } catch (Throwable e) {
            Logger.getLogger().d("getWatermarkInfo Exception", e.getLocalizedMessage());
        }
        return null;
    }

    /**
     * 在打点时调用
     */
    public void addWatermarkInfoForEvent(IWatermark event) {
        // This gate checks the general enable flag; the watermark feature flag is checked inside
        // getWatermarkInfo, so the event may receive null.
        if (!RemoteConfig.sConfig.enable) {
            return;
        }
        event.setWatermark(getWatermarkInfo());
    }

    /**
     * 上报时，需要把当前的CPU和内存等信息添加到report中
     */

    public void addWatermarkInfoForReport(WeaverEvent start, WeaverEvent end, JSONObject report) {
        if (!RemoteConfig.sConfig.featureWatermark()) {
            return;
        }
        if (start == null || end == null) {
            return;
        }
        JSONObject j2 = new JSONObject();

        JSONObject startWatermark = null;
        if (start instanceof IWatermark) {
            startWatermark = ((IWatermark) start).getWatermark();
        }
        JSONObject endWatermark = null;
        if (end instanceof IWatermark) {
            endWatermark = ((IWatermark) end).getWatermark();
        }
        // Both events must carry a non-empty snapshot, or nothing is added to the report.
        if (startWatermark == null || endWatermark == null) {
            return;
        }
        if (startWatermark.length() == 0 || endWatermark.length() == 0) {
            return;
        }

        try {
            JSONObject startInfo = null;
            JSONObject endInfo = null;
            long ncvs = 0;
            long ncve = 0;

            // Device-wide values are taken from the start snapshot only, with a "_b" suffix;
            // per-process values are taken from both snapshots and use "_b" or "_e".
            putToJSON(startWatermark, j2, "ncpu", "cpu_core_num");
            putToJSON(startWatermark, j2, "phoneFreeMemoryByte", "mem_free_b");
            putToJSON(startWatermark, j2, "phoneTotalMemoryByte", "mem_total_phone");
            putToJSON(startWatermark, j2, watermarkAPIDuration, "api_duration_b");
            if (startWatermark.has("info")) {
                JSONArray array = startWatermark.getJSONArray("info");
                if (array != null && array.length() > 0) {
                    startInfo = array.getJSONObject(0);
                    if (startInfo != null) {
                        putToJSON(startInfo, j2, "appUsedJavaMemByte", "mem_java_b");
                        putToJSON(startInfo, j2, "thermal", "thermal_b");
                        putToJSON(startInfo, j2, "batteryLevel", "battery_b");
                        if (startInfo.has("nonVoluntaryCtxSwitch")) {
                            ncvs = startInfo.getLong("nonVoluntaryCtxSwitch");
                        }
                    }
                }
            }

            putToJSON(endWatermark, j2, "phoneFreeMemoryByte", "mem_free_e");
            putToJSON(endWatermark, j2, watermarkAPIDuration, "api_duration_e");
            if (endWatermark.has("info")) {
                JSONArray array = endWatermark.getJSONArray("info");
                if (array != null && array.length() > 0) {
                    endInfo = array.getJSONObject(0);
                    if (endInfo != null) {
                        putToJSON(endInfo, j2, "appUsedJavaMemByte", "mem_java_e");
                        putToJSON(endInfo, j2, "thermal", "thermal_e");
                        putToJSON(endInfo, j2, "batteryLevel", "battery_e");
                        if (endInfo.has("nonVoluntaryCtxSwitch")) {
                            ncve = endInfo.getLong("nonVoluntaryCtxSwitch");
                        }
                    }
                }
            }

            // A missing counter stays 0, so if only the end has it, the raw end count is written
            // instead of a delta.
            FFPUtil.safePut(j2, "nr_involuntary_switches", ncve - ncvs);

            // GC fields are deltas, end minus start, and are written only when both sides parse to
            // positive numbers.
            if (startInfo != null && endInfo != null) {
                putToJSON(startInfo, endInfo, j2, "blockingGcCount", "block_gc_count");
                putToJSON(startInfo, endInfo, j2, "blockingGcTime", "block_gc_time");
                putToJSON(startInfo, endInfo, j2, "gcCount", "gc_count");
                putToJSON(startInfo, endInfo, j2, "gcTime", "gc_time");
            }

            double cpuUsage = 0;
            long ts = 0;
            long te = 0;
            long tss = 0;
            long tes = 0;
            if (startWatermark.has("systemTime")) {
                ts = startWatermark.getLong("systemTime");
            }
            if (startWatermark.has("cpuAppTime")) {
                tss = startWatermark.getLong("cpuAppTime");
            }
            if (endWatermark.has("systemTime")) {
                te = endWatermark.getLong("systemTime");
            }
            if (endWatermark.has("cpuAppTime")) {
                tes = endWatermark.getLong("cpuAppTime");
            }
            // CPU share of all cores over the span, rounded to two decimals: with 8 cores, te - ts
            // = 1000 and tes - tss = 1500, this gives 150000 / 8000 = 18.75. A span of 1 or less,
            // a missing start value or an unknown core count leaves cpu_avg at 0.
            if (ts > 0 && te - ts > 1 && tss > 0 && numOfCores > 0) {
                long systemTime = numOfCores * (te - ts);
                cpuUsage = Math.round((tes - tss) * 100.0f / (systemTime) * 100.0) / 100.0;
            }
            FFPUtil.safePut(j2, "cpu_avg", cpuUsage);
            FFPUtil.safePut(j2, "time", te - ts);

            // Per-tick samples whose start time lies in the window between the two events'
            // creation times; reading them also evicts samples from before this window.
            FFPUtil.safePut(j2, "cpu_details", getCpuUsageList(start.createMs(), end.createMs()));
            // start load
            putToJSON(startWatermark, j2, loadScore, "load_score+");
            putToJSON(startWatermark, j2, loadLevel, "load_level+");
            putToJSON(startWatermark, j2, loadDetails, "load_details+");

            // end load
            putToJSON(endWatermark, j2, loadScore, "load_score-");
            putToJSON(endWatermark, j2, loadLevel, "load_level-");
            putToJSON(endWatermark, j2, loadDetails, "load_details-");

            // Attached only after every field is built; a JSONException above skips this, so the
            // report gets no partial block.
            FFPUtil.safePut(report, "water_mark", j2);

        } catch (JSONException e) {
            Logger.getLogger().d("addWatermarkInfo Exception", e.getLocalizedMessage());
        }
    }

    /**
     * One CPU tick: the wall-clock time the sampled interval began and the usage over that
     * interval, in percent of all cores.
     */
    static class CpuInfo {
        public long startClockTime;
        public double cpuUsage;
    }

    /**
     * Samples in insertion order, which is also time order; CpuInfo keeps identity equality, so
     * every sample is a distinct entry.
     */
    public final Set<CpuInfo> cpuInfoSet = Collections.synchronizedSet(new LinkedHashSet<CpuInfo>());
    public final int maxCount = 20;
    /**
     * Ticks since the last startCPUMonitor call; reset there and incremented by each recorded
     * tick.
     */
    public AtomicInteger count = new AtomicInteger(0);
    public ResourceWatermark resourceWatermark;

    private void resetCount() {
        count.set(0);
    }

    /**
     * 开始计算cpu使用率，注意不要太频繁的调用，
     *
     */
    public synchronized void startCPUMonitor() {
        if (!RemoteConfig.sConfig.featureWatermark()) {
            return;
        }
        // Resetting before the running check means a repeated call extends a live monitor by
        // another maxCount ticks instead of starting a second task.
        resetCount();
        if (task != null && !task.isCancelled()) {
            return;
        }
        startTask(new Runnable() {

            // Baselines are captured when the Runnable is built, and each recorded tick moves them
            // forward, so every sample covers only the interval since the previous one.
            public long startSystemTime = SystemClock.uptimeMillis();
            public long startCpuTime = Process.getElapsedCpuTime();
            public long startClockTime = FFPUtil.currentTimeMillis();

            @Override
            public void run() {

                long te = SystemClock.uptimeMillis();
                long tes = Process.getElapsedCpuTime();
                long clockTime = FFPUtil.currentTimeMillis();
                // The first tick runs at delay 0, right after the baselines, so it usually fails
                // the span check and returns without moving them or counting; the first real
                // sample comes one interval later.
                if (startSystemTime <= 0 || te - startSystemTime <= 1 || startCpuTime <= 0 || numOfCores <= 0) {
                    return;
                }
                long systemTime = numOfCores * (te - startSystemTime);
                double cpuUsage = Math.round((tes - startCpuTime) * 100.0f / (systemTime) * 100.0) / 100.0;

                CpuInfo cpuInfo = new CpuInfo();
                cpuInfo.startClockTime = startClockTime;
                cpuInfo.cpuUsage = cpuUsage;
                addCpuInfoToSet(cpuInfo);

                startSystemTime = te;
                startCpuTime = tes;
                startClockTime = clockTime;
                // Locks the same monitor as startCPUMonitor, so a reset cannot slip between the
                // increment and the pause. The 21st recorded tick cancels the task and drops all
                // samples.
                synchronized (WatermarkInfo.this) {
                    if (count.incrementAndGet() > maxCount) {
                        pauseTask();
                        cpuInfoSet.clear();
                    }
                }
            }
        }, 0, DELAY_TIME);
    }

    private void addCpuInfoToSet(CpuInfo cpuInfo) {
        synchronized (cpuInfoSet) {
            cpuInfoSet.add(cpuInfo);
            // Capped at maxCount * 5 = 100 entries by evicting the oldest, the head of the
            // insertion order.
            if (cpuInfoSet.size() > maxCount * 5) {
                Iterator it = cpuInfoSet.iterator();
                if (it.hasNext()) {
                    it.next();
                    it.remove();
                }
            }
        }
    }

    /**
     * Read once at construction; 0 or less disables every CPU usage calculation here.
     */
    public final int numOfCores = DeviceUtil.getCpuCoreCount(); // cpu核心数
    public ScheduledFuture<?> task = null;
    public final long DELAY_TIME = 500; // 执行任务的间隔时间
    public final ScheduledExecutorService scheduledExecutorService;

    /**
     * 暂停任务
     */
    public void pauseTask() {
        if (task != null) {
            // cancel(false) lets a tick already running finish; the future stays set but
            // cancelled, which lets startTask schedule again.
            task.cancel(false);
        }
    }

    /**
     * 设置任务
     *
     * @param runnable     任务
     * @param initialDelay 初始延迟时间
     * @param delay        延迟时间
     */
    public void startTask(Runnable runnable, long initialDelay, long delay) {
        if (task == null || task.isCancelled()) {
            // With a fixed delay, the DELAY_TIME gap is measured from the end of one run to the
            // start of the next.
            task = scheduledExecutorService.scheduleWithFixedDelay(runnable, initialDelay, delay,
                    TimeUnit.MILLISECONDS);
        }
    }

    private LinkedList<Double> getCpuUsageList(long start, long end) {
        LinkedList<Double> linkedList = new LinkedList();
        synchronized (cpuInfoSet) {
            Iterator it = cpuInfoSet.iterator();
            while (it.hasNext()) {
                CpuInfo cpuInfo = (CpuInfo) it.next();
                // Keeps a sample only if a full DELAY_TIME interval from its start fits before
                // end. With start 1000 and end 3000, a sample at 2400 is kept, one at 2700 is
                // removed, and one at 3100 stops the scan, since later ones are newer.
                if (cpuInfo.startClockTime >= start && cpuInfo.startClockTime <= end - DELAY_TIME) {
                    linkedList.add(cpuInfo.cpuUsage);
                } else if (cpuInfo.startClockTime > end) {
                    break;
                } else {
                    it.remove();
                }
            }
        }
        return linkedList;

    }

    private void putToJSON(JSONObject from, JSONObject to, String key, String to_key) {
        try {
            if (from.has(key)) {
                // Copies the raw value under the new key only when the source has it; a failure is
                // printed and that one key is skipped.
                FFPUtil.safePut(to, to_key, from.opt(key));
            }
        } catch (Exception e) {
             e.printStackTrace();
        }
    }

    private void putToJSON(JSONObject s, JSONObject e, JSONObject to, String key, String to_key) {
        // Values are read as strings and parsed, so numbers and numeric strings both work; a
        // missing or bad value becomes -1 and blocks the delta.
        long s_v = NumberUtils.parseLong(s.optString(key), -1l);
        long e_v = NumberUtils.parseLong(e.optString(key), -1l);
        if (s_v > 0 && e_v > 0) {
            FFPUtil.safePut(to, to_key, e_v - s_v);
        }
    }
}
