package com.sankuai.wme.wmproduct.food.view.crop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * An ImageView whose picture is placed by a matrix (currentImageMatrix maps bitmap to view
 * coordinates). setImageUri decodes the picture off the main thread, down-sampled to the max bitmap
 * size, and reports onLoadComplete once it has been laid out, or onLoadFailure.
 */
public class TransformImageView extends ImageView {

    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(@NonNull Exception e);
    }

    public static final int MAX_BITMAP_SIZE_LIMIT = 4096;

    public final Matrix currentImageMatrix = new Matrix();
    public final float[] matrixValues = new float[9];
    public TransformImageListener transformImageListener;
    public int maxBitmapSize;
    public Uri imageInputUri;
    public Uri imageOutputUri;
    public Bitmap viewBitmap;
    public boolean bitmapLaidOut;

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransformImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformImageListener listener) {
        this.transformImageListener = listener;
    }

    /** 0 or less picks the size from the screen (its diagonal, at most 4096). */
    public void setMaxBitmapSize(int maxBitmapSize) {
        this.maxBitmapSize = maxBitmapSize;
    }

    public int getMaxBitmapSize() {
        if (maxBitmapSize <= 0) {
            int w = getResources().getDisplayMetrics().widthPixels;
            int h = getResources().getDisplayMetrics().heightPixels;
            maxBitmapSize = Math.min((int) Math.sqrt(w * w + h * h), MAX_BITMAP_SIZE_LIMIT);
        }
        return maxBitmapSize;
    }

    public Matrix getCurrentImageMatrix() {
        return currentImageMatrix;
    }

    /** The decoded picture shown in this view, or null before loading. */
    public Bitmap getViewBitmap() {
        return viewBitmap;
    }

    public void setImageUri(final Uri inputUri, Uri outputUri) {
        this.imageInputUri = inputUri;
        this.imageOutputUri = outputUri;
        final int maxSize = getMaxBitmapSize();
        final Context context = getContext().getApplicationContext();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final Bitmap bitmap = decode(context, inputUri, maxSize);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (inputUri != imageInputUri) {
                                return;
                            }
                            viewBitmap = bitmap;
                            bitmapLaidOut = false;
                            setImageBitmap(bitmap);
                            requestLayout();
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (inputUri == imageInputUri && transformImageListener != null) {
                                transformImageListener.onLoadFailure(e);
                            }
                        }
                    });
                }
            }
        }, "crop-image-decode").start();
    }

    private static Bitmap decode(Context context, Uri uri, int maxSize) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        try {
            BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + uri);
        }
        int sample = 1;
        while (options.outWidth / sample > maxSize || options.outHeight / sample > maxSize) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null) {
                throw new IOException("cannot decode " + uri);
            }
            return bitmap;
        } finally {
            in.close();
        }
    }

    @Override
    public void setImageMatrix(Matrix matrix) {
        super.setImageMatrix(matrix);
        currentImageMatrix.set(matrix);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getDrawable() != null && (changed || !bitmapLaidOut)) {
            bitmapLaidOut = true;
            onImageLaidOut();
        }
    }

    /** Fits the picture into the view, centred, then reports onLoadComplete. */
    public void onImageLaidOut() {
        Drawable drawable = getDrawable();
        float scale = Math.min((float) getWidth() / drawable.getIntrinsicWidth(),
                (float) getHeight() / drawable.getIntrinsicHeight());
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - drawable.getIntrinsicWidth() * scale) / 2f,
                (getHeight() - drawable.getIntrinsicHeight() * scale) / 2f);
        setImageMatrix(matrix);
        notifyLoadComplete();
    }

    public void notifyLoadComplete() {
        if (transformImageListener != null) {
            transformImageListener.onLoadComplete();
        }
    }

    /** The picture's bounds in view coordinates. */
    public RectF getCurrentImageRect() {
        Drawable drawable = getDrawable();
        RectF rect = new RectF();
        if (drawable != null) {
            rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            currentImageMatrix.mapRect(rect);
        }
        return rect;
    }

    public float getCurrentScale() {
        currentImageMatrix.getValues(matrixValues);
        return (float) Math.sqrt(matrixValues[Matrix.MSCALE_X] * matrixValues[Matrix.MSCALE_X]
                + matrixValues[Matrix.MSKEW_Y] * matrixValues[Matrix.MSKEW_Y]);
    }

    public void postTranslate(float dx, float dy) {
        if (dx != 0 || dy != 0) {
            Matrix matrix = new Matrix(currentImageMatrix);
            matrix.postTranslate(dx, dy);
            setImageMatrix(matrix);
        }
    }

    public void postScale(float deltaScale, float px, float py) {
        if (deltaScale != 0) {
            Matrix matrix = new Matrix(currentImageMatrix);
            matrix.postScale(deltaScale, deltaScale, px, py);
            setImageMatrix(matrix);
        }
    }
}
