package com.meituan.metrics.traffic.trace;

/**
 * Running traffic totals of one trace unit: total bytes, bytes sent (upTotal), bytes received
 * (downTotal) and the number of records added.
 */
public class BaseTrafficUnit {
    public long total;
    public long upTotal;
    public long downTotal;
    public int count;
    public boolean isPersist;
    public boolean isForeground;
    public boolean singlePush;

    public BaseTrafficUnit(long total, long upTotal, boolean isPersist, boolean isForeground, boolean singlePush) {
        this.total = total;
        this.upTotal = upTotal;
        this.isPersist = isPersist;
        this.isForeground = isForeground;
        this.singlePush = singlePush;
    }

    /** Adds one record of tx sent and rx received bytes to the totals. */
    public void updateNewTraffic(long tx, long rx, boolean isForeground, boolean compressed, boolean countRecord) {
        this.total += tx + rx;
        this.upTotal += tx;
        this.downTotal += rx;
        this.isForeground = isForeground;
        if (countRecord) {
            this.count++;
        }
    }
}
