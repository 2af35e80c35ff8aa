package com.sankuai.meituan.retail.common.widget.azlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import java.util.List;

/**
 * Draws a header with the index letter above the first row of each letter group of an
 * AzListAdapter. Rows of other adapters get no header.
 */
public class SectionItemDecoration extends RecyclerView.ItemDecoration {
    public final Config2 config;
    public final Paint backgroundPaint;
    public final Paint textPaint;

    public SectionItemDecoration(Config2 config) {
        this.config = config;
        backgroundPaint = new Paint();
        backgroundPaint.setColor(config.backgroundColor);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(config.textColor);
        textPaint.setTextSize(config.textSize);
    }

    /**
     * Returns the letter to show above this position, or null when the row continues the group of
     * the row before it.
     */
    private String getSectionLetter(RecyclerView parent, int position) {
        if (!(parent.getAdapter() instanceof AzListAdapter)) {
            return null;
        }
        List items = ((AzListAdapter) parent.getAdapter()).items;
        if (items == null || position < 0 || position >= items.size()) {
            return null;
        }
        String letter = ((AzItem) items.get(position)).indexLetter;
        if (position == 0) {
            return letter;
        }
        String previous = ((AzItem) items.get(position - 1)).indexLetter;
        return TextUtils.equals(letter, previous) ? null : letter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (getSectionLetter(parent, parent.getChildAdapterPosition(view)) != null) {
            outRect.set(0, config.headerHeight, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            String letter = getSectionLetter(parent, parent.getChildAdapterPosition(child));
            if (letter == null) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int bottom = child.getTop() - params.topMargin;
            int top = bottom - config.headerHeight;
            canvas.drawRect(left, top, right, bottom, backgroundPaint);
            float baseline = top + (config.headerHeight - textPaint.ascent() - textPaint.descent()) / 2;
            canvas.drawText(letter, left + config.textPaddingLeft, baseline, textPaint);
        }
    }

    /**
     * Header look: height, colors, text size and left text padding, in pixels for the context's
     * display.
     */
    public static class Config2 {
        public int headerHeight;
        public int backgroundColor = Color.parseColor("#F5F5F6");
        public int textColor = Color.parseColor("#999999");
        public float textSize;
        public int textPaddingLeft;

        public Config2(Context context) {
            headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, context.getResources().getDisplayMetrics());
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, context.getResources().getDisplayMetrics());
            textPaddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
        }
    }
}
