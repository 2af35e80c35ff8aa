package com.sankuai.wme.remoteassistance.constant;

/**
 * Where a bad network was shown, as reported by RemoteAssistanceTracker.reportBadNet.
 */
public enum BadNetReportType {
    TOAST(1),
    DIALOG(2),
    TIME(3);

    private final int value;

    BadNetReportType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
