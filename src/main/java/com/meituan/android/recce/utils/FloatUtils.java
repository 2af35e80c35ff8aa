/*
 * Compares two floats within a fixed tolerance, treating two NaNs as equal and a NaN against a
 * number as unequal. If a patch redirect is installed, it can take over the call before the
 * comparison runs.
 */
package com.meituan.android.recce.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FloatUtils {
    /** Tolerance for float comparisons */
    public static final float EPSILON = .00001f;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7952735532607334455L);
    }

    public static boolean isFloatEqual(float a, float b) {
        ChangeQuickRedirect changeQuickRedirect = FloatUtils.changeQuickRedirect;
        // When PatchProxy reports a redirect for this method, its boxed result is returned and the
        // body below is skipped.
        if (PatchProxy.isSupport(new Object[]{new Float(a), new Float(b)}, null, changeQuickRedirect, true, "b14bd78c5f5913395fcf98cddcb09adc", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Float(a), new Float(b)}, null, changeQuickRedirect, true, "b14bd78c5f5913395fcf98cddcb09adc");
        }
        /*
         * All comparisons with NaN return false except for !=
         */
        if (!Float.isNaN(a) && !Float.isNaN(b)) {
            // The less-than test is strict: 1.0f and 1.00002f differ by about 2e-5, which is above
            // EPSILON, so they are unequal. Two equal infinities subtract to NaN, so they also
            // compare unequal here.
            return (Math.abs(b - a) < EPSILON);
        } else if (Float.isNaN(a) && Float.isNaN(b)) {
            // a and b are both NaN
            return true;
        } else {
            // only one is NaN
            return false;
        }
    }

}
