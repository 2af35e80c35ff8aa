package com.meituan.msc.views.text;

/**
 * Marks the range of text that came from the text node with the given tag. It has no effect on
 * drawing.
 */
public class ReactTagSpan {

    public final int tag;

    public ReactTagSpan(int tag) {
        this.tag = tag;
    }

    public int getReactTag() {
        return tag;
    }
}
