package com.meituan.passport.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.widget.TextView;

/**
 * Styles the links of a terms text: each link is drawn without underline in the link color,
 * keeping its target.
 */
public final class SpannableHelper {

    private SpannableHelper() {
    }

    /** Styles the links of textView in its own link color. */
    public static void setupLinks(TextView textView) {
        if (textView == null) {
            return;
        }
        setLinkColor(textView, textView.getLinkTextColors().getDefaultColor());
    }

    /** Styles the links of textView in color. */
    public static void setLinkColor(TextView textView, final int color) {
        if (textView == null || textView.getText() == null) {
            return;
        }
        Spannable text = new SpannableString(textView.getText());
        URLSpan[] spans = text.getSpans(0, text.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            int flags = text.getSpanFlags(span);
            text.removeSpan(span);
            text.setSpan(new URLSpan(span.getURL()) {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, start, end, flags);
        }
        textView.setText(text);
    }
}
