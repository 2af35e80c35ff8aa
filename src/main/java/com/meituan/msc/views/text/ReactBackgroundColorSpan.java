package com.meituan.msc.views.text;

import android.text.style.BackgroundColorSpan;

/**
 * Fills the background behind the text of its range.
 */
public class ReactBackgroundColorSpan extends BackgroundColorSpan {

    public ReactBackgroundColorSpan(int color) {
        super(color);
    }
}
