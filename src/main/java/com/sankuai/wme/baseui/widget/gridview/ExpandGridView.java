/*
 * Makes a GridView report the full height of all its rows instead of the height its parent offers.
 * Measurement always replaces the parent's height constraint and passes the width through
 * unchanged.
 */
package com.sankuai.wme.baseui.widget.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class ExpandGridView extends GridView {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4276648734685013981L);
    }

    public ExpandGridView(Context context) {
        super(context);
    }

    public ExpandGridView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ExpandGridView(Context context, AttributeSet attributeSet, int param) {
        super(context, attributeSet, param);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthSize = widthMeasureSpec;
        // Both bounds inside a MeasureSpec must fit in the 30 size bits, and Integer.MAX_VALUE >>
        // 2 does. With an AT_MOST height, GridView measures every row and sizes itself to the
        // total, so the grid never scrolls internally.
        final int wrapContent = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSize, wrapContent);
    }
}
