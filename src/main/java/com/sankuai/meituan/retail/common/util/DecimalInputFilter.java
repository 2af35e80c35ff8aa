package com.sankuai.meituan.retail.common.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Accepts digits and one dot, at most DECIMAL_DIGITS places after it and a value no greater than
 * MAX_VALUE.
 */
public final class DecimalInputFilter implements InputFilter {
    public static final String ZERO = "0";
    public static final String DOT = ".";
    //小数位数
    public static final int DECIMAL_DIGITS = 2;
    public static final int MAX_VALUE = Integer.MAX_VALUE;

    /**
     * Matches runs with several dots, so the dot count is enforced by the branches below.
     */
    public Pattern NUMBER_PATTERN = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String destText = dest.toString();
        String sourceText = source.toString();
        String newText = destText.substring(0, dstart) + sourceText + destText.substring(dend);
        //验证非法字符
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }
        Matcher matcher = NUMBER_PATTERN.matcher(source);
        if (destText.contains(DOT)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (DOT.equals(source.toString())) {
                    return "";
                }
            }
            int index = newText.indexOf(DOT);
            // Places after the dot in the edited text; e.g. typing at the end of "1.23" gives 3 >
            // 2, so the edit is refused.
            int length = index < 0 ? 0 : newText.length() - index - 1;
            if (length > DECIMAL_DIGITS) { //小数点后两位
                // Returning the replaced range leaves dest unchanged.
                return dest.subSequence(dstart, dend);
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                // No leading dot, and after a lone "0" only a dot may follow, so "05" cannot
                // appear.
                if (DOT.equals(source.toString()) && TextUtils.isEmpty(destText)) {
                    return "";
                }
                if (!DOT.equals(source.toString()) && ZERO.equals(destText)) {
                    return "";
                }
            }
        }

        // The edited text is used for this check; e.g. "2147483647" followed by "1" exceeds
        // MAX_VALUE and is refused, as is text that is not a number.
        double sumText;
        try {
            sumText = Double.parseDouble(newText);
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend);
        }
        if (sumText > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
        return sourceText;
    }
}
