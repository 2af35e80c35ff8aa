/*
 * Captures the activity's window content as a scaled RGB_565 bitmap and hands it to a callback,
 * passing null on failure. On API 26 and later it copies the window's pixels with PixelCopy and
 * delivers the result on the main looper. Below that it draws the decor view into a scaled Canvas
 * and calls back synchronously. In both paths the bitmap size is the decor view's measured size
 * times the scale factors, truncated to int.
 */
package com.sankuai.titans.adapter.base.white.state;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;

import com.meituan.android.paladin.Paladin;

public class ScreenshotTaker {
    static {
        Paladin.record(-3948063489080729635L);
    }

    interface BitmapCallback {
        /**
         * Receives the captured bitmap, or null when the capture failed.
         */
        void onBitmap(Bitmap bitmap);
    }

    public static void capture(@NonNull final Activity activity, final float w, final float h, BitmapCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getFromPixelCopy(activity, w, h, callback);
        } else {
            Bitmap bitmap = getFromCanvas(activity, w, h);
            callback.onBitmap(bitmap);
        }
    }

    public static Bitmap getFromCanvas(@NonNull Activity activity, float w, float h) {
        try {
            View decorView = getDecorView(activity);
            if (decorView == null) {
                return null;
            }

            // The size is the measured size times the scale, truncated: 1080 x 2340 at 0.5 gives
            // 540 x 1170. A zero result makes createBitmap throw, which the catch turns into null.
            Bitmap bitmap = Bitmap.createBitmap(
                    (int) (decorView.getMeasuredWidth() * w),
                    (int) (decorView.getMeasuredHeight() * h),
                    Bitmap.Config.RGB_565
            );
            Canvas canvas = new Canvas(bitmap);
            // Scaling the canvas by the same factors makes the full-size view fit the smaller
            // bitmap.
            canvas.scale(w, h);
            decorView.draw(canvas);
            return bitmap;
        } catch (Throwable e) {
            return null;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void getFromPixelCopy(@NonNull final Activity activity, float w, float h, final BitmapCallback callback) {
        try {
            View decorView = getDecorView(activity);
            if (decorView == null) {
                callback.onBitmap(null);
                return;
            }
            final Bitmap bitmap = Bitmap.createBitmap(
                    (int) (decorView.getMeasuredWidth() * w),
                    (int) (decorView.getMeasuredHeight() * h),
                    Bitmap.Config.RGB_565
            );
            // PixelCopy scales the window content to the destination bitmap, so the scale is
            // carried only by the bitmap's dimensions. The listener runs on a handler bound to the
            // activity's main looper.
            PixelCopy.request(
                    activity.getWindow(),
                    bitmap,
                    new PixelCopy.OnPixelCopyFinishedListener() {
                        @Override
                        public final void onPixelCopyFinished(int result) {
                            // Any non-success code becomes null, so the caller learns only that
                            // the capture failed.
                            if (result == PixelCopy.SUCCESS) {
                                callback.onBitmap(bitmap);
                            } else {
                                callback.onBitmap(null);
                            }
                        }
                    },
                    new Handler(activity.getMainLooper())
            );
        } catch (Throwable e) {
            callback.onBitmap(null);
        }
    }

    private static View getDecorView(Activity activity) {
        Window window = activity.getWindow();
        // Returns null when the activity has no window, which both capture paths report as a null
        // bitmap.
        return window != null ? window.getDecorView() : null;
    }
}
