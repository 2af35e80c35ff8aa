package com.meituan.msc.uimanager;

/**
 * The spacing values of a node (RN Spacing, as in the recce views), readable as a rect by
 * RectUtils: 0 left, 1 top, 2 right, 3 bottom.
 */
public class Spacing extends com.meituan.android.recce.views.base.uimanager.Spacing implements RectData {

    @Override
    public float getValue(int index) {
        return get(index);
    }
}
