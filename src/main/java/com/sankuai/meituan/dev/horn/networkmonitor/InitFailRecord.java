/*
 * Holds one init-failure report built by NetworkMonitor's receiver: the time it arrived and the
 * stack string sent.
 */
package com.sankuai.meituan.dev.horn.networkmonitor;

public final class InitFailRecord {
    public String time, stack;

    public InitFailRecord(String time, String stack) {
        this.time = time;
        this.stack = stack;
    }

    private String getTime() {
        return time;
    }

    private String getStack() {
        return stack;
    }
}
