/*
 * A GridView that, when its layout height is wrap_content (-2), measures with a very large AT_MOST
 * height. It grows to fit every row instead of keeping to the space offered, and it also stores a
 * plain position value for callers.
 */
package com.sankuai.meituan.retail.order.modules.order.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.meituan.robust.ChangeQuickRedirect;

public class GridEntryView extends GridView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int position;

    static {
        com.meituan.android.paladin.Paladin.record(-5872467236710313983L);
    }

    public GridEntryView(Context context) {
        super(context);
    }

    @TargetApi(11)
    public GridEntryView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public GridEntryView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int i) {
        this.position = i;
    }

    @Override
    public void onMeasure(int i, int i2) {
        // wrap_content: measure with the largest AT_MOST size so all rows are shown
        if (getLayoutParams().height == -2) {
            // Shifting by two keeps the value inside the bits MeasureSpec uses for size, since the
            // top two bits hold the mode.
            i2 = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(i, i2);
    }
}
