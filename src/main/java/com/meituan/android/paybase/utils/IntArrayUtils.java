/*
 * Tests whether an int value appears in an int array, passed as a varargs list, by a linear scan.
 */
package com.meituan.android.paybase.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class IntArrayUtils {
    public static transient /* synthetic */ ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4284064086243664114L);
    }

    private static boolean contains(int target, int... array) {
        // The target is boxed because the patch dispatch takes its arguments as an Object array.
        Object[] objArr = {new Integer(target), array};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true,
                "b8970610db2871c7fd79f36904d6a2d1", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "b8970610db2871c7fd79f36904d6a2d1")).booleanValue();
        } else if (array == null || array.length == 0) {
            return false;
        } else {
            // Returns on the first match, so duplicates do not change the result.
            for (int i : array) {
                if (target == i) {
                    return true;
                }
            }
            return false;
        }
    }
}
