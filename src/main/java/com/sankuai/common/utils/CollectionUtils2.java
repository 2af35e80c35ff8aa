package com.sankuai.common.utils;

import com.sankuai.wme.utils.CollectionUtil;

import java.util.Collection;
import java.util.Map;

/**
 * 集合工具。isEmpty / size 沿用 {@link CollectionUtil}，这里补上调用方用到的其它写法。
 */
public final class CollectionUtils2 extends CollectionUtil {

    private CollectionUtils2() {
    }

    public static boolean isEmpty(final Object[] array) {
        return array == null || array.length == 0;
    }

    /**
     * 同 {@link #isEmpty(Collection)}。
     */
    public static boolean a(final Collection collection) {
        return isEmpty(collection);
    }

    public static boolean isCollectionEmpty(final Collection collection) {
        return isEmpty(collection);
    }

    /**
     * map 中 key 对应的值，map 为空、没有该 key 或值为 null 时返回 defaultValue。
     */
    public static <K, V> V value(final Map<K, V> map, K key, V defaultValue) {
        if (map == null) {
            return defaultValue;
        }
        V v = map.get(key);
        return v == null ? defaultValue : v;
    }

    /**
     * map 中 key 对应值的字符串形式，取不到时返回 defaultValue。
     */
    public static String getString(final Map map, Object key, String defaultValue) {
        if (map == null) {
            return defaultValue;
        }
        Object v = map.get(key);
        return v == null ? defaultValue : String.valueOf(v);
    }
}
