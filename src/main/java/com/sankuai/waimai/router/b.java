package com.sankuai.waimai.router;

import com.sankuai.waimai.router.core.d;
import com.sankuai.waimai.router.core.f;
import com.sankuai.waimai.router.core.j;
import com.sankuai.waimai.router.service.ServiceLoader;

import java.util.List;

/**
 * The router: a(root) installs the root handler (AppInitializer installs WmeRouter), a(request)
 * starts a request on it, and a(type) / a(type, key) give the services registered for an
 * interface.
 */
public final class b {
    private static volatile f root;

    private b() {
    }

    public static void a(f rootHandler) {
        root = rootHandler;
    }

    public static f b() {
        return root;
    }

    /**
     * Without a root nothing can take the request: that is reported to core.d, and the request
     * ends with 404.
     */
    public static void a(j request) {
        f current = root;
        if (current == null) {
            d.b(new IllegalStateException("router started before a root handler was set: " + request));
            current = new f();
        }
        current.c(request);
    }

    public static <T> List<T> a(Class<T> type) {
        return ServiceLoader.load(type).getAll();
    }

    public static <T> T a(Class<T> type, String key) {
        return ServiceLoader.load(type).get(key);
    }
}
