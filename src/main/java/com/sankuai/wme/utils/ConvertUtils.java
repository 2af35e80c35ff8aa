/*
 * Converts between strings and numbers without throwing. Each parse method returns a fallback for
 * null, empty or malformed text and logs the exception through AppLogger, and each to-string
 * method turns a zero value into a fallback string. Most methods first ask PatchProxy.isSupport
 * with the shared changeQuickRedirect field; when it says yes, they return what
 * PatchProxy.accessDispatch gives instead of running their own body. The one-argument forms pass
 * the public defaults below to the two-argument forms, and the methods at the end are alternative
 * names that delegate.
 */
package com.sankuai.wme.utils;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ConvertUtils {

    /**
     * Shared by every method that checks PatchProxy. Each call copies it into a local before
     * calling isSupport and accessDispatch, so both calls see the same value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The default fields are public and not final, so assigning one elsewhere changes the fallback
     * of every method that reads it. parseLong returns a literal 0L and does not read them.
     */
    public static String defaultString = "0";
    public static double defaultDouble = 0.0d;
    public static float defaultFloat = 0.0f;
    public static int defaultInt = 0;

    static {
        Paladin.record(-3792604482847369447L);
    }

    private static String doubleToString(double d) {
        Object[] objArr = {new Double(d)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7fc38e02a12738861e70c6f039664316", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7fc38e02a12738861e70c6f039664316");
        }
        return doubleToString(d, defaultString);
    }

    private static String doubleToString(double d, String str) {
        Object[] objArr = {new Double(d), str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9292b710352105854dfb163c287b0dba", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9292b710352105854dfb163c287b0dba");
        }
        // Zero, including -0.0 since it compares equal, yields the fallback. Any other value, NaN
        // included, goes through Double.toString, so 3.0 gives "3.0" rather than "3".
        return d != 0.0d ? Double.toString(d) : str;
    }

    public static double parseDouble(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6c99cd4308123e6a41f2917c5579a5a7", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6c99cd4308123e6a41f2917c5579a5a7")).doubleValue();
        }
        try {
            // Null and "" skip parsing and fall through to the default. Double.valueOf trims
            // surrounding whitespace, so " 2.5 " gives 2.5, while "abc" throws, is logged and also
            // ends at the default.
            if (!TextUtils.isEmpty(str)) {
                return Double.valueOf(str).doubleValue();
            }
        } catch (NumberFormatException e) {
            AppLogger.logThrowable(e);
        }
        return defaultDouble;
    }

    public static int parseInt(String str, int i) {
        Object[] objArr = {str, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0afc4e533f6c805e1e8fcb2699ecc812", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0afc4e533f6c805e1e8fcb2699ecc812")).intValue();
        }
        try {
            if (!TextUtils.isEmpty(str)) {
                // Integer.valueOf accepts only an optional sign and digits, with no whitespace.
                // "12" gives 12, but "12.5", " 12" or "3000000000" (which overflows int) throw and
                // return the caller's i.
                return Integer.valueOf(str).intValue();
            }
        } catch (NumberFormatException e) {
            AppLogger.logThrowable(e);
        }
        return i;
    }

    public static int parseIntOrDefault(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f956b9474f8e18aeb84029e395e0d9c3", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f956b9474f8e18aeb84029e395e0d9c3")).intValue();
        }
        return parseInt(str, defaultInt);
    }

    private static int parseIntLenient(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "cc5bd238057a51866dd17044b460f7d0", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "cc5bd238057a51866dd17044b460f7d0")).intValue();
        }
        try {
            if (!TextUtils.isEmpty(str)) {
                // A dot routes the text through Float and a cast that truncates toward zero, so
                // "3.9" gives 3 and "-3.9" gives -3. A float keeps only about 7 digits, so
                // "16777217.0" becomes 16777216. Text without a dot, such as "1e3", goes to
                // Integer.valueOf and fails to defaultInt.
                return str.contains(".") ? (int) Float.valueOf(str).floatValue() : Integer.valueOf(str).intValue();
            }
        } catch (NumberFormatException e) {
            AppLogger.logThrowable(e);
        }
        return defaultInt;
    }

    private static float parseFloat(String str) {
        // Catches any Exception rather than just NumberFormatException and, like parseLong, runs
        // no PatchProxy check.
        try {
            if (!TextUtils.isEmpty(str)) {
                return Float.valueOf(str).floatValue();
            }
        } catch (Exception e) {
            AppLogger.logThrowable(e);
        }
        return defaultFloat;
    }

    public static String intToString(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "17e181ae3963233d2f2faeee037f727e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "17e181ae3963233d2f2faeee037f727e");
        }
        return intToString(i, defaultString);
    }

    private static String intToString(int i, String str) {
        Object[] objArr = {new Integer(i), str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "afbbc7baa1c43cb71ea4283a10ae995e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "afbbc7baa1c43cb71ea4283a10ae995e");
        }
        // Zero maps to the fallback. While defaultString stays "0", the output matches
        // Integer.toString for every int, e.g. -7 gives "-7".
        return i != 0 ? Integer.toString(i) : str;
    }

    public static long parseLong(String str) {
        try {
            if (!TextUtils.isEmpty(str)) {
                // Long.valueOf rejects decimals and whitespace, so "12.0" and " 12" return 0L
                // after logging. Values beyond the long range do the same.
                return Long.valueOf(str).longValue();
            }
        } catch (Exception e) {
            AppLogger.logThrowable(e);
        }
        return 0L;
    }

    public static String longToString(long j) {
        Object[] objArr = {new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "72de37a8c562d878756b57d5bd4aecfb", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "72de37a8c562d878756b57d5bd4aecfb");
        }
        return longToString(j, defaultString);
    }

    private static String longToString(long j, String str) {
        Object[] objArr = {new Long(j), str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f336517a82dc8124dbd13972831cf6d1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f336517a82dc8124dbd13972831cf6d1");
        }
        return j != 0 ? Long.toString(j) : str;
    }

    private static String floatToString(float f) {
        Object[] objArr = {new Float(f)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "71cb67a6d56b5334c3f8ee047123983b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "71cb67a6d56b5334c3f8ee047123983b");
        }
        return floatToString(f, defaultString);
    }

    private static String floatToString(float f, String str) {
        Object[] objArr = {new Float(f), str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e0422e57a851409bf9ebc3bf6ed2a1e1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e0422e57a851409bf9ebc3bf6ed2a1e1");
        }
        // Float.toString keeps a trailing ".0", so 2f gives "2.0". Only zero and -0f take the
        // fallback.
        return f != 0.0f ? Float.toString(f) : str;
    }

    // ---- 调用方使用的其他名字 ----

    public static final double ZERO = 0.0d;

    public static double parse(String str) {
        return parseDouble(str);
    }

    /**
     * At most two decimals, no trailing zeros: 2.5 gives "2.5", 2.0 gives "2".
     */
    public static String format(double d) {
        return NumberFormatUtils.formatNumber(d);
    }

    /**
     * Routes through intToString, so zero follows defaultString rather than Integer.toString.
     */
    public static String format(int i) {
        return intToString(i);
    }

    /**
     * Returns defaultInt (0 unless reassigned) for null, empty, decimal or out-of-range text. Use
     * the two-argument form when 0 is a valid value that must be told apart from failure.
     */
    public static int toInt(String str) {
        return parseIntOrDefault(str);
    }

    public static int toInt(String str, int i) {
        return parseInt(str, i);
    }

    /**
     * The id as a number, 0 when it is not one.
     */
    public static long toStr(String str) {
        // Delegates to parseLong, so text with a decimal point or surrounding spaces also comes
        // back as 0.
        return parseLong(str);
    }
}
