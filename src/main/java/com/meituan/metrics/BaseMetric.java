/*
 * Abstract base for metrics contexts that keeps the active flag in enabled and the session id in
 * name; the rule chain and event map getters return null, and every interface method here is
 * final, so subclasses cannot change these behaviours.
 */
package com.meituan.metrics;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;

public abstract class BaseMetric implements MetricsContext {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean enabled;
    public String name;

    @Override
    public final boolean isActive() {
        return this.enabled;
    }

    @Override
    public final void setActive(boolean active) {
        this.enabled = active;
    }

    @Override
    public final String getSessionId() {
        return this.name;
    }

    @Override
    public final void setSessionId(String sessionId) {
        this.name = sessionId;
    }

    @Override
    public final ChainFilter getRuleChain() {
        return null;
    }

    @Override
    public final HashMap<MetricsChain, MetricsItem> getEventMap() {
        return null;
    }
}
