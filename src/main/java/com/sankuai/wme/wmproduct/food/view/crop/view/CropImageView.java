package com.sankuai.wme.wmproduct.food.view.crop.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.wmproduct.food.view.crop.callback.CropResultCallback;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Keeps the picture covering the crop rectangle (scaling it up and moving it back when needed,
 * animated) and crops the picture to that rectangle.
 */
public class CropImageView extends TransformImageView {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final float DEFAULT_MAX_SCALE_MULTIPLIER = 10.0f;
    public static final long DEFAULT_WRAP_ANIM_DURATION = 500L;

    /** Width to height of the crop rectangle; 0 keeps the rectangle's own proportions. */
    public float targetAspectRatio;
    public final RectF cropRect = new RectF();
    public float maxScaleMultiplier = DEFAULT_MAX_SCALE_MULTIPLIER;
    public long imageToWrapCropBoundsAnimDuration = DEFAULT_WRAP_ANIM_DURATION;
    public float minScale;
    public float maxScale;
    public ValueAnimator wrapAnimator;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCropRect(RectF rect) {
        if (rect == null) {
            return;
        }
        cropRect.set(rect);
        if (getDrawable() != null) {
            updateScaleBounds();
            setImageToWrapCropBounds(true);
        }
    }

    public void setMaxScaleMultiplier(float maxScaleMultiplier) {
        this.maxScaleMultiplier = maxScaleMultiplier;
    }

    public void setImageToWrapCropBoundsAnimDuration(long duration) {
        this.imageToWrapCropBoundsAnimDuration = duration > 0 ? duration : DEFAULT_WRAP_ANIM_DURATION;
    }

    public void cancelAnimations() {
        if (wrapAnimator != null) {
            wrapAnimator.cancel();
            wrapAnimator = null;
        }
    }

    /** With a crop rectangle set, the picture starts covering it, centred on it. */
    @Override
    public void onImageLaidOut() {
        if (cropRect.isEmpty()) {
            super.onImageLaidOut();
            return;
        }
        Drawable drawable = getDrawable();
        updateScaleBounds();
        Matrix matrix = new Matrix();
        matrix.postScale(minScale, minScale);
        matrix.postTranslate(cropRect.centerX() - drawable.getIntrinsicWidth() * minScale / 2f,
                cropRect.centerY() - drawable.getIntrinsicHeight() * minScale / 2f);
        setImageMatrix(matrix);
        notifyLoadComplete();
    }

    public void updateScaleBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null || cropRect.isEmpty()) {
            return;
        }
        minScale = Math.max(cropRect.width() / drawable.getIntrinsicWidth(),
                cropRect.height() / drawable.getIntrinsicHeight());
        maxScale = minScale * maxScaleMultiplier;
    }

    public boolean isImageWrapCropBounds() {
        RectF imageRect = getCurrentImageRect();
        return imageRect.contains(cropRect);
    }

    /**
     * Scales the picture up to at least the minimum scale and moves it so that it covers the crop
     * rectangle again.
     */
    public void setImageToWrapCropBounds(boolean animate) {
        if (getDrawable() == null || cropRect.isEmpty() || isImageWrapCropBounds()) {
            return;
        }
        cancelAnimations();
        final Matrix start = new Matrix(currentImageMatrix);
        final Matrix end = new Matrix(currentImageMatrix);
        float scale = getCurrentScale();
        if (scale < minScale) {
            end.postScale(minScale / scale, minScale / scale, cropRect.centerX(), cropRect.centerY());
        }
        RectF imageRect = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        end.mapRect(imageRect);
        float dx = 0;
        float dy = 0;
        if (imageRect.left > cropRect.left) {
            dx = cropRect.left - imageRect.left;
        } else if (imageRect.right < cropRect.right) {
            dx = cropRect.right - imageRect.right;
        }
        if (imageRect.top > cropRect.top) {
            dy = cropRect.top - imageRect.top;
        } else if (imageRect.bottom < cropRect.bottom) {
            dy = cropRect.bottom - imageRect.bottom;
        }
        end.postTranslate(dx, dy);
        if (!animate) {
            setImageMatrix(end);
            return;
        }
        final float[] from = new float[9];
        final float[] to = new float[9];
        start.getValues(from);
        end.getValues(to);
        wrapAnimator = ValueAnimator.ofFloat(0f, 1f);
        wrapAnimator.setDuration(imageToWrapCropBoundsAnimDuration);
        wrapAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (Float) animation.getAnimatedValue();
                float[] values = new float[9];
                for (int i = 0; i < 9; i++) {
                    values[i] = from[i] + (to[i] - from[i]) * f;
                }
                Matrix matrix = new Matrix();
                matrix.setValues(values);
                setImageMatrix(matrix);
            }
        });
        wrapAnimator.start();
    }

    /**
     * Crops the shown picture to the crop rectangle and writes it to the output uri on a worker
     * thread. The callback runs on the main thread and gets the crop rectangle in picture pixels.
     */
    public void cropAndSaveImage(final Bitmap.CompressFormat format, final int quality, final CropResultCallback callback) {
        cancelAnimations();
        setImageToWrapCropBounds(false);
        final Bitmap bitmap = viewBitmap;
        final Uri outputUri = imageOutputUri;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        if (bitmap == null || outputUri == null || cropRect.isEmpty()) {
            if (callback != null) {
                callback.onCropError(new IllegalStateException("nothing to crop"));
            }
            return;
        }
        Matrix inverse = new Matrix();
        currentImageMatrix.invert(inverse);
        final RectF bitmapRect = new RectF(cropRect);
        inverse.mapRect(bitmapRect);
        if (!bitmapRect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            if (callback != null) {
                callback.onCropError(new IllegalStateException("crop rect outside the picture"));
            }
            return;
        }
        final Context context = getContext().getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap cropped = Bitmap.createBitmap(bitmap, (int) bitmapRect.left, (int) bitmapRect.top,
                            Math.max(1, (int) bitmapRect.width()), Math.max(1, (int) bitmapRect.height()));
                    OutputStream out = context.getContentResolver().openOutputStream(outputUri);
                    if (out == null) {
                        throw new IOException("cannot write " + outputUri);
                    }
                    try {
                        cropped.compress(format, quality, out);
                    } finally {
                        out.close();
                    }
                    if (cropped != bitmap) {
                        cropped.recycle();
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onCropped(outputUri, bitmapRect);
                            }
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onCropError(e);
                            }
                        }
                    });
                }
            }
        }, "crop-image-save").start();
    }
}
