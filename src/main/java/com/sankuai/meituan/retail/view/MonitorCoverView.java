/*
 * Draws a TextView with a straight line from its top-left to its bottom-right corner across the
 * text, in a color loaded from a resource. Each constructor calls initPaint, so the Paint exists
 * before any onDraw.
 */
package com.sankuai.meituan.retail.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

@SuppressLint({"AppCompatCustomView"})
public class MonitorCoverView extends TextView {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Paint paint;
    // The color is copied into paint when the Paint is set up, so changing this field later
    // doesn't recolor the line unless paint.setColor is called too.
    public int labelColor;

    static {
        Paladin.record(-7147542079122466607L);
    }

    public MonitorCoverView(Context context) {
        super(context);
        initPaint();
    }

    public MonitorCoverView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        initPaint();
    }

    public MonitorCoverView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initPaint();
    }

    private void initPaint() {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. The stroke is 3 pixels wide.
        this.paint = new Paint(1);
        this.paint.setStrokeWidth(3.0f);
        this.labelColor = getResources().getColor(R.color.retail_info_monitor_label_light);
        this.paint.setColor(this.labelColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The text is drawn first, so the line is painted on top of it.
        super.onDraw(canvas);
        // The line spans the full view size, for example (0,0) to (200,80) for a 200×80 view.
        canvas.drawLine(0.0f, 0.0f, getWidth(), getHeight(), this.paint);
    }
}
