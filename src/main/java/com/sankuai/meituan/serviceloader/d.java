package com.sankuai.meituan.serviceloader;

import java.util.List;

/**
 * The short name under which part of the code calls ServiceLoader: a() is isInitialized,
 * b(type, key) is getServices and a(type, key, args) is createServices.
 */
public final class d {

    private d() {
    }

    public static boolean a() {
        return ServiceLoader.isInitialized();
    }

    public static <T> List<T> a(Class<T> uiType, String serviceKey, Object... args) {
        return ServiceLoader.createServices(uiType, serviceKey, args);
    }

    public static <T> List<T> b(Class<T> uiType, String serviceKey) {
        return ServiceLoader.getServices(uiType, serviceKey);
    }
}
