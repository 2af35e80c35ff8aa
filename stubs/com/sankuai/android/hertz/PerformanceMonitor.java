// Stand-in for the Hertz SDK's PerformanceMonitor (com.sankuai.android.hertz): not the original; logs trace durations only.
package com.sankuai.android.hertz;

public final class PerformanceMonitor {
    private static final PerformanceMonitor INSTANCE = new PerformanceMonitor();

    public static PerformanceMonitor getInstance() {
        return INSTANCE;
    }

    public void startTrace(String name, int type) {
        HertzTimer.start(name + "#" + type);
    }

    public void endTrace(String name, int type) {
        HertzTimer.end(name + "#" + type);
    }
}
