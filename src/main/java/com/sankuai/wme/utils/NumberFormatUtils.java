/*
 * Turns numbers into display strings: decimal values go through cached locale-default
 * DecimalFormat instances, fixed-pattern DecimalFormats or BigDecimal rounding to one decimal
 * place, and second counts become colon-separated hours, minutes and seconds. Most methods first
 * ask PatchProxy whether a replacement is registered under their hash and, if so, return its
 * result and skip their own body. The two DecimalFormat fields are shared state, each built on the
 * first call of the method that uses it. The formatNumber and formatPrecise paths and the two
 * BigDecimal methods treat values within 1e-15 of zero as "0" before formatting.
 */
package com.sankuai.wme.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumberFormatUtils {
    public static final double EPSILON = 1.0E-15d;
    /**
     * Built on the first formatShort call and reused afterwards; it keeps at most one fraction
     * digit.
     */
    public static DecimalFormat shortFormat;
    public static DecimalFormat twoDigitFormat;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8061791062831548913L);
    }

    /**
     * The default-locale instance uses DecimalFormat's default half-even rounding and locale
     * grouping, so 3.25 gives "3.2" and 1234.5 gives "1,234.5" in an English locale.
     */
    private static String formatShort(double d) {
        Object[] objArr = {Double.valueOf(d)};
        ChangeQuickRedirect changeQuickRedirect = NumberFormatUtils.changeQuickRedirect;
        // When a patch is registered for this hash, its returned value replaces the whole local
        // body.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "44b0d9b2c965ed54947f91dc62770e99", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "44b0d9b2c965ed54947f91dc62770e99");
        }
        if (shortFormat == null) {
            shortFormat = createShortFormat();
        }
        return shortFormat.format(d);
    }

    /**
     * Trailing zeros are dropped: 2.50 gives "2.5", 3.0 gives "3", 1.456 gives "1.46"; separators
     * follow the default locale.
     */
    public static String formatTwoDecimals(double d) {
        Object[] objArr = {Double.valueOf(d)};
        ChangeQuickRedirect changeQuickRedirect = NumberFormatUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "c2aea13d6bac4ec43af396fc56ed6f25", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "c2aea13d6bac4ec43af396fc56ed6f25");
        }
        if (twoDigitFormat == null) {
            twoDigitFormat = createTwoDigitFormat();
        }
        return twoDigitFormat.format(d);
    }

    private static DecimalFormat createShortFormat() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = NumberFormatUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "93de9c5b123c166ff14d709cccc28c36", 4611686018427387904L)) {
            return (DecimalFormat) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "93de9c5b123c166ff14d709cccc28c36");
        }
        // The cast relies on the default-locale NumberFormat being a DecimalFormat.
        DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance();
        decimalFormat.setMaximumFractionDigits(1);
        decimalFormat.setMinimumFractionDigits(0);
        return decimalFormat;
    }

    private static DecimalFormat createTwoDigitFormat() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = NumberFormatUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "d76eadd78ffaf654c5070d510d22aee4", 4611686018427387904L)) {
            return (DecimalFormat) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "d76eadd78ffaf654c5070d510d22aee4");
        }
        DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance();
        decimalFormat.setMaximumFractionDigits(2);
        decimalFormat.setMinimumFractionDigits(0);
        return decimalFormat;
    }

    /**
     * A null argument throws NullPointerException when unboxed. Near-zero input returns "0". Whole
     * numbers use pattern "0", with no grouping. Any other value uses "0.0#", giving one or two
     * fraction digits: 2.5 gives "2.5", 2.456 gives "2.46".
     */
    public static String formatNumber(Double d) {
        Object[] objArr = {d};
        ChangeQuickRedirect changeQuickRedirect = NumberFormatUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "dfdf3db28ef036cf8fe2ed80f0d8d7fd", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "dfdf3db28ef036cf8fe2ed80f0d8d7fd");
        } else if (isZero(d.doubleValue())) {
            return "0";
        } else {
            // The remainder test catches 4.0 and -3.0, whose remainder is -0.0. A value such as
            // 2.9999999 leaves a remainder near 1, falls through, and prints as "3.0".
            if (isZero(d.doubleValue() % 1.0d)) {
                DecimalFormat decimalFormat = new DecimalFormat("0");
                return decimalFormat.format(d);
            }
            DecimalFormat decimalFormat2 = new DecimalFormat("0.0#");
            return decimalFormat2.format(d);
        }
    }

    /**
     * Same branching as formatNumber, but a non-whole value always gets four fraction digits: 1.5
     * gives "1.5000".
     */
    private static String formatPrecise(Double d) {
        Object[] objArr = {d};
        ChangeQuickRedirect changeQuickRedirect = NumberFormatUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "b80c070c0233389257ec243146c73bf6", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "b80c070c0233389257ec243146c73bf6");
        } else if (isZero(d.doubleValue())) {
            return "0";
        } else {
            if (isZero(d.doubleValue() % 1.0d)) {
                DecimalFormat decimalFormat = new DecimalFormat("0");
                return decimalFormat.format(d);
            }
            DecimalFormat decimalFormat2 = new DecimalFormat("0.0000");
            return decimalFormat2.format(d);
        }
    }

    /**
     * Mode 1 is ROUND_DOWN, so digits past the first decimal are cut toward zero: 2.79 gives
     * "2.7", -2.79 gives "-2.7". Whole numbers keep ".0", so 3.0 gives "3.0".
     */
    public static String formatTruncated(Double d) {
        Object[] objArr = {d};
        ChangeQuickRedirect changeQuickRedirect = NumberFormatUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "0918dfc87d72f2236bce81b4ef85d1ad", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "0918dfc87d72f2236bce81b4ef85d1ad");
        } else if (isZero(d.doubleValue())) {
            return "0";
        } else {
            // BigDecimal.valueOf goes through Double.toString, so 0.1 stays 0.1 rather than its
            // exact binary expansion.
            return BigDecimal.valueOf(d.doubleValue()).setScale(1, 1).toString();
        }
    }

    /**
     * Mode 4 is ROUND_HALF_UP, rounding ties away from zero: 2.25 gives "2.3", -2.25 gives "-2.3".
     */
    public static String formatHalfUp(Double d) {
        Object[] objArr = {d};
        ChangeQuickRedirect changeQuickRedirect = NumberFormatUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "47d1cb05f89345e73568b8d8df0980eb", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "47d1cb05f89345e73568b8d8df0980eb");
        } else if (isZero(d.doubleValue())) {
            return "0";
        } else {
            return BigDecimal.valueOf(d.doubleValue()).setScale(1, 4).toString();
        }
    }

    /**
     * For 3725 seconds: hours 3725/3600 = 1, remainder 125, minutes 125/60 = 2, seconds 5, giving
     * "01:02:05". Hours are not capped, so 90000 gives "25:00:00".
     */
    private static String formatDuration(long j) {
        Object[] objArr = {new Long(j)};
        ChangeQuickRedirect changeQuickRedirect = NumberFormatUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "8a43df452027c10437f1b02ba57e2090", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "8a43df452027c10437f1b02ba57e2090");
        }
        int i = (int) (j / 3600);
        long j2 = j % 3600;
        return padTwoDigits(i) + ":" + padTwoDigits((int) (j2 / 60)) + ":" + padTwoDigits((int) (j2 % 60));
    }

    /**
     * Values 0 to 9 get a leading zero; 10 and above print unchanged.
     */
    private static String padTwoDigits(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect = NumberFormatUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "56c723bd18c066ca886605f4bf239110", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "56c723bd18c066ca886605f4bf239110");
        }
        String str = "" + i;
        if (i == 0) {
            str = "00";
        } else if (i < 10) {
            return "0" + i;
        }
        return str;
    }

    /**
     * Uses an inclusive ±1e-6 band, far looser than isZero's exclusive ±1e-15.
     */
    public static boolean isWithinTolerance(double d) {
        Object[] objArr = {new Double(d)};
        ChangeQuickRedirect changeQuickRedirect = NumberFormatUtils.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "32936ad2a6b571c33ce79ef1062f009f", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "32936ad2a6b571c33ce79ef1062f009f")).booleanValue() : d >= -1.0E-6d && d <= 1.0E-6d;
    }

    /**
     * Has no patch check; NaN compares false both ways and so is not zero.
     */
    public static boolean isZero(double d) {
        return d < 1.0E-15d && d > -1.0E-15d;
    }

    // ---- 调用方使用的其他名字 ----

    public static String format(double d) {
        // The double is autoboxed to Double, so this never hits the null case of formatNumber.
        return formatNumber(d);
    }

    public static String formatDecimal(double d) {
        return formatNumber(d);
    }

    /**
     * A null argument throws NullPointerException inside formatNumber.
     */
    public static String formatPrice(Double d) {
        return formatNumber(d);
    }

    public static String formatYuan(double d) {
        return formatNumber(d);
    }

    /**
     * Goes through the cached locale-aware two-digit format, so unlike formatNumber it can output
     * grouping separators.
     */
    public static String formatAmount(double d) {
        return formatTwoDecimals(d);
    }
}
