package com.sankuai.xm.base.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Null-safe helpers for collections and arrays.
 */
public class CollectionUtils {

    /**
     * Work done on one element while walking a collection; returning true stops the walk.
     */
    public interface EachCallback<T> {
        boolean run(T item);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static <T> boolean isEmpty(T[] array) {
        return array == null || array.length == 0;
    }

    /**
     * True when any of the collections is null or empty (or none is given).
     */
    public static boolean isAnyEmpty(Collection<?>... collections) {
        if (collections == null || collections.length == 0) {
            return true;
        }
        for (Collection<?> collection : collections) {
            if (isEmpty(collection)) {
                return true;
            }
        }
        return false;
    }

    public static int getSize(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    public static <T> int getSize(T[] array) {
        return array == null ? 0 : array.length;
    }

    /**
     * A new modifiable list of the items; null gives an empty list.
     */
    @SafeVarargs
    public static <T> List<T> asList(T... items) {
        List<T> list = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Replaces the content of container with that of replacement and returns container.
     */
    public static <T> Collection<T> fill(Collection<T> container, Collection<T> replacement) {
        if (container == null) {
            return null;
        }
        container.clear();
        if (replacement != null) {
            container.addAll(replacement);
        }
        return container;
    }

    /**
     * Throws when the array is empty or its length is not len.
     */
    public static <T> void checkNotEmptyAndSameLength(T[] array, int len) throws IllegalStateException {
        int size = getSize(array);
        if (size == 0 || size != len) {
            throw new IllegalStateException("The array's length is 0 or not " + len);
        }
    }
}
