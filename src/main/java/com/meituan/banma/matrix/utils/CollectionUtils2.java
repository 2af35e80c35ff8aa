/*
 * Splits lists into fixed-size consecutive chunks and removes null-valued entries from maps.
 * partition checks its arguments and returns a ListPartition. ListPartition is a read-only
 * AbstractList view whose size and elements are computed on each call from the backing list, so no
 * elements are copied up front. removeNullValues changes the given map in place through its
 * entry-set iterator. partition, removeNullValues and ListPartition's constructor and overrides
 * first ask PatchProxy whether to hand the call to accessDispatch; when it does, they return that
 * result instead of running their own body.
 */
package com.meituan.banma.matrix.utils;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CollectionUtils2 {
    /**
     * Read by each PatchProxy.isSupport check in this class; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5771744109874279486L);
    }

    /**
     * Element i of the result is source[i*size, min((i+1)*size, n)); for example, 7 elements with
     * size 3 give [0,3), [3,6) and [6,7). A null list throws NullPointerException, and a size of
     * zero or less throws IllegalArgumentException, both before any view is built.
     */
    public static <T> List<List<T>> partition(List<T> list, int size) {
        Object[] objArr = {list, Integer.valueOf(size)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support for this call, the accessDispatch result is returned and
        // the argument checks below are skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b040e439cebb991502099dc4ce228e08", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b040e439cebb991502099dc4ce228e08");
        }
        if (list == null) {
            throw new NullPointerException("List must not be null");
        } else if (size > 0) {
            return new ListPartition<>(list, size);
        } else {
            throw new IllegalArgumentException("Size must be greater than 0");
        }
    }

    /**
     * A null or empty map is left untouched. Removing through the iterator rather than map.remove
     * lets entries be dropped during the loop without a ConcurrentModificationException. A map
     * whose entry-set iterator does not support remove throws UnsupportedOperationException.
     */
    public static void removeNullValues(@NonNull Map map) {
        Object[] objArr = {map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e03dddcdc3b49beb51d9a2aba9c1580b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e03dddcdc3b49beb51d9a2aba9c1580b");
        } else if (map != null && !map.isEmpty()) {
            Iterator it = map.entrySet().iterator();
            while (it.hasNext()) {
                if (((Map.Entry) it.next()).getValue() == null) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Returns true for null as well as for a collection with no elements.
     */
    private static boolean isEmptyCollection(@NonNull Collection collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Returns true for null as well as for a map with no entries.
     */
    private static boolean isEmptyMap(@NonNull Map map) {
        return map == null || map.isEmpty();
    }

    /** Read-only view of a list split into consecutive sublists of {@code partitionSize} elements. */
    private static final class ListPartition<T> extends AbstractList<List<T>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Chunk length; it is always positive when the view is built through partition.
         */
        public int partitionSize;
        /**
         * Backing list. The sublists returned by get are views over it, so it should not be
         * structurally changed while those sublists are in use.
         */
        public List<T> source;

        private ListPartition(List<T> list, int size) {
            Object[] objArr = {list, Integer.valueOf(size)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "760d422661a072c3fb447920c54aeb70", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "760d422661a072c3fb447920c54aeb70");
                return;
            }
            this.source = list;
            this.partitionSize = size;
        }

        @Override
        public final int size() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4b4cd55324f1111cfbed98f0e0fc2d33", 4611686018427387904L)) {
                return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4b4cd55324f1111cfbed98f0e0fc2d33")).intValue();
            }
            // Ceiling of n / partitionSize: 7 elements with size 3 give ceil(2.33) = 3 chunks, 6
            // elements give exactly 2, and an empty source gives 0.
            return (int) Math.ceil(((double) this.source.size()) / ((double) this.partitionSize));
        }

        @Override
        public final List<T> get(int i) {
            Object[] objArr = {Integer.valueOf(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d4ffc3179b195713244a56178f0ad67e", 4611686018427387904L)) {
                return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d4ffc3179b195713244a56178f0ad67e");
            }
            // size() is recomputed on every call, so the bounds follow the current length of
            // source.
            int size = size();
            if (i < 0) {
                throw new IndexOutOfBoundsException("Index " + i + " must not be negative");
            } else if (i < size) {
                int i2 = this.partitionSize;
                int start = i * i2;
                // The last chunk is cut at source.size(). For 7 elements, size 3 and i = 2, start
                // is 6 and the end is min(9, 7) = 7, giving one element.
                return this.source.subList(start, Math.min(i2 + start, this.source.size()));
            } else {
                throw new IndexOutOfBoundsException("Index " + i + " must be less than size " + size);
            }
        }

        /**
         * Applies the same bounds checks and slicing as get.
         */
        private List<T> getPartition(int i) {
            Object[] objArr = {Integer.valueOf(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d4ffc3179b195713244a56178f0ad67e", 4611686018427387904L)) {
                return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d4ffc3179b195713244a56178f0ad67e");
            }
            int size = size();
            if (i < 0) {
                throw new IndexOutOfBoundsException("Index " + i + " must not be negative");
            } else if (i < size) {
                int i2 = this.partitionSize;
                int start = i * i2;
                return this.source.subList(start, Math.min(i2 + start, this.source.size()));
            } else {
                throw new IndexOutOfBoundsException("Index " + i + " must be less than size " + size);
            }
        }

        @Override
        public final boolean isEmpty() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a20dcdf62136e5822f44447a3fdcb6c3", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a20dcdf62136e5822f44447a3fdcb6c3")).booleanValue();
            }
            // Checking source directly agrees with size() == 0, because any non-empty source
            // yields at least one chunk.
            return this.source.isEmpty();
        }
    }
}
