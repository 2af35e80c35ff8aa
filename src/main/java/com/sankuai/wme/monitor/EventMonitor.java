package com.sankuai.wme.monitor;

/**
 * Step marks of a monitored task: mark(task, step) records the step through the app's Monitor2
 * (recordEvent) and report() sends the collected values.
 */
public final class EventMonitor {
    private static final EventMonitor INSTANCE = new EventMonitor();

    public static EventMonitor getInstance() {
        return INSTANCE;
    }

    public Monitor2 mark(String taskName, String step) {
        Monitor2 monitor = MonitorManager2.getInstance();
        monitor.recordEvent(taskName, step);
        return monitor;
    }
}
