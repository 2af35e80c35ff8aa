/*
 * Static helpers for food-info form views. Two of them colour fixed substrings of a label with
 * ForegroundColorSpans and set the result on a TextView, and one normalises typed price text. Each
 * colouring helper colours only the first occurrence of each substring.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.common.PoiLabelHelper;

public class FoodInfoViewDisplayUtil {
    /**
     * The string must contain both "*" and "必填". If either is missing, indexOf gives -1 and
     * setSpan throws IndexOutOfBoundsException. For "*Name 必填", the "*" at 0 is red over [0,1) and
     * "必填" at 6 is gray over [6,8).
     */
    public static void setNotEmpty(TextView textView, String string) {
        int[] colorStart = new int[2];
        colorStart[0] = string.indexOf("*");
        colorStart[1] = string.indexOf("必填");
        SpannableStringBuilder spannabel = new SpannableStringBuilder(string);
        ForegroundColorSpan fontRed = new ForegroundColorSpan(Color.RED);
        ForegroundColorSpan fontGray = new ForegroundColorSpan(Color.GRAY);
        // SPAN_EXCLUSIVE_INCLUSIVE lets text typed at a span's end take its colour, but not text
        // typed at its start.
        spannabel.setSpan(fontRed, colorStart[0],
                colorStart[0] + 1,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannabel.setSpan(fontGray, colorStart[1],
                colorStart[1] + "必填".length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(spannabel);
    }

    /**
     * Formats label id, then finds the formatted orange and gray labels inside it. The orange one
     * is coloured with R.color.green and the gray one with R.color.gray. Both must occur in the
     * formatted id label, or setSpan throws on index -1.
     */
    public static void setOrangeGrayText(Context context, int id, int orange, int gray, TextView textView) {
        String string = PoiLabelHelper.getFormattedLabel(context, id, 0);
        int[] colorStart = new int[2];
        colorStart[0] = string.indexOf(PoiLabelHelper.getFormattedLabel(context, orange, 0));
        colorStart[1] = string.indexOf(PoiLabelHelper.getFormattedLabel(context, gray, 0));
        SpannableStringBuilder spannabel = new SpannableStringBuilder(string);
        ForegroundColorSpan fontRed = new ForegroundColorSpan(context.getResources().getColor(R.color.green));
        ForegroundColorSpan fontGray = new ForegroundColorSpan(context.getResources().getColor(R.color.gray));
        spannabel.setSpan(fontRed, colorStart[0],
                colorStart[0] + PoiLabelHelper.getFormattedLabel(context, orange, 0).length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannabel.setSpan(fontGray, colorStart[1],
                colorStart[1] + PoiLabelHelper.getFormattedLabel(context, gray, 0).length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(spannabel);
    }


    /** The price typed into the field as it is stored: the text without surrounding blanks. */
    public static String revisePrice(EditText priceEdit, String text) {
        // A null text gives "", so callers never receive null.
        return text == null ? "" : text.trim();
    }
}
