/*
 * Draws horizontal dividers below the RecyclerView rows a DividerFilter picks. getItemOffsets
 * reserves space under each picked row equal to the theme divider's intrinsic height. onDraw
 * paints into that strip, drawing the drawable and then a filled rectangle in the given color. The
 * strip is inset by start and end paddings given in dp. The filter is asked with the adapter
 * position in both passes, so its answer must not change between layout and draw.
 */
package com.sankuai.meituan.retail.choice;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sankuai.wme.utils.DisplayUtil2;

public final class ChoiceDividerDecoration extends RecyclerView.ItemDecoration {
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Drawable divider;
    public int startPadding, endPadding;
    public Context context;
    public DividerFilter filter;

    public ChoiceDividerDecoration(Context context, int color, int start, int end, @NonNull DividerFilter filter) {
        // The theme's android:listDivider drawable sets the strip height used for both spacing and
        // drawing.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        // The TypedArray must be recycled once read so it can be reused.
        a.recycle();
        this.context = context;
        this.startPadding = start;
        this.endPadding = end;
        this.filter = filter;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view being removed can report NO_POSITION (-1), and the filter receives that value
        // unchanged.
        int pos = parent.getChildAdapterPosition(view);
        outRect.set(0, 0, 0, filter.shouldDrawDivider(pos) ? divider.getIntrinsicHeight() : 0);
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The paddings are kept in dp and converted to pixels on every draw.
        drawDividers(c, parent, DisplayUtil2.dpToPx(context, startPadding), DisplayUtil2.dpToPx(context, endPadding));
    }

    private void drawDividers(Canvas c, RecyclerView parent, int startpadding, int endPadding) {
        int left = parent.getPaddingLeft() + startpadding;
        int right = parent.getWidth() - parent.getPaddingRight() - endPadding;
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // The last attached child never gets a drawn divider, whatever the filter says; this
            // goes by child index, not adapter position.
            if (i == childCount - 1){
                continue;
            }
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (filter.shouldDrawDivider(position)) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The strip starts below the child's bottom margin, inside the offset from
                // getItemOffsets: a bottom of 200 with margin 0 and height 2 draws 200 to 202.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
                // The color rectangle uses the same bounds as the drawable and is painted over it.
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }


    /**
     * Decides per adapter position whether a row gets divider space and drawing.
     */
    public interface DividerFilter {
        boolean shouldDrawDivider(int position);
    }
}
