package com.sankuai.wme.utils;

import java.util.HashMap;
import java.util.Map;

public final class ObjectCache {
    public static final Map<Long, Object> cache;

    static {
        cache = new HashMap<>(1);
    }

    /**
     * 缓存对象
     *
     * @return 缓存key
     */
    private static <T> long store(T ob) {
        // The key is the current time in milliseconds. A second store in the same millisecond
        // replaces the first object.
        long key = System.currentTimeMillis();
        cache.put(key, ob);
        return key;
    }

    /**
     * 指定位置缓存对象
     *
     * @param key 缓存key
     * @param ob  缓存对象
     */
    private static <T> void put(long key, T ob) {
        cache.put(key, ob);
    }

    /**
     * 根据key获取对象，并删除该缓存对象
     *
     * @param key 缓存key
     * @return 查找到的缓存对象，没有查到则返回 null
     */
    @SuppressWarnings("unchecked")
    public static <T> T remove(long key) {
        // Returns null when the key is absent. A wrong T fails with a cast error in the caller.
        return (T) cache.remove(key);
    }
}
