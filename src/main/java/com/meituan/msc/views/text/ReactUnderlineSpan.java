package com.meituan.msc.views.text;

import android.text.style.UnderlineSpan;

/**
 * Underlines the text of its range.
 */
public class ReactUnderlineSpan extends UnderlineSpan {
}
