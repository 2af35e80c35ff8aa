package com.meituan.msc.views.text;

/**
 * Reserves room in the text for an inline child view: its width and height (offset) in px, and
 * its margins in the order left, right, top, bottom.
 */
public abstract class InlineSpan extends TagSpan {

    public final int width;
    /**
     * The child's height in px, which the text reserves above the baseline.
     */
    public final int offset;
    public final int[] margins;

    protected InlineSpan(int tag, int width, int offset, int[] margins) {
        super(tag);
        this.width = width;
        this.offset = offset;
        this.margins = margins;
    }
}
