package com.sankuai.waimai.router.core;

/**
 * What an interceptor or a handler calls when it is done with a request: a() passes it on (to the
 * next interceptor, else to the handler, else to the next handler), a(resultCode) ends it with that
 * code.
 */
public interface g {
    void a();

    void a(int resultCode);
}
