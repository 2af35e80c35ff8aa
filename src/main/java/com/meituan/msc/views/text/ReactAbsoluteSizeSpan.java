package com.meituan.msc.views.text;

import android.text.style.AbsoluteSizeSpan;

/**
 * Sets the text size of its range, in px.
 */
public class ReactAbsoluteSizeSpan extends AbsoluteSizeSpan {

    public ReactAbsoluteSizeSpan(int size) {
        super(size);
    }
}
