package com.sankuai.wme;

/**
 * Holds the app's page context (the WmRouterHelper that routes are created from) and its Router,
 * for code that has neither at hand.
 */
public class AppContextHolder {

    protected AppContextHolder() {
    }

    public static WmRouterHelper getInstance() {
        return WmRouterHelper.getInstance();
    }

    public static WmRouterHelper getContext() {
        return WmRouterHelper.getInstance();
    }

    public static WmRouterHelper get() {
        return WmRouterHelper.getInstance();
    }

    public static Router getRouter() {
        return Router.getInstance();
    }
}
