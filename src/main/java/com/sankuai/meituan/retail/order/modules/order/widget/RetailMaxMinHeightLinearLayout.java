/*
 * A LinearLayout whose measured height is held between a minimum and a maximum read from XML as
 * pixel sizes, where 0 means no limit. The other two constructors chain to the three-argument one,
 * which reads both values. onMeasure then rewrites the height spec before LinearLayout measures
 * the children.
 */
package com.sankuai.meituan.retail.order.modules.order.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailMaxMinHeightLinearLayout extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Pixel limits. Both stay 0, which disables the checks, when no attributes are given or they
     * are absent.
     */
    public int maxHeight;
    public int minHeight;

    static {
        com.meituan.android.paladin.Paladin.record(4146044025532863856L);
    }

    public RetailMaxMinHeightLinearLayout(Context context) {
        this(context, null);
    }

    public RetailMaxMinHeightLinearLayout(Context context,
                                          @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RetailMaxMinHeightLinearLayout(Context context,
                                          @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Object[] objArr = {context, attrs, new Integer(0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "89d4e0c281352eb84605507d9080d796", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "89d4e0c281352eb84605507d9080d796");
        } else if (attrs == null) {
        } else {
            // Index 0 is the maximum and index 1 the minimum. getDimensionPixelSize converts the
            // dimensions to whole pixels.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.retail_order_max_height, R.attr.retail_order_min_height}, 0, 0);
            if (typedArray != null) {
                this.maxHeight = typedArray.getDimensionPixelSize(0, 0);
                this.minHeight = typedArray.getDimensionPixelSize(1, 0);
                typedArray.recycle();
            }
        }
    }

    private void initAttributes(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        Object[] objArr = {context, attrs, new Integer(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect = RetailMaxMinHeightLinearLayout.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "89d4e0c281352eb84605507d9080d796", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "89d4e0c281352eb84605507d9080d796");
        } else if (attrs == null) {
        } else {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.retail_order_max_height, R.attr.retail_order_min_height}, defStyleAttr, 0);
            if (typedArray != null) {
                this.maxHeight = typedArray.getDimensionPixelSize(0, 0);
                this.minHeight = typedArray.getDimensionPixelSize(1, 0);
                typedArray.recycle();
            }
        }
    }

    /**
     * Only the height spec is changed; the width spec i reaches LinearLayout unchanged.
     */
    @Override
    public void onMeasure(int i, int i2) {
        // clamp the available height between the configured min and max, then measure AT_MOST
        int size = MeasureSpec.getSize(i2);
        if (MeasureSpec.getMode(i2) == MeasureSpec.UNSPECIFIED) {
            // no bound from the parent: only the max limit applies
            super.onMeasure(i, this.maxHeight > 0 ? MeasureSpec.makeMeasureSpec(this.maxHeight, View.MeasureSpec.AT_MOST) : i2);
            return;
        }
        // The minimum is applied first and the maximum last, so the maximum wins when they
        // conflict: min 700, max 600 and 500 available give 600.
        int i3 = this.minHeight;
        if (i3 > 0 && size < i3) {
            size = i3;
        }
        int i4 = this.maxHeight;
        if (i4 > 0 && size > i4) {
            size = i4;
        }
        // A bounded incoming mode is dropped and AT_MOST is always used, so the size is a ceiling:
        // content shorter than minHeight still measures shorter. E.g. 800 available with max 600
        // allows up to 600.
        super.onMeasure(i, MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.AT_MOST));
    }
}
