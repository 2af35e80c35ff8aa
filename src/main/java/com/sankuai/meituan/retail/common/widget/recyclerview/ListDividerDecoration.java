package com.sankuai.meituan.retail.common.widget.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.DisplayUtil2;

/**
 * Item decoration that draws a solid divider dividerSize pixels thick after each child of a
 * RecyclerView. In vertical mode it reserves space below every item and draws a horizontal bar
 * there, shrunk by inset at both ends. In horizontal mode it reserves space to the right and draws
 * a full-height vertical bar. getItemOffsets makes the gap and onDraw paints into that same gap.
 */
public final class ListDividerDecoration extends RecyclerView.ItemDecoration {
    static {
        Paladin.record(-3728839855059528407L);
    }

    /**
     * Vertical means items are stacked top to bottom, so the dividers drawn are horizontal lines;
     * any other value takes the horizontal branch.
     */
    public static final int ORIENTATION_VERTICAL = 0;
    public static final int ORIENTATION_HORIZONTAL = 1;
    public int orientation = ORIENTATION_VERTICAL;
    public Paint paint;
    /**
     * In pixels; the constructor sets it to 0.5dp converted to pixels.
     */
    public int dividerSize = 0;

    public boolean drawLastDivider; //是否绘制最后的divider
    public int color;   //用户设置的颜色
    /**
     * In pixels, applied only to the left and right ends of horizontal lines.
     */
    public int inset; //分割线的margin

    public ListDividerDecoration(Context context) {
        paint = new Paint();
        paint.setColor(ContextCompat
                .getColor(context, R.color.retail_common_divider_color));
        dividerSize = DisplayUtil2.dpToPx(0.5f);//默认0.5dp
    }

    /**
     * 在每个Item底部绘制分割线
     *
     * @param drawLastDivider 是否绘制最后一个分割线
     */
    private void setDrawLastDivider(boolean drawLastDivider) {
        this.drawLastDivider = drawLastDivider;
    }

    private void setDividerSize(int dividerSize) {
        this.dividerSize = dividerSize;
    }

    private void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * 设置分割线的颜色
     */
    public final void setColor(@ColorInt int color) {
        this.color = color;
        paint.setColor(color);
    }

    /**
     * 设置分割线的边距
     */
    public final void setInset(float inset) {
        // The argument is in dp and is stored converted to pixels.
        this.inset = DisplayUtil2.dpToPx(inset);
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (orientation == ORIENTATION_VERTICAL) {
            drawHorizontalDividers(c, parent);
        } else {
            drawVerticalDividers(c, parent);
        }
    }

    private void drawHorizontalDividers(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        for (int i = 0; i < parent.getChildCount(); i++) {
            // The last attached child view gets no bar unless drawLastDivider is set; this is the
            // last visible row, which is the last data item only when the list end is on screen.
            if (i == parent.getChildCount() - 1 && !drawLastDivider) {
                return;
            }
            final View child = parent.getChildAt(i);
            // The bar fills the offset below the child, e.g. a child bottom of 100 with size 2
            // draws rows 100 to 102.
            int top = child.getBottom();
            int bottom = top + dividerSize;
            c.drawRect(left + inset, top, right - inset, bottom, paint);
        }
    }

    private void drawVerticalDividers(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        // Stops before the last child, so in this mode the last divider is never drawn, whatever
        // drawLastDivider says.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            final View child = parent.getChildAt(i);
            int left = child.getRight();
            int right = left + dividerSize;
            c.drawRect(left, top, right, bottom, paint);
        }
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == ORIENTATION_VERTICAL) {
            // Space is reserved for every item, including the last, even when its bar is not
            // drawn.
            outRect.bottom = dividerSize;
        } else {
            outRect.right = dividerSize;
        }
    }
}
