/*
 * Draws a divider strip under every item of a RecyclerView: getItemOffsets reserves the space and
 * onDraw paints it. The strip comes from a theme or resource Drawable, a solid Paint, or both,
 * drawn into the same rectangle. The orientation given to a constructor is validated and stored,
 * but getItemOffsets and onDraw use the bottom-edge layout for either value.
 */
package com.sankuai.meituan.retail.modules.order.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDividerDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Single-entry attribute list for obtainStyledAttributes, so getDrawable(0) in the base
     * constructor returns the theme's list divider.
     */
    public static final int[] ATTRS;

    public Drawable divider;
    public int orientation;
    public int dividerSize;
    public Paint paint;

    static {
        Paladin.record(6461309107391000502L);
        ATTRS = new int[]{android.R.attr.listDivider};
    }

    /**
     * Base for the other constructors. It sets a 2px default size and rejects any orientation
     * other than VERTICAL or HORIZONTAL with IllegalArgumentException. It then loads the theme
     * divider, which may be null.
     */
    private OrderDividerDecoration(Context context, int orientation) {
        dividerSize = 2;
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
    }

    /**
     * Replaces the theme drawable with the resource one and sizes the strip from its intrinsic
     * height, so the reserved gap matches the image.
     */
    private OrderDividerDecoration(Context context, int orientation, int drawableId) {
        this(context, orientation);
        divider = ContextCompat.getDrawable(context, drawableId);
        dividerSize = divider.getIntrinsicHeight();
    }

    /**
     * Keeps the theme divider loaded by the base constructor and adds a filled anti-aliased Paint.
     * Both are drawn in the same strip, the Paint on top. dividerHeight is used directly as
     * pixels.
     */
    public OrderDividerDecoration(Context context, int orientation, int dividerHeight, int dividerColor) {
        this(context, orientation);
        dividerSize = dividerHeight;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Overwrites any offsets set by the super call, so every item, including the last, gets
        // dividerSize of bottom space.
        outRect.set(0, 0, 0, dividerSize);
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.isSupport(new Object[]{c, parent, state}, this, changeQuickRedirect, false, "905e85adebd20aa564f67ee6b3cca1c1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{c, parent, state}, this, changeQuickRedirect, false, "905e85adebd20aa564f67ee6b3cca1c1");
            return;
        }
        super.onDraw(c, parent, state);
        // Both orientations draw a strip under each child, spanning the padded width, inside the
        // offset reserved in getItemOffsets.
        drawHorizontal(c, parent);
    }

    /**
     * Used by onDraw for both orientations: one strip under each child across the padded width.
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        //获取距recycleView左方距离（paddingleft）
        int left = parent.getPaddingLeft();
        // The strip spans the list's padded width, not the child's, so items with side margins
        // still get a full-width line.
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            View child = parent.getChildAt(i);
            android.support.v7.widget.RecyclerView.LayoutParams params =
                    (android.support.v7.widget.RecyclerView.LayoutParams) child.getLayoutParams();
            // Example: a child ending at 300 with bottomMargin 8 and dividerSize 2 gets a strip
            // from 308 to 310. RecyclerView places the bottom inset reserved by getItemOffsets
            // past the margin, so the strip lands there.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    /**
     * Draws one strip right of each child across the padded height.
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        //获取距recycleView上方距离（paddingtop）
        int top = parent.getPaddingTop();
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            //获取右平移距离
            int right = child.getRight() + params.rightMargin;
            //获取右平移距离加上二者左右直接的距离
            int rightM = right + dividerSize;
            if (divider != null) {
                //设置分割线的范围
                divider.setBounds(right, top, rightM, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                c.drawRect(right, top, rightM, bottom, paint);
            }
        }
    }
}
