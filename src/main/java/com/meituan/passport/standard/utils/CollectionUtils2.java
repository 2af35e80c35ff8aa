/*
 * Null-tolerant emptiness checks for collections and maps, with a shared log prefix; a null
 * argument counts as empty.
 */
package com.meituan.passport.standard.utils;

import java.util.Collection;
import java.util.Map;

/**
 * collection 工具类.
 */
public final class CollectionUtils2 {

    public static final String LOG_PREFIX = "Passport-standard-->";

    /**
     * 判断集合是否是空.
     * @param collection 集合.
     */
    public static boolean isCollectionEmpty(final Collection collection) {
        // The null test comes first, so isEmpty and size are never called on a null reference.
        return collection == null || collection.isEmpty() || collection.size() == 0;
    }

    /**
     * 判断集合是否是空.
     * @param map map.
     */
    public static boolean isMapEmpty(final Map map) {
        return map == null || map.isEmpty() || map.size() == 0;
    }
}
