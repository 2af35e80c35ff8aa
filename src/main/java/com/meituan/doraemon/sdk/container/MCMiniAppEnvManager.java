package com.meituan.doraemon.sdk.container;

import com.meituan.doraemon.api.basic.MiniAppEnviroment;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The mini app environment of each open container page, keyed by the page's host (its
 * activity). Keys are held weakly, so a page that is gone does not keep its entry alive.
 */
public final class MCMiniAppEnvManager {

    private static final MCMiniAppEnvManager INSTANCE = new MCMiniAppEnvManager();

    private final Map<Object, MiniAppEnviroment> environments = new WeakHashMap<>();

    private MCMiniAppEnvManager() {
    }

    public static MCMiniAppEnvManager instance() {
        return INSTANCE;
    }

    public synchronized void put(Object key, MiniAppEnviroment environment) {
        if (key != null) {
            environments.put(key, environment);
        }
    }

    public synchronized MiniAppEnviroment get(Object key) {
        return key != null ? environments.get(key) : null;
    }

    public synchronized void remove(Object key) {
        if (key != null) {
            environments.remove(key);
        }
    }
}
