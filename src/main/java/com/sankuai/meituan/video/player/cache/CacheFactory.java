package com.sankuai.meituan.video.player.cache;

/**
 * Small argument checks shared by the proxy cache classes.
 */
public final class CacheFactory {

    private CacheFactory() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
