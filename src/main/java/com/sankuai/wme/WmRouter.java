package com.sankuai.wme;

/**
 * Router under the name its callers use.
 */
public final class WmRouter extends Router {

    private static final WmRouter INSTANCE = new WmRouter();

    private WmRouter() {
    }

    public static WmRouter getInstance() {
        return INSTANCE;
    }
}
