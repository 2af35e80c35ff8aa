// Stand-in for the Metrics SDK's traffic report sender (outside SDK absent from the tree; not the original): only the members the app uses.
package com.meituan.metrics.traffic.report;

/**
 * Holds the switch for the SDK's own traffic report; a host that tracks traffic itself turns it off.
 */
public final class TrafficReportSender {
    private static final TrafficReportSender INSTANCE = new TrafficReportSender();

    public volatile boolean trafficReportEnabled = true;

    private TrafficReportSender() {
    }

    public static TrafficReportSender getInstance() {
        return INSTANCE;
    }
}
