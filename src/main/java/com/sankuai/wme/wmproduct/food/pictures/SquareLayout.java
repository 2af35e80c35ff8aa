/*
 * Lays out its children like a RelativeLayout but forces itself square: onMeasure takes the width
 * the parent allows and re-measures with that width as both the exact width and the exact height,
 * so the height the parent asks for has no effect. Every constructor and onMeasure first asks
 * PatchProxy whether a redirect is registered under changeQuickRedirect, and if so hands it the
 * call's arguments.
 */
package com.sankuai.wme.wmproduct.food.pictures;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SquareLayout extends RelativeLayout {

    /**
     * Handed to each PatchProxy check in this class; nothing here assigns it, so whether a
     * redirect runs depends on code outside this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        com.meituan.android.paladin.b.a("07568e8bb1080c8406f2ba2ab0e20a74");
    }

    public SquareLayout(Context context) {
        super(context);
        Object[] objArr = {context};
        // super has already run by this point, so a dispatched redirect runs on top of normal
        // construction rather than replacing it; the same holds for the other two constructors.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "eba4424b4ed569be3d91aea0bbf96e7e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "eba4424b4ed569be3d91aea0bbf96e7e");
        }
    }

    public SquareLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Object[] objArr = {context, attributeSet, new Integer(i)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "aa5a75ceffad0c0f031c5a635733ef17", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "aa5a75ceffad0c0f031c5a635733ef17");
        }
    }

    public SquareLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Object[] objArr = {context, attributeSet};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bd3c2701889ce4bed3bde9906657f538", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bd3c2701889ce4bed3bde9906657f538");
        }
    }

    // Measures the layout as a square whose side is the measured width.
    @Override // android.widget.RelativeLayout, android.view.View
    public void onMeasure(int i, int i2) {
        Object[] objArr = {new Integer(i), new Integer(i2)};
        // A dispatched redirect returns before setMeasuredDimension, so it must set the measured
        // size itself, or the framework throws when this measure pass ends.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e8f8ca99ab77fc9deeb976265765d896", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e8f8ca99ab77fc9deeb976265765d896");
            return;
        }
        // With 0 as the suggested size, getDefaultSize yields the spec's size for EXACTLY and
        // AT_MOST and 0 for UNSPECIFIED; only the width is read back below.
        setMeasuredDimension(getDefaultSize(0, i), getDefaultSize(0, i2));
        int measuredWidth = getMeasuredWidth();
        getMeasuredHeight();
        // Both specs become EXACTLY the measured width, so RelativeLayout measures its children
        // into a square and records that size: a width spec of AT_MOST 720 with a height spec of
        // EXACTLY 300 ends as 720 by 720, and an UNSPECIFIED width ends as 0 by 0.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY));
    }
}
