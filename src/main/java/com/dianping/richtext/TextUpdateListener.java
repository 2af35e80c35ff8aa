package com.dianping.richtext;

/** Told when a rich text view's text is updated; held by TextViewInfo.updateListener (no caller calls it yet). */
public interface TextUpdateListener {
}
