/*
 * Converts between strings and numbers for display and input. Parsers turn text into Integer,
 * Long, Double or a two-decimal money value. On empty or malformed input they return zero or a
 * caller-given default instead of throwing, and they log parse exceptions through AppLogger.
 * Formatters render doubles with DecimalFormat or BigDecimal scaling, and render a count of
 * seconds as an HH:mm:ss clock, while regex checks classify plain integer and decimal strings.
 * Public wrappers fix the scale or default and delegate to private workers; the only shared state
 * is the static patch redirect field.
 */
package com.sankuai.meituan.retail.util;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.AppLogger;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

public final class NumberUtils {
    /**
     * Methods that start with a PatchProxy.isSupport check read this into a local; when a patch
     * applies, the value from PatchProxy.accessDispatch is returned and the method body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2549799820738056101L);
    }

    /**
     * When doubleEquals finds no fractional part the value prints with no decimals; otherwise it
     * prints with one or two decimals using DecimalFormat's default half-even rounding, so 2.0
     * gives "2", 2.5 gives "2.5" and 2.125 gives "2.12". A null argument throws
     * NullPointerException on unboxing.
     */
    @Deprecated
    private static String formatDecimal(Double d) {
        if (0.0d == d.doubleValue()) {
            return "0";
        }
        return com.sankuai.meituan.retail.common.util.NumberUtils.doubleEquals(d.doubleValue() % 1.0d, 0.0d) ? new DecimalFormat("0").format(d) : new DecimalFormat("0.0#").format(d);
    }

    /**
     * Uses the same whole-number test as formatDecimal, but a fractional value is always rounded
     * or padded to exactly four places, so 1.5 gives "1.5000" while 3.0 gives "3".
     */
    private static String formatFourDecimals(Double d) {
        if (0.0d == d.doubleValue()) {
            return "0";
        }
        return com.sankuai.meituan.retail.common.util.NumberUtils.doubleEquals(d.doubleValue() % 1.0d, 0.0d) ? new DecimalFormat("0").format(d) : new DecimalFormat("0.0000").format(d);
    }

    /**
     * The BigDecimal is built from the double's exact binary value and cut toward zero at scale
     * one, so 2.75 gives "2.7" and -2.75 gives "-2.7".
     */
    private static String formatOneDecimal(Double d) {
        if (0.0d == d.doubleValue()) {
            return "0";
        }
        // rounding mode 1: truncate to one decimal place
        return new BigDecimal(d.doubleValue()).setScale(1, 1).toString();
    }

    // formats a number of seconds as HH:mm:ss
    private static String formatSeconds(long j) {
        // Hours are not wrapped at 24 and take as many digits as needed: 3725 gives hour 1 and a
        // remainder of 125, so "01:02:05", while 360000 gives "100:00:00".
        int i = (int) (j / 3600);
        long j2 = j % 3600;
        return padTwoDigits(i) + ":" + padTwoDigits((int) (j2 / 60)) + ":" + padTwoDigits((int) (j2 % 60));
    }

    /**
     * Left-pads to two digits, so 0 gives "00", 7 gives "07" and 42 gives "42"; values of 100 or
     * more keep all their digits.
     */
    private static String padTwoDigits(int i) {
        String num = Integer.toString(i);
        if (i == 0) {
            return "00";
        }
        return i < 10 ? "0" + i : num;
    }

    /**
     * Rounds half up to two decimals through parseMoneyScaled, so "12.345" gives 12.35; null,
     * empty or unparsable text gives 0.0.
     */
    public static Double parseMoney(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "a882347c401a63771288d52f97b226ab", 4611686018427387904L)) {
            return (Double) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "a882347c401a63771288d52f97b226ab");
        }
        return parseMoneyScaled(str, 2);
    }

    public static Integer parseIntOrZero(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "a47212598143988a575f01fc7f8e71b9", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "a47212598143988a575f01fc7f8e71b9");
        }
        return parseIntOrDefault(str, 0);
    }

    /**
     * Null or empty text returns the default without logging. Text that Integer.valueOf rejects,
     * such as "1.5", " 7" or "3000000000", is logged and also returns the default.
     */
    public static Integer parseIntOrDefault(String str, int i) {
        Object[] objArr = {str, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "6b6cd1260cc5a38f7b0f5e50ce5c7208", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "6b6cd1260cc5a38f7b0f5e50ce5c7208");
        } else if (TextUtils.isEmpty(str)) {
            return Integer.valueOf(i);
        } else {
            try {
                return Integer.valueOf(str);
            } catch (Exception e) {
                AppLogger.logException(e);
                return Integer.valueOf(i);
            }
        }
    }

    /**
     * BigDecimal parses the exact decimal text, so rounding happens before any binary fraction is
     * introduced by the final doubleValue; "1e2" is accepted and gives 100.0. A negative scale
     * short-circuits to 0.0, and any exception is logged and yields 0.0.
     */
    private static Double parseMoneyScaled(String str, int i) {
        Object[] objArr = {str, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "96ca5979cebf067ee07fb997a5b43c9d", 4611686018427387904L)) {
            return (Double) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "96ca5979cebf067ee07fb997a5b43c9d");
        }
        try {
            if (TextUtils.isEmpty(str) || i < 0) {
                return Double.valueOf(0.0d);
            }
            // rounding mode 4: half up
            return Double.valueOf(new BigDecimal(str).setScale(i, 4).doubleValue());
        } catch (Exception e) {
            AppLogger.logException(e);
            return Double.valueOf(0.0d);
        }
    }

    /**
     * Rounds half up to exactly two decimals and keeps trailing zeros, so "1.5" gives "1.50" and
     * "2.005" gives "2.01"; empty or invalid input gives "0", not "0.00".
     */
    public static String formatMoney(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "b25bad2cff3b5a5cdf6e343fbafacceb", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "b25bad2cff3b5a5cdf6e343fbafacceb");
        }
        return formatScaled(str, 2);
    }

    /**
     * Applies the same guards and rounding as parseMoneyScaled, but returns the BigDecimal's
     * toString at the requested scale.
     */
    private static String formatScaled(String str, int i) {
        Object[] objArr = {str, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "7d4393f5c23acf487ef0030516a13016", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "7d4393f5c23acf487ef0030516a13016");
        }
        try {
            if (TextUtils.isEmpty(str) || i < 0) {
                return "0";
            }
            return new BigDecimal(str).setScale(i, 4).toString();
        } catch (Exception e) {
            AppLogger.logException(e);
            return "0";
        }
    }

    /**
     * Requires digits on both sides of one dot, with an optional leading minus: "-1.5" matches,
     * while ".5", "1.", "+1.0" and "1e3" do not. The pattern is compiled on every call.
     */
    private static boolean isDecimal(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "ac535aa7a2accf191d0c6f2ea5df1cdb", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "ac535aa7a2accf191d0c6f2ea5df1cdb")).booleanValue();
        } else if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            return Pattern.compile("-?[0-9]+\\.[0-9]+").matcher(str).matches();
        }
    }

    /**
     * Accepts only an optional minus followed by digits, with no length limit, so "-12" matches
     * while "+12" and " 12" do not.
     */
    private static boolean isInteger(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "2a28e6747e3cbebc5d05c129d9f518df", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "2a28e6747e3cbebc5d05c129d9f518df")).booleanValue();
        } else if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            return Pattern.compile("-?[0-9]+").matcher(str).matches();
        }
    }

    private static boolean isNumber(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "a23c035c517c1564f3b32914bb02f65f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "a23c035c517c1564f3b32914bb02f65f")).booleanValue();
        }
        return isInteger(str) || isDecimal(str);
    }

    /**
     * Any matching number that contains a minus sign is rejected, so "-0" and "-0.0" count as
     * negative while "0" passes.
     */
    private static boolean isNonNegativeNumber(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "9d621ef890a7f15039fbf94bd713b15f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "9d621ef890a7f15039fbf94bd713b15f")).booleanValue();
        }
        boolean isNumber = isNumber(str);
        if (isNumber && str.contains("-")) {
            return false;
        }
        return isNumber;
    }

    /**
     * Double.valueOf trims surrounding whitespace and also accepts forms such as "1e3" and "NaN";
     * null, empty or other invalid text is logged and yields 0.0.
     */
    public static double parseDoubleOrZero(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "ffbd20535582a6897a63cb379fdf27c5", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "ffbd20535582a6897a63cb379fdf27c5")).doubleValue();
        }
        try {
            return Double.valueOf(str).doubleValue();
        } catch (Exception e) {
            AppLogger.logException(e);
            return 0.0d;
        }
    }

    /**
     * Unlike parseIntOrDefault there is no empty check, so null and empty text also go through the
     * logged exception path before the default is returned.
     */
    public static Long parseLongOrDefault(String str, long j) {
        Object[] objArr = {str, Long.valueOf(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "6ba46305b0fe8dc69d89f53d9ea5a75f", 4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "6ba46305b0fe8dc69d89f53d9ea5a75f");
        }
        try {
            return Long.valueOf(str);
        } catch (Exception e) {
            AppLogger.logException(e);
            return Long.valueOf(j);
        }
    }

    private static Long parseLongOrZero(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "66c6a8bd00773c9a69bb673e691b39b3", 4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "66c6a8bd00773c9a69bb673e691b39b3");
        }
        return parseLongOrDefault(str, 0);
    }
}
