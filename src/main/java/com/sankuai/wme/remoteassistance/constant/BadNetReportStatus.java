package com.sankuai.wme.remoteassistance.constant;

/**
 * What became of a bad network notice: shown, confirmed or cancelled.
 */
public enum BadNetReportStatus {
    SHOW(1),
    CONFIRM(2),
    CANCEL(3);

    private final int value;

    BadNetReportStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
