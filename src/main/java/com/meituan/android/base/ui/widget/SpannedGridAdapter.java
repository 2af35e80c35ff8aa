package com.meituan.android.base.ui.widget;

/**
 * A grid adapter whose items each take a number of spans of a row; an item of span 0 is skipped.
 */
public abstract class SpannedGridAdapter extends GridAdapter {

    public abstract int getSpanSize(int position);
}
