package com.sankuai.wme;

/**
 * Router under the name its callers use.
 */
public final class WmeRouter extends Router {

    private static final WmeRouter INSTANCE = new WmeRouter();

    private WmeRouter() {
    }

    public static WmeRouter getInstance() {
        return INSTANCE;
    }
}
