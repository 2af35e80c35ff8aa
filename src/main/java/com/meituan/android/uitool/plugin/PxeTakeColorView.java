package com.meituan.android.uitool.plugin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.android.uitool.utils.ResourceUtils;

/**
 * The colour picker over the inspected page: it takes a picture of the target view once laid out,
 * and while a finger moves over it shows a magnifier of the pixels under the finger with the
 * colour of the centre pixel (#AARRGGBB).
 */
public class PxeTakeColorView extends View {

    /** Gesture phases in this view's coordinates. */
    public interface TouchColorListener {
        void onTouchDown(float x, float y);

        void onTouchMove(float x, float y);

        void onTouchUp(float x, float y);

        // A cancelled gesture; listeners that need it override this.
        default void onTouchCancel(float x, float y) {
        }
    }

    private static final int ZOOM = 8;

    private View targetView;
    private Bitmap snapshot;
    private float touchX = -1;
    private float touchY = -1;
    private int pickedColor = Color.TRANSPARENT;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pixelPaint = new Paint();
    private final Rect source = new Rect();
    private final RectF lens = new RectF();
    private final int lensSize;

    public PxeTakeColorView(Context context) {
        this(context, null);
    }

    public PxeTakeColorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PxeTakeColorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        lensSize = (int) (96 * density);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics()));
        pixelPaint.setFilterBitmap(false);
    }

    /** The view whose pixels are picked; its picture is taken after the next layout pass. */
    public void setTargetView(View targetView) {
        this.targetView = targetView;
        post(PxeTakeColorTask.create(this));
    }

    /** Takes the picture of the view's target (nothing without a laid-out target). */
    public static void takeColor(PxeTakeColorView view) {
        View target = view.targetView;
        if (target == null || target.getWidth() <= 0 || target.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(target.getWidth(), target.getHeight(), Bitmap.Config.ARGB_8888);
        target.draw(new Canvas(bitmap));
        if (view.snapshot != null) {
            view.snapshot.recycle();
        }
        view.snapshot = bitmap;
        view.invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onTouchUp(event.getX(), event.getY());
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public void onTouchDown(float x, float y) {
        pick(x, y);
    }

    public void onTouchMove(float x, float y) {
        pick(x, y);
    }

    public void onTouchUp(float x, float y) {
        pick(x, y);
    }

    private void pick(float x, float y) {
        touchX = x;
        touchY = y;
        if (snapshot != null) {
            int[] self = new int[2];
            int[] target = new int[2];
            getLocationOnScreen(self);
            targetView.getLocationOnScreen(target);
            int px = (int) x + self[0] - target[0];
            int py = (int) y + self[1] - target[1];
            if (px >= 0 && py >= 0 && px < snapshot.getWidth() && py < snapshot.getHeight()) {
                pickedColor = snapshot.getPixel(px, py);
                int half = lensSize / ZOOM / 2;
                source.set(px - half, py - half, px + half, py + half);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (snapshot == null || touchX < 0) {
            return;
        }
        // the lens sits above the finger so the finger does not cover it
        float left = touchX - lensSize / 2f;
        float top = touchY - lensSize * 1.5f;
        lens.set(left, top, left + lensSize, top + lensSize);
        canvas.drawBitmap(snapshot, source, lens, pixelPaint);
        canvas.drawRect(lens, framePaint);
        float cell = (float) ZOOM;
        canvas.drawRect(lens.centerX() - cell / 2, lens.centerY() - cell / 2,
                lens.centerX() + cell / 2, lens.centerY() + cell / 2, framePaint);
        canvas.drawText(ResourceUtils.toHexColorString(pickedColor), left, top - textPaint.getTextSize() / 2, textPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (snapshot != null) {
            snapshot.recycle();
            snapshot = null;
        }
    }
}
