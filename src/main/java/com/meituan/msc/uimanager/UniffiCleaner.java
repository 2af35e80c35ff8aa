package com.meituan.msc.uimanager;

/**
 * A child view to add: its tag and the index it goes to in the parent.
 */
public class UniffiCleaner {
    public final int tag;
    public final int index;

    public UniffiCleaner(int tag, int index) {
        this.tag = tag;
        this.index = index;
    }

    @Override
    public String toString() {
        return "[" + tag + ", " + index + "]";
    }
}
