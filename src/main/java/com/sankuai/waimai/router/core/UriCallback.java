package com.sankuai.waimai.router.core;

/**
 * The callback g under the names some callers use: onNext is a(), onComplete is a(resultCode). Every
 * callback the router hands out is one of these.
 */
public interface UriCallback extends g {

    default void onNext() {
        a();
    }

    default void onComplete(int resultCode) {
        a(resultCode);
    }

    static UriCallback of(final g callback) {
        if (callback instanceof UriCallback) {
            return (UriCallback) callback;
        }
        return new UriCallback() {
            @Override
            public void a() {
                callback.a();
            }

            @Override
            public void a(int resultCode) {
                callback.a(resultCode);
            }
        };
    }
}
