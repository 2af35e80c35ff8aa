/*
 * Turns a double into text with at most two decimals, dropping trailing zeros and a dangling
 * point. formatDecimal and formatAmount pass the same arguments to formatTrimmed, so they return
 * equal strings. Each method first asks PatchProxy whether changeQuickRedirect handles its key,
 * and if so returns the dispatched result instead of running its own body.
 */
package com.sankuai.meituan.retail.order.modules.order.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 数字格式化工具类
 */
public final class NumberFormatUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        com.meituan.android.paladin.Paladin.record(-4241183521349375473L);
    }

    public static String formatDecimal(double d) {
        Object[] objArr = {new Double(d)};
        ChangeQuickRedirect changeQuickRedirect = NumberFormatUtils.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "9d103ee2f072c90879ab0578f3cc04f7", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "9d103ee2f072c90879ab0578f3cc04f7") : formatTrimmed(Double.valueOf(d), 0, 2);
    }

    public static String formatAmount(double d) {
        Object[] objArr = {new Double(d)};
        ChangeQuickRedirect changeQuickRedirect = NumberFormatUtils.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "6ed2e45f230a8df6e2d323e26857aa13", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "6ed2e45f230a8df6e2d323e26857aa13") : formatTrimmed(Double.valueOf(d), 0, 2);
    }

    /**
     * Formats with the given number of decimals and trims trailing zeros (and a trailing dot),
     * keeping at least {@code i} decimals when {@code i} is positive.
     */
    private static String formatTrimmed(Double d, int i, int i2) {
        Object[] objArr = {d, new Integer(i), new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect = NumberFormatUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "437b8c4132e1184edb56786cce725134", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "437b8c4132e1184edb56786cce725134");
        }
        // A null value yields an empty string, and a negative precision is treated as 0.
        if (d == null) {
            return "";
        }
        if (i2 < 0) {
            i2 = 0;
        }
        // String.format uses the default locale. 46 below is the '.' character, so output without
        // a point, such as from a zero precision, is returned untouched.
        String format = String.format("%." + i2 + "f", d);
        int indexOf = format.indexOf(46);
        int length = format.length();
        if (indexOf < 0 || indexOf >= length) {
            return format;
        }
        // A positive minimum moves the stop point past the decimal point plus i digits: with i =
        // 1, "3.00" stops at length 3 and gives "3.0".
        if (i > 0) {
            indexOf += i + 1;
        }
        // Strips zeros, then the point once it is last: "3.00" loses '0', '0' and '.' to become
        // "3", while "2.50" stops at '5' and gives "2.5".
        while (length > indexOf) {
            char charAt = format.charAt(length - 1);
            if (charAt != '0' && charAt != '.') {
                break;
            }
            length--;
        }
        return format.substring(0, length);
    }
}
