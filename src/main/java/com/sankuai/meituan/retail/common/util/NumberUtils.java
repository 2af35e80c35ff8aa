/*
 * Compares floats and doubles with a fixed absolute tolerance of 1e-8 instead of exact equality.
 * Not-equal, greater-than and less-or-equal tests are built on that comparison. The tolerance does
 * not scale with the size of the operands. NaN never equals anything here, because comparing NaN
 * with < is false.
 */
package com.sankuai.meituan.retail.common.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NumberUtils {
    static {
        Paladin.record(-6741423803118268464L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Absolute tolerance for float comparisons; doubleEpsilon plays the same part for doubles.
     */
    public static final float floatEpsilon = 1e-8f;

    public static final double doubleEpsilon = 1e-8;

    public static boolean floatEquals(float x, float y) {
        if (PatchProxy.isSupport(new Object[]{x, y}, null, changeQuickRedirect, true, "ed3cbf9e064066f598f6ed11632ddc0d", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{x, y}, null, changeQuickRedirect, true, "ed3cbf9e064066f598f6ed11632ddc0d");
        } else {
            // The test is strict, so a difference exactly equal to the tolerance counts as
            // unequal.
            return Math.abs(x - y) < floatEpsilon;
        }
    }

    public static boolean floatNotEquals(float x, float y) {
        if (PatchProxy.isSupport(new Object[]{x, y}, null, changeQuickRedirect, true, "fe64190c203d824a7ec6c0ecd66d0f3f", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{x, y}, null, changeQuickRedirect, true, "fe64190c203d824a7ec6c0ecd66d0f3f");
        } else {
            return !floatEquals(x, y);
        }
    }

    public static boolean doubleEquals(double x, double y) {
        if (PatchProxy.isSupport(new Object[]{x, y}, null, changeQuickRedirect, true, "818f0775ef1ea814854d27cd460adba6", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{x, y}, null, changeQuickRedirect, true, "818f0775ef1ea814854d27cd460adba6");
        } else {
            // Example: 0.1 + 0.2 and 0.3 differ by about 5.6e-17, which is below 1e-8, so they
            // count as equal.
            return Math.abs(x - y) < doubleEpsilon;
        }
    }

    public static boolean doubleNotEquals(double x, double y) {
        if (PatchProxy.isSupport(new Object[]{x, y}, null, changeQuickRedirect, true, "9230dc7217ebee1cebe957c0e0fdfc75", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{x, y}, null, changeQuickRedirect, true, "9230dc7217ebee1cebe957c0e0fdfc75");
        } else {
            return !doubleEquals(x, y);
        }
    }

    // True when x is larger than y by more than the tolerance.
    public static boolean greaterThan(double x, double y) {
        // Both parts matter: for 1.0 + 1e-9 against 1.0, x > y holds but the difference is within
        // tolerance, so the result is false; for 1.0 against 2.0 the first test already fails.
        return x > y && !doubleEquals(x, y);
    }

    public static boolean floatLessOrEqual(float x, float y) {
        if (PatchProxy.isSupport(new Object[]{x, y}, null, changeQuickRedirect, true, "39b28d82c7dbfdce18fe4f2f35a5007c", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{x, y}, null, changeQuickRedirect, true, "39b28d82c7dbfdce18fe4f2f35a5007c");
        } else {
            // A value slightly above y but within tolerance still counts as less or equal.
            return x < y || floatEquals(x, y);
        }
    }
}
