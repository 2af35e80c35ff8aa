// Stand-in for the DDD loader factory (outside code no registry serves; not the original): one DDLoader per business.
package com.meituan.met.mercury.load.core;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

public final class DDLoaderFactory {

    private static final ConcurrentHashMap<String, DDLoader> LOADERS = new ConcurrentHashMap<>();

    private static volatile Context context;
    private static volatile DDLoaderEnvironment environment;

    private DDLoaderFactory() {
    }

    /** Keeps the app context and the identity (uuid, user, channel, app id) sent with load requests. */
    public static void init(Context appContext, DDLoaderEnvironment env) {
        context = appContext != null ? appContext.getApplicationContext() : null;
        environment = env;
    }

    public static DDLoader getLoader(String business) {
        DDLoader loader = LOADERS.get(business);
        if (loader == null) {
            DDLoader created = new DDLoader(business);
            loader = LOADERS.putIfAbsent(business, created);
            if (loader == null) {
                loader = created;
            }
        }
        return loader;
    }

    /** Same as getLoader. */
    public static DDLoader create(String business) {
        return getLoader(business);
    }
}
