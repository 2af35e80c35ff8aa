package com.dianping.nvnetwork.shark.monitor.tcp;

/**
 * Outcome of one TCP ping: whether the port could be connected to, and how long that took.
 */
public class TcpPingResult {

    private final boolean reachable;
    private final long costTime;

    public TcpPingResult(boolean reachable, long costTime) {
        this.reachable = reachable;
        this.costTime = costTime;
    }

    public boolean isReachable() {
        return reachable;
    }

    /**
     * Milliseconds the connect took (or waited before failing).
     */
    public long getCostTime() {
        return costTime;
    }
}
