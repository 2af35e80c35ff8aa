package com.sankuai.wme.baseui.widget.recycleview.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;

/**
 * Divider lines between the items of a list. The drawing and the reserved space are those of the
 * app's divider decoration (retail.widget.DividerItemDecoration2), with the same orientation
 * (0 horizontal, 1 vertical) and draw types (0 full width, 1 vertical, 2 start inset, 3 dashed,
 * 4 inset, 5 custom inset).
 */
public class DividerItemDecoration2 extends RecyclerView.ItemDecoration {

    public final com.sankuai.meituan.retail.widget.DividerItemDecoration2 decoration;
    /**
     * The divider drawable; it also sets the space reserved after each item. Callers may replace
     * it before the list is drawn.
     */
    public Drawable divider;
    /**
     * Whether the last item gets a divider too.
     */
    public boolean showLastDivider = true;

    public DividerItemDecoration2(Context context, int orientation, int drawType) {
        this(context, orientation, drawType, 0);
    }

    public DividerItemDecoration2(Context context, int orientation, int drawType, int color) {
        this.decoration = new com.sankuai.meituan.retail.widget.DividerItemDecoration2(context, orientation, drawType, color);
        this.divider = decoration.divider;
    }

    public DividerItemDecoration2(Context context, int orientation, int drawType, Drawable drawable) {
        this.decoration = new com.sankuai.meituan.retail.widget.DividerItemDecoration2(context, orientation, drawType, drawable);
        this.divider = drawable;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent) {
        decoration.divider = divider;
        decoration.drawLastDivider = showLastDivider;
        decoration.onDraw(canvas, parent);
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        decoration.divider = divider;
        decoration.getItemOffsets(outRect, itemPosition, parent);
    }
}
