package com.meituan.android.recce.views.text;

/**
 * Marks the spans the Recce text nodes put into their text, so they can be found again with
 * getSpans.
 */
public interface RecceSpan {
}
