/*
 * Helpers for collections, maps and SparseArray that tolerate null and empty input, most of them
 * delegating the emptiness test to CollectionUtil.isEmpty. Size and index checks consult that test
 * first and call size() only when it reports non-empty, so an input it treats as empty gives 0 or
 * false. The two isValidIndex overloads differ only in parameter order and give the same answer.
 */
package com.sankuai.meituan.retail.common.util;

import android.util.SparseArray;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class CollectionUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-562902591669559510L);
    }

    /**
     * Both public isEmpty overloads forward unchanged, so their handling of null is whatever
     * CollectionUtil.isEmpty does.
     */
    public static boolean isEmpty(Collection obj) {
        return CollectionUtil.isEmpty(obj);
    }

    public static boolean isEmpty(Map obj) {
        return CollectionUtil.isEmpty(obj);
    }

    public static int getSize(Collection obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, null, changeQuickRedirect, true, "5269c1f3a15f388d6765e108d9639098", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{obj}, null, changeQuickRedirect, true, "5269c1f3a15f388d6765e108d9639098");
        }
        // Reads size() only after the emptiness test fails, so any input treated as empty yields
        // 0.
        return !CollectionUtil.isEmpty(obj) ? obj.size() : 0;
    }

    private static int getSize(Map obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, null, changeQuickRedirect, true, "a918e148bf47a430ad9e4a28c08fedac", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{obj}, null, changeQuickRedirect, true, "a918e148bf47a430ad9e4a28c08fedac");
        }
        return !CollectionUtil.isEmpty(obj) ? obj.size() : 0;
    }

    /**
     * 判断index值是否合法
     *
     * @param collection 容器
     * @param index      索引
     * @return true index合法
     */
    public static boolean isValidIndex(List<?> collection, int index) {
        if (PatchProxy.isSupport(new Object[]{collection, new Integer(index)}, null, changeQuickRedirect, true, "82dee831f2e7ff703cc799b35a0cd8e4", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{collection, new Integer(index)}, null, changeQuickRedirect, true, "82dee831f2e7ff703cc799b35a0cd8e4");
        }
        // Short-circuit order matters here, because size() is reached only once the list is known
        // non-empty. A list of size 3 accepts indexes 0 to 2 and rejects -1 and 3.
        return !CollectionUtil.isEmpty(collection) && index < collection.size() && index >= 0;
    }

    private static boolean isEmpty(SparseArray<?> obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, null, changeQuickRedirect, true, "2d53ffb915aa861dc94be0d764e8740e", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{obj}, null, changeQuickRedirect, true, "2d53ffb915aa861dc94be0d764e8740e");
        }
        // Checks for null itself, so a null SparseArray returns true without delegating.
        return obj == null || obj.size() == 0;
    }

    private static List<?> createEmptyList() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f34afeebdb5de81c75c2ac940820109e", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f34afeebdb5de81c75c2ac940820109e");
        }
        // Builds a new mutable ArrayList on each call, so one caller adding to it does not affect
        // another.
        return new ArrayList<>();
    }

    /**
     * 判断index值是否合法
     *
     * @param list  容器
     * @param index 索引
     * @return true index合法
     */
    public static <T> boolean isValidIndex(int index, List<T> list) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index), list}, null, changeQuickRedirect, true, "8bd7f8f7155092783efd06e0e84c7f3c", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Integer(index), list}, null, changeQuickRedirect, true, "8bd7f8f7155092783efd06e0e84c7f3c");
        }
        // Same rule as the other overload, written as an early return.
        if (CollectionUtil.isEmpty(list)) {
            return false;
        }
        return index >= 0 && index < list.size();
    }
}
