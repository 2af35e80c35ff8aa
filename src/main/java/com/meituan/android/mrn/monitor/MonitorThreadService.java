/*
 * Runs monitor report tasks off the caller's thread on one lazily created, process-wide executor.
 * post wraps each task so that any Throwable it raises is logged instead of escaping into the
 * executor.
 */
package com.meituan.android.mrn.monitor;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.jarvis.Jarvis;

import java.util.concurrent.ExecutorService;

public class MonitorThreadService {

    /**
     * Volatile, so the double-checked creation in getExecutor publishes a fully built executor to
     * other threads.
     */
    public static volatile ExecutorService executor;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4809892644274003849L);
    }
    
    private static ExecutorService getExecutor() {
        if (executor == null) {
            // The lock plus second null check ensure concurrent first posts create only one
            // executor.
            synchronized (MonitorThreadService.class) {
                if (executor == null) {
                    executor = Jarvis.newSingleThreadExecutor("MRNMonitorReportThread");
                }
            }
        }
        return executor;
    }

    public static void post(final Runnable task) {
        
        // A null task is ignored rather than submitted.
        if (task == null) {
            return;
        }
        
        getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    if (task != null) {
                        task.run();
                    }
                } catch (Throwable e) {
                    com.facebook.common.logging.b.d("MRNMonitorThreadService", "Runnable.run error:", e);
                }
            }
        });
    }
}
