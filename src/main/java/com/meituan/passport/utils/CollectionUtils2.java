/*
 * Null-safe emptiness checks for collections and maps, plus an array concatenation that grows the
 * first array by the lengths of any non-null trailing arrays.
 */
package com.meituan.passport.utils;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public final class CollectionUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4591836827459053237L);
    }

    /**
     * A null collection counts as empty, so callers need no separate null check.
     */
    public static boolean isEmpty(Collection arrayList) {
        return arrayList == null || arrayList.isEmpty() || arrayList.size() == 0;
    }

    /**
     * Like the collection overload, a null map is reported as empty.
     */
    public static boolean isEmpty(Map map) {
        return map == null || map.isEmpty() || map.size() == 0;
    }

    /**
     * Null entries in rest are skipped, and with no rest arrays the same first instance is
     * returned uncopied; e.g. first [a,b] with rest {[c,d,e], null, []} gives totalLength 5 and
     * the result [a,b,c,d,e].
     */
    public static <T> T[] concatArrays(@NonNull T[] first, @NonNull T[]... rest) {
        Object[] objArr = {first, rest};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "75e9bab3a2aed970c081fe7fdce0c5ab", 4611686018427387904L)) {
            return (T[]) ((Object[]) PatchProxy.accessDispatch(objArr, null, redirect, true, "75e9bab3a2aed970c081fe7fdce0c5ab"));
        }
        int restNum = rest.length;
        if (restNum > 0) {
            int totalLength = first.length;
            int pos = first.length;
            for (int i = 0; i < restNum; i++) {
                if (rest[i] != null) {
                    totalLength += rest[i].length;
                }
            }
            // Arrays.copyOf keeps first's runtime component type and pads the new tail with nulls,
            // which the copy loop then fills from pos onward.
            first = Arrays.copyOf(first, totalLength);
            for (int i2 = 0; i2 < restNum; i2++) {
                // Empty arrays are skipped as well as nulls, so pos only advances by lengths that
                // were actually copied.
                if (!(rest[i2] == null || rest[i2].length == 0)) {
                    System.arraycopy(rest[i2], 0, first, pos, rest[i2].length);
                    pos += rest[i2].length;
                }
            }
        }
        return first;
    }
}
