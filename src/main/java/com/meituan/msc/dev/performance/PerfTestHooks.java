package com.meituan.msc.dev.performance;

import android.content.Context;

/**
 * Hooks that perf test mode needs: turning the mode on starts the frame-rate monitor's
 * lifecycle tracking (FpsMonitor registers at most once per process).
 */
public final class PerfTestHooks {

    private PerfTestHooks() {
    }

    public static void apply(Context context, boolean enabled) {
        if (enabled) {
            FpsMonitor.register(context);
        }
    }
}
