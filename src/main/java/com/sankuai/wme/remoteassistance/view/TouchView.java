/*
 * Draws the stroke the user is currently tracing with one finger, over a translucent dark
 * background. Touch events build a Path, which is cleared on each new press. Every event triggers
 * a redraw, so onDraw paints the path as it grows.
 */
package com.sankuai.wme.remoteassistance.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.meituan.robust.ChangeQuickRedirect;

public class TouchView extends View {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final Path path;
    public final Paint paint;

    static {
        Paladin.record(5783658317603573944L);
    }

    public TouchView(Context context) {
        this(context, null, 0);
    }

    public TouchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        path = new Path();
        paint = new Paint();
        initPaint();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private TouchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        path = new Path();
        paint = new Paint();
        initPaint();
    }

    private void initPaint() {
        paint.setAntiAlias(true);
        paint.setStrokeWidth(10);
        paint.setTextAlign(Paint.Align.CENTER);
        // Stroke style draws the path as a 10 px line rather than filling the area it encloses.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFF333333);
        // The background is black with alpha 0x44, so content behind the view stays visible.
        setBackgroundColor(0x44000000);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        TouchMoveAspect.onTouchMove(this, event);
        // getAction() keeps the pointer index bits, so secondary-pointer down and up events match
        // no case and leave the path unchanged.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new press drops the previous stroke, so only one stroke is shown at a time.
                path.reset();
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_CANCEL:
                path.lineTo(event.getX(), event.getY());
                break;

        }
        invalidate();
        // Returning true for the down event keeps later move and up events coming to this view.
        return true;
    }

}
