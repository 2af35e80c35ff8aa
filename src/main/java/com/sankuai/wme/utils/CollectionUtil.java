/*
 * Null-tolerant helpers for collections and maps: emptiness and size checks that treat null as
 * empty, a log description, and list filtering, chunking, mapping and an order-free comparison.
 * Most helpers let a null argument behave like an empty one. The exception is map, which returns
 * null for null.
 */
package com.sankuai.wme.utils;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

import rx.functions.Func1;

public class CollectionUtil {
    public static boolean isEmpty(final Collection collection) {
        return (collection == null) || collection.isEmpty();
    }

    public static boolean isEmpty(final Map map) {
        return (map == null) || map.isEmpty();
    }

    public static boolean isNotEmpty(final Collection collection) {
        return !isEmpty(collection);
    }

    public static boolean isEmptyMap(final Map map) {
        return isEmpty(map);
    }

    /**
     * 日志用的集合描述，例如 "size:3"，null 时为 "null"
     */
    public static String describe(final Collection collection) {
        return collection == null ? "null" : "size:" + collection.size();
    }

    @Nonnull
    public static <T> List<T> filter(List<T> source, Func1<T, Boolean> predicate) {
        // Always returns a new list. For a null or empty source the predicate is never called and
        // the result is empty.
        List<T> result = new ArrayList<>();
        if (!isEmpty(source)){
            for (T t : source) {
                if (predicate.call(t)) {
                    result.add(t);
                }
            }
        }
        return result;
    }

    public static int size(Collection collection) {
        return collection == null ? 0 : collection.size();
    }

    /**
     * 分块
     */
    @Nonnull
    public static <T> List<List<T>> partition(List<T> source, int blockSize) {
        List<List<T>> result = new ArrayList<>();
        if (source == null)
            return result;
        // Elements are cut into blocks of blockSize in order, with the last block holding the
        // remainder: 7 elements with blockSize 3 give blocks of 3, 3 and 1. A blockSize of 0 or
        // less puts each element in its own block, since a size of 1 already meets the limit.
        List<T> temp = new ArrayList<>();
        for(T t : source){
            temp.add(t);
            if(temp.size() >= blockSize){
                result.add(temp);
                temp = new ArrayList<>();
            }
        }
        // Adds the trailing partial block. It is skipped when the size divides evenly, so no empty
        // block appears.
        if (!isEmpty(temp)) {
            result.add(temp);
        }
        return result;
    }

    /**
     * 集合是否相等(类型、大小相同且包含全部元素，不比较顺序)
     */
    public static boolean containsAll(Collection collection1,Collection collection2) {
        // The same reference, including both null, counts as equal.
        if (collection1 == collection2) {
            return true;
        }
        // Runtime classes must match, so an ArrayList never equals a LinkedList with the same
        // elements.
        if (collection2 == null || collection1 == null || collection1.getClass() != collection2.getClass()){
            return false;
        }
        if (size(collection1) != size(collection2)) {
            return false;
        }
        // Equal size plus containsAll does not count duplicates: [a, a, b] and [a, b, b] compare
        // as true.
        return collection1.containsAll(collection2);
    }

    /**
     * 集合映射
     *
     * @param source 被映射的集合
     * @param transform 映射方法
     * @param <T> 新集合元素类型
     * @param <K> 源集合元素类型
     * @return 映射后的集合，source 为 null 时返回 null
     */
    @Nullable
    public static <T, K> List<T> map(List<K> source, Func1<K, T> transform) {
        if (source == null) {
            return null;
        }
        // The result keeps source order and size, with one transform call per element.
        List<T> resultList = new ArrayList<>();
        for (K k : source) {
            resultList.add(transform.call(k));
        }
        return resultList;
    }
}
