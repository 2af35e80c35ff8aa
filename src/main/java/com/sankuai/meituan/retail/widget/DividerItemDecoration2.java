/*
 * RecyclerView decoration that reserves space after each item in getItemOffsets and paints a
 * separator into it in onDraw. Line thickness comes from the divider drawable (the theme's
 * listDivider unless one is passed in), while drawType picks the style: full width, vertical bars,
 * start-inset, dashed, inset on both sides, or custom insets. Styles 0, 2, 4 and 5 all go through
 * drawHorizontalDividers with different left and right insets; 1 and 3 are drawn inline in onDraw,
 * and any other value draws nothing.
 */
package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.DisplayUtil2;

public final class DividerItemDecoration2 extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL_LIST = 0;
    public static final int VERTICAL_LIST = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Values for drawType; getItemOffsets ignores them and reserves space the same way for every
     * style.
     */
    public static final int TYPE_FULL_WIDTH = 0;
    public static final int TYPE_VERTICAL = 1;
    public static final int TYPE_START_INSET = 2;
    public static final int TYPE_DASHED = 3;
    public static final int TYPE_INSET = 4;
    public static final int TYPE_CUSTOM_INSET = 5;
    /**
     * Theme attribute read in the constructor to get the default divider drawable.
     */
    public static final int[] ATTRS;
    /**
     * Fill colour for the band drawn over each horizontal divider and stroke colour for dashed
     * lines; it stays 0 unless a colour constructor sets it.
     */
    public int color;
    public Context context;
    public int drawType;
    public Drawable divider;
    /**
     * Only drawHorizontalDividers honours this; the vertical and dashed styles draw after every
     * child.
     */
    public boolean drawLastDivider;
    /**
     * startSpacing and endSpacing are passed through dpToPx only when drawType is 5, so they hold
     * dp values, not pixels.
     */
    public int endSpacing;
    public int orientation;
    public int startSpacing;

    static {
        Paladin.record(4725193825576156765L);
        ATTRS = new int[]{android.R.attr.listDivider};
    }

    /**
     * Reads the theme divider, then validates orientation: anything but 0 or 1 throws
     * IllegalArgumentException. drawType starts as full width.
     */
    public DividerItemDecoration2(Context context, int orientation) {
        this.drawType = 0;
        this.startSpacing = 0;
        this.endSpacing = 0;
        this.drawLastDivider = true;
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        this.divider = a.getDrawable(0);
        a.recycle();
        if (orientation != 1 && orientation != 0) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
        this.context = context;
    }

    private DividerItemDecoration2(Context context, int orientation, int drawType) {
        this(context, orientation);
        this.drawType = drawType;
    }

    /**
     * A passed drawable replaces the theme divider, so its intrinsic size sets both the line
     * thickness and the reserved offset.
     */
    public DividerItemDecoration2(Context context, int orientation, int drawType, Drawable divider) {
        this(context, orientation);
        this.drawType = drawType;
        this.divider = divider;
    }

    public DividerItemDecoration2(Context context, int orientation, int drawType, int color) {
        this(context, orientation, drawType);
        this.color = color;
    }

    /**
     * Chains through the colour constructor, so orientation, drawType, colour and both spacings
     * end up set.
     */
    public DividerItemDecoration2(Context context, int orientation, int drawType, int color, int startSpacing, int endSpacing) {
        this(context, orientation, drawType, color);
        Object[] args = {context, Integer.valueOf(orientation), Integer.valueOf(drawType), Integer.valueOf(color), Integer.valueOf(startSpacing), Integer.valueOf(endSpacing)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports that the redirect handles this call, it is dispatched there and
        // the spacing assignments below are skipped.
        if (PatchProxy.isSupport(args, this, redirect, false, "69443375862b08632bdc54159e1688d9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "69443375862b08632bdc54159e1688d9");
            return;
        }
        this.startSpacing = startSpacing;
        this.endSpacing = endSpacing;
    }

    private void setOrientation(int orientation) {
        if (orientation != 1 && orientation != 0) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    private void setDrawLastDivider(boolean drawLastDivider) {
        this.drawLastDivider = drawLastDivider;
    }

    /**
     * Only the children currently attached to the parent are visited, so dividers are redrawn for
     * the visible rows on each frame.
     */
    public final void onDraw(Canvas canvas, RecyclerView parent) {
        if (this.drawType == 0) {
            drawFullWidthDividers(canvas, parent);
        } else if (this.drawType == 1) {
            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int left = child.getRight() + params.rightMargin;
                this.divider.setBounds(left, top, left + this.divider.getIntrinsicHeight(), bottom);
                this.divider.draw(canvas);
            }
        } else if (this.drawType == 2) {
            // Start-inset style: 10dp on the left and none on the right.
            drawDividersWithStart(canvas, parent, DisplayUtil2.dpToPx(this.context, 10.0f));
        } else if (this.drawType == 3) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            int childCount = parent.getChildCount();
            // One stroke paint serves all children in this frame; the dash pattern is 10px on and
            // 10px off, entered 5px into the pattern.
            Paint p = new Paint();
            p.setStyle(Paint.Style.STROKE);
            p.setColor(this.color);
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int top = child.getBottom() + params.bottomMargin;
                Path path = new Path();
                // The dashed line is inset 10dp at both ends and is stroked as a path, so the
                // divider drawable is not used.
                path.moveTo(((float) left) + DisplayUtil2.dpToPx(this.context, 10.0f), (float) top);
                path.lineTo(((float) right) - DisplayUtil2.dpToPx(this.context, 10.0f), (float) top);
                p.setPathEffect(new DashPathEffect(new float[]{10.0f, 10.0f, 10.0f, 10.0f}, 5.0f));
                canvas.drawPath(path, p);
            }
        } else if (this.drawType == 4) {
            // Same 10dp on both sides: if dpToPx yields 30px, a 1080px parent without padding gets
            // a line from x 30 to 1050.
            int spacing = DisplayUtil2.dpToPx(this.context, 10.0f);
            drawInsetDividers(canvas, parent, spacing);
        } else if (this.drawType == 5) {
            drawHorizontalDividers(canvas, parent, DisplayUtil2.dpToPx(this.context, (float) this.startSpacing), DisplayUtil2.dpToPx(this.context, (float) this.endSpacing));
        }
    }

    /**
     * Under each child it draws a band from left+startSpacing to right-endSpacing, starting at the
     * child's bottom plus margin and as tall as the drawable's intrinsic height. The drawable is
     * drawn first and then a rectangle in color fills the same bounds, so an opaque color covers
     * the drawable.
     */
    private void drawHorizontalDividers(Canvas canvas, RecyclerView parent, int startSpacing, int endSpacing) {
        int left = parent.getPaddingLeft() + startSpacing;
        int right = (parent.getWidth() - parent.getPaddingRight()) - endSpacing;
        int childCount = parent.getChildCount();
        // 1 is Paint.ANTI_ALIAS_FLAG.
        Paint backgroundPaint = new Paint(1);
        backgroundPaint.setColor(this.color);
        backgroundPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < childCount; i++) {
            // The skipped child is the last attached view, that is the last visible row, not
            // necessarily the adapter's last item.
            if (i != childCount - 1 || this.drawLastDivider) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int top = child.getBottom() + params.bottomMargin;
                int bottom = this.divider.getIntrinsicHeight() + top;
                this.divider.setBounds(left, top, right, bottom);
                this.divider.draw(canvas);
                canvas.drawRect((float) left, (float) top, (float) right, (float) bottom, backgroundPaint);
            }
        }
    }

    /**
     * Start inset only; the right end stays at the parent's padding.
     */
    private void drawDividersWithStart(Canvas canvas, RecyclerView parent, int startSpacing) {
        drawHorizontalDividers(canvas, parent, startSpacing, 0);
    }

    private void drawInsetDividers(Canvas canvas, RecyclerView parent, int leftOffset) {
        drawHorizontalDividers(canvas, parent, leftOffset, leftOffset);
    }

    private void drawFullWidthDividers(Canvas canvas, RecyclerView parent) {
        drawDividersWithStart(canvas, parent, 0);
    }

    private void drawVerticalDividers(Canvas canvas, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getRight() + params.rightMargin;
            this.divider.setBounds(left, top, left + this.divider.getIntrinsicHeight(), bottom);
            this.divider.draw(canvas);
        }
    }

    private void drawDashedDividers(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        Paint p = new Paint();
        p.setStyle(Paint.Style.STROKE);
        p.setColor(this.color);
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            Path path = new Path();
            path.moveTo(((float) left) + DisplayUtil2.dpToPx(this.context, 10.0f), (float) top);
            path.lineTo(((float) right) - DisplayUtil2.dpToPx(this.context, 10.0f), (float) top);
            p.setPathEffect(new DashPathEffect(new float[]{10.0f, 10.0f, 10.0f, 10.0f}, 5.0f));
            c.drawPath(path, p);
        }
    }

    /**
     * Reserves space by orientation alone: vertical lists get the drawable's intrinsic height
     * below each item, horizontal lists its intrinsic width to the right. Every item gets this
     * space, including the last one, even when drawLastDivider is false.
     */
    public final void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (this.orientation == 1) {
            outRect.set(0, 0, 0, this.divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, this.divider.getIntrinsicWidth(), 0);
        }
    }
}
