/*
 * Adapter that turns a ValueCallback delivery into the value of a SimpleSettableFuture, so a
 * caller waiting on the future gets the string handed to onReceiveValue.
 */
package com.meituan.msc.modules.service;

import android.webkit.ValueCallback;

import com.meituan.msc.jse.common.futures.SimpleSettableFuture;

public final class FutureValueCallback implements ValueCallback<java.lang.String> {

    public final SimpleSettableFuture future;

    private FutureValueCallback(SimpleSettableFuture future) {
        this.future = future;
    }

    public static ValueCallback<String> create(SimpleSettableFuture future) {
        return new FutureValueCallback(future);
    }

    @Override
    public void onReceiveValue(java.lang.String value) {
        future.set(value);
    }
}
