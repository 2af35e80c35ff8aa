/*
 * Static helpers for lists and sets: null-tolerant emptiness and size checks, builders from
 * varargs, concatenation, a brace-delimited text form, and list set operations. Each set operation
 * works on a copy of the first list, so neither argument is changed.
 */
package com.meituan.mmp.lib.utils;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CollectionUtils2 {
    static {
        Paladin.record(2164400678047975948L);
    }

    public static <T> boolean isEmpty(List<T> items) {
        return items == null || items.isEmpty();
    }

    /**
     * Returns false for a null element or a null or empty container, so callers need not guard
     * either one.
     */
    private static <T> boolean contains(T element, List<T> container) {
        return element != null && !isEmpty(container) && container.contains(element);
    }

    private static <T> void addAll(List<T> container, T... items) {
        container.addAll(Arrays.asList(items));
    }

    /**
     * Keeps every element in argument order, duplicates included; for example [1,2] and [2] give
     * [1,2,2].
     */
    public static <T> List<T> concat(Collection<T>... collections) {
        List<T> list = new ArrayList<>();
        for (Collection<T> col : collections) {
            list.addAll(col);
        }
        return list;
    }

    private static <T> int size(List<T> items) {
        return items == null ? 0 : items.size();
    }

    public static <T> String describe(@Nullable Collection<T> collection) {
        if (collection == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        boolean first = true;
        for (T t : collection) {
            if (first) {
                first = false;
            } else {
                sb.append(", ");
            }
            sb.append(t.toString());
        }
        sb.append("}");
        return sb.toString();
    }

    public static <T> List<T> toList(T... items) {
        if (items == null) {
            return null;
        }
        // Copied into a new ArrayList because Arrays.asList is fixed-size and backed by the array,
        // so this result can grow.
        return new ArrayList<T>(Arrays.asList(items));
    }

    public static <T> Set<T> toSet(T... items) {
        if (items == null) {
            return null;
        }
        return new HashSet<T>(Arrays.asList(items));
    }

    private static <T> List<T> intersection(List<T> a, List<T> b) {
        // Collections.copy needs a destination at least as long as the source, so the list is
        // first filled with a.size() nulls, which the copy then overwrites.
        List<T> intersection = new ArrayList<T>(Arrays.asList((T[]) new Object[a.size()]));
        Collections.copy(intersection, a);
        // Duplicates from a are kept: [1,2,2,3] and [2] give [2,2].
        intersection.retainAll(b);
        return intersection;
    }

    private static <T> List<T> merge(List<T> a, List<T> b) {
        List<T> joined = new ArrayList<T>(Arrays.asList((T[]) new Object[a.size()]));
        Collections.copy(joined, a);

        // Removing b before appending it leaves each element of b once, at the end: [1,2] and
        // [2,3] give [1,2,3].
        joined.removeAll(b);
        joined.addAll(b);
        return joined;
    }

    private static <T> List<T> symmetricDifference(List<T> a, List<T> b) {
        List<T> diff = new ArrayList<T>(Arrays.asList((T[]) new Object[a.size()]));
        Collections.copy(diff, a);
        diff.removeAll(b);

        diff.addAll(b);
        List<T> intersection = new ArrayList<T>(Arrays.asList((T[]) new Object[a.size()]));
        Collections.copy(intersection, a);
        intersection.retainAll(b);

        // Trace: with a=[1,2,3] and b=[2,4], diff is [1,3,2,4] after removeAll and addAll, the
        // intersection is [2], and the result is [1,3,4].
        diff.removeAll(intersection);
        return diff;
    }
}
