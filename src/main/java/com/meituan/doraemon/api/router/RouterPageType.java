package com.meituan.doraemon.api.router;

/**
 * Kind of page a router path leads to; name is the path form of the kind (a mini app path is
 * "doraemon?...").
 */
public enum RouterPageType {
    MINIAPP("doraemon"),
    WEB("web"),
    NATIVE("native");

    public final String name;

    RouterPageType(String name) {
        this.name = name;
    }
}
