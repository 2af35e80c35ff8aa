package com.sankuai.meituan.retail.modules.exfood.view.model;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws one rounded background behind the list's items and keeps margin (dp) around them. The
 * first item gets the top margin and the last item the bottom margin.
 */
public final class ItemHeadDecoration extends RecyclerView.ItemDecoration {

    /**
     * Builder values are in dp. Fields left unset stay 0.
     */
    public static final class Builder {
        public float radius;
        public int margin;
        public int backgroundColor = Color.WHITE;

        public static Builder create() {
            return new Builder();
        }

        public final ItemHeadDecoration build() {
            return new ItemHeadDecoration(this);
        }
    }

    public final Builder config;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private ItemHeadDecoration(Builder builder) {
        this.config = builder;
        paint.setColor(builder.backgroundColor);
    }

    public final void attachTo(RecyclerView rv) {
        // The list needs a layout manager to show rows; a vertical list is used when none is set.
        if (rv.getLayoutManager() == null) {
            rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        }
        rv.addItemDecoration(this);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int margin = dpToPx(parent, config.margin);
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        outRect.set(margin, position == 0 ? margin : 0, margin, position == count - 1 ? margin : 0);
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        if (childCount == 0) {
            return;
        }
        int margin = dpToPx(parent, config.margin);
        float radius = dpToPx(parent, config.radius);
        View first = parent.getChildAt(0);
        View last = parent.getChildAt(childCount - 1);
        rect.set(parent.getPaddingLeft() + margin, first.getTop() + first.getTranslationY(),
                parent.getWidth() - parent.getPaddingRight() - margin, last.getBottom() + last.getTranslationY());
        c.drawRoundRect(rect, radius, radius, paint);
    }

    private int dpToPx(View view, float dp) {
        return (int) ((view.getResources().getDisplayMetrics().density * dp) + 0.5f);
    }
}
