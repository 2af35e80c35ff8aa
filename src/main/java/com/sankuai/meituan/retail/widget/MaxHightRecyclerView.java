package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class MaxHightRecyclerView extends RecyclerView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts at -1, so there is no cap until it is set. A value of -1 or below passes the
     * parent's spec through.
     */
    public int listViewHeight = -1;

    static {
        Paladin.record(2045287894061747469L);
    }

    public int getListViewHeight() {
        return this.listViewHeight;
    }

    public void setListViewHeight(int i) {
        this.listViewHeight = i;
    }

    public MaxHightRecyclerView(Context context) {
        super(context);
    }

    public MaxHightRecyclerView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MaxHightRecyclerView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    // Caps the measured height at listViewHeight unless it is negative
    @Override
    public void onMeasure(int i, int i2) {
        int i3;
        if (this.listViewHeight > -1) {
            // Integer.MIN_VALUE is the AT_MOST mode. With 600, a 900px list measures 600 and a
            // 300px list measures 300.
            i3 = View.MeasureSpec.makeMeasureSpec(this.listViewHeight, View.MeasureSpec.AT_MOST);
        } else {
            i3 = i2;
        }
        super.onMeasure(i, i3);
    }
}
