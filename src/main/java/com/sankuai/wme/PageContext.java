package com.sankuai.wme;

/**
 * What a route is created from (MemoryGcHook.createRoute and the other route factories take one).
 * The app's instance is the WmRouterHelper.
 */
public interface PageContext {

    static WmRouterHelper getInstance() {
        return WmRouterHelper.getInstance();
    }
}
