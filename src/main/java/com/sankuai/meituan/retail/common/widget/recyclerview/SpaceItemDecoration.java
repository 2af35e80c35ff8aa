/*
 * Spreads a fixed spacing across the left and right offsets of each grid cell according to its
 * column, the adapter position modulo spanCount, so the cells in a row share the gaps evenly.
 * spanCount must not be zero, since it is the divisor.
 */
package com.sankuai.meituan.retail.common.widget.recyclerview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.paladin.Paladin;

public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Grid Item的间隔大小
     */
    public int spacing;
    /**
     * 每行item的个数
     */
    public int spanCount;
    /**
     * 是否给item顶部加间隙
     */
    public boolean includeEdge;
    /**
     * 为true时使用另一种左右间隙的计算方式，并给item底部加间隙
     */
    public boolean reversed;

    static {
        Paladin.record(4281340556785920011L);
    }

    /**
     * @param spacing item之间的间隔
     * @param spanCount 每行的个数
     */
    private SpaceItemDecoration(int spacing, int spanCount, boolean reversed) {
        this.spacing = spacing;
        this.spanCount = spanCount;
        this.reversed = reversed;
    }

    /**
     * 是否给item顶部加间隙
     */
    private void setIncludeEdge(boolean includeEdge) {
        this.includeEdge = includeEdge;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Reversed example with spacing 12 and spanCount 3: columns 0, 1, 2 get left 12, 8, 4 and
        // right 4, 8, 12. Each inner gap then totals 12 and both outer edges get 12; integer
        // division drops any remainder.
        if (reversed) {
            //左边距的计算，第一列index%spanCount都是0，其左边距=spacing-spacing*0/spanCount=spacing
            outRect.left = spacing - column * spacing / spanCount;
            //右边距的计算，第一列index%spanCount都是0，其右边距=spacing*1/spanCount
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) { // top edge
                if (includeEdge) {
                    outRect.top = spacing;
                }
            }
            outRect.bottom = spacing; // item bottom
        } else {
            //左边距的计算，第一列index%spanCount都是0，其左边距=spacing*0/spanCount
            outRect.left = column * spacing / spanCount;
            //右边距的计算，最后一列index%spanCount都是spanCount-1，其右边距=spacing-spacing*spanCount/spanCount=0
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Non-reversed with spacing 12 and spanCount 3 gives left 0, 4, 8 and right 8, 4, 0,
            // so there is no outer gap. Here includeEdge adds top spacing only from the second row
            // on, so it separates rows rather than padding the top.
            if (position >= spanCount) { // not the first row
                if (includeEdge)
                    outRect.top = spacing;
            }
        }
    }
}
