package com.sankuai.wme;

/**
 * Router under the name its callers use.
 */
public final class UrlRouter extends Router {

    private static final UrlRouter INSTANCE = new UrlRouter();

    private UrlRouter() {
    }

    public static UrlRouter getInstance() {
        return INSTANCE;
    }
}
