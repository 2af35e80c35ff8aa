package com.meituan.msc.mmpviews.text;

import android.content.Context;
import android.widget.TextView;

/**
 * The text of an inline-block text node, whose spans hold inline views; MPTextInlineViewContainer
 * lays those views out on its lines.
 */
public class MPInlineBlockTextView extends TextView {
    /** Whether the laid-out inline views are reported to the page ("topInlineViewLayout"). */
    public boolean reportInlineViews;

    public MPInlineBlockTextView(Context context) {
        super(context);
    }

    /** The most lines the text shows (no limit: Integer.MAX_VALUE). */
    public int getNumberOfLines() {
        return getMaxLines();
    }
}
