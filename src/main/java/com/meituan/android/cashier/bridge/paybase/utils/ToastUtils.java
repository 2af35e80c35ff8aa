package com.meituan.android.cashier.bridge.paybase.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * Toast kinds of the payment pages and the highlighted text their toasts show.
 */
public final class ToastUtils {

    /** A plain toast, a toast with the success icon, a toast with the error icon. */
    public enum ToastType {
        TOAST_TYPE_COMMON,
        TOAST_TYPE_SUCCESS,
        TOAST_TYPE_EXCEPTION
    }

    private ToastUtils() {
    }

    /**
     * The text with every occurrence of highlightText coloured in color.
     */
    public static CharSequence buildHighlightText(String text, String highlightText, int color) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(highlightText)) {
            return text;
        }
        SpannableString spannable = new SpannableString(text);
        int start = text.indexOf(highlightText);
        while (start >= 0) {
            int end = start + highlightText.length();
            spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = text.indexOf(highlightText, end);
        }
        return spannable;
    }
}
