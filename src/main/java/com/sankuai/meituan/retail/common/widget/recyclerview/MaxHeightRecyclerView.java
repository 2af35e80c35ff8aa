/*
 * RecyclerView that caps its own measured height at a dimension read from the maxHeight attribute,
 * and measures normally when that value is zero.
 */
package com.sankuai.meituan.retail.common.widget.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.NumberUtils;

/**
 * 最大高度限制的RecyclerView
 */
public class MaxHeightRecyclerView extends RecyclerView {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7144336764134703739L);
    }

    public float maxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        // The attribute array has a single entry, so index 0 is maxHeight; getDimension converts
        // units such as dp to pixels and falls back to 0, meaning no cap, when the attribute is
        // absent.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.maxHeight});
        maxHeight = a.getDimension(0, 0);
        a.recycle();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // A non-zero cap replaces the parent's height spec entirely with AT_MOST: for example,
        // maxHeight 200.6px becomes AT_MOST 200 even if the parent offered EXACTLY 500, so the
        // list grows with its content up to 200 pixels.
        super.onMeasure(widthSpec, NumberUtils.floatNotEquals(maxHeight, 0f) ?
                View.MeasureSpec.makeMeasureSpec((int) maxHeight, View.MeasureSpec.AT_MOST) : heightSpec);
    }
}
