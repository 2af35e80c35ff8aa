package com.sankuai.meituan.mtlive.core;

import com.sankuai.meituan.mtlive.core.bean.PlayerConfig;

/**
 * Holds the player configuration the host hands in (its remote config). Until one is given,
 * getConfig returns null and the selectors use their built-in defaults.
 */
public final class MTLiveConfigManager {
    private static final MTLiveConfigManager INSTANCE = new MTLiveConfigManager();

    /** The host's player configuration; null until the host sets it. */
    public volatile PlayerConfig config;

    private MTLiveConfigManager() {
    }

    public static MTLiveConfigManager getInstance() {
        return INSTANCE;
    }

    public PlayerConfig getConfig() {
        return config;
    }
}
