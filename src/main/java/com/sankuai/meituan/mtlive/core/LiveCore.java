package com.sankuai.meituan.mtlive.core;

import com.sankuai.meituan.mtlive.core.bean.PlayerTypeConfig;

/**
 * The live core's shared state. playerTypeConfig is the remote player-type config; it stays null
 * until one is set, and PlayerFactory then keeps the default engine.
 */
public final class LiveCore {

    private static final LiveCore INSTANCE = new LiveCore();

    public volatile PlayerTypeConfig playerTypeConfig;

    private LiveCore() {
    }

    public static LiveCore get() {
        return INSTANCE;
    }
}
