/*
 * Process-wide holder for one settable HttpExecutor, reached through a lazily created singleton.
 * Callers install the executor with setExecutor and later obtain it wrapped.
 */
package com.soldedor.ad.network;

import android.content.Context;

public final class HttpEngine {
    private static String TAG = "MidasHttpEngine";

    private HttpExecutor executor;

    private HttpEngine() {
    }

    /**
     * The instance is created when Holder is first touched, and JVM class initialisation makes
     * that happen once.
     */
    static final class Holder {
        private static HttpEngine INSTANCE = new HttpEngine();
    }

    public static void setExecutor(HttpExecutor executor) {
        Holder.INSTANCE.executor = executor;
    }

    public static HttpEngine getInstance() {
        return Holder.INSTANCE;
    }

    public final HttpExecutor newDefaultExecutor() {
        return new AppInfo2();
    }

    public final HttpExecutor wrap(HttpExecutor executor) {
        return new DelegatingExecutor(executor);
    }

    /**
     * Returns null until setExecutor has supplied one. Each call builds a fresh wrapper around the
     * executor current at that moment, so a later setExecutor does not change wrappers already
     * handed out.
     */
    public final HttpExecutor getWrappedExecutor() {
        return this.executor == null ? null : new DelegatingExecutor(this.executor);
    }

    private HttpExecutor createContextExecutor(Context mContext) {
        return new LoadLogger(mContext);
    }
}
