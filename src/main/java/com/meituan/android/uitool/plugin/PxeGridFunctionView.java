/*
 * Full-screen overlay that draws a grid of thin lines in the theme color. Spacing and grouping are
 * read again from the GridConfig singleton on every draw, so a change shows on the next
 * invalidate. Lines are placed every gridSpacing + 1 pixels, and each gridDivisions-th line is
 * drawn at a higher alpha than those between.
 */
package com.meituan.android.uitool.plugin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.utils.DisplayUtils;
import com.meituan.android.uitool.utils.GridConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PxeGridFunctionView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8349049193990253766L);
    }

    public Paint paint = new Paint();

    /**
     * Screen size is fixed when the view is created, and the grid always covers that area whatever
     * size the view is given.
     */
    public final int viewWidth = DisplayUtils.getScreenWidth();
    public final int viewHeight = DisplayUtils.getScreenHeight();

    /**
     * Defaults only; onDraw overwrites both from GridConfig before drawing.
     */
    public int gridSpacing = 3;
    public int gridDivisions = 4;

    public PxeGridFunctionView(Context context) {
        this(context, null);
    }

    public PxeGridFunctionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PxeGridFunctionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.pxe_theme_color));
        paint.setStrokeWidth(1f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        gridSpacing = GridConfig.getInstance().columns;
        gridDivisions = GridConfig.getInstance().rows;

        // Every gridDivisions-th line is drawn stronger than the lines between.
        int count = 0;
        // Stepping by gridSpacing + 1 leaves gridSpacing blank pixels between lines. With spacing
        // 3 and divisions 4, lines fall at 0, 4, 8, 12, 16 and so on. Alpha 51 goes to x = 0, 16,
        // 32, and alpha 13 goes to the three lines between each pair.
        for (int i = 0; i < viewWidth; i += gridSpacing + 1) {
            if (count >= gridDivisions || count == 0) {
                paint.setAlpha(51);
                canvas.drawLine(i, 0, i + 1, viewHeight, paint);
                count = 1;
            } else {
                paint.setAlpha(13);
                canvas.drawLine(i, 0, i + 1, viewHeight, paint);
                count++;
            }
        }

        count = 0;
        // Horizontal lines follow the same pattern, restarted from y = 0, so the strong lines of
        // both directions meet at the top-left corner.
        for (int i = 0; i < viewHeight; i += gridSpacing + 1) {
            if (count >= gridDivisions || count == 0) {
                paint.setAlpha(51);
                canvas.drawLine(0, i, viewWidth, i + 1, paint);
                count = 1;
            } else {
                paint.setAlpha(13);
                canvas.drawLine(0, i, viewWidth, i + 1, paint);
                count++;
            }
        }
    }
}
