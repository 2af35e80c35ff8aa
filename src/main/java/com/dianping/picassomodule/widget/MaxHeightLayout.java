/*
 * A FrameLayout that caps its own height at a pixel value given at construction. It does this by
 * rewriting the height measure spec before the normal frame measurement runs, and a cap of zero or
 * less turns the limit off.
 */
package com.dianping.picassomodule.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.FrameLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@SuppressLint("ViewConstructor")
public class MaxHeightLayout extends FrameLayout {
    static {
        Paladin.record(2298167790572278277L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public int mMaxHeight;

    public MaxHeightLayout(@NonNull Context context, int maxHeight) {
        super(context);
        mMaxHeight = maxHeight;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a cap of 300, an UNSPECIFIED spec or EXACTLY 500 becomes AT_MOST 300, while EXACTLY
        // 200 passes through unchanged.
        if (mMaxHeight > 0 && (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                || MeasureSpec.getSize(heightMeasureSpec) > mMaxHeight)) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
