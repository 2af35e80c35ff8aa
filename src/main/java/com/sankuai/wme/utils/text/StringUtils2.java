/*
 * Static string helpers grouped by task. Lenient parsers log the exception and fall back to a
 * default. Regex checks test for numbers and eleven-digit phone numbers. Span builders color or
 * resize the first occurrence of a substring. A JSON pretty-printer indents with tabs, and an
 * array builder resolves string resource ids. The only shared state is the changeQuickRedirect
 * field read by the PatchProxy guards, and the methods at the end forward to those above under
 * other names.
 */
package com.sankuai.wme.utils.text;

import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

public final class StringUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5856368732350578149L);
    }

    public static boolean isEqual(String str1, String str2) {
        // Two nulls are not equal here: isEqual(null, null) returns false.
        return str1 != null && str2 != null && str1.equals(str2);
    }

    public static int parseInt(String str, int defValue) {
        try {
            // Integer.parseInt rejects null, surrounding spaces and decimals such as "1.5"; each
            // failure is logged and defValue is returned.
            return Integer.parseInt(str);
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
            return defValue;
        }
    }

    public static float parseFloat(String str) {
        try {
            // Null or unparsable input is logged and yields 0.0f.
            return Float.parseFloat(str);
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
            return 0.0f;
        }
    }

    public static double parseDouble(String str, Double defValue) {
        Object[] objArr = {str, defValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b6425a9b830f65062c7290f6cc34a5d2", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b6425a9b830f65062c7290f6cc34a5d2")).doubleValue();
        }
        try {
            return Double.valueOf(str).doubleValue();
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
            // A null defValue falls back to 0.0, so parseDouble("x", null) returns 0.0.
            return defValue == null ? 0.0 : defValue.doubleValue();
        }
    }

    public static int toInt(Object obj) {
        if (obj == null) {
            return 0;
        }
        // Goes through toString, so an Integer 5 gives 5, but a Double 5.0 becomes "5.0", which
        // parseInt rejects, giving 0.
        return parseInt(obj.toString(), 0);
    }

    public static long parseLong(String str) {
        try {
            return Long.parseLong(str);
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
            // Null or unparsable input is logged and yields 0.
            return 0L;
        }
    }

    private static boolean parseBoolean(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4e92c4261a1708d412b74fb4e7172cd9", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4e92c4261a1708d412b74fb4e7172cd9")).booleanValue();
        }
        try {
            // True only for "true" in any letter case; null and every other text give false.
            return Boolean.parseBoolean(str);
        } catch (Exception e) {
            return false;
        }
    }

    public static String joinLongs(long[] values) {
        Object[] objArr = {values};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "964c73e9e11171f76a5c3b2161a0259e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "964c73e9e11171f76a5c3b2161a0259e");
        }
        StringBuilder result = new StringBuilder();
        if (values != null) {
            for (long j : values) {
                // Each value gets a trailing comma, so {1, 2} gives "1,2," and null or empty input
                // gives "".
                result.append(j).append(",");
            }
        }
        return result.toString();
    }

    public static String[] getStringArray(int... resIds) {
        Object[] objArr = {resIds};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "95e23c863b845fbf0b93fdbf4490a93b", 4611686018427387904L)) {
            return (String[]) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "95e23c863b845fbf0b93fdbf4490a93b");
        }
        // Null or no ids give an empty array; otherwise each id is resolved in order through the
        // application context.
        if (resIds == null || resIds.length <= 0) {
            return new String[0];
        }
        String[] result = new String[resIds.length];
        for (int i = 0; i < resIds.length; i++) {
            result[i] = AppEnv.getAppContext().getString(resIds[i]);
        }
        return result;
    }

    public static String formatJson(String json) {
        Object[] objArr = {json};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6e6eae8aeed527a41cdaf08b278032d1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6e6eae8aeed527a41cdaf08b278032d1");
        }
        // Walks the input one character at a time with j as nesting depth. Braces, commas and
        // non-empty brackets start a new line indented by j tabs, and colons get a trailing space.
        // All other characters are copied as they are, even inside quoted values. Input must be
        // non-null. Example: {"a":[1,2]} becomes "{", tab "\"a\": [", two tabs "1,", two tabs "2",
        // tab "]", "}".
        StringBuffer buffer = new StringBuffer();
        int length = json.length();
        int i = 0;
        int j = 0;
        char last = 0;
        while (i < length) {
            char current = json.charAt(i);
            if (current == '{') {
                j++;
                buffer.append(current + "\n");
                buffer.append(makeIndent(j));
            } else if (current == '}') {
                j--;
                buffer.append("\n");
                buffer.append(makeIndent(j));
                buffer.append(current);
            } else if (current == ',') {
                buffer.append(current + "\n");
                buffer.append(makeIndent(j));
            } else if (current == ':') {
                buffer.append(current + " ");
            } else if (current == '[') {
                j++;
                // Looks one character ahead so an empty array stays "[]" on one line; the ']'
                // branch checks last for the same pair.
                char next = i + 1 < length ? json.charAt(i + 1) : 0;
                if (next == ']') {
                    buffer.append(current);
                } else {
                    buffer.append(current + "\n");
                    buffer.append(makeIndent(j));
                }
            } else if (current == ']') {
                j--;
                // Only brackets get this check, so "{}" prints as "{", a tab-only line, then "}".
                if (last == '[') {
                    buffer.append(current);
                } else {
                    buffer.append("\n" + makeIndent(j) + current);
                }
            } else {
                buffer.append(current);
            }
            i++;
            last = current;
        }
        return buffer.toString();
    }

    private static String makeIndent(int offset) {
        StringBuffer indent = new StringBuffer();
        // One tab per level; zero or a negative offset gives "".
        for (int i = 0; i < offset; i++) {
            indent.append('\t');
        }
        return indent.toString();
    }

    public static boolean isNumeric(String value) {
        // Accepts an optional minus sign and digits, optionally with one dot and more digits.
        // "-12" and "3.50" pass; "1.", ".5", "+1" and "1e3" fail.
        return isInteger(value) || isDecimal(value);
    }

    private static boolean isInteger(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        return Pattern.compile("-?[0-9]+").matcher(value).matches();
    }

    private static boolean isDecimal(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        return Pattern.compile("-?[0-9]+\\.[0-9]+").matcher(value).matches();
    }

    @Deprecated
    private static boolean isLooseNumber(String value) {
        Pattern pattern = Pattern.compile("-?[0-9]+.*[0-9]*");
        Matcher isNum = pattern.matcher(value);
        return isNum.matches();
    }

    public static boolean isUnsignedNumber(String value) {
        // Any numeric value without a minus sign, so "0" and "2.5" count as unsigned.
        return isNumeric(value) && !value.contains("-");
    }

    public static boolean isPhoneNumber(String value) {
        // value must be non-null. Only strings of exactly eleven characters reach the regex, and
        // \d{11} must then cover all of them, so any non-digit fails.
        if (value.length() != 11) {
            return false;
        }
        Pattern pattern = Pattern.compile("(\\d{11})");
        Matcher matcher = pattern.matcher(value);
        return matcher.find();
    }

    public static SpannableString applyColorSpan(String text, String target, int color) {
        Object[] objArr = {text, target, new Integer(color)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "76441546d1912885a339cd76d9d6dcba", 4611686018427387904L)) {
            return (SpannableString) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "76441546d1912885a339cd76d9d6dcba");
        }
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(target)) {
            return null;
        }
        // Only the first occurrence of target is styled. Null is returned when either string is
        // empty or target is absent, so callers must handle null.
        int start = text.indexOf(target);
        if (start == -1) {
            return null;
        }
        int end = start + target.length();
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(color), start, end, 33);
        return spannableString;
    }

    public static SpannableString applySizeSpan(String text, String target, int textSize) {
        Object[] objArr = {text, target, new Integer(textSize)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ae7b2f4a0ba9d72a3fc1812377b059b9", 4611686018427387904L)) {
            return (SpannableString) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ae7b2f4a0ba9d72a3fc1812377b059b9");
        }
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(target)) {
            return null;
        }
        int start = text.indexOf(target);
        if (start == -1) {
            return null;
        }
        int end = start + target.length();
        SpannableString spannableString = new SpannableString(text);
        // Same steps as applyColorSpan, with an AbsoluteSizeSpan whose size is in pixels.
        spannableString.setSpan(new AbsoluteSizeSpan(textSize), start, end, 33);
        return spannableString;
    }

    private static boolean isAlphanumericChinese(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "be5ad0eb61134f7071ee4ae7b8921f92", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "be5ad0eb61134f7071ee4ae7b8921f92")).booleanValue();
        }
        Pattern.compile("^[a-zA-Z0-9\\u4e00-\\u9fa5]+$");
        // Requires one or more ASCII letters, digits or characters from U+4E00 to U+9FA5 across
        // the whole string; an empty string fails.
        return Pattern.matches("^[a-zA-Z0-9\\u4e00-\\u9fa5]+$", str);
    }

    @NonNull
    private static String nullToEmpty(@Nullable String string) {
        return string == null ? "" : string;
    }

    // ---- 调用方使用的其他名字 ----

    public static boolean isEmpty(String str) {
        // True for null or zero-length text; a string of spaces is not empty, while isBlank below
        // trims first.
        return TextUtils.isEmpty(str);
    }

    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }

    public static boolean isPositiveInteger(String value) {
        // Same as isUnsignedNumber, so decimals such as "1.5" and zero also return true.
        return isUnsignedNumber(value);
    }

    public static long toLong(String str) {
        return parseLong(str);
    }

    public static void setDrawable(TextView textView, int drawableResId, @TextHighlightUtils.Position int position) {
        // Passes all three arguments unchanged to TextHighlightUtils.setCompoundDrawableAt.
        TextHighlightUtils.setCompoundDrawableAt(textView, drawableResId, position);
    }
}
