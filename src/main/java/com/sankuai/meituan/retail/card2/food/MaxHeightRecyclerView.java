/*
 * A RecyclerView whose height can be capped. setMaxHeight stores a pixel limit, and onMeasure
 * turns a positive limit into an AT_MOST height spec, so the list grows with its content only up
 * to that limit.
 */
package com.sankuai.meituan.retail.card2.food;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.util.NumberUtils;

public class MaxHeightRecyclerView extends RecyclerView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays zero, meaning no cap, until setMaxHeight is called. That setter does not request a new
     * layout itself.
     */
    public float maxHeightPx;

    static {
        Paladin.record(-8815821768835712460L);
    }

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public void setMaxHeight(int i) {
        this.maxHeightPx = i;
    }

    // Caps the measured height at maxHeightPx once a positive limit is set.
    @Override
    public void onMeasure(int i, int i2) {
        // With maxHeightPx 300, the parent's height spec is replaced by AT_MOST 300 whatever the
        // parent's mode was. A limit of zero or below passes the parent's spec through unchanged.
        super.onMeasure(i, !NumberUtils.floatLessOrEqual(this.maxHeightPx, 0.0f) ? View.MeasureSpec.makeMeasureSpec((int) this.maxHeightPx, View.MeasureSpec.AT_MOST) : i2);
    }
}
