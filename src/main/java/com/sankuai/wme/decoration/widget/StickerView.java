package com.sankuai.wme.decoration.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.sankuai.wme.imageloader.ImageLoader2;

/**
 * Editable picture area of a poster goods slot: draws an optional background bitmap and a sticker
 * (the loaded goods picture) that the user can drag and pinch-zoom, with a border around the
 * sticker while editing. getBitmap renders the current content.
 */
public class StickerView extends View {
    public StickerDrawable sticker;
    private Bitmap bgBitmap;
    private boolean borderShown = true;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;
    /** The sticker already fitted into the view; a newly set sticker is fitted on its first draw. */
    private StickerDrawable placedSticker;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (sticker == null) {
                    return false;
                }
                sticker.matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                sticker.applyMatrix();
                invalidate();
                return true;
            }
        });
    }

    public void setBgBitmap(@Nullable Bitmap bitmap) {
        bgBitmap = bitmap;
        if (bitmap == null) {
            sticker = null;
        }
        invalidate();
    }

    /** Loads the picture at url and shows it as the sticker (see StickerView$1). */
    public void setBgImage(String url) {
        ImageLoader2.getInstance().with(getContext()).load(url).fetch(new StickerView$1(this, url));
    }

    public void showBorder(boolean show) {
        borderShown = show;
        invalidate();
    }

    /** The current content (background and sticker) as a bitmap of the view's size, or null. */
    @Nullable
    public Bitmap getBitmap() {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bgBitmap != null) {
            canvas.drawBitmap(bgBitmap, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
        if (sticker == null) {
            return;
        }
        if (placedSticker != sticker && getWidth() > 0 && sticker.getWidth() > 0 && sticker.getHeight() > 0) {
            // First draw of a new sticker: fit it inside the view, centered.
            float scale = Math.min((float) getWidth() / sticker.getWidth(), (float) getHeight() / sticker.getHeight());
            sticker.matrix.reset();
            sticker.matrix.postScale(scale, scale);
            sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2f,
                    (getHeight() - sticker.getHeight() * scale) / 2f);
            sticker.applyMatrix();
            placedSticker = sticker;
        }
        sticker.draw(canvas);
        if (borderShown) {
            canvas.drawPath(sticker.buildPath(), borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (sticker == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                if (!borderShown) {
                    showBorder(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    sticker.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    sticker.applyMatrix();
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        return true;
    }
}
