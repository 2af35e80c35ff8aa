package com.meituan.android.recce.views.text;

import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

/**
 * Marks the range of a nested text node and whether it listens for clicks. A text view gets its
 * touch listener only while its text holds at least one clickable range.
 */
public class RecceClickTagSpan implements RecceSpan {

    private final int mRecceTag;
    private final boolean mEnableClick;

    public RecceClickTagSpan(int recceTag, boolean enableClick) {
        mRecceTag = recceTag;
        mEnableClick = enableClick;
    }

    public static void updateViewOnTouchListener(Spanned text, TextView view, View.OnTouchListener listener) {
        boolean clickable = false;
        if (text != null) {
            for (RecceClickTagSpan span : text.getSpans(0, text.length(), RecceClickTagSpan.class)) {
                if (span.mEnableClick) {
                    clickable = true;
                    break;
                }
            }
        }
        view.setOnTouchListener(clickable ? listener : null);
    }
}
