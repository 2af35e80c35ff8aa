package com.meituan.passport.utils;

import rx.Observable;

/**
 * Builds a passport request when it is subscribed, not when the page sets it up, handing it the
 * platform values that the request sends.
 */
public final class PageLifecycle {
    /** The client platform sent with passport requests. */
    public static final String PLATFORM = "android";

    private PageLifecycle() {
    }

    public interface Request<T> {
        Observable<T> create(String platform, String onekeyPlatform);
    }

    public static <T> Observable<T> wrap(Request<T> request) {
        return Observable.defer(() -> request.create(PLATFORM, PLATFORM));
    }
}
