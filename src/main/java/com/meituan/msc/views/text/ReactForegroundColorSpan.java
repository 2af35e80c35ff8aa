package com.meituan.msc.views.text;

import android.text.style.ForegroundColorSpan;

/**
 * Colours the text of its range.
 */
public class ReactForegroundColorSpan extends ForegroundColorSpan {

    public ReactForegroundColorSpan(int color) {
        super(color);
    }
}
