package com.sankuai.wme;

/**
 * Router under the name its callers use.
 */
public final class AppRouter extends Router {

    private static final AppRouter INSTANCE = new AppRouter();

    private AppRouter() {
    }

    public static AppRouter getInstance() {
        return INSTANCE;
    }

    public static AppRouter get() {
        return INSTANCE;
    }
}
