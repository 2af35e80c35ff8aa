package com.sankuai.waimai.router.common;

/**
 * A RouterUri table (generated/UriRouter_RouterUri_*), registered with the router's ServiceLoader
 * under this interface. The tables name the route table and this method under several names; each
 * overrides the one it uses, and the table is given to all of them.
 */
public interface IUriAnnotationInit {

    default void init(UriAnnotationHandler handler) {
    }

    default void init(j handler) {
    }

    default void init(k handler) {
    }

    default void a(j handler) {
    }

    default void a(j_2 handler) {
    }
}
