package com.meituan.android.recce.views.text;

import android.text.style.AbsoluteSizeSpan;

/**
 * Font size of a text range, in pixels.
 */
public class RecceAbsoluteSizeSpan extends AbsoluteSizeSpan implements RecceSpan {
    public RecceAbsoluteSizeSpan(int size) {
        super(size);
    }
}
