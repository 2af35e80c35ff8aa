// Stand-in for the DDD loader factory (outside code no registry serves; not the original): one DDLoader per business.
package com.meituan.met.mercury.load.core;

import java.util.concurrent.ConcurrentHashMap;

public final class DDLoaderFactory {

    private static final ConcurrentHashMap<String, DDLoader> LOADERS = new ConcurrentHashMap<>();

    private DDLoaderFactory() {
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
}
