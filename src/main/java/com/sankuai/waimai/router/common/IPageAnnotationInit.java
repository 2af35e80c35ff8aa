package com.sankuai.waimai.router.common;

/**
 * A RouterPage table (generated/UriRouter_RouterPage_*), registered with the router's ServiceLoader
 * under this interface.
 */
public interface IPageAnnotationInit {
    void init(PageAnnotationHandler handler);
}
