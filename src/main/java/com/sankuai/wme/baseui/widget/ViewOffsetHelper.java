/*
 * Keeps a view shifted vertically by a set offset from the top it got in layout. onLayout records
 * that top and reapplies the offset, and setTopAndBottomOffset stores a new offset and applies it,
 * returning true only when the offset changed.
 */
package com.sankuai.wme.baseui.widget;

import android.support.v4.view.ViewCompat;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ViewOffsetHelper {

    public static final float DEFAULT_RATIO = 1.0f;
    public static ChangeQuickRedirect changeQuickRedirect;
    public final View view;

    public int layoutTop;
    public int offset;

    static {
        Paladin.record(4436887166985611510L);
    }

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public void onLayout() {
        layoutTop = view.getTop();
        applyOffset();
    }

    private void applyOffset() {
        // Moves the view by the wanted shift minus its current shift: with layoutTop 100, a top of
        // 130 and offset 50, it moves by 20.
        ViewCompat.offsetTopAndBottom(view, offset - (view.getTop() - layoutTop));
    }

    public boolean setTopAndBottomOffset(int verticalOffset) {
        if (offset != verticalOffset) {
            offset = verticalOffset;
            applyOffset();
            return true;
        }
        return false;
    }

    private int getOffset() {
        return offset;
    }

    private int getLayoutTop() {
        return layoutTop;
    }
}
