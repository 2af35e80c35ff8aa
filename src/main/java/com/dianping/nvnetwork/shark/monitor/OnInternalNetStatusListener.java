package com.dianping.nvnetwork.shark.monitor;

/**
 * Receives each new judgement of the long-link or short-link monitors, the pings and the request
 * result policies, to be merged by {@link NetDataCalculator}.
 */
public interface OnInternalNetStatusListener {
    void onChange(BaseNetStatusData data);
}
