// Stand-in for the zxing capture fork's PointsLoopView (com.google.zxing.client.android.ar, not served; not the original): the "uploading" dots shown while an AR frame is sent.
package com.google.zxing.client.android.ar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Three dots in a row, lit one after another while looping.
 */
public class PointsLoopView extends View {
    private static final int POINT_COUNT = 3;
    private static final long STEP_MS = 300L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean looping;
    private int current;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (looping) {
                current = (current + 1) % POINT_COUNT;
                invalidate();
                postDelayed(this, STEP_MS);
            }
        }
    };

    public PointsLoopView(Context context) {
        super(context);
    }

    public PointsLoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startLoop() {
        if (!looping) {
            looping = true;
            postDelayed(step, STEP_MS);
        }
    }

    public void stopLoop() {
        looping = false;
        removeCallbacks(step);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getHeight() / 2f, getWidth() / (POINT_COUNT * 4f));
        float gap = getWidth() / (float) POINT_COUNT;
        for (int i = 0; i < POINT_COUNT; i++) {
            paint.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(gap * i + gap / 2f, getHeight() / 2f, radius, paint);
        }
    }
}
