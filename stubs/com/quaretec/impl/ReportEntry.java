// Stand-in for com.quaretec.impl.ReportEntry: China Unicom auth SDK report record (tag, status, count) (not the original).
package com.quaretec.impl;

public class ReportEntry {
    private final String tag;
    private final int status;
    private final int count;

    public ReportEntry(String tag, int status, int count) {
        this.tag = tag;
        this.status = status;
        this.count = count;
    }

    public String getTag() {
        return tag;
    }

    public int getStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }
}
