/*
 * Static list helpers: null-tolerant size, emptiness and membership checks, plus intersection,
 * union and symmetric difference that keep list1's order and build new lists instead of changing
 * their inputs.
 */
package com.sankuai.android.spawn.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ListUtils {
    // Robust hotfix hook
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1575943194487253550L);
    }

    private static <T> List<T> intersect(List<T> list1, List<T> list2) {
        Object[] params = {list1, list2};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, true, "61036e4a21d16698dee01f44ae0dd024",
                6917529027641081856L)) {
            return (List<T>) PatchProxy.accessDispatch(params, null, redirect, true,
                    "61036e4a21d16698dee01f44ae0dd024");
        }
        // Collections.copy needs a destination at least as long as the source, so the list is
        // first filled with list1.size() nulls; retainAll then keeps list1's duplicates, e.g.
        // [a,b,a,c] with [a,c] gives [a,a,c].
        List<T> intersection = new ArrayList<>(Arrays.asList((T[]) new Object[list1.size()]));
        Collections.copy(intersection, list1);
        intersection.retainAll(list2);
        return intersection;
    }

    private static <T> List<T> listOf(T... values) {
        // Copies into a new ArrayList so the result can grow, unlike the fixed-size Arrays.asList
        // view.
        return values == null ? null : new ArrayList<>(Arrays.asList(values));
    }

    private static <T> List<T> union(List<T> list1, List<T> list2) {
        List<T> union = new ArrayList<>(Arrays.asList((T[]) new Object[list1.size()]));
        Collections.copy(union, list1);
        // Removing list2's items before appending all of list2 keeps each shared item once, e.g.
        // [a,b,c] and [c,d] give [a,b,c,d].
        union.removeAll(list2);
        union.addAll(list2);
        return union;
    }

    private static <T> List<T> symmetricDifference(List<T> list1, List<T> list2) {
        List<T> symDif = new ArrayList<>(Arrays.asList((T[]) new Object[list1.size()]));
        Collections.copy(symDif, list1);
        symDif.removeAll(list2);
        symDif.addAll(list2);
        // Dropping the intersection from the union leaves items found in just one list: [a,b,c]
        // and [c,d] give [a,b,d].
        symDif.removeAll(intersect(list1, list2));
        return symDif;
    }

    public static <T> boolean isEmpty(List<T> list) {
        return list == null || list.isEmpty();
    }

    private static <T> boolean contains(T object, List<T> list) {
        return object != null && !isEmpty(list) && list.contains(object);
    }

    private static <T> void addAll(List<T> list, T... values) {
        list.addAll(Arrays.asList(values));
    }

    private static <T> int sizeOf(List<T> list) {
        return list == null ? 0: list.size();
    }
}
