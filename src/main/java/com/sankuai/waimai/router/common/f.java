package com.sankuai.waimai.router.common;

import android.net.Uri;

import com.sankuai.waimai.router.core.d;
import com.sankuai.waimai.router.core.g;
import com.sankuai.waimai.router.core.h;

import java.util.HashMap;
import java.util.Map;

/**
 * The page table: paths under c ("wm_router://page") to activities or handlers. A request matches
 * when its scheme and host are c's and its path is registered; the first registration of a path is
 * kept.
 */
public class f extends h {
    public static final String c = "wm_router://page";
    private static final Uri BASE = Uri.parse(c);
    private final Map<String, h> pages = new HashMap<>();

    /**
     * uri is a full page uri under c, e.g. c + "/restaurant".
     */
    public void a(String uri, Class<?> activityClass) {
        put(Uri.parse(uri).getPath(), new com.sankuai.waimai.router.activity.c(activityClass));
    }

    public void a(String uri, h handler) {
        put(Uri.parse(uri).getPath(), handler);
    }

    synchronized void put(String path, h handler) {
        if (pages.containsKey(path)) {
            d.c("page " + path + " already registered, kept the first");
            return;
        }
        pages.put(path, handler);
    }

    private synchronized h find(com.sankuai.waimai.router.core.j request) {
        Uri uri = request.e;
        if (!BASE.getScheme().equalsIgnoreCase(uri.getScheme()) || !BASE.getHost().equalsIgnoreCase(uri.getHost())) {
            return null;
        }
        return pages.get(uri.getPath());
    }

    @Override
    public boolean a(com.sankuai.waimai.router.core.j request) {
        return find(request) != null;
    }

    @Override
    public void a(com.sankuai.waimai.router.core.j request, g callback) {
        find(request).b(request, callback);
    }
}
