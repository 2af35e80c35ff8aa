package com.meituan.android.paybase.utils;

import java.util.Collection;
import java.util.Iterator;

/**
 * Collection helpers of the pay widgets.
 */
public final class CollectionUtils2 {

    private CollectionUtils2() {
    }

    /**
     * Removes the null entries of the collection in place; a null collection is left alone.
     */
    public static void sanitize(Collection<?> collection) {
        if (collection == null) {
            return;
        }
        Iterator<?> iterator = collection.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() == null) {
                iterator.remove();
            }
        }
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
