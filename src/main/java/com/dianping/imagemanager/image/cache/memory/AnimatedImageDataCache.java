package com.dianping.imagemanager.image.cache.memory;

import android.util.LruCache;

/**
 * In-memory cache of the raw bytes of animated images (gif / animated webp) by file path, so a
 * file is not read again each time it is decoded. Bounded by total byte size (1/32 of the heap),
 * least recently used first out.
 */
public class AnimatedImageDataCache {

    private static class InnerClass {
        static final AnimatedImageDataCache INSTANCE = new AnimatedImageDataCache();
    }

    private final LruCache<String, byte[]> cache;

    private AnimatedImageDataCache() {
        int maxSize = (int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 32);
        cache = new LruCache<String, byte[]>(maxSize) {
            @Override
            protected int sizeOf(String key, byte[] value) {
                return value.length;
            }
        };
    }

    public static AnimatedImageDataCache getInstance() {
        return InnerClass.INSTANCE;
    }

    public byte[] get(String key) {
        if (key == null) {
            return null;
        }
        return cache.get(key);
    }

    public void put(String key, byte[] data) {
        if (key == null || data == null) {
            return;
        }
        cache.put(key, data);
    }
}
