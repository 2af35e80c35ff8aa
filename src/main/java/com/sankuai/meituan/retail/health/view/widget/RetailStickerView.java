package com.sankuai.meituan.retail.health.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.wme.imageloader.ImageLoader2;

/**
 * Movable goods sticker on a health poster: shows one picture (loaded from a url) as a
 * DrawableShape that can be dragged with one finger and scaled/rotated with two. While touched the
 * sticker gets a border; setting touchState to TOUCHING_OUTSIDE hides it (e.g. before the view is
 * drawn into a bitmap).
 */
public class RetailStickerView extends View {

    public enum TouchState {
        IDLE,
        TOUCHING_INSIDE,
        TOUCHING_OUTSIDE
    }

    public TouchState touchState = TouchState.IDLE;
    @Nullable
    public DrawableShape sticker;
    @Nullable
    public String imageUrl;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;
    private float lastY;
    private float lastSpacing;
    private float lastAngle;

    public RetailStickerView(Context context) {
        this(context, null);
    }

    public RetailStickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2.0f * getResources().getDisplayMetrics().density);
    }

    /** Loads the picture at url and shows it as the sticker, centred in the view. */
    public void loadImage(final String url) {
        if (TextUtils.isEmpty(url)) {
            clearImage();
            return;
        }
        imageUrl = url;
        ImageLoader2.getInstance().with(getContext()).load(url).fetch(new ImageConfig.LoadCallback() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                // A later loadImage call for another url wins.
                if (bitmap != null && TextUtils.equals(url, imageUrl)) {
                    setStickerDrawable(new BitmapDrawable(getResources(), bitmap), url);
                }
            }
        });
    }

    /** Shows drawable as the sticker; a sticker for the same url keeps its position. */
    public void setStickerDrawable(BitmapDrawable drawable, String url) {
        if (sticker != null && TextUtils.equals(sticker.label, url)) {
            return;
        }
        sticker = new DrawableShape(drawable, url);
        if (getWidth() > 0 && getHeight() > 0 && sticker.getWidth() > 0 && sticker.getHeight() > 0) {
            float scale = Math.min((float) getWidth() / sticker.getWidth(), (float) getHeight() / sticker.getHeight());
            sticker.matrix.postScale(scale, scale);
            sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2.0f,
                    (getHeight() - sticker.getHeight() * scale) / 2.0f);
        }
        sticker.transformCorners();
        invalidate();
    }

    /** Removes the sticker. */
    public void clearImage() {
        imageUrl = null;
        sticker = null;
        touchState = TouchState.IDLE;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sticker == null) {
            return;
        }
        sticker.draw(canvas);
        if (touchState != TouchState.TOUCHING_OUTSIDE) {
            sticker.transformCorners();
            canvas.drawPath(sticker.buildPath(), borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (sticker == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                touchState = isInside(lastX, lastY) ? TouchState.TOUCHING_INSIDE : TouchState.TOUCHING_OUTSIDE;
                invalidate();
                return touchState == TouchState.TOUCHING_INSIDE;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpacing = MultiTouchUtils.getTwoFingerSpacing(event);
                lastAngle = MultiTouchUtils.getTwoFingerAngle(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchState != TouchState.TOUCHING_INSIDE) {
                    return false;
                }
                if (event.getPointerCount() >= 2) {
                    float spacing = MultiTouchUtils.getTwoFingerSpacing(event);
                    float angle = MultiTouchUtils.getTwoFingerAngle(event);
                    float px = (event.getX(0) + event.getX(1)) / 2.0f;
                    float py = (event.getY(0) + event.getY(1)) / 2.0f;
                    if (lastSpacing > 0) {
                        float factor = spacing / lastSpacing;
                        sticker.matrix.postScale(factor, factor, px, py);
                    }
                    sticker.matrix.postRotate(angle - lastAngle, px, py);
                    lastSpacing = spacing;
                    lastAngle = angle;
                } else {
                    sticker.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                sticker.transformCorners();
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // The remaining finger continues the drag from its own position.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchState = TouchState.IDLE;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private boolean isInside(float x, float y) {
        sticker.transformCorners();
        RectF bounds = new RectF();
        android.graphics.Path path = sticker.buildPath();
        path.computeBounds(bounds, true);
        Region region = new Region();
        region.setPath(path, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
        return region.contains((int) x, (int) y);
    }
}
