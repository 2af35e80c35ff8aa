/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro.monitor;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;

/** Load speed of one page: each marked step's offset in ms from when the monitor was made or last started. */
public class LoadMonitor {
    private long start = SystemClock.elapsedRealtime();
    public final Map<String, Long> steps = new LinkedHashMap<>();
    /** The bundle whose load is tracked. */
    public String bundleName;

    public void setBundleName(String bundleName) {
        this.bundleName = bundleName;
    }

    /** Starts tracking again from now: earlier steps are dropped. */
    public synchronized void start() {
        start = SystemClock.elapsedRealtime();
        steps.clear();
    }

    public synchronized void mark(String step) {
        steps.put(step, SystemClock.elapsedRealtime() - start);
    }
}
