package com.sankuai.waimai.router.core;

/**
 * Told how a request ended: a(request) when it completed with 200, a(request, resultCode) with any
 * other code (404 when no handler took it, 400 for an empty uri, or what a handler completed with).
 */
public interface e {
    void a(j request);

    void a(j request, int resultCode);
}
