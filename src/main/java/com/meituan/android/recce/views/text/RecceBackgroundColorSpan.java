package com.meituan.android.recce.views.text;

import android.text.style.BackgroundColorSpan;

/** Background color of a nested text node. */
public class RecceBackgroundColorSpan extends BackgroundColorSpan implements RecceSpan {

    public RecceBackgroundColorSpan(int color) {
        super(color);
    }
}
