/*
 * Lenient string parsers that return a fixed default instead of throwing. parseFloat and parseInt
 * catch any exception, including the NullPointerException or NumberFormatException from null or
 * malformed text, and return 0, so bad input and a real zero look the same.
 */
package com.meituan.android.recce.pay.view.autochangetext;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NumberParser {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2908944661049378208L);
    }

    public static float parseFloat(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "122f4e27978165528900d7dc537a951d", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "122f4e27978165528900d7dc537a951d")).floatValue();
        }
        // "12.5" gives 12.5f and "1e3" gives 1000.0f; "abc", "" and null all give 0.0f.
        try {
            return Float.parseFloat(str);
        } catch (Exception e) {
            return 0.0f;
        }
    }

    private static int parseInt(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "46d4fee0a511c6629c27af747d77cafd", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "46d4fee0a511c6629c27af747d77cafd")).intValue();
        }
        // "42" gives 42. "12.5" and an overflowing "2147483648" both throw NumberFormatException,
        // so both give 0.
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean parseBoolean(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "86b70a9ace4612c0972039e6ae918820", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "86b70a9ace4612c0972039e6ae918820")).booleanValue();
        }
        // Boolean.parseBoolean is true only for "true" in any letter case; every other string, and
        // null, gives false.
        try {
            return Boolean.parseBoolean(str);
        } catch (Exception e) {
            return false;
        }
    }
}
