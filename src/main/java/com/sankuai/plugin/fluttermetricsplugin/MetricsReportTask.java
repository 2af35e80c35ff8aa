/*
 * Runs on the metrics thread pool, where handleReportFps submits it, and hands its single
 * CustomFpsSampler, fixed at construction, to the ReportChannelManager singleton for reporting.
 */
package com.sankuai.plugin.fluttermetricsplugin;

import com.meituan.metrics.net.report.ReportChannelManager;
import com.meituan.metrics.util.thread.SafeRunnable;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 在后台任务中上报 Flutter 传入的 FPS 采样结果
 */
final class MetricsReportTask extends SafeRunnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CustomFpsSampler sampler;

    MetricsReportTask(CustomFpsSampler sampler) {
        this.sampler = sampler;
    }

    @Override
    public final void execute() {
        ReportChannelManager.getInstance().report(sampler);
    }
}
