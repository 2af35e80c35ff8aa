/*
 * Null-tolerant helpers for collections and arrays. isEmpty and getSize treat null as empty with
 * size 0, and the checkNotEmptyAndSameLength overloads build on getSize to throw
 * IllegalStateException for a null, empty or wrongly sized array. fill uses isEmpty to copy one
 * collection into another in place, and asList boxes an int array into a List<Integer>. Each
 * method first consults PatchProxy with the shared changeQuickRedirect field and returns the
 * dispatched result when isSupport reports true.
 */
package com.sankuai.xm.chatkit.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * @function 用于 Collection 和数组的工具方法
 */
public class CollectionUtils {
    /**
     * Static and shared by all methods; it is passed to every PatchProxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public CollectionUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "669cad4fa2a23da05b7eff6d19aac3cb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "669cad4fa2a23da05b7eff6d19aac3cb", new Class[0], Void.TYPE);
        }
    }

    /**
     * Boxes each int into a List<Integer> in array order; data must not be null, because its
     * length is read first.
     */
    public static List<Integer> asList(int[] data) {
        if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, "5891a5df36a1ae5ecfc8d3356c1a1faf", 4611686018427387904L, new Class[]{int[].class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, "5891a5df36a1ae5ecfc8d3356c1a1faf", new Class[]{int[].class}, List.class);
        }
        // An empty array returns Collections.emptyList(), which cannot be modified, while a
        // non-empty one returns a new ArrayList, so adding to or removing from the result works
        // only when data had elements.
        if (data.length == 0) {
            return Collections.emptyList();
        }
        List<Integer> result = new ArrayList<Integer>(data.length);
        for (int i : data) {
            result.add(i);
        }
        return result;
    }

    /**
     * 判断List（！！！谨慎使用，请勿用于Array，可以使用后面的方法）是否为空
     */
    public static boolean isEmpty(Collection<?> list) {
        if (PatchProxy.isSupport(new Object[]{list}, null, changeQuickRedirect, true, "d2e50058ce2efcce8a1e0a79a851f2e5", 4611686018427387904L, new Class[]{Collection.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{list}, null, changeQuickRedirect, true, "d2e50058ce2efcce8a1e0a79a851f2e5", new Class[]{Collection.class}, Boolean.TYPE)).booleanValue();
        }
        // Null counts as empty, so callers need no separate null check.
        return list == null || list.isEmpty();
    }

    /**
     * 得到List的大小（！！！谨慎使用，请勿用于Array，可以使用后面的方法）
     */
    public static int getSize(Collection<?> list) {
        if (PatchProxy.isSupport(new Object[]{list}, null, changeQuickRedirect, true, "edb94d3594d01f8d88d284a7db8de99e", 4611686018427387904L, new Class[]{Collection.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{list}, null, changeQuickRedirect, true, "edb94d3594d01f8d88d284a7db8de99e", new Class[]{Collection.class}, Integer.TYPE)).intValue();
        }
        return list == null ? 0 : list.size();
    }

    /**
     * 使用一个Collection的元素替代另一个里面的元素
     *
     * @param container 将要被替换的容器
     * @param replacement 替代品
     * @return containner本身，如果containner为null则返回replacement
     */
    public static <T> Collection<T> fill(Collection<T> container, Collection<T> replacement) {
        if (PatchProxy.isSupport(new Object[]{container, replacement}, null, changeQuickRedirect, true, "dd08a990658c791e34236fe5df1ac718", 4611686018427387904L, new Class[]{Collection.class, Collection.class}, Collection.class)) {
            return (Collection) PatchProxy.accessDispatch(new Object[]{container, replacement}, null, changeQuickRedirect, true, "dd08a990658c791e34236fe5df1ac718", new Class[]{Collection.class, Collection.class}, Collection.class);
        }
        // A null container hands back the replacement reference itself, so later changes through
        // either reference affect the same collection.
        if (container == null) {
            return replacement;
        }
        // The container is cleared first, so a null or empty replacement leaves it empty;
        // otherwise the elements of replacement are added through addAll.
        container.clear();
        if (!isEmpty(replacement)) {
            container.addAll(replacement);
        }
        return container;
    }

    /**
     * 判断数组是否为空，返回True的话即可以确定array为null或其长度为0
     */
    public static <T> boolean isEmpty(T[] array) {
        if (PatchProxy.isSupport(new Object[]{array}, null, changeQuickRedirect, true, "3f33aab36b1509fcd15c1a409216a332", 4611686018427387904L, new Class[]{Object[].class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{array}, null, changeQuickRedirect, true, "3f33aab36b1509fcd15c1a409216a332", new Class[]{Object[].class}, Boolean.TYPE)).booleanValue();
        }
        return array == null || array.length == 0;
    }

    /**
     * 得到数组的长度
     */
    public static <T> int getSize(T[] array) {
        if (PatchProxy.isSupport(new Object[]{array}, null, changeQuickRedirect, true, "5f8eea02d9c1dab9b75fc98c3f36e155", 4611686018427387904L, new Class[]{Object[].class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{array}, null, changeQuickRedirect, true, "5f8eea02d9c1dab9b75fc98c3f36e155", new Class[]{Object[].class}, Integer.TYPE)).intValue();
        }
        return array == null ? 0 : array.length;
    }

    /**
     * 判断两个数组是否非空且长度相同
     */
    public static <T1, T2> void checkNotEmptyAndSameLength(T1[] arrayA, T2[] arrayB) throws IllegalStateException {
        if (PatchProxy.isSupport(new Object[]{arrayA, arrayB}, null, changeQuickRedirect, true, "5173d73c509bc5ad4b230d97055e37a6", 4611686018427387904L, new Class[]{Object[].class, Object[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arrayA, arrayB}, null, changeQuickRedirect, true, "5173d73c509bc5ad4b230d97055e37a6", new Class[]{Object[].class, Object[].class}, Void.TYPE);
            return;
        }
        // Null arrays count as length 0 through getSize. A null array, two empty arrays, or
        // lengths 3 and 4 all throw, while lengths 3 and 3 pass.
        int lenA = getSize(arrayA);
        int lenB = getSize(arrayB);
        if (lenA == 0 || lenA != lenB) {
            throw new IllegalStateException("The two arrays's length is 0 or different");
        }
    }

    /**
     * 判断数组是否非空且长度为len
     */
    public static <T> void checkNotEmptyAndSameLength(T[] array, int len) throws IllegalStateException {
        if (PatchProxy.isSupport(new Object[]{array, new Integer(len)}, null, changeQuickRedirect, true, "242a5e4c690b0b3f75618318b7e3b84a", 4611686018427387904L, new Class[]{Object[].class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{array, new Integer(len)}, null, changeQuickRedirect, true, "242a5e4c690b0b3f75618318b7e3b84a", new Class[]{Object[].class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A len of 0 or less can never pass: a null or empty array fails the first test, and any
        // other length differs from len. With len 2, a two-element array passes and a
        // three-element one throws.
        int hasLen = getSize(array);
        if (hasLen == 0 || hasLen != len) {
            throw new IllegalStateException("The array's length is 0 or not " + len);
        }
    }
}
