package com.meituan.msc.common.lib.multiplex;

/**
 * State of engine multiplexing shared by the MSC and MMP containers; multiplexEnabled says whether
 * one preloaded engine may serve both.
 */
public final class MultiplexManager {
    private static final MultiplexManager INSTANCE = new MultiplexManager();

    public volatile boolean multiplexEnabled;

    public static MultiplexManager getInstance() {
        return INSTANCE;
    }
}
