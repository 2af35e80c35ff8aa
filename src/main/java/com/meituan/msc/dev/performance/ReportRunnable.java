/*
 * A once-a-second task that, while the manager is enabled, samples CPU use and used memory and
 * writes both into the manager's current PerformanceView.
 */
package com.meituan.msc.dev.performance;

import android.content.Context;

import com.meituan.msc.common.utils.DeviceUtils;
import com.meituan.robust.ChangeQuickRedirect;

public final class ReportRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PerformanceManager manager;
    public final Context context;

    public ReportRunnable(PerformanceManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public final void run() {

        // Checked on every run on the scheduler thread, since the flag turns false at the start of
        // each hide.
        if (this.manager.enabled) {
            PerformanceManager.getPerformanceView(this.manager).setCpuUseRate(CpuMonitor
                    .getCpuUseRate());
            PerformanceManager.getPerformanceView(this.manager).setMemoryUsage(DeviceUtils
                    .getUsedMemory(this.context) / 8388608L);
        }
    }
}
