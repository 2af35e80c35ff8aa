package com.meituan.android.recce.views.text;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

/**
 * Span drawing an image inline in text. The span must be told about its TextView and about the
 * view's window attach/detach, so it can load and invalidate its drawable.
 */
public abstract class TextInlineImageSpan extends ReplacementSpan implements RecceSpan {

    /** Hands the TextView to every inline image span in the text. */
    public static void possiblyUpdateInlineImageSpans(Spannable spannable, TextView view) {
        TextInlineImageSpan[] spans = spannable.getSpans(0, spannable.length(), TextInlineImageSpan.class);
        for (TextInlineImageSpan span : spans) {
            span.onAttachedToWindow();
            span.setTextView(view);
        }
    }

    public abstract void onDetachedFromWindow();

    public abstract void onStartTemporaryDetach();

    public abstract void onAttachedToWindow();

    public abstract void onFinishTemporaryDetach();

    @Nullable
    public abstract Drawable getDrawable();

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void setTextView(TextView textView);
}
