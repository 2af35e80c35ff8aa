package com.meituan.msc.dev.aop;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The cache type each A/B test key is used with, kept so that ABTestCacheTypeAop can flag a key
 * asked for under another cache type than before as a misuse.
 */
public final class MSCABTestManagerAop {

    /** In the order of the cache type numbers: TIMELY 0, MINIAPP 1, GLOBAL 2. */
    public enum CacheType {
        TIMELY,
        MINIAPP,
        GLOBAL
    }

    /** The cache type each test key was first asked with. */
    public static final Map<String, CacheType> cacheTypeMap = new ConcurrentHashMap<>();

    private MSCABTestManagerAop() {
    }
}
