/*
 * Maps URL path suffixes to UnifiedInterceptor handlers in one process-wide registry, reached
 * through a lazily initialised holder. register stores or replaces a handler under its suffix.
 * findHandler parses the URL's path and returns the first registered handler whose suffix that
 * path ends with. All map access is synchronized on the map itself.
 */
package com.sankuai.meituan.wmnetwork.retrofit.interceptor;

import com.meituan.android.paladin.Paladin;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

public final class PathHandlerRegistry {

    static {
        Paladin.record(-7088389436441006933L);
    }

    /**
     * The nested holder class defers creating the instance until getInstance is first called, and
     * class initialisation makes that creation happen once.
     */
    private static final class InstanceHolder {
        public static PathHandlerRegistry INSTANCE = new PathHandlerRegistry();

        public InstanceHolder() {
        }

        public static PathHandlerRegistry getInstance() {
            return INSTANCE;
        }
    }

    public static PathHandlerRegistry getInstance() {
        return InstanceHolder.getInstance();
    }

    public PathHandlerRegistry() {
        handlers = new HashMap<>();
    }

    /**
     * Guarded by synchronizing on the map itself; callers that touch it directly must do the same.
     */
    public HashMap<String, UnifiedInterceptor> handlers;

    /**
     * 按路径后缀注册处理器
     */
    public final void register(String pathSuffix, UnifiedInterceptor handler) {
        if (pathSuffix == null) return;
        synchronized (handlers) {
            // Registering the same suffix again replaces the earlier handler; a null handler is
            // stored like any other.
            handlers.put(pathSuffix, handler);
        }
    }

    /**
     * 为当前path分配监听器
     */
    public final UnifiedInterceptor findHandler(String url) {
        if (url == null) return null;
        String path = null;
        try {
            path = new URI(url).getPath();
            synchronized (handlers) {
                // When several suffixes match, for example "/list" and "/order/list" for
                // "/order/list", the winner depends on HashMap iteration order.
                for (Map.Entry<String, UnifiedInterceptor> kv : handlers.entrySet()) {
                    if (path.endsWith(kv.getKey())) {
                        return kv.getValue();
                    }
                }
            }
        } catch (URISyntaxException e) {
            // A URL that cannot be parsed has its stack trace printed and yields null.
            e.printStackTrace();
        }
        return null;
    }


}
