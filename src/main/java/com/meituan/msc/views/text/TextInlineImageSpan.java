package com.meituan.msc.views.text;

import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

/**
 * An image drawn inline in text. Subclasses load the image, draw it and size themselves; the
 * text view that shows the span is handed in so a finished load can redraw it.
 */
public abstract class TextInlineImageSpan extends ReplacementSpan {

    public abstract void setTextView(TextView textView);

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract Drawable getCurrentDrawable();

    public abstract void pauseLoading();

    public abstract void pauseRequests();

    public abstract void resumeLoading();

    public abstract void resumeRequests();
}
