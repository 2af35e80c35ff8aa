package com.meituan.passport.plugins;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meituan.passport.utils.LogUtils3;
import com.squareup.picasso.ah;
import com.squareup.picasso.v;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads the images of the passport pages (avatars): downloads the image in the background, scales
 * it down to the size that the handler asks for and hands it over on the main thread.
 */
public class ImageDownloadPlugin {
    private static final int TIMEOUT_MILLIS = 10000;
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void load(final String url, final ImageHandler handler) {
        if (handler == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            handler.onLoadFailed();
            return;
        }
        final int[] size = new int[2];
        handler.applyImage(new ah() {
            @Override
            public void a(int width, int height) {
                size[0] = width;
                size[1] = height;
            }
        });
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(url, size[0], size[1]);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null) {
                            handler.onBitmapLoaded(bitmap);
                        } else {
                            handler.onLoadFailed();
                        }
                    }
                });
            }
        });
    }

    /**
     * Loads an animated GIF for callback. Only its first frame is decoded: the drawable shows it
     * still, and start() or a loop count change nothing.
     */
    public void loadGif(final String url, final GifCallback callback) {
        if (callback == null) {
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                byte[] data = null;
                Bitmap frame = null;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    data = read(connection);
                    frame = BitmapFactory.decodeByteArray(data, 0, data.length);
                } catch (Exception e) {
                    LogUtils3.log("ImageDownloadPlugin.loadGif", "failed: " + url, e.getMessage());
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                final v resource = frame != null ? new FirstFrameDrawable(frame, data) : null;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (resource != null) {
                            callback.onSuccess(resource);
                        } else {
                            callback.onFailure();
                        }
                    }
                });
            }
        });
    }

    private static byte[] read(HttpURLConnection connection) throws Exception {
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        try (InputStream in = connection.getInputStream(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static Bitmap download(String url, int width, int height) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            byte[] data = read(connection);
            BitmapFactory.Options options = new BitmapFactory.Options();
            if (width > 0 && height > 0) {
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, options);
                int sample = 1;
                while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                    sample *= 2;
                }
                options = new BitmapFactory.Options();
                options.inSampleSize = sample;
            }
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            if (bitmap != null && width > 0 && height > 0
                    && (bitmap.getWidth() != width || bitmap.getHeight() != height)) {
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            }
            return bitmap;
        } catch (Exception e) {
            LogUtils3.log("ImageDownloadPlugin.load", "failed: " + url, e.getMessage());
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
    /** Told the outcome of loadGif, on the main thread. */
    public interface GifCallback {
        void onSuccess(v resource);

        void onFailure();
    }

    /** A GIF shown as its first frame: one frame, drawn still. */
    private static final class FirstFrameDrawable extends v {
        private final Bitmap frame;
        private final byte[] data;
        private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        private boolean running;

        FirstFrameDrawable(Bitmap frame, byte[] data) {
            this.frame = frame;
            this.data = data;
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawBitmap(frame, null, getBounds(), paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public int getIntrinsicWidth() {
            return frame.getWidth();
        }

        @Override
        public int getIntrinsicHeight() {
            return frame.getHeight();
        }

        @Override
        public boolean a() {
            return true;
        }

        @Override
        public void a(int loopCount) {
        }

        /** The delay of frame index: a still frame has none. */
        @Override
        public int b(int index) {
            return 0;
        }

        @Override
        public Bitmap b() {
            return frame;
        }

        @Override
        public byte[] d() {
            return data;
        }

        @Override
        public int e() {
            return frame.getWidth();
        }

        @Override
        public int f() {
            return frame.getHeight();
        }

        @Override
        public void start() {
            running = true;
        }

        @Override
        public void stop() {
            running = false;
        }

        @Override
        public boolean isRunning() {
            return running;
        }
    }
}
