/*
 * Static helpers that turn loosely formatted text into numbers and compare floating values by
 * decimal value. The string parsers share one pattern: null, empty or the literal text "null"
 * yield the caller's default. Otherwise the text is trimmed, every comma is stripped and the JDK
 * parser runs; any exception is logged through AppLogger and replaced by the default. The
 * one-argument wrappers fix the default at zero, and parseIntLenient routes text containing a dot
 * through the float path. Most methods first offer the call to PatchProxy via changeQuickRedirect
 * and return the dispatched result when one is supported.
 */
package com.sankuai.meituan.retail.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.AppLogger;

import java.math.BigDecimal;

public abstract class NumberParser {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Has no PatchProxy check, so this body always runs. Example: " 1,234 " passes the early
     * checks, trims to "1,234", loses its comma and returns 1234. A blank "  " trims to an empty
     * string, fails parseInt and returns defaultValue after logging. The "null" comparison is
     * exact, so " null" or "NULL" reach parseInt and end in the default only after a logged
     * exception.
     */
    private static int parseIntOrDefault(String str, int defaultValue) {
        if (str == null || str.length() == 0 || "null".equals(str)) {
            return defaultValue;
        }
        try {
            // Commas are removed everywhere, not only as thousands separators, so "12,34" parses
            // as 1234; a value past Integer.MAX_VALUE throws and falls back to the default.
            return Integer.parseInt(str.trim().replace(",", ""));
        } catch (Exception e) {
            AppLogger.logThrowable(e);
            return defaultValue;
        }
    }

    /**
     * Same cleanup as parseIntOrDefault, then parses in the given radix, so "ff" with radix 16
     * gives 255. A radix outside Character.MIN_RADIX..MAX_RADIX makes parseInt throw, which also
     * ends in defaultValue.
     */
    private static int parseIntRadix(String str, int radix, int defaultValue) {
        Object[] objArr = {str, Integer.valueOf(radix), Integer.valueOf(defaultValue)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c0b114baea83946bd013b2a9f03cafee", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c0b114baea83946bd013b2a9f03cafee")).intValue();
        } else if (str == null || str.length() == 0 || "null".equals(str)) {
            return defaultValue;
        } else {
            try {
                return Integer.parseInt(str.trim().replace(",", ""), radix);
            } catch (Exception e) {
                AppLogger.logThrowable(e);
                return defaultValue;
            }
        }
    }

    /**
     * Long counterpart of parseIntOrDefault; "9,000,000,000" becomes 9000000000, which the int
     * version would reject as overflow and replace with its default.
     */
    private static long parseLongOrDefault(String str, long defaultValue) {
        Object[] objArr = {str, Long.valueOf(defaultValue)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f22b1ba04bd18fb3b69a40f2b084c87f", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f22b1ba04bd18fb3b69a40f2b084c87f")).longValue();
        } else if (str == null || str.length() == 0 || "null".equals(str)) {
            return defaultValue;
        } else {
            try {
                return Long.parseLong(str.trim().replace(",", ""));
            } catch (Exception e) {
                AppLogger.logThrowable(e);
                return defaultValue;
            }
        }
    }

    /**
     * Float.parseFloat also accepts forms such as "1e3", "NaN" or a trailing "f", so those return
     * a number rather than the default; "1,234.5" returns 1234.5f.
     */
    private static float parseFloatOrDefault(String str, float defaultValue) {
        Object[] objArr = {str, Float.valueOf(defaultValue)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0d32d81883b11a510236ba07c71d9f40", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0d32d81883b11a510236ba07c71d9f40")).floatValue();
        } else if (str == null || str.length() == 0 || "null".equals(str)) {
            return defaultValue;
        } else {
            try {
                return Float.parseFloat(str.trim().replace(",", ""));
            } catch (Exception e) {
                AppLogger.logThrowable(e);
                return defaultValue;
            }
        }
    }

    /**
     * Follows the same rule for doubles; text too large for a double, such as "1e400", parses to
     * Infinity rather than throwing, so it does not fall back to the default.
     */
    private static double parseDoubleOrDefault(String str, double defaultValue) {
        Object[] objArr = {str, Double.valueOf(defaultValue)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d4525938eb28e8226a736b16ce34e677", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d4525938eb28e8226a736b16ce34e677")).doubleValue();
        } else if (str == null || str.length() == 0 || "null".equals(str)) {
            return defaultValue;
        } else {
            try {
                return Double.parseDouble(str.trim().replace(",", ""));
            } catch (Exception e) {
                AppLogger.logThrowable(e);
                return defaultValue;
            }
        }
    }

    /**
     * Only null returns defaultValue. Any other text, including an empty string or "yes", returns
     * false, and only "true" in any letter case returns true.
     */
    private static boolean parseBooleanOrDefault(String str, boolean defaultValue) {
        Object[] objArr = {str, Byte.valueOf(defaultValue ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9ea94df30935e2ace43fcd99d48cbde9", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9ea94df30935e2ace43fcd99d48cbde9")).booleanValue();
        } else if (str == null) {
            return defaultValue;
        } else {
            try {
                return Boolean.parseBoolean(str);
            } catch (Exception e) {
                AppLogger.logThrowable(e);
                return defaultValue;
            }
        }
    }

    /**
     * Zero-default float parse; parseIntLenient uses it for text containing a dot.
     */
    private static float parseFloat(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ff20bce9e0cb7da3d8bf7f5d8dd6f79b", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ff20bce9e0cb7da3d8bf7f5d8dd6f79b")).floatValue();
        }
        return parseFloatOrDefault(str, 0.0f);
    }

    /**
     * Calls parseLongOrDefault directly without its own PatchProxy check, so unparsable text gives
     * 0.
     */
    private static long parseLong(String str) {
        return parseLongOrDefault(str, 0L);
    }

    /**
     * Picks the parser by the presence of a dot. "42" goes to parseIntOrDefault, while "3.9"
     * becomes 3 and "-2.7" becomes -2, since the cast drops the fraction toward zero. Null has no
     * dot, so it reaches parseIntOrDefault and yields 0. Float precision applies first:
     * "16777217.0" parses to 16777216f, and values beyond the int range cast to Integer.MAX_VALUE
     * or MIN_VALUE.
     */
    private static int parseIntLenient(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4abf20c2d81d39689dbe68c89d3a5b13", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4abf20c2d81d39689dbe68c89d3a5b13")).intValue();
        } else if (str == null || !str.contains(".")) {
            return parseIntOrDefault(str, 0);
        } else {
            // Decimal values are parsed as float and truncated.
            return (int) parseFloat(str);
        }
    }

    /**
     * Radix parse with a zero default: "z" in radix 36 returns 35, while "12" in radix 2 fails and
     * returns 0.
     */
    private static int parseIntWithRadix(String str, int radix) {
        Object[] objArr = {str, Integer.valueOf(radix)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e4c229fb9175ed6a3a05e74346bfcada", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e4c229fb9175ed6a3a05e74346bfcada")).intValue();
        }
        return parseIntRadix(str, radix, 0);
    }

    /**
     * Has no PatchProxy check. It compares through BigDecimal.valueOf, which uses each double's
     * canonical decimal string, and returns -1, 0 or 1. Unlike Double.compare, -0.0 and 0.0
     * compare equal here; NaN or infinite inputs make BigDecimal.valueOf throw
     * NumberFormatException.
     */
    private static int compareDouble(double lhs, double rhs) {
        return BigDecimal.valueOf(lhs).compareTo(BigDecimal.valueOf(rhs));
    }

    /**
     * Each float is widened to double before BigDecimal.valueOf, so 0.1f is compared as
     * 0.10000000149011612 rather than 0.1. Two equal floats still compare as 0, and the same -0.0,
     * NaN and infinity rules as compareDouble apply.
     */
    private static int compareFloat(float lhs, float rhs) {
        Object[] objArr = {Float.valueOf(lhs), Float.valueOf(rhs)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "3bf8e865ddb4969e609da45bd88b9efc", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "3bf8e865ddb4969e609da45bd88b9efc")).intValue();
        }
        return BigDecimal.valueOf(lhs).compareTo(BigDecimal.valueOf(rhs));
    }
}
