/*
 * Null-tolerant helpers for List, so callers can test emptiness, membership and length without a
 * separate null check. inArray and size both build on isEmpty, so a null list behaves like an
 * empty one throughout.
 */
package com.meituan.doraemon.api.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 集合操作工具
 */
public final class CollectionUtils {

    /**
     * Hook read by PatchProxy; when a patch is present, each method's body below the isSupport
     * check is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("29c051bf3db5f47053bab860985936ff");
    }

    /**
     * 集合是否为空
     *
     * @param list 传入集合
     * @return 是否为空
     */
    public static <T> boolean isEmpty(List<T> list) {
        if (PatchProxy.isSupport(new Object[]{list}, null, changeQuickRedirect, true, "ea4d757fb57c92762fa65b3e0dbc32a7", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{list}, null, changeQuickRedirect, true, "ea4d757fb57c92762fa65b3e0dbc32a7");
        }
        // A null list counts as empty, so callers never need a separate null test.
        return list == null || list.isEmpty();
    }

    /**
     * 集合是否包含item
     *
     * @param item item
     * @param list 传入集合
     * @return 是否包含
     */
    public static <T> boolean inArray(T item, List<T> list) {
        if (PatchProxy.isSupport(new Object[]{item, list}, null, changeQuickRedirect, true, "2de67be7d7bf6e631e0906e607b9edd8", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{item, list}, null, changeQuickRedirect, true, "2de67be7d7bf6e631e0906e607b9edd8");
        }
        // A null item gives false even if the list holds null entries; otherwise membership
        // follows the list's contains, which compares with equals.
        return item != null && !isEmpty(list) && list.contains(item);
    }

    /**
     * 集合长度
     *
     * @param list 传入集合
     * @return 集合长度
     */
    public static <T> int size(List<T> list) {
        if (PatchProxy.isSupport(new Object[]{list}, null, changeQuickRedirect, true, "3c3723c8fab490d3d9150556ab61bf05", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{list}, null, changeQuickRedirect, true, "3c3723c8fab490d3d9150556ab61bf05");
        }
        // Null yields 0 instead of throwing.
        return isEmpty(list) ? 0 : list.size();
    }

}
