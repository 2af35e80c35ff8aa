package com.meituan.doraemon.api.router;

/**
 * Opens the page a router request names; returns true when a page was opened.
 */
public interface IPageHandler {
    boolean handle(RouterPageRequest request);
}
