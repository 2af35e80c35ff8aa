/*
 * List helpers that treat a null list as empty.
 */
package com.rentenia.android.utils;

import java.util.Collection;
import java.util.List;

public final class ListUtils {
    private static <T> T getItem(List<T> data, int position) {
        // Returns null for a null list, for a position at or past the end, and for a stored null
        // element.
        if (data != null && data.size() > position) {
            return data.get(position);
        }
        return null;
    }
    private static int size(List data) {
        return data == null ? 0 : data.size();
    }
    private static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
