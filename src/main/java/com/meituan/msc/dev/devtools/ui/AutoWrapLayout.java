package com.meituan.msc.dev.devtools.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;

/**
 * 自动换行的线性布局
 *
 */
public class AutoWrapLayout extends LinearLayout {

    public static final int DEFAULT_SPACING = 5;

    public float density;

    public int spacing;

    static {
        Paladin.record(-5548648730851290138L);
    }

    public AutoWrapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        // Converts the dp default to pixels, rounding to nearest: density 2.75 gives 5 * 2.75 +
        // 0.5 = 14.25, so 14 px.
        spacing = (int) (DEFAULT_SPACING * density + 0.5);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int count = getChildCount();
        int x = 0;
        int y = 0;
        int rowTop = 0;
        int rowHeight = 0;

        for (int index = 0; index < count; index++) {
            final View child = getChildAt(index);

            if (child.getVisibility() != View.GONE) {
                int width = child.getMeasuredWidth();
                int height = child.getMeasuredHeight();

                x += width + spacing;
                // y is the bottom of the current row plus one spacing; a row is as tall as its
                // tallest child and starts one spacing below the row before it: height
                // 40, spacing 10, row 1 gives 100.

                if (x > parentWidth) {
                    x = width + spacing;
                    rowTop += rowHeight + spacing;
                    rowHeight = 0;
                }
                rowHeight = Math.max(rowHeight, height);
                y = rowTop + rowHeight + spacing;
            }
        }

        // With no visible children the height is 0, and the height spec is never consulted.
        setMeasuredDimension(parentWidth, y);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int parentWidth = r - l;
        int x = 0;
        int rowTop = 0;
        int rowHeight = 0;

        for (int index = 0; index < count; index++) {
            final View child = getChildAt(index);

            if (child.getVisibility() != View.GONE) {
                int width = child.getMeasuredWidth();
                int height = child.getMeasuredHeight();

                // Must advance exactly as onMeasure does, or children land outside the measured
                // height.
                x += width + spacing;

                if (x > parentWidth) {
                    x = width + spacing;
                    rowTop += rowHeight + spacing;
                    rowHeight = 0;
                }
                rowHeight = Math.max(rowHeight, height);

                // x is the far edge plus one spacing, so it is backed off to get the child's box;
                // the child sits at the top of its row.
                child.layout(x - width - spacing, rowTop, x - spacing, rowTop + height);
            }
        }
    }

    public void setMargin(int margin) {
        // margin is taken in dp and rounded the same way as the default.
        spacing = (int) (margin * density + 0.5);
    }
}
