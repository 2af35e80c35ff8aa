package com.sankuai.meituan.mtlive.core;

import com.sankuai.meituan.mtlive.core.bean.PlayerConfig;

/**
 * Values of the live/vod core read from the player config that the host hands to
 * MTLiveConfigManager; 0 while no config is set.
 */
public final class LiveCoreConfig {
    private static final LiveCoreConfig INSTANCE = new LiveCoreConfig();

    private LiveCoreConfig() {
    }

    public static LiveCoreConfig getInstance() {
        return INSTANCE;
    }

    /** The in-house player's maximum buffer in KB (the config's maxBufferSizeForMT). */
    public int getDefaultMaxBufferKb() {
        PlayerConfig config = MTLiveConfigManager.getInstance().getConfig();
        return config != null ? config.maxBufferSizeForMT : 0;
    }
}
