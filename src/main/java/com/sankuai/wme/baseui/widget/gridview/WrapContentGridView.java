/*
 * Lets a GridView whose layout height is wrap_content size itself to all of its rows rather than
 * the space it is given. Any other layout height is measured with the parent's spec as usual.
 */
package com.sankuai.wme.baseui.widget.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class WrapContentGridView extends GridView {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9153134290655716993L);
    }

    public WrapContentGridView(Context context) {
        super(context);
    }

    public WrapContentGridView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public WrapContentGridView(Context context, AttributeSet attributeSet, int param) {
        super(context, attributeSet, param);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthSize = widthMeasureSpec;
        // The AT_MOST bound of Integer.MAX_VALUE >> 2 still fits the MeasureSpec size bits. Layout
        // params must be non-null here, because .height is read with no null check.
        final int heightSize = getLayoutParams().height == LayoutParams.WRAP_CONTENT?
                MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST):
                heightMeasureSpec;
        super.onMeasure(widthSize, heightSize);
    }
}
