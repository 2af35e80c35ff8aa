package com.sankuai.wme.monitor;

/**
 * Records a step of a monitored request or page (for example "start" of "api/order/detail") with
 * the current time, as a FragmentMonitor step mark.
 */
public final class MonitorTracker {

    private static final MonitorTracker INSTANCE = new MonitorTracker();

    private MonitorTracker() {
    }

    public static MonitorTracker getInstance() {
        return INSTANCE;
    }

    public void record(String name, String step) {
        FragmentMonitor.getInstance().mark(name, step);
    }
}
