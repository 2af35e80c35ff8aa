/*
 * Wraps another so-package SoResultCallback and, on each result, calls RecceContext.onSoReady with
 * that wrapped callback and the result, leaving it to onSoReady whether and when the wrapped
 * callback is called.
 */
package com.meituan.android.recce.context;

import com.meituan.android.recce.result.Result2;
import com.meituan.robust.ChangeQuickRedirect;

public final class SoResultForwarder implements com.meituan.android.recce.so.SoResultCallback {

    @Override
    public final void onResult(Result2 result) {
        context.onSoReady(callback, result);
    }

    public final RecceContext context;
    /**
     * The inner callback is not invoked by this class; only onSoReady receives it.
     */
    public final com.meituan.android.recce.so.SoResultCallback callback;

    private SoResultForwarder(RecceContext context,
                              com.meituan.android.recce.so.SoResultCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public static com.meituan.android.recce.so.SoResultCallback create(RecceContext context,
                                                                       com.meituan.android.recce.so.SoResultCallback callback) {
        return new SoResultForwarder(context, callback);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
