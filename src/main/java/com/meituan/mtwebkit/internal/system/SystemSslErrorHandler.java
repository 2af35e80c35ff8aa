/*
 * Adapts an Android SslErrorHandler to MTSslErrorHandler by forwarding proceed and cancel,
 * unchanged, to the handler given to the constructor.
 */
package com.meituan.mtwebkit.internal.system;

import android.webkit.SslErrorHandler;

import com.meituan.android.paladin.Paladin;
import com.meituan.mtwebkit.MTSslErrorHandler;

public final class SystemSslErrorHandler extends MTSslErrorHandler {
    static {
        Paladin.record(-37228889991957740L);
    }

    /**
     * This field is read on every call, so reassigning it redirects later proceed and cancel
     * calls.
     */
    public SslErrorHandler sslErrorHandler;

    public SystemSslErrorHandler(SslErrorHandler sslErrorHandler) {
        this.sslErrorHandler = sslErrorHandler;
    }

    @Override
    public final void proceed() {
        sslErrorHandler.proceed();
    }

    @Override
    public final void cancel() {
        sslErrorHandler.cancel();
    }
}
