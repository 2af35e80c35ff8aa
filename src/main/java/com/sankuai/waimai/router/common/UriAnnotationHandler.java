package com.sankuai.waimai.router.common;

import android.net.Uri;
import android.text.TextUtils;

import com.sankuai.waimai.router.core.d;
import com.sankuai.waimai.router.core.g;
import com.sankuai.waimai.router.core.h;
import com.sankuai.waimai.router.core.i;
import com.sankuai.waimai.router.service.ServiceLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The uri route table: scheme, host and path to a handler (an activity named by class or class
 * name, or a handler object), filled by the RouterUri tables and by register/a calls.
 * <p>
 * An empty scheme or host at registration means the root's own (the one it was made with); where
 * the root has none, such a route takes any scheme or host, except the web's (http, https), whose
 * links are for the web container (the regex table's http routes). A request matches a route with the same
 * path whose scheme and host it has; a request uri without scheme or host (e.g. "/web") counts as
 * having the root's, so it matches routes registered with empty ones.
 * <p>
 * The boolean after the target decides what happens when that scheme, host and path already have a
 * route: true replaces it, false keeps the first one (WMRouterManager passes it as "replacement").
 * The interceptors given with a route run before its handler.
 */
public class UriAnnotationHandler extends h implements j, k, j_2 {
    private final String defaultScheme;
    private final String defaultHost;
    private final Map<String, List<Route>> routes = new HashMap<>();

    private static final class Route {
        final String scheme;
        final String host;
        h handler;

        Route(String scheme, String host, h handler) {
            this.scheme = scheme;
            this.host = host;
            this.handler = handler;
        }
    }

    public UriAnnotationHandler(String defaultScheme, String defaultHost) {
        this.defaultScheme = TextUtils.isEmpty(defaultScheme) ? null : defaultScheme;
        this.defaultHost = TextUtils.isEmpty(defaultHost) ? null : defaultHost;
    }

    public void register(String scheme, String host, String path, String activityClassName, boolean replace, i... interceptors) {
        add(scheme, host, path, new com.sankuai.waimai.router.activity.c(activityClassName), replace, interceptors);
    }

    public void register(String scheme, String host, String path, Class<?> activityClass, boolean replace, i... interceptors) {
        add(scheme, host, path, new com.sankuai.waimai.router.activity.c(activityClass), replace, interceptors);
    }

    public void register(String scheme, String host, String path, h handler, boolean replace, i... interceptors) {
        add(scheme, host, path, handler, replace, interceptors);
    }

    @Override
    public void a(String scheme, String host, String path, String activityClassName, boolean replace, i... interceptors) {
        register(scheme, host, path, activityClassName, replace, interceptors);
    }

    public void a(String scheme, String host, String path, Class<?> activityClass, boolean replace, i... interceptors) {
        register(scheme, host, path, activityClass, replace, interceptors);
    }

    public void a(String scheme, String host, String path, h handler, boolean replace, i... interceptors) {
        register(scheme, host, path, handler, replace, interceptors);
    }

    private synchronized void add(String scheme, String host, String path, h handler, boolean replace, i... interceptors) {
        String routeScheme = TextUtils.isEmpty(scheme) ? defaultScheme : scheme;
        String routeHost = TextUtils.isEmpty(host) ? defaultHost : host;
        String routePath = path == null ? "" : path;
        List<Route> list = routes.get(routePath);
        if (list == null) {
            list = new ArrayList<>();
            routes.put(routePath, list);
        }
        Route existing = null;
        for (Route route : list) {
            if (TextUtils.equals(route.scheme, routeScheme) && TextUtils.equals(route.host, routeHost)) {
                existing = route;
                break;
            }
        }
        if (existing != null && !replace) {
            d.c("route " + routeScheme + "://" + routeHost + routePath + " already registered, kept the first");
            return;
        }
        if (interceptors != null) {
            for (i interceptor : interceptors) {
                handler.a(interceptor);
            }
        }
        if (existing != null) {
            existing.handler = handler;
        } else {
            list.add(new Route(routeScheme, routeHost, handler));
        }
    }

    private synchronized h find(com.sankuai.waimai.router.core.j request) {
        Uri uri = request.e;
        String path = uri.getPath() == null ? "" : uri.getPath();
        List<Route> list = routes.get(path);
        if (list == null) {
            return null;
        }
        String scheme = TextUtils.isEmpty(uri.getScheme()) ? defaultScheme : uri.getScheme();
        String host = TextUtils.isEmpty(uri.getHost()) ? defaultHost : uri.getHost();
        for (Route route : list) {
            if ((route.scheme == null ? !"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)
                    : route.scheme.equalsIgnoreCase(scheme))
                    && (route.host == null || route.host.equalsIgnoreCase(host))) {
                return route.handler;
            }
        }
        return null;
    }

    @Override
    public boolean a(com.sankuai.waimai.router.core.j request) {
        return find(request) != null;
    }

    @Override
    public void a(com.sankuai.waimai.router.core.j request, g callback) {
        find(request).b(request, callback);
    }

    /**
     * Fills the table from every RouterUri table registered with the ServiceLoader.
     */
    public void load() {
        for (IUriAnnotationInit table : ServiceLoader.load(IUriAnnotationInit.class).getAll()) {
            table.init(this);
            table.init((j) this);
            table.init((k) this);
            table.a((j) this);
            table.a((j_2) this);
        }
    }
}
