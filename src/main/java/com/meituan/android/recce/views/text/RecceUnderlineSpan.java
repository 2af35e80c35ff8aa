package com.meituan.android.recce.views.text;

import android.text.style.UnderlineSpan;

/**
 * Underline of a text range.
 */
public class RecceUnderlineSpan extends UnderlineSpan implements RecceSpan {
}
