package com.sankuai.waimai.router;

import com.sankuai.waimai.router.core.UriRequest;

/**
 * The router b under the name some callers use: startUri is b.a(request).
 */
public final class Router {

    private Router() {
    }

    public static void startUri(UriRequest request) {
        b.a(request);
    }
}
