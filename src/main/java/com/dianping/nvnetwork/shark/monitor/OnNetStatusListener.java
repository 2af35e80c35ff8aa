package com.dianping.nvnetwork.shark.monitor;

/**
 * Told by {@link NetStatusProvider} when the network quality changes (on the main thread).
 */
public interface OnNetStatusListener {
    void onChange(NetMonitorStatus status);
}
