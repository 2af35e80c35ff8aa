package com.meituan.android.yoda.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Bitmap helpers of the verification pages: tinting icons, drawing drawables into bitmaps, and
 * loading list images from their URLs between {@link #init()} and {@link #release()}.
 */
public final class BitmapUtils {

    private static ExecutorService executor;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private BitmapUtils() {
    }

    /** Starts the loader used by {@link #load}. */
    public static synchronized void init() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(2);
        }
    }

    /** Stops the loader; loads still running deliver nothing. */
    public static synchronized void release() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    /**
     * Loads the image at url and sets it on the view if the view is still there; nothing happens
     * before {@link #init()} or for an empty url.
     */
    public static void load(final String url, final WeakReference<ImageView> target) {
        final ExecutorService current;
        synchronized (BitmapUtils.class) {
            current = executor;
        }
        if (current == null || url == null || url.isEmpty()) {
            return;
        }
        current.execute(() -> {
            final Bitmap bitmap = download(url);
            if (bitmap == null) {
                return;
            }
            MAIN.post(() -> {
                ImageView view = target.get();
                if (view != null) {
                    view.setImageBitmap(bitmap);
                }
            });
        });
    }

    private static Bitmap download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** A copy of source with every visible pixel painted in color (alpha kept). */
    public static Bitmap tint(Bitmap source, int color) {
        if (source == null) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }

    /** The drawable drawn at its intrinsic size (1x1 when it has none). */
    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
