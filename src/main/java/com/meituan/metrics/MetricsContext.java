/*
 * Context holding a chain-to-item event map, a chain filter, an active flag and a session id.
 */
package com.meituan.metrics;

import java.util.HashMap;

public interface MetricsContext {
    HashMap<MetricsChain, MetricsItem> getEventMap();

    ChainFilter getRuleChain();

    void setActive(boolean on);

    boolean isActive();

    String getSessionId();

    void setSessionId(String value);
}
