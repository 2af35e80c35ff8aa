package com.sankuai.waimai.router.core;

/**
 * The handler h under the names some callers use: shouldHandle is a(request), handleInternal is
 * a(request, callback).
 */
public abstract class UriHandler extends h {

    protected abstract boolean shouldHandle(UriRequest request);

    protected abstract void handleInternal(UriRequest request, UriCallback callback);

    @Override
    public final boolean a(j request) {
        return shouldHandle((UriRequest) request);
    }

    @Override
    public final void a(j request, g callback) {
        handleInternal((UriRequest) request, UriCallback.of(callback));
    }
}
