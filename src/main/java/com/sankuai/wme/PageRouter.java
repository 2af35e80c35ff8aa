package com.sankuai.wme;

/**
 * Router under the name its callers use.
 */
public final class PageRouter extends Router {

    private static final PageRouter INSTANCE = new PageRouter();

    private PageRouter() {
    }

    public static PageRouter getInstance() {
        return INSTANCE;
    }

    /*
     * Route factories taking the page context first, as MemoryGcHook.createRoute does.
     */

    public static RouteRequest build(PageContext pageContext, String url) {
        return new RouteRequest(url);
    }

    public static RouteRequest route(PageContext pageContext, String url) {
        return new RouteRequest(url);
    }

    public static RouteRequest createRoute(PageContext pageContext, String url) {
        return new RouteRequest(url);
    }
}
