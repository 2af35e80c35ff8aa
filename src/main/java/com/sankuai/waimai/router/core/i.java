package com.sankuai.waimai.router.core;

/**
 * Runs before a handler takes a request; it may change the request and must end with callback.a()
 * to let it go on or callback.a(resultCode) to end it.
 */
public interface i {
    void a(j request, g callback);
}
