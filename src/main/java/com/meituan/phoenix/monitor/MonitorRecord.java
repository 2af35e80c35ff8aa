package com.meituan.phoenix.monitor;

/**
 * One request handled by a Phoenix session: its url, result code and cost.
 */
public class MonitorRecord {
    public String url;
    public int code;
    public long costMs;

    @Override
    public String toString() {
        return "MonitorRecord{url=" + url + ", code=" + code + ", costMs=" + costMs + "}";
    }
}
