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

    /**
     * A page by its route key (for example "compensate_center"): keyed pages are the mtf pages of
     * that name, so this is the mtf page's url as a RouteRequest.
     */
    public RouteRequest buildByKey(String key) {
        return build(buildMtfPage(key).uri);
    }
}
