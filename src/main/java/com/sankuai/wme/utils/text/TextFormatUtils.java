package com.sankuai.wme.utils.text;

import android.graphics.drawable.ColorDrawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.DisplayUtil2;

import java.util.Arrays;

/**
 * 文字工具：资源文字、颜色、尺寸（TextResources），数字解析和 JSON 排版（StringUtils2），关键字高亮
 * （TextHighlightUtils、SpanUtils）。DrawableUtils、TextUtil、StringUtils、StringUtil、StringUtils3、
 * NumberTextUtil、NumberParseUtil、NumberUtil、TextNumberUtils 和 com.sankuai.wme.utils.NumberParser 是它的其他名字，继承本类。
 */
public class TextFormatUtils extends TextResources {
    public static ChangeQuickRedirect changeQuickRedirect;

    // ---- resources ----

    @NonNull
    public static String getString(@StringRes int resId, Object... formatArgs) {
        return getFormattedString(resId, formatArgs);
    }

    @NonNull
    public static String format(@StringRes int resId, Object... formatArgs) {
        return getFormattedString(resId, formatArgs);
    }

    @NonNull
    public static String formatString(@StringRes int resId, Object... formatArgs) {
        return getFormattedString(resId, formatArgs);
    }

    /**
     * The resource text with its styling (bold, colored spans) kept.
     */
    public static CharSequence styleText(@StringRes int resId) {
        return AppEnv.getAppContext().getText(resId);
    }

    public static float dimenToPx(@DimenRes int resId) {
        return getDimension(resId);
    }

    public static float getDimen(@DimenRes int resId) {
        return getDimension(resId);
    }

    @NonNull
    public static ColorDrawable getColorDrawable(@ColorRes int resId) {
        return new ColorDrawable(getColor(resId));
    }

    // ---- checks and parsing ----

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isEmptyOrNullText(String text) {
        return TextHighlightUtils.isEmptyOrNullText(text);
    }

    /**
     * A price is an unsigned integer or decimal, e.g. "12" or "12.5".
     */
    public static boolean isValidPrice(String price) {
        return StringUtils2.isUnsignedNumber(price);
    }

    /**
     * Only letters, digits and Chinese characters; an empty text is not valid.
     */
    public static boolean isValid(String text) {
        return !TextUtils.isEmpty(text) && text.matches("^[a-zA-Z0-9\\u4e00-\\u9fa5]+$");
    }

    public static int parseInt(String str, int defValue) {
        return StringUtils2.parseInt(str, defValue);
    }

    public static int parseIntOrDefault(String str, int defValue) {
        return StringUtils2.parseInt(str, defValue);
    }

    /**
     * The number in str, or defValue when str is not an int; callers pass a value just outside
     * the allowed range so that bad input fails their range check.
     */
    public static int compareNumber(String str, int defValue) {
        return StringUtils2.parseInt(str, defValue);
    }

    public static boolean isNumber(String str) {
        return StringUtils2.isNumeric(str);
    }

    public static double parseDouble(String str, Double defValue) {
        return StringUtils2.parseDouble(str, defValue);
    }

    public static int toInt(Object obj) {
        return StringUtils2.toInt(obj);
    }

    public static long parseNumber(String str) {
        return StringUtils2.parseLong(str);
    }

    public static long parseValue(String str) {
        return StringUtils2.parseLong(str);
    }

    public static long parseLong(String str) {
        return StringUtils2.parseLong(str);
    }

    public static String format(String json) {
        return StringUtils2.formatJson(json);
    }

    public static String formatJson(String json) {
        return StringUtils2.formatJson(json);
    }

    // ---- highlighting ----

    /**
     * The first occurrence of keyword colored, or null when either text is empty or keyword is
     * absent.
     */
    public static SpannableString highlight(String text, String keyword, int color) {
        return StringUtils2.applyColorSpan(text, keyword, color);
    }

    public static SpannableString highlightKeyword(String text, String keyword, int color) {
        return StringUtils2.applyColorSpan(text, keyword, color);
    }

    public static SpannableString getHighlightSpan(String text, String keyword, int color) {
        return StringUtils2.applyColorSpan(text, keyword, color);
    }

    public static SpannableString getSpannableWithColor(String text, String keyword, int color) {
        return StringUtils2.applyColorSpan(text, keyword, color);
    }

    /**
     * The first occurrence of keyword at textSize pixels, or null when either text is empty or
     * keyword is absent.
     */
    public static SpannableString getSpannableWithSize(String text, String keyword, int textSize) {
        return StringUtils2.applySizeSpan(text, keyword, textSize);
    }

    public static SpannableString buildSizeSpan(String text, String keyword, int textSize) {
        return StringUtils2.applySizeSpan(text, keyword, textSize);
    }

    public static CharSequence colorize(String text, String keyword, int color) {
        return SpanUtils.colorKeyword(text, keyword, color);
    }

    /**
     * Shows text with the first occurrence of keyword colored; text without it is shown plain.
     */
    public static void setHighlightText(TextView textView, String keyword, String text, int color) {
        SpannableString styled = StringUtils2.applyColorSpan(text, keyword, color);
        textView.setText(styled != null ? styled : text);
    }

    /**
     * Shows text with the first occurrence of target at textSizeSp; text without target is shown
     * plain.
     */
    public static void setSpanTextSize(TextView textView, String text, String target, int textSizeSp) {
        SpannableString styled = StringUtils2.applySizeSpan(text, target, DisplayUtil2.spToPx(textView.getContext(), textSizeSp));
        textView.setText(styled != null ? styled : text);
    }

    /**
     * Puts the drawable on one side of the text; position is one of TextHighlightUtils'
     * POSITION_LEFT (1), POSITION_TOP (2), POSITION_RIGHT (3) or POSITION_BOTTOM (4).
     */
    public static void setDrawable(TextView textView, @DrawableRes int drawableResId, @TextHighlightUtils.Position int position) {
        TextHighlightUtils.setCompoundDrawableAt(textView, drawableResId, position);
    }

    /**
     * 日志用的 long 数组，例如 "[1, 2]"，null 时为 "null"。
     */
    public static String format(long[] values) {
        return Arrays.toString(values);
    }

    public static void setSubstringColor(TextView textView, String keyword, int color) {
        TextHighlightUtils.highlightKeyword(textView, keyword, color);
    }
}
