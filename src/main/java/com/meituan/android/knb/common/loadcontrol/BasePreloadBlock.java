/*
 * Base for preload units that are handed to the degrade resource manager. Each subclass supplies a
 * version, the name field doubles as the URL, and the reported source name is fixed.
 */
package com.meituan.android.knb.common.loadcontrol;

import com.meituan.android.degrade.interfaces.resource.DegradeResource;

/**
 * 预加载困素基类
 */
public abstract class BasePreloadBlock extends DegradeResource {
    public static final String SOURCE = "KNB";
    public static final String PRERENDER_TYPE = "prerender";

    /**
     * Set once in the constructor and returned by getUrl; submitPreloadBlock also logs it.
     */
    public final String name;

    public BasePreloadBlock(String name) {
        this.name = name;
    }

    @Override
    public final String getUrl() {
        return name;
    }

    @Override
    public final String getName() {
        // Always returns "KNB", the same value that traceWhenPreloadUsed passes to saveResource.
        return SOURCE;
    }
}
