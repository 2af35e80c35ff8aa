/*
 * A text view that paints a half-transparent grey filled circle behind white text. It measures
 * itself square by taking the larger measured side for both dimensions, so the circle spans the
 * whole view.
 */
package com.sankuai.meituan.dev.horn.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class CircleTextView extends android.support.v7.widget.AppCompatTextView {

    public Paint paint;
    public Rect bounds = new Rect();

    public CircleTextView(Context context) {
        this(context, null);
    }


    public CircleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public CircleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The paint is built once here and reused on every draw; alpha 125 out of 255 makes the
        // grey fill about half transparent.
        paint = new Paint();
        paint.setColor(Color.parseColor("#808080"));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setAlpha(125);

        setTextColor(Color.WHITE);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int heightSize = getMeasuredHeight();
        final int widthSize = getMeasuredWidth();
        // The larger side wins, so a text measured at 80 by 40 becomes 80 by 80.
        int size = Math.max(heightSize, widthSize);
        setMeasuredDimension(size, size);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int size = Math.max(getHeight(), getWidth());
        // The circle is drawn before super.onDraw so the text ends up on top of it.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, size / 2, paint);
        super.onDraw(canvas);
    }
}
