/*
 * Colors keywords inside TextViews or strings, builds formatted text with styled inserts, places
 * compound drawables, and offers small string checks. The direct keyword methods lowercase both
 * source and keyword to find the first case-insensitive match, then span from that index for the
 * keyword's own length; highlightKeywords repeats this for each list entry on one shared
 * SpannableString. The template setters first fill a String.format template with the keyword(s),
 * then search the result with a case-sensitive indexOf. setCompoundDrawableAt maps a Position
 * constant to one side of the view, choosing relative or absolute drawable APIs by SDK level.
 */
package com.sankuai.wme.utils.text;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
import static android.text.Spanned.SPAN_MARK_MARK;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.IntDef;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.utils.CollectionUtil;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.List;
import java.util.Objects;

public final class TextHighlightUtils {

    static {
        Paladin.record(-1812173050454735303L);
    }

    /**
     * Returns true for null, "" and the exact lowercase text "null"; "NULL" or " null" count as
     * non-empty.
     */
    public static boolean isEmptyOrNullText(String s) {
        if (TextUtils.isEmpty(s)) {
            return true;
        }
        return "null".equals(s);
    }

    /**
     * 判断String是否一样
     */
    public static boolean isTextEqual(String str1, String str2) {
        // null and "" are treated as equal, so isTextEqual(null, "") is true; otherwise
        // Objects.equals gives a case-sensitive comparison.
        if (TextUtils.isEmpty(str1) && TextUtils.isEmpty(str2)) {
            return true;
        } else {
            return Objects.equals(str1, str2);
        }
    }

    public static void highlightMatchWithRest(TextView tv, String keyword, int color1, int color2, boolean disableHighLight) {
        String source = tv.getText().toString();
        // There is no null or empty guard here, so tv and keyword must be non-null. Both sides are
        // lowercased, so keyword "PIZ" matches "Pizza".
        if (!source.toLowerCase().contains(keyword.toLowerCase())) {
            return;
        }
        int start = source.toLowerCase().indexOf(keyword.toLowerCase());
        if (start < 0) {
            return;
        } else {
            int end = start + keyword.length();
            int sourceLength = source.length();
            SpannableString styledText = new SpannableString(source);
            styledText.setSpan(new ForegroundColorSpan(color1), start, end, SPAN_MARK_MARK);
            // When disableHighLight is false and the match does not reach the end, color2 covers
            // the rest from end+1; e.g. source "abcdef" with keyword "bc" gives start 1, end 3,
            // color1 over 1..3 and color2 over 4..6.
            if (!disableHighLight && end < sourceLength) {
                styledText.setSpan(new ForegroundColorSpan(color2), end+1, sourceLength, SPAN_MARK_MARK);
            }
            tv.setText(styledText);
        }
    }

    public static void highlightKeyword(TextView tv, String keyword, int color) {
        // Returns silently when tv is null or either its text or keyword is empty, leaving the
        // view as it was.
        if (tv == null || TextUtils.isEmpty(tv.getText()) || TextUtils.isEmpty(keyword)) {
            return;
        }
        String source = tv.getText().toString();
        if (!source.toLowerCase().contains(keyword.toLowerCase())) {
            return;
        }
        int start = source.toLowerCase().indexOf(keyword.toLowerCase());
        if (start < 0) {
            return;
        } else {
            int end = start + keyword.length();
            SpannableString styledText = new SpannableString(source);
            // The new SpannableString is built from the view's plain toString(), so any spans the
            // view already carried are replaced.
            styledText.setSpan(new ForegroundColorSpan(color), start, end, SPAN_MARK_MARK);
            tv.setText(styledText);
        }
    }

    private static SpannableString highlightFirstOccurrence(String sourceString, String keyword, int color) {
        SpannableString styledText = new SpannableString(sourceString);
        // Returns the unstyled copy for empty source or for a keyword isEmptyOrNullText rejects,
        // which includes the text "null".
        if (TextUtils.isEmpty(sourceString) || isEmptyOrNullText(keyword)) {
            return styledText;
        }
        if (!sourceString.toLowerCase().contains(keyword.toLowerCase())) {
            return styledText;
        }
        int start = sourceString.toLowerCase().indexOf(keyword.toLowerCase());
        if (start < 0) {
            return styledText;
        } else {
            int end = start + keyword.length();
            styledText = new SpannableString(sourceString);
            styledText.setSpan(new ForegroundColorSpan(color), start, end, SPAN_MARK_MARK);
            return styledText;
        }
    }

    public static SpannableString highlightKeywords(String sourceString, List<String> keywords, int color) {
        SpannableString styledText = new SpannableString(sourceString);
        if (TextUtils.isEmpty(sourceString) || CollectionUtil.isEmpty(keywords)) {
            return styledText;
        }

        // Each keyword is matched against the original source and only its first occurrence is
        // colored; overlapping matches from different keywords each get a span, and a repeated
        // keyword adds a second span over the same range.
        for (int i = 0; i < keywords.size(); i++) {
            // Null or empty entries are skipped, since an empty keyword would otherwise match at
            // index 0.
            if (TextUtils.isEmpty(keywords.get(i))) {
                continue;
            }
            int start = sourceString.toLowerCase().indexOf(keywords.get(i).toLowerCase());
            if (start < 0) {
                continue;
            } else {
                int end = start + keywords.get(i).length();
                styledText.setSpan(new ForegroundColorSpan(color), start, end, SPAN_MARK_MARK);
            }
        }
        return styledText;
    }

    private static void highlightKeywordOrange(TextView tv, String keyword) {
        highlightKeyword(tv, keyword, 0xFFFF6900);
    }

    public static void setFormattedHighlight(TextView tv, String keyword, String template, int color) {
        // The keyword is inserted by the template's format specifier and then found again in the
        // result; e.g. template "Order %s" with keyword "12" yields "Order 12" and a span over
        // 6..8. indexOf takes the first occurrence, so fixed template text containing the keyword
        // earlier is the part colored.
        String formatted = String.format(template, keyword);
        int start = formatted.indexOf(keyword);
        SpannableStringBuilder styledText = new SpannableStringBuilder(formatted);
        styledText.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), SPAN_MARK_MARK);
        tv.setText(styledText);
    }

    public static void setFormattedKeywords(TextView tv, String[] keywords, String template, int color) {
        // With no keywords the raw template is shown without String.format, so specifiers such as
        // %s stay in the text.
        if (keywords == null || keywords.length <= 0) {
            tv.setText(template);
            return;
        }
        // The cast passes the array as varargs, so each keyword fills the next specifier in order.
        String formatted = String.format(template, (Object[]) keywords);
        SpannableStringBuilder styledText = new SpannableStringBuilder(formatted);
        // Every keyword is searched from the start of the formatted text, so two identical
        // keywords both color the first occurrence.
        for (String keyword: keywords) {
            int start = formatted.indexOf(keyword);
            styledText.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), SPAN_MARK_MARK);
        }
        tv.setText(styledText);
    }

    private static void setFormattedTextSize(TextView tv, String keyword, String template, int size) {
        String formatted = String.format(template, keyword);
        int start = formatted.indexOf(keyword);
        SpannableStringBuilder styledText = new SpannableStringBuilder(formatted);
        styledText.setSpan(new AbsoluteSizeSpan(size, true), start, start + keyword.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(styledText);
    }

    private static void setFormattedTextSizeAndColor(TextView tv, String keyword, String template, int size, int color) {
        String formatted = String.format(template, keyword);
        int start = formatted.indexOf(keyword);
        SpannableStringBuilder styledText = new SpannableStringBuilder(formatted);
        // Size and color share one range but use different flags, which only matter if text is
        // later inserted at the span edges.
        styledText.setSpan(new AbsoluteSizeSpan(size, true), start, start + keyword.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), SPAN_MARK_MARK);
        tv.setText(styledText);
    }

    /**
     * Source-retention int-def that lets lint check that callers of setCompoundDrawableAt pass one
     * of the four POSITION_ constants; nothing of it remains at runtime.
     */
    @IntDef({POSITION_BOTTOM, POSITION_LEFT, POSITION_RIGHT, POSITION_TOP})
    @Target({ElementType.PARAMETER, ElementType.LOCAL_VARIABLE, ElementType.FIELD, ElementType.METHOD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Position {
    }

    public static final int POSITION_LEFT = 1;

    public static final int POSITION_TOP = 2;

    public static final int POSITION_RIGHT = 3;

    public static final int POSITION_BOTTOM = 4;

    /**
     * 设置Drawable的位置，不需要后分使用-1
     *
     * @param postion      see{@link Position}
     */
    public static void setCompoundDrawableAt(TextView tv, int drawablRseId, @Position int postion) {
        // A resource id of -1 clears all four compound drawables instead of loading one.
        if (drawablRseId == -1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null,
                        null);
            } else {
                tv.setCompoundDrawables(null, null, null, null);
            }
            return;
        }
        Drawable drawable = tv.getContext().getResources().getDrawable(drawablRseId);
        // From API 17 the relative setter is used, so LEFT and RIGHT act as start and end and swap
        // under right-to-left layouts; that call applies intrinsic bounds itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            switch (postion) {
                case POSITION_BOTTOM:
                    tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null,
                            drawable);
                    break;
                case POSITION_TOP:
                    tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null,
                            null);
                    break;
                case POSITION_LEFT:
                    tv.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null,
                            null);
                    break;
                case POSITION_RIGHT:
                    tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable,
                            null);
                    break;
                // An unrecognized position loads the drawable but sets nothing, leaving existing
                // drawables in place.
                default:
                    break;
            }
        } else {
            // setCompoundDrawables uses the bounds already on the drawable, so they are set here
            // as a square sized by the intrinsic height.
            drawable.setBounds(0, 0, drawable.getIntrinsicHeight(),
                    drawable.getIntrinsicHeight());
            switch (postion) {
                case POSITION_BOTTOM:
                    tv.setCompoundDrawables(null, null, null,
                            drawable);
                    break;
                case POSITION_TOP:
                    tv.setCompoundDrawables(null, drawable, null,
                            null);
                    break;
                case POSITION_LEFT:
                    tv.setCompoundDrawables(drawable, null, null,
                            null);
                    break;
                case POSITION_RIGHT:
                    tv.setCompoundDrawables(null, null, drawable,
                            null);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * 根据keywords色值set themeColor
     * keywords、colors一一对应
     *
     * @param themeText 要变色的text内容
     * @param keywords  需要被变色的关键字集合
     * @param colorArr  颜色集合
     */
    private static SpannableString highlightKeywordsWithColors(String themeText, String[] keywords, int[] colorArr) {

        // keywords and colorArr are paired by index, so mismatched lengths throw before any span
        // is built.
        if (keywords.length != colorArr.length) {
            throw new RuntimeException("keywords length must equal colors length");
        }

        SpannableString styledText = new SpannableString(themeText);
        for (int i = 0; i < keywords.length; i++) {

            // Matching here is case-sensitive and covers only the first occurrence of each
            // keyword; e.g. themeText "a+b" with keywords {"a","b"} gives spans over 0..1 and 2..3
            // in their paired colors.
            if (themeText.indexOf(keywords[i]) != -1) {
                styledText.setSpan(new ForegroundColorSpan(colorArr[i]), themeText.indexOf(keywords[i]),
                        (themeText.indexOf(keywords[i]) + keywords[i].length()), SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return styledText;
    }

    // ---- 调用方使用的其他名字 ----

    public static boolean isEqual(String str1, String str2) {
        // Same rule as isTextEqual, so null and "" compare equal.
        return isTextEqual(str1, str2);
    }

    public static boolean isEmpty(String s) {
        // Plain TextUtils check, so unlike isEmptyOrNullText the text "null" is not empty here.
        return TextUtils.isEmpty(s);
    }
}
