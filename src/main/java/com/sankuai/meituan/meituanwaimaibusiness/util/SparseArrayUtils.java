/*
 * Provides value and key lookups on android.util.SparseArray. Two search styles coexist:
 * containsValue relies on SparseArray.indexOfValue, which compares by reference, while
 * containsValueOrNull goes through the indexOfValue here, which compares with equals and sends a
 * null query to indexOfNullValue. Results are positions in the array, not keys; keyAt turns a
 * position into its key.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SparseArrayUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3712100222546021833L);
    }



    /**
     * Compares by reference: if new String("a") is stored, querying with a different "a" instance
     * gives false.
     */
    private static <T> boolean containsValue(@NonNull SparseArray<T> sparseArray, @Nullable T value) {
        Object[] objArr = {sparseArray, value};
        ChangeQuickRedirect changeQuickRedirect = SparseArrayUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "7a6ceb5f808fd10a2423c17313c0a655", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "7a6ceb5f808fd10a2423c17313c0a655")).booleanValue();
        }
        return sparseArray.indexOfValue(value) != -1;
    }

    private static <T> boolean containsValueOrNull(@NonNull SparseArray<T> sparseArray, @Nullable T value) {
        Object[] objArr = {sparseArray, value};
        ChangeQuickRedirect changeQuickRedirect = SparseArrayUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "542c81fa9e8b13ab2a748f705bfbca0f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "542c81fa9e8b13ab2a748f705bfbca0f")).booleanValue();
        }
        return indexOfValue(sparseArray, value) != -1;
    }

    private static <T> boolean containsKey(@NonNull SparseArray<T> sparseArray, int key) {
        Object[] objArr = {sparseArray, new Integer(key)};
        ChangeQuickRedirect changeQuickRedirect = SparseArrayUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "97173327cb85729c9705b19fbfda5676", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "97173327cb85729c9705b19fbfda5676")).booleanValue();
        }
        return sparseArray.indexOfKey(key) != -1;
    }

    /**
     * Walks positions in ascending key order and returns the first whose value equals t, so
     * duplicate values resolve to the lowest key. A null t goes to indexOfNullValue. If the loop
     * finds nothing, the result comes from the platform's reference-based search.
     */
    private static <T> int indexOfValue(@NonNull SparseArray<T> sparseArray, T t) {
        Object[] objArr = {sparseArray, t};
        ChangeQuickRedirect changeQuickRedirect = SparseArrayUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "a11ae1e7bcf08753b1c48ce5825a5eda", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "a11ae1e7bcf08753b1c48ce5825a5eda")).intValue();
        } else if (t == null) {
            return indexOfNullValue(sparseArray);
        } else {
            int size = sparseArray.size();
            for (int i = 0; i < size; i++) {
                if (sparseArray.valueAt(i).equals(t)) {
                    return i;
                }
            }
            return sparseArray.indexOfValue(t);
        }
    }

    /**
     * Returns the position of the first null value, or -1 when there is none, including for an
     * empty array. Example: values [x, null, null] give 1.
     */
    private static <T> int indexOfNullValue(@NonNull SparseArray<T> sparseArray) {
        Object[] objArr = {sparseArray};
        ChangeQuickRedirect changeQuickRedirect = SparseArrayUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "2820d97338f31eee7041d2621d603c9d", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "2820d97338f31eee7041d2621d603c9d")).intValue();
        }
        int size = sparseArray.size();
        for (int i = 0; i < size; i++) {
            if (sparseArray.valueAt(i) == null) {
                return i;
            }
        }
        return -1;
    }
}
