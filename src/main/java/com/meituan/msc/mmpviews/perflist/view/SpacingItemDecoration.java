/*
 * Sets per-item offsets for a multi-column list: horizontal insets depend on the item's column or
 * full-span status, and vertical insets on whether the callback reports the top row. Column width
 * is derived from the parent width, edgeRight, spacingSize and spanCount. Without a callback or
 * spacing, no offsets are set.
 */
package com.meituan.msc.mmpviews.perflist.view;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.paladin.Paladin;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private Spacing2 spacing;
    private DecorationCallback callback;

    static {
        Paladin.record(-2650106617440200238L);
    }

    public SpacingItemDecoration(Spacing2 spacing, int spanCount, DecorationCallback callback) {
        this.spacing = spacing;
        this.spanCount = spanCount;
        this.callback = callback;
    }

    private void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        if (callback == null || spacing == null) {
            return;
        }

        // 间距总和超过列表宽度时不设置偏移
        if (spacing.spacingSize * (spanCount - 1) > parent.getWidth()) {
            return;
        }

        int spanCount = this.spanCount;
        int position = callback.getChildPosition(view);
        int itemPosition = parent.getChildAdapterPosition(view);
        boolean isItemFullSpan = callback.isFullSpan(itemPosition);

        // vap 代表一列区域的宽度
        int vap = (int) ((parent.getWidth() - 2 * spacing.edgeRight - (spanCount - 1) * spacing.spacingSize) / (float) spanCount);
        // gap 代表一列区域连同其间距所占的宽度
        float gap = (parent.getWidth() - 2 * spacing.edgeRight) / (float) spanCount;

        if (isItemFullSpan) {
            outRect.left = spacing.fullSpanLeft;
            outRect.right = spacing.fullSpanRight;
        } else {
            // item 的水平分布
            int column = position % spanCount;
            if (column == 0) {
                outRect.left = spacing.edgeLeft;
                outRect.right = (int) (gap - vap);
            } else if (column == spanCount - 1) {
                outRect.left = (int) (gap - vap);
                outRect.right = spacing.edgeRight;
            } else {
                outRect.left = (int) ((spacing.spacingSize + vap - gap) * column);
                outRect.right = (int) (gap - vap - outRect.left);
            }
        }

        // The top row gets no top inset and the full spacing below. Other rows split
        // verticalSpacing with integer division, so 15 gives 7 and 7.
        if (callback.isTopRow()) {
            outRect.top = 0;
            outRect.bottom = spacing.verticalSpacing;
        } else {
            outRect.top = spacing.verticalSpacing / 2;
            outRect.bottom = spacing.verticalSpacing / 2;
        }
    }

    /**
     * Spacing values read by getItemOffsets; hasSpacing is true when at least one field is
     * positive, and false when all are zero or negative.
     */
    public static final class Spacing2 {
        int edgeLeft;
        int edgeRight;
        int fullSpanLeft;
        int fullSpanRight;
        int spacingSize;
        int verticalSpacing;

        public final boolean hasSpacing() {
            return spacingSize > 0 ||
                    verticalSpacing > 0 ||
                    fullSpanLeft > 0 ||
                    fullSpanRight > 0 ||
                    edgeLeft > 0 ||
                    edgeRight > 0;
        }
    }

    /**
     * Supplies the item's column position, its full-span status by adapter position, and a top-row
     * flag that takes no argument and so reflects the callback's own state at call time.
     */
    public interface DecorationCallback {
        int getChildPosition(View view);

        boolean isFullSpan(int position);

        boolean isTopRow();
    }
}
