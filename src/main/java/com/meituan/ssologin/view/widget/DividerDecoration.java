/*
 * Draws hairline dividers over a RecyclerView's visible children in the color
 * R.color.color_e9e9e9. Each child gets a 0.5dp line under it, inset 8dp from both sides. A
 * full-width 0.5dp line is also drawn along the top edge of the list whenever the item at layout
 * position 0 is visible.
 */
package com.meituan.ssologin.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.ssologin.utils.CommonUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class DividerDecoration extends RecyclerView.ItemDecoration {

    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public Paint paint;

    static {
        Paladin.record(3306500521872687862L);
    }

    public DividerDecoration(Context context) {
        this.context = context;
        this.paint = new Paint();
        this.paint.setColor(context.getResources().getColor(R.color.color_e9e9e9));
    }

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        if (count >= 1) {
            // The 8dp side insets are converted to pixels on each draw from the current display
            // metrics.
            float left = CommonUtils.dpToPx(8, this.context.getResources().getDisplayMetrics());
            float right = ((float) parent.getWidth()) - CommonUtils.dpToPx(8, this.context.getResources().getDisplayMetrics());
            for (int i = 0; i < count; i++) {
                View view = parent.getChildAt(i);
                // Layout position, not adapter position, decides which child counts as the first
                // item.
                int itPos = parent.getChildLayoutPosition(view);
                // The first item gets the full-width top line and then falls through to the inset
                // line under it, so it has both.
                if (itPos == 0) {
                    float top = 0.0f + CommonUtils.dipToPx(0.5f, this.context.getResources().getDisplayMetrics());
                    c.drawRect(0.0f, 0.0f, (float) parent.getWidth(), top, this.paint);
                } else if (itPos == 0) {
                    float top2 = (float) view.getBottom();
                    c.drawRect(0.0f, top2, (float) parent.getWidth(), top2 + CommonUtils.dipToPx(0.5f, this.context.getResources().getDisplayMetrics()), this.paint);
                    continue;
                }
                float top3 = (float) view.getBottom();
                c.drawRect(left, top3, right, top3 + CommonUtils.dipToPx(0.5f, this.context.getResources().getDisplayMetrics()), this.paint);
            }
        }
    }
}
