/*
 * Tracks one page's memory while it is registered with the shared MemoryMonitorHolder. Each
 * recordMemory call updates the running peak and valley. One-off samples for entry, FFP and leave
 * go through consumer objects, and the entry and FFP consumers write back via the static setters.
 * start registers, stop unregisters, and onPageLeave unregisters and then queues a leave sample
 * tied to the tracker. The start, schedule and leave methods do nothing when the global or
 * per-name rollback switch is on.
 */
package com.meituan.msc.modules.reporter.memory;

import com.meituan.msc.modules.engine.MSCHornRollbackConfig;
import com.meituan.msc.modules.page.render.PageLoadTracker;

/**
 * 页面内存的采样汇报, 主要是进入时的"点"采样, 以及页面运行期间的"全区间"内存变化采样.
 */

public final class PageMemoryReporter implements MemoryMonitor {
    public boolean registered = false;

    /**
     * All four readings use -1 for "not yet recorded", and a report sent before a reading arrives
     * carries that -1.
     */
    public int peakMemory = -1;
    public int valleyMemory = -1;
    public int enterMemory = -1;
    public int ffpMemory = -1;

    public String pageName;

    public final MemoryMonitorHolder monitor;

    public PageMemoryReporter(String name) {
        this.monitor = MemoryMonitorHolder.getInstance();
        this.pageName = name;
    }

    @Override
    public final void recordMemory(int memorySize) {
        if (memorySize > peakMemory) {
            peakMemory = memorySize;
        }

        // Because -1 means unset, the first sample always becomes the valley. For example, samples
        // 120, 90, 150 end with peak 150 and valley 90.
        if (valleyMemory < 0 || memorySize < valleyMemory) {
            valleyMemory = memorySize;
        }
    }

    /**
     * 触发进入页面时的内存采样
     */
    public final void scheduleEnterSample() {
        if (MSCHornRollbackConfig.isRollbackPageMemoryReport()
                || MSCHornRollbackConfig.isRollbackPageMemoryReportAppId(pageName)) {
            return;
        }

        // The enter sample is queued only while no enter value is stored. Calls made before the
        // first callback lands can therefore each queue another sample.
        if (enterMemory < 0) {
            monitor.getSampler().sample(EnterMemoryConsumer.create(this));
        }
    }

    public static void setEnterMemory(PageMemoryReporter reporter, Integer memory) {
        reporter.enterMemory = memory;
    }

    /**
     * 触发 FFP 时的内存采样
     */
    private void scheduleFfpSample() {
        if (MSCHornRollbackConfig.isRollbackPageMemoryReport()
                || MSCHornRollbackConfig.isRollbackPageMemoryReportAppId(pageName)) {
            return;
        }

        monitor.getSampler().sample(new FfpMemoryConsumer(this));
    }

    public static void setFfpMemory(PageMemoryReporter reporter, Integer memory) {
        reporter.ffpMemory = memory;
    }

    private void register() {
        if (MSCHornRollbackConfig.isRollbackPageMemoryReport()
                || MSCHornRollbackConfig.isRollbackPageMemoryReportAppId(pageName)) {
            return;
        }

        if (registered) {
            return;
        }
        monitor.register(this);
        registered = true;
    }

    private void unregister() {
        if (MSCHornRollbackConfig.isRollbackPageMemoryReport()
                || MSCHornRollbackConfig.isRollbackPageMemoryReportAppId(pageName)) {
            return;
        }

        if (!registered) {
            return;
        }
        monitor.unregister(this);
        registered = false;
    }

    public final void start() {
        if (MSCHornRollbackConfig.isRollbackPageMemoryReport()
                || MSCHornRollbackConfig.isRollbackPageMemoryReportAppId(pageName)) {
            return;
        }

        // This repeats register()'s guard inline, and the flag keeps the reporter from being
        // registered twice.
        if (!registered) {
            monitor.register(this);
            registered = true;
        }
    }

    /**
     * 停止内存监测
     */
    public final void stop(){
        unregister();
    }

    /**
     * 停止内存监测, 并采样离开页面时的内存后上报
     */
    public final void onPageLeave(final PageLoadTracker tracker) {
        if (MSCHornRollbackConfig.isRollbackPageMemoryReport()
                || MSCHornRollbackConfig.isRollbackPageMemoryReportAppId(pageName)) {
            return;
        }

        // Unregistering happens before the leave sample is requested, so the monitor is detached
        // first.
        unregister();
        monitor.getSampler().sample(new LeaveMemoryConsumer(this, tracker));
    }

    public static void reportPageMemory(final PageMemoryReporter reporter, final PageLoadTracker tracker, Integer lastMemory) {
        tracker.record("msc.page.memory")
                .tag("peakMemory", reporter.peakMemory)
                .tag("valleyMemory", reporter.valleyMemory)
                .tag("enterMemory", reporter.enterMemory)
                .tag("ffpMemory", reporter.ffpMemory)
                .tag("leaveMemory", lastMemory)
                .value((double) (reporter.peakMemory - reporter.valleyMemory))
                .send();
    }
}
