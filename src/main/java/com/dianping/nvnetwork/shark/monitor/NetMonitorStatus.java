package com.dianping.nvnetwork.shark.monitor;

/**
 * Quality of the device's network as the monitor judges it; {@link #getType()} is the number
 * reported to pages and servers.
 */
public enum NetMonitorStatus {
    UNKNOWN(0),
    GOOD(1),
    MODERATE(2),
    BAD(3),
    OFFLINE(4);

    private final int type;

    NetMonitorStatus(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
