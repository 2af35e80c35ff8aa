package com.meituan.android.pin.bosswifi.screen.capture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Captures what the activity shows: its window is drawn into a bitmap on the main thread and
 * written as a PNG to the cache folder. A capture that has not finished within the config's
 * timeout ends with a timeout error; stopCapture cancels a capture that has not run yet. Each
 * capture reports once.
 */
public final class ScreenCaptureController {
    private final FragmentActivity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CaptureCallback captureCallback;
    private CaptureConfig captureConfig = new CaptureConfig.Builder().build();
    private boolean finished;

    private final Runnable captureTask = new Runnable() {
        @Override
        public void run() {
            capture();
        }
    };

    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            finish(null, new ScreenCaptureError(ScreenCaptureError.CODE_TIMEOUT, "capture timeout"));
        }
    };

    private ScreenCaptureController(FragmentActivity activity) {
        this.activity = activity;
    }

    public static ScreenCaptureController create(FragmentActivity activity) {
        return new ScreenCaptureController(activity);
    }

    public ScreenCaptureController setCaptureCallback(CaptureCallback captureCallback) {
        this.captureCallback = captureCallback;
        return this;
    }

    public ScreenCaptureController setCaptureConfig(CaptureConfig captureConfig) {
        this.captureConfig = captureConfig;
        return this;
    }

    public void startCapture() {
        finished = false;
        mainHandler.postDelayed(timeoutTask, captureConfig.timeoutMillis);
        mainHandler.post(captureTask);
    }

    public void stopCapture() {
        finished = true;
        mainHandler.removeCallbacks(captureTask);
        mainHandler.removeCallbacks(timeoutTask);
    }

    private void capture() {
        if (finished) {
            return;
        }
        try {
            View root = activity.getWindow().getDecorView();
            if (root.getWidth() <= 0 || root.getHeight() <= 0) {
                finish(null, new ScreenCaptureError(ScreenCaptureError.CODE_CAPTURE_FAILED, "window not laid out"));
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            ScreenCaptureModel model = new ScreenCaptureModel();
            model.timestamp = System.currentTimeMillis();
            File file = new File(activity.getCacheDir(), "screen_capture_" + model.timestamp + ".png");
            OutputStream os = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            } finally {
                os.close();
            }
            model.path = file.getAbsolutePath();
            model.width = bitmap.getWidth();
            model.height = bitmap.getHeight();
            bitmap.recycle();
            finish(model, null);
        } catch (Exception e) {
            finish(null, new ScreenCaptureError(ScreenCaptureError.CODE_CAPTURE_FAILED, e.getMessage()));
        }
    }

    private void finish(ScreenCaptureModel model, ScreenCaptureError error) {
        if (finished) {
            return;
        }
        stopCapture();
        if (captureCallback == null) {
            return;
        }
        if (model != null) {
            captureCallback.onCaptured(model);
        } else {
            captureCallback.onError(error);
        }
    }
}
