/*
 * A FrameLayout that, when given positive width and height scales in XML, forces one side to
 * follow the other at that ratio. The constructor reads the three attributes once. onMeasure then
 * takes the size from the previous measure pass and builds an exact spec for the dependent side.
 */
package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailResizeFrameLayout extends FrameLayout {
    /**
     * Expected values of retailFrameResizeType: 0 derives height from width and 1 derives width
     * from height. Any other value leaves both specs as passed in.
     */
    public static final int TYPE_HEIGHT = 1;
    public static final int TYPE_WIDTH = 0;
    public static ChangeQuickRedirect changeQuickRedirect;
    public int heightScale;
    public int resizeType;
    public int widthScale;

    static {
        Paladin.record(4662440120267297931L);
    }

    public RetailResizeFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public RetailResizeFrameLayout(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RetailResizeFrameLayout(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // The indices given to getInt below follow this array's order: 0 is height scale, 1 is
        // resize type and 2 is width scale. Each defaults to 0, and a zero scale disables
        // resizing.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, new int[]{R.attr.retailFrameHeightScale, R.attr.retailFrameResizeType, R.attr.retailFrameWidthScale});
        this.heightScale = obtainStyledAttributes.getInt(0, 0);
        this.widthScale = obtainStyledAttributes.getInt(2, 0);
        this.resizeType = obtainStyledAttributes.getInt(1, 0);
        obtainStyledAttributes.recycle();
    }

    @Override // android.view.View
    public void onMeasure(int i, int i2) {
        if (this.widthScale <= 0 || this.heightScale <= 0) {
            super.onMeasure(i, i2);
            return;
        }
        // Derive one dimension from the already measured other one, keeping the configured ratio.
        int i3 = i2;
        // getMeasuredWidth() comes from the last completed measure, so on the first pass it is 0
        // and the ratio takes effect only on a later measure. For example, a width of 300 with a
        // width scale of 4 and a height scale of 3 gives an exact height of 300*3/4 = 225, using
        // integer division.
        if (this.resizeType == 0 && getMeasuredWidth() > 0) {
            i3 = View.MeasureSpec.makeMeasureSpec((getMeasuredWidth() * this.heightScale) / this.widthScale, View.MeasureSpec.EXACTLY);
        } else if (this.resizeType == 1 && getMeasuredHeight() > 0) {
            i = View.MeasureSpec.makeMeasureSpec((getMeasuredHeight() * this.widthScale) / this.heightScale, View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(i, i3);
    }
}
