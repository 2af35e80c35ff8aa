package com.meituan.msc.views.text;

import android.text.style.ReplacementSpan;

/**
 * A span that stands in the text for the node with the given tag (an inline view or element), so
 * the node's place can be found in the laid-out text.
 */
public abstract class TagSpan extends ReplacementSpan {

    public final int tag;
    /** How far the node's box sits left of and above the span's drawing origin, in px. */
    public int offsetLeft;
    public int offsetTop;
    /** The node's bounds inside the span: left, top, right, bottom, in px. */
    public final int[] bounds = new int[4];

    protected TagSpan(int tag) {
        this.tag = tag;
    }
}
