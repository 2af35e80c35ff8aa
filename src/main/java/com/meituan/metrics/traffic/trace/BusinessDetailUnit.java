/*
 * Traffic unit that adds a business name, a channel and a background-play flag to the totals and
 * the persist, foreground and single-push state passed to BaseTrafficUnit.
 */
package com.meituan.metrics.traffic.trace;

public class BusinessDetailUnit extends BaseTrafficUnit {
    public String business;
    public String channel;
    public boolean enableBgPlay;

    /**
     * The enablePlay argument is stored as enableBgPlay; the other counters and flags are passed
     * straight to the base constructor.
     */
    public BusinessDetailUnit(long total, long upTotal, boolean isPersist, boolean isForeground, String business, String channel, boolean enablePlay, boolean singlePush) {
        super(total, upTotal, isPersist, isForeground, singlePush);
        this.business = business;
        this.channel = channel;
        this.enableBgPlay = enablePlay;
    }

    /**
     * downTotal and count are not set here, so they come from the base class.
     */
    @Override
    public String toString() {
        return "BusinessDetailUnit{" +
                "total=" + total +
                ", upTotal=" + upTotal +
                ", downTotal=" + downTotal +
                ", business=" + business +
                ", channel=" + channel +
                ", enableBgPlay=" + enableBgPlay +
                ", count=" + count +
                '}';
    }
}
