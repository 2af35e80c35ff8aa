package com.meituan.android.recce.views.base.uimanager;

/**
 * A child view to add: its tag and the index it goes to in the parent.
 */
public class ViewAtIndex {
    public final int mTag;
    public final int mIndex;

    public ViewAtIndex(int tag, int index) {
        mTag = tag;
        mIndex = index;
    }

    @Override
    public String toString() {
        return "[" + mTag + ", " + mIndex + "]";
    }
}
