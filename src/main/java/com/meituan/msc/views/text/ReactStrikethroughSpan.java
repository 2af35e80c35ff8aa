package com.meituan.msc.views.text;

import android.text.style.StrikethroughSpan;

/**
 * Strikes through the text of its range.
 */
public class ReactStrikethroughSpan extends StrikethroughSpan {
}
