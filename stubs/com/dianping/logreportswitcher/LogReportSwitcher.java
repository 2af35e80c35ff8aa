// Stand-in for com.dianping.logreportswitcher.LogReportSwitcher of Dianping's log report switcher (not the original).
package com.dianping.logreportswitcher;

/**
 * The switches that turn log reports (and the libraries reporting them) on or off by name. No
 * switch config is ever loaded here, so every switch has the default its caller gives.
 */
public class LogReportSwitcher {

    private static final LogReportSwitcher INSTANCE = new LogReportSwitcher();

    public static LogReportSwitcher instance() {
        return INSTANCE;
    }

    public boolean isLogReport(String type, boolean defaultValue) {
        return defaultValue;
    }
}
