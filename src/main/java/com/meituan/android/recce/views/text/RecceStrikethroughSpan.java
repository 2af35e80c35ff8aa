package com.meituan.android.recce.views.text;

import android.text.style.StrikethroughSpan;

/**
 * Line-through of a text range.
 */
public class RecceStrikethroughSpan extends StrikethroughSpan implements RecceSpan {
}
