package com.sankuai.battery.core;

import android.content.Context;
import android.os.SystemClock;

import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.metrics.util.TimeUtil;
import com.sankuai.battery.event.ThermalDetail;
import com.sankuai.battery.utils.BatteryUtils;
import com.sankuai.meituan.location.api.MTLocation;
import com.sankuai.meituan.location.api.MTLocationListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Power level statistics: while enabled, samples the process's CPU, memory and (before Android
 * 10) GPU usage every SAMPLE_INTERVAL_SECONDS and keeps the requests, traffic and location fixes
 * of the last minute; ThermalDetail summaries are built from these samples.
 */
public final class AppInfo2 {
    public static final String TAG = "PowerLevelMonitor";
    public static final long SAMPLE_INTERVAL_SECONDS = 5L;
    /**
     * Samples older than this are dropped.
     */
    public static final long SAMPLE_KEEP_MILLIS = 10 * 60 * 1000L;

    public static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    private static final AppInfo2 INSTANCE = new AppInfo2();

    public static AppInfo2 getInstance() {
        return INSTANCE;
    }

    /**
     * One sampled value and when it was taken (wall clock).
     */
    private static final class Sample {
        final long time;
        final double value;

        Sample(long time, double value) {
            this.time = time;
            this.value = value;
        }
    }

    public volatile boolean enabled;
    public Context context;
    public long startUptime;
    public long startCpuTime;
    public long lastUptime;
    public long lastCpuTime;
    public int minThreshold;
    public int maxThreshold;
    public ScheduledFuture<?> reportFuture;
    public volatile ThermalDetail lastDetail;

    private final ConcurrentLinkedQueue<Sample> cpuSamples = new ConcurrentLinkedQueue<>();
    private final ConcurrentLinkedQueue<Sample> memorySamples = new ConcurrentLinkedQueue<>();
    private final ConcurrentLinkedQueue<Sample> gpuSamples = new ConcurrentLinkedQueue<>();
    public final ConcurrentLinkedQueue<ThermalDetail.Metric> metricQueue = new ConcurrentLinkedQueue<>();
    public final ConcurrentLinkedQueue<ThermalDetail.TrafficSample> trafficQueue = new ConcurrentLinkedQueue<>();
    public final ConcurrentLinkedQueue<Long> locationQueue = new ConcurrentLinkedQueue<>();
    private boolean trafficRegistered;

    private AppInfo2() {
    }

    public final MTLocationListener locationListener = new MTLocationListener() {
        @Override
        public void onMTLocationChanged(MTLocation location) {
            if (enabled) {
                locationQueue.add(System.currentTimeMillis());
            }
        }
    };

    public final Runnable cpuSampleTask = new Runnable() {
        @Override
        public void run() {
            if (!enabled) {
                return;
            }
            if (lastUptime <= 0) {
                lastUptime = startUptime;
                lastCpuTime = startCpuTime;
            }
            double usage = BatteryUtils.getCpuUsage(lastUptime, lastCpuTime);
            lastUptime = SystemClock.uptimeMillis();
            lastCpuTime = android.os.Process.getElapsedCpuTime();
            cpuSamples.add(new Sample(System.currentTimeMillis(), usage));
            executor.schedule(this, SAMPLE_INTERVAL_SECONDS, TimeUnit.SECONDS);
        }
    };

    public final Runnable memorySampleTask = new Runnable() {
        @Override
        public void run() {
            if (!enabled) {
                return;
            }
            Runtime runtime = Runtime.getRuntime();
            double used = runtime.totalMemory() - runtime.freeMemory();
            memorySamples.add(new Sample(System.currentTimeMillis(), used / runtime.maxMemory()));
            executor.schedule(this, SAMPLE_INTERVAL_SECONDS, TimeUnit.SECONDS);
        }
    };

    public final Runnable gpuSampleTask = new Runnable() {
        @Override
        public void run() {
            if (!enabled) {
                return;
            }
            double usage = BatteryUtils.getGpuUsage();
            if (usage >= 0) {
                gpuSamples.add(new Sample(System.currentTimeMillis(), usage));
            }
            executor.schedule(this, SAMPLE_INTERVAL_SECONDS, TimeUnit.SECONDS);
        }
    };

    /**
     * Starts collecting request and traffic records from Metrics (once).
     */
    public final Runnable trafficSampleTask = new Runnable() {
        @Override
        public void run() {
            synchronized (AppInfo2.this) {
                if (!trafficRegistered) {
                    trafficRegistered = true;
                    BatteryUtils.registerTrafficListeners(metricQueue, trafficQueue);
                }
            }
        }
    };

    /**
     * Drops records older than a minute and samples older than SAMPLE_KEEP_MILLIS.
     */
    public final Runnable statisticsTask = new Runnable() {
        @Override
        public void run() {
            if (!enabled) {
                return;
            }
            BatteryUtils.removeExpiredRecords(metricQueue, trafficQueue, locationQueue);
            long oldest = System.currentTimeMillis() - SAMPLE_KEEP_MILLIS;
            prune(cpuSamples, oldest);
            prune(memorySamples, oldest);
            prune(gpuSamples, oldest);
            executor.schedule(this, SAMPLE_INTERVAL_SECONDS, TimeUnit.SECONDS);
        }
    };

    /**
     * Summarises the statistics since monitoring started and logs them.
     */
    public final Runnable reportTask = new Runnable() {
        @Override
        public void run() {
            if (!enabled) {
                return;
            }
            lastDetail = buildThermalDetail();
            XLog.d(TAG, "power level detail: " + BatteryUtils.toJson(lastDetail));
        }
    };

    private static void prune(ConcurrentLinkedQueue<Sample> samples, long oldest) {
        while (!samples.isEmpty() && samples.peek().time < oldest) {
            samples.poll();
        }
    }

    /**
     * The statistics of the last minute of records and of all kept samples.
     */
    public ThermalDetail buildThermalDetail() {
        return getDetail(0L, System.currentTimeMillis());
    }

    /**
     * Usage averages and maxima of the samples taken between startTime and endTime (wall
     * clock), with the request, traffic and location counts of the kept records.
     */
    public ThermalDetail getDetail(long startTime, long endTime) {
        ThermalDetail detail = new ThermalDetail();
        double[] cpu = summarise(cpuSamples, startTime, endTime);
        detail.setCpuUsageAverage(cpu[0]);
        detail.setCpuUsageMax(cpu[1]);
        double[] memory = summarise(memorySamples, startTime, endTime);
        detail.setMemoryUsageAverage(memory[0]);
        detail.setMemoryUsageMax(memory[1]);
        if (!gpuSamples.isEmpty()) {
            double[] gpu = summarise(gpuSamples, startTime, endTime);
            detail.setGpuUsageAverage(gpu[0]);
            detail.setGpuUsageMax(gpu[1]);
        }
        List<ThermalDetail.Metric> requests = new ArrayList<>(metricQueue);
        detail.setRequestCount(requests.size());
        long receive = 0L;
        long send = 0L;
        for (ThermalDetail.TrafficSample sample : trafficQueue) {
            receive += sample.maximum;
            send += sample.minimum;
        }
        detail.setTrafficReceive(receive);
        detail.setTrafficSend(send);
        detail.setTrafficTotal(receive + send);
        detail.setLocationCount(locationQueue.size());
        detail.setTime(TimeUtil.formatTimeStamp(endTime));
        return detail;
    }

    /**
     * {average, max} of the samples in [startTime, endTime]; {0, 0} when there are none.
     */
    private static double[] summarise(ConcurrentLinkedQueue<Sample> samples, long startTime, long endTime) {
        double sum = 0;
        double max = 0;
        int count = 0;
        for (Sample sample : samples) {
            if (sample.time >= startTime && sample.time <= endTime) {
                sum += sample.value;
                max = Math.max(max, sample.value);
                count++;
            }
        }
        return new double[]{count > 0 ? sum / count : 0, max};
    }

    /**
     * Forgets all samples and records.
     */
    public void resetStats() {
        cpuSamples.clear();
        memorySamples.clear();
        gpuSamples.clear();
        metricQueue.clear();
        trafficQueue.clear();
        locationQueue.clear();
        lastDetail = null;
    }
}
