// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.views.text;

import android.text.Spannable;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

/**
 * An image drawn inline in text; it needs the text view that shows it so a finished load can
 * redraw that view.
 */
public abstract class TextInlineImageSpan extends ReplacementSpan {

    /** Hands the view to every inline image of the text, before the text is set on it. */
    public static void possiblyUpdateInlineImageSpans(Spannable spannable, TextView view) {
        TextInlineImageSpan[] spans = spannable.getSpans(0, spannable.length(), TextInlineImageSpan.class);
        for (TextInlineImageSpan span : spans) {
            span.onAttachedToWindow();
            span.setTextView(view);
        }
    }

    public abstract void onAttachedToWindow();

    public abstract void setTextView(TextView textView);
}
