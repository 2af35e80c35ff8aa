package com.sankuai.wme;

/**
 * Debug switch for the Horn router, set from the backdoor dialog. Held in memory only, so the
 * setting is lost when the app process restarts.
 */
public final class HornRouterConfig {

    private static final HornRouterConfig INSTANCE = new HornRouterConfig();

    private volatile boolean enabled;

    private HornRouterConfig() {
    }

    public static HornRouterConfig getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
