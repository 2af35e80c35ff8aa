/*
 * A RelativeLayout forced to be as tall as it is wide. It sizes itself from the parent's width
 * spec and hands that width to RelativeLayout as an exact spec for both dimensions.
 */
package com.meituan.ssologin.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class SquareLayout extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8871296528037157839L);
    }

    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SquareLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override // android.widget.RelativeLayout, android.view.View
    public void onMeasure(int i, int i2) {
        // getDefaultSize returns the spec size under AT_MOST or EXACTLY and 0 under UNSPECIFIED.
        // Example: a width spec of AT_MOST 720 makes the children lay out in exactly 720 by 720,
        // and RelativeLayout then records 720 by 720.
        setMeasuredDimension(getDefaultSize(0, i), getDefaultSize(0, i2));
        int measuredWidth = getMeasuredWidth();
        getMeasuredHeight();
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY));
    }
}
