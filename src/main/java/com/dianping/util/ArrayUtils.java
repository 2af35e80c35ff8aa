/*
 * Returns the smallest value of a float array in one linear pass.
 */
package com.dianping.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ArrayUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1862770046255814103L);
    }

    public static float getMinInArray(float[] src) {

        // Tracks the index of the smallest value, keeping the earlier one on ties; an empty array
        // throws at src[0].
        int minIndex = 0;
        for (int i = 1, length = src.length; i < length; i++) {
            if (src[minIndex] > src[i]) {
                minIndex = i;
            }
        }
        return src[minIndex];
    }

}
