package com.meituan.msc.lib.interfaces;

/**
 * The MSC app and page a route event belongs to.
 */
public interface AppRuntime {

    String getAppId();

    /**
     * The page path, possibly with a query, e.g. "pages/a?x=1".
     */
    String getPagePath();
}
