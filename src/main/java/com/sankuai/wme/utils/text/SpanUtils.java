/*
 * Builds styled text by attaching one span (bold, foreground color, strikethrough, underline or
 * absolute size) to the first case-sensitive match of a keyword, or to the whole string for
 * boldText. The bold and color helpers return a CharSequence for the caller to place, and return
 * an empty string when input is missing. The strike, underline and size helpers write straight
 * into a TextView and leave it untouched when there is nothing to style. The bold helpers use
 * TextHighlightUtils.isEmptyOrNullText, so there the literal text "null" counts as empty; the
 * others use TextUtils.isEmpty, where it does not.
 */
package com.sankuai.wme.utils.text;

import android.graphics.Typeface;
import android.support.annotation.ColorInt;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;

/**
 * spannableString部分文本样式设置汇总
 */
public final class SpanUtils {

    static {
        Paladin.record(2087193780980436121L);
    }

    /**
     * 加粗text
     *
     * @param content 要加粗的字符串
     */
    private static CharSequence boldText(String content) {

        // The literal string "null" is rejected along with null and "", so boldText("null") yields
        // an empty string rather than bold text.
        if (!TextHighlightUtils.isEmptyOrNullText(content)) {
            SpannableString spannableString = new SpannableString(content);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannableString;
        } else {
            return "";
        }
    }

    /**
     * 加粗keyword
     *
     * @param content 原string
     * @param keyword 要加粗的keyword
     */
    private static CharSequence boldKeyword(String content, String keyword) {

        if (!TextHighlightUtils.isEmptyOrNullText(content) && !TextHighlightUtils.isEmptyOrNullText(keyword)) {
            SpannableString spannableString = new SpannableString(content);
            // Only the first match is bolded: for content "a-b-a" and keyword "a" the span covers
            // 0..1 and the later "a" stays plain. With no match, the unstyled copy is still
            // returned, not "".
            if (content.contains(keyword)) {
                int index = content.indexOf(keyword);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), index, index + keyword.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            return spannableString;
        } else {
            return "";
        }

    }

    /**
     * 高亮keyword
     *
     * @param content 原string
     * @param keyword 要高亮的keyword
     * @param color   样式颜色
     */
    public static CharSequence colorKeyword(String content, String keyword, @ColorInt int color) {

        // Unlike the bold helpers, this check lets the text "null" through, and it is colored like
        // any other content.
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(keyword)) {
            SpannableString spannableString = new SpannableString(content);
            if (content.contains(keyword)) {
                int index = content.indexOf(keyword);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                spannableString.setSpan(colorSpan, index, index + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannableString;
        } else {
            return "";
        }
    }

    /**
     * 两个keyword高亮
     *
     * @param content  原string
     * @param keyword1 第一个keyword
     * @param keyword2 第二个keyword
     * @param color    高亮颜色
     */
    public static CharSequence colorTwoKeywords(String content, String keyword1, String keyword2, @ColorInt int color) {

        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(keyword1) && !TextUtils.isEmpty(keyword2)) {
            SpannableString spannableString = new SpannableString(content);
            //字符中包含两个关键词，给两个关键词上色
            if (content.contains(keyword1) && content.contains(keyword2)) {
                int index1 = content.indexOf(keyword1);
                int index2;
                // When both keywords are the same, the second search starts one character after
                // the first match so it lands on the next occurrence; e.g. content "ab ab" with
                // keyword "ab" gives index1 0 and index2 3.
                if (keyword1.equals(keyword2)) {
                    index2 = content.indexOf(keyword2, index1 + 1);
                } else {
                    index2 = content.indexOf(keyword2);
                }
                ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(color);
                ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color);
                spannableString.setSpan(colorSpan1, index1, index1 + keyword1.length(), 33);
                // index2 can only be -1 when the two keywords are equal and occur once, in which
                // case just the first occurrence is colored.
                if (index2 >= 0) {
                    spannableString.setSpan(colorSpan2, index2, index2 + keyword2.length(), 33);
                }
            }
            // Returned even when one or both keywords are missing from content, then carrying no
            // spans at all.
            return spannableString;
        } else {
            return "";
        }
    }


    /**
     * 设置keyword的删除线
     *
     * @param content 原文本
     * @param keyword 需要加删除线的keyword
     * @param tv      展示的textView
     */
    private static void strikeKeyword(TextView tv, String content, String keyword) {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(keyword)) {
            return;
        }
        SpannableString spannableString = new SpannableString(content);
        if (content.contains(keyword)) {
            int index = content.indexOf(keyword);
            // The movement method and the new text are both set only inside the match branch, so
            // when keyword is absent tv keeps its previous text and movement method.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            spannableString.setSpan(new StrikethroughSpan(), index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(spannableString);
        }
    }

    /**
     * 设置keyword的下划线
     *
     * @param content 原文本
     * @param keyword 需要加下划线的keyword
     * @param tv      展示的textView
     */
    private static void underlineKeyword(TextView tv, String content, String keyword) {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(keyword)) {
            return;
        }
        SpannableString spannableString = new SpannableString(content);
        if (content.contains(keyword)) {
            int index = content.indexOf(keyword);
            spannableString.setSpan(new UnderlineSpan(), index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // setText runs only on a match, so tv keeps whatever text it had when keyword does not
            // occur in content.
            tv.setText(spannableString);
        }
    }


    /**
     * 关键字大小
     *
     * @param tv      要显示的textView
     * @param content 原string
     * @param keyword 关键字
     * @param size    关键字的大小
     */
    private static void setKeywordSize(TextView tv, String content, String keyword, int size) {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(keyword)) {
            return;
        }
        SpannableString spannableString = new SpannableString(content);
        // A size of zero or less skips styling and leaves tv unchanged; the true flag makes
        // AbsoluteSizeSpan treat size as dip rather than pixels.
        if (content.contains(keyword) && size > 0) {
            int index = content.indexOf(keyword);
            spannableString.setSpan(new AbsoluteSizeSpan(size, true), index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(spannableString);
        }
    }
}
