/*
 * Builds styled text for Android TextViews: case-insensitive keyword highlighting, colouring or
 * resizing the value inside a formatted string, colouring several keywords at once, and setting or
 * clearing a compound icon. Each highlight finds the match with indexOf on lower-cased copies and
 * applies a ForegroundColorSpan over that index range of the original text, so only the first
 * occurrence is styled. Methods that take a TextView replace its text with the styled span, while
 * buildHighlightedText and buildMultiColorText return the span for the caller to set.
 */
package com.sankuai.meituan.retail.common.util;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public final class TextStyleUtils {


    /**
     * Besides null and the empty string, the four-letter text "null" also counts as empty.
     */
    public static boolean isEmptyOrNull(String str){
        if (TextUtils.isEmpty(str)){
            return true;
        }
        return "null".equals(str);
    }

    /**
     * 高亮匹配
     */
    private static void highlightMatch(TextView textView, String text, int matchTextColor, int normalTextColor, boolean shouldEliminateExtraText) {
        // Reads the view's current text, and leaves the view untouched when there is no match.
        // With shouldEliminateExtraText false, the text after the match is recoloured with
        // normalTextColor, while text before the match keeps the view's own colour.
        String srcText = textView.getText().toString();

        if (!srcText.toLowerCase().contains(text.toLowerCase()))
            return;

        int index = srcText.toLowerCase().indexOf(text.toLowerCase());
        if (index < 0)
            return;

        int targetEnd = text.length() + index;
        int srcEnd = srcText.length();

        SpannableString spannableString = new SpannableString(srcText);

        // 设置匹配的文字高亮
        spannableString.setSpan(new ForegroundColorSpan(matchTextColor), index,
                targetEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        if (!shouldEliminateExtraText) {
            // 设置匹配后面的文字颜色
            spannableString.setSpan(new ForegroundColorSpan(normalTextColor), targetEnd,
                    srcEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        textView.setText(spannableString);
    }

    /**
     * 给textview 设置搜索关键子
     */
    public static void highlightKeyword(TextView textView, String keyword, int matchTextColor) {
        if (textView == null)
            return;

        // Returns without change when the view text or the keyword is empty. Example: text "Apple
        // Pie" with keyword "pie" gives index 6 and end 9, so "Pie" is coloured.
        if (TextUtils.isEmpty(textView.getText()) || TextUtils.isEmpty(keyword))
            return;

        String srcText = textView.getText().toString();

        if (!srcText.toLowerCase().contains(keyword.toLowerCase()))
            return;

        int index = srcText.toLowerCase().indexOf(keyword.toLowerCase());
        if (index < 0)
            return;

        // targetEnd is exclusive, and SPAN_EXCLUSIVE_INCLUSIVE below also gives the colour to text
        // later inserted at that end.
        int targetEnd = keyword.length() + index;

        SpannableString spannableString = new SpannableString(srcText);

        // 设置匹配的文字高亮
        spannableString.setSpan(new ForegroundColorSpan(matchTextColor), index,
                targetEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        textView.setText(spannableString);
    }

    /**
     * 构造高亮文本
     */
    public static SpannableString buildHighlightedText(String text, String keyword, int color) {
        SpannableString spannableString = new SpannableString(text);
        // The unstyled span is returned for empty text, or for a keyword that isEmptyOrNull
        // rejects, including the text "null".
        if (TextUtils.isEmpty(text) || isEmptyOrNull(keyword))
            return spannableString;

        if (!text.toLowerCase().contains(keyword.toLowerCase()))
            return spannableString;

        int index = text.toLowerCase().indexOf(keyword.toLowerCase());
        if (index < 0)
            return spannableString;

        int targetEnd = keyword.length() + index;

        spannableString = new SpannableString(text);

        // 设置匹配的文字高亮
        spannableString.setSpan(new ForegroundColorSpan(color), index,
                targetEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * 给textview 设置搜索关键子  颜色使用 0xFFFF6900
     */
    private static void highlightWithDefaultColor(TextView textView, String keyword) {
        highlightKeyword(textView, keyword, 0xFFFF6900);
    }

    /**
     * 设置部分文字颜色的字符串
     * @param view 显示的textview
     * @param data 要显示的文字
     * @param format 格式类似 "%s天"  主意字符的位置
     * @param colorId 颜色值
     */
    private static void setFormattedColorText(TextView view, String data, String format, int colorId) {
        // data must appear in the formatted result, and only its first occurrence is coloured.
        // With format "%s天" and data "3" the text is "3天" and the span covers 0 to 1.
        String text = String.format(format,data);

        int[] index = new int[1];
        index[0] = text.indexOf(data);

        SpannableStringBuilder style = new SpannableStringBuilder(text);

        //设置部分文字的前景色
        style.setSpan(new ForegroundColorSpan(colorId), index[0], index[0] + data.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        view.setText(style);
    }

    /**
     * 设置部分文字大小的字符串
     * @param view 显示的textview
     * @param data 要显示的文字
     * @param format 格式类似 "%s天"  注意字符的位置
     * @param size 字符的大小(dp)
     */
    private static void setFormattedSizeText(TextView view, String data, String format, int size) {
        // Uses the same lookup as setFormattedColorText. The true flag makes AbsoluteSizeSpan read
        // size as dip, so the size scales with screen density.
        String text = String.format(format,data);

        int[] index = new int[1];
        index[0] = text.indexOf(data);

        SpannableStringBuilder style = new SpannableStringBuilder(text);

        // 设置字符大小
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(size,true);

        style.setSpan(sizeSpan,index[0],index[0] + data.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        view.setText(style);
    }

    /**
     * 设置部分文字大小和颜色的字符串
     * @param view 显示的textview
     * @param data 要显示的文字
     * @param format 格式类似 "%s天"  主意字符的位置
     * @param size 字符的大小(dp)
     * @param colorId 颜色值
     */
    private static void setFormattedSizeAndColorText(TextView view, String data, String format, int size, int colorId) {
        String text = String.format(format,data);

        int[] index = new int[1];
        index[0] = text.indexOf(data);

        SpannableStringBuilder style = new SpannableStringBuilder(text);

        // 设置字符大小
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(size,true);

        // Both spans cover the same range, so the value is resized and recoloured together.
        style.setSpan(sizeSpan,index[0],index[0] + data.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置部分文字的前景色
        style.setSpan(new ForegroundColorSpan(colorId), index[0], index[0] + data.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        view.setText(style);
    }

    /**
     * 设置textView的图标
     * @param resId -1 表示去除图标
     * @param direction 图标的位置
     */
    public static void setCompoundDrawable(TextView textView, int resId, int direction) {
        // Passing -1 removes all four compound drawables and returns before any resource lookup.
        if (resId == -1){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            }else{
                textView.setCompoundDrawables(null, null, null, null);
            }
            return;
        }

        Drawable drawable = textView.getContext().getResources().getDrawable(resId);
        // From API 17 the relative setter is used, so DIRECTION_LEFT and DIRECTION_RIGHT map to
        // the start and end sides and swap in right-to-left layouts, and intrinsic bounds are
        // applied by the call itself. A direction outside the four constants loads the drawable
        // but sets nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            switch (direction) {
                case DIRECTION_LEFT:
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
                    break;
                case DIRECTION_TOP:
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
                    break;
                case DIRECTION_RIGHT:
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                    break;
                case DIRECTION_BOTTOM:
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
                    break;
                default:
            }
        } else {
            // setCompoundDrawables needs explicit bounds. The intrinsic width and height are used,
            // so the icon keeps its own size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            switch (direction) {
                case DIRECTION_LEFT:
                    textView.setCompoundDrawables(drawable, null, null, null);
                    break;
                case DIRECTION_TOP:
                    textView.setCompoundDrawables(null, drawable, null, null);
                    break;
                case DIRECTION_RIGHT:
                    textView.setCompoundDrawables(null, null, drawable, null);
                    break;
                case DIRECTION_BOTTOM:
                    textView.setCompoundDrawables(null, null, null, drawable);
                    break;
                default:
            }
        }
    }

    /**
     * Values for the direction argument of setCompoundDrawable.
     */
    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_TOP = 2;
    public static final int DIRECTION_RIGHT = 3;
    public static final int DIRECTION_BOTTOM = 4;


    /**
     * 在同一段文字里设置多个颜色
     */
    private static SpannableString buildMultiColorText(String text, String[] keys, int[] colors){
        // Each key gets the colour at the same index, only at its first occurrence; keys absent
        // from the text are skipped, and arrays of unequal length throw. For "red blue" with keys
        // {"blue","red"}, "blue" spans 4 to 8 and "red" spans 0 to 3.
        if (keys.length != colors.length){
            throw new RuntimeException("keywords length must equal colors length");
        }
        SpannableString spannableString = new SpannableString(text);
        for (int i = 0;i<keys.length;i++) {
            if (text.indexOf(keys[i]) != -1) {
                spannableString.setSpan(new ForegroundColorSpan(colors[i]), text.indexOf(keys[i]), text.indexOf(keys[i]) + keys[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    public static String getYenSymbol(){
        // Decodes the HTML entity for the yen sign into a plain String.
        return Html.fromHtml("&yen").toString();
    }

}
