package com.sankuai.wme.monitor;

/**
 * Creates the MonitorLogger for a page, named by the page's class name.
 */
public final class MonitorFactory {

    private MonitorFactory() {
    }

    public static MonitorLogger obtain(String name) {
        return new MonitorLogger(name);
    }

    public static MonitorLogger createMonitor(String name) {
        return obtain(name);
    }

    public static MonitorLogger getMonitor(String name) {
        return obtain(name);
    }
}
