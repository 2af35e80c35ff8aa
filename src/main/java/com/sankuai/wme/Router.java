package com.sankuai.wme;

import android.content.Context;

/**
 * Opens pages by path or url: each of the build methods starts a RouteRequest for the given path
 * or url, which the caller fills with extras and then starts (through WmRouterHelper). The other
 * router names in this package (AppRouter, PageRouter, UrlRouter, WmRouter, WmeRouter) are this
 * class under the names their callers use.
 */
public class Router implements PageContext {

    private static final Router INSTANCE = new Router();

    protected Router() {
    }

    public static Router getInstance() {
        return INSTANCE;
    }

    public static Router a() {
        return INSTANCE;
    }

    public RouteRequest build(String path) {
        return new RouteRequest(path);
    }

    /*
     * The same step under the other names callers use.
     */

    public RouteRequest a(String path) {
        return build(path);
    }

    public RouteRequest route(String path) {
        return build(path);
    }

    public RouteRequest routeTo(String path) {
        return build(path);
    }

    public RouteRequest path(String path) {
        return build(path);
    }

    public RouteRequest withPath(String path) {
        return build(path);
    }

    public RouteRequest buildPath(String path) {
        return build(path);
    }

    public RouteRequest fromPath(String path) {
        return build(path);
    }

    public RouteRequest openPath(String path) {
        return build(path);
    }

    public RouteRequest buildPage(String path) {
        return build(path);
    }

    public RouteRequest open(String path) {
        return build(path);
    }

    public RouteRequest navigate(String path) {
        return build(path);
    }

    public RouteRequest createRequest(String path) {
        return build(path);
    }

    public RouteRequest uri(String uri) {
        return build(uri);
    }

    public RouteRequest url(String url) {
        return build(url);
    }

    public RouteRequest fromUrl(String url) {
        return build(url);
    }

    /**
     * A Flutter (mtf) page by its page path.
     */
    public RouteBuilder buildMtfPage(String page) {
        return WmRouterHelper.getInstance().buildMtfPage(page);
    }

    public void openPage(Context context, RouteBuilder route) {
        WmRouterHelper.getInstance().openPage(context, route);
    }
}
