/*
 * Null-tolerant helpers for set-like operations on lists. Only isEmpty is public.
 * symmetricDifference is built from merge and intersect, and contains relies on isEmpty. Every
 * helper that returns a list returns a new ArrayList and leaves its inputs unchanged. addAllItems
 * is the one helper that writes, appending into the list it is given.
 */
package com.sankuai.waimai.crashintercept;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ListUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5617688676655466575L);
    }

    /**
     * Returns a new list with the elements of list that also occur in list2, in list's order and
     * keeping duplicates: [a, b, b, c] with [b, c, d] gives [b, b, c]. Either list being null
     * gives null.
     */
    @Nullable
    private static <T> List<T> intersect(List<T> list, List<T> list2) {
        Object[] objArr = {list, list2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ecb139cc87216d66ca4d34f7b9741c66", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ecb139cc87216d66ca4d34f7b9741c66");
        } else if (list2 == null || list == null) {
            return null;
        } else {
            List arrayList = new ArrayList<>(Arrays.asList(new Object[list.size()]));
            Collections.copy(arrayList, list);
            // The copy has overwritten every placeholder, so retainAll filters only list's own
            // elements.
            arrayList.retainAll(list2);
            return arrayList;
        }
    }

    /**
     * Wraps the arguments in a mutable ArrayList; listOf() with no arguments gives an empty list,
     * but a null array gives null.
     */
    private static <T> List<T> listOf(T... tArr) {
        Object[] objArr = {tArr};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9dad905eacf8e2e3195bfd9a2295574c", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9dad905eacf8e2e3195bfd9a2295574c");
        } else if (tArr == null) {
            return null;
        } else {
            return new ArrayList(Arrays.asList(tArr));
        }
    }

    /**
     * Returns the elements of list that are not in list2, followed by all of list2: [a, b, c] with
     * [b, d] gives [a, c, b, d]. A null list2 gives a plain copy of list, while list itself must
     * be non-null because its size is read first.
     */
    private static <T> List<T> merge(List<T> list, List<T> list2) {
        Object[] objArr = {list, list2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8fcbc8c8e01540daad03101ef043bd2d", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8fcbc8c8e01540daad03101ef043bd2d");
        }
        // 先用占位元素撑开长度，Collections.copy 要求目标列表不短于源列表
        List arrayList = new ArrayList<>(Arrays.asList(new Object[list.size()]));
        Collections.copy(arrayList, list);
        if (list2 != null) {
            // Removing list2's elements before appending them keeps each shared element once, at
            // list2's position; duplicates inside list2 itself are all appended.
            arrayList.removeAll(list2);
            arrayList.addAll(list2);
        }
        return arrayList;
    }

    /**
     * Keeps elements found in exactly one of the two lists: for [a, b, c] and [b, d], merge gives
     * [a, c, b, d], and removing the intersection [b] leaves [a, c, d]. With a null list2 the
     * intersection is null, so the result is a copy of list.
     */
    private static <T> List<T> symmetricDifference(List<T> list, List<T> list2) {
        Object[] objArr = {list, list2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a67e59b23b5e771a37859390a2fc5755", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a67e59b23b5e771a37859390a2fc5755");
        }
        List merge = merge(list, list2);
        List intersect = intersect(list, list2);
        if (intersect != null) {
            merge.removeAll(intersect);
        }
        return merge;
    }

    public static <T> boolean isEmpty(List<T> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f411ae6e849e5a5ae0d3fe725a036899", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f411ae6e849e5a5ae0d3fe725a036899")).booleanValue();
        }
        return list == null || list.isEmpty();
    }

    /**
     * A null element gives false even when the list holds a null, and an empty or null list gives
     * false without a lookup.
     */
    private static <T> boolean contains(T t, List<T> list) {
        Object[] objArr = {t, list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9c4dc69ed931b62826c1196bc5331f19", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9c4dc69ed931b62826c1196bc5331f19")).booleanValue();
        } else if (t == null || isEmpty(list)) {
            return false;
        } else {
            return list.contains(t);
        }
    }

    /**
     * Compares t.equals against each array entry in turn and stops at the first equal one; a null
     * t or a null array gives false.
     */
    private static <T> boolean containsAny(T t, T... tArr) {
        Object[] objArr = {t, tArr};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "977a3300cfb9c204c6d532a83ba9f36c", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "977a3300cfb9c204c6d532a83ba9f36c")).booleanValue();
        } else if (t == null || tArr == null) {
            return false;
        } else {
            for (T t2 : tArr) {
                if (t.equals(t2)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Appends the items in argument order to the given list, which must be non-null and accept
     * additions.
     */
    private static <T> void addAllItems(List<T> list, T... tArr) {
        Object[] objArr = {list, tArr};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c6617bea8cb1dd282865a7d4ffff3e5b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c6617bea8cb1dd282865a7d4ffff3e5b");
        } else {
            list.addAll(Arrays.asList(tArr));
        }
    }

    /**
     * Counts a null list as zero elements, consistent with isEmpty treating null as empty.
     */
    private static <T> int sizeOf(List<T> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c6f2feca7c6df1c858047287ea78c963", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c6f2feca7c6df1c858047287ea78c963")).intValue();
        }
        if (list != null) {
            return list.size();
        }
        return 0;
    }
}
