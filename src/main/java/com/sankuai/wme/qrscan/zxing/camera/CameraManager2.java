package com.sankuai.wme.qrscan.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.interfaces.PrivacyCamera;

import java.io.IOException;

/**
 * Opens the back camera (through Privacy, with the screen's business token), shows its preview in
 * the given surface and hands single preview frames and auto-focus results to handlers. The
 * framing rectangle is the centred square the viewfinder draws, in screen coordinates.
 */
public final class CameraManager2 {

    public static final int MIN_FRAME_SIZE = 240;
    public static final int MAX_FRAME_SIZE = 720;
    public static final long AUTO_FOCUS_INTERVAL_MS = 1500L;

    public final Context context;
    public PrivacyCamera camera;
    public Rect framingRect;
    public Rect framingRectInPreview;
    public Point screenResolution;
    public Point previewResolution;
    public boolean previewing;

    public Handler previewHandler;
    public int previewMessage;
    public Handler autoFocusHandler;
    public int autoFocusMessage;

    public final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera c) {
            Handler handler = previewHandler;
            if (handler != null && previewResolution != null) {
                handler.obtainMessage(previewMessage, previewResolution.x, previewResolution.y, data).sendToTarget();
                previewHandler = null;
            }
        }
    };

    public final Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera c) {
            Handler handler = autoFocusHandler;
            if (handler != null) {
                handler.sendMessageDelayed(handler.obtainMessage(autoFocusMessage, success), AUTO_FOCUS_INTERVAL_MS);
                autoFocusHandler = null;
            }
        }
    };

    public CameraManager2(Context context) {
        this.context = context;
    }

    public boolean isOpen() {
        return camera != null;
    }

    public void openDriver(SurfaceHolder holder, String businessId) throws IOException {
        if (camera == null) {
            camera = Privacy.createCamera(businessId, 0);
        }
        camera.camera.setPreviewDisplay(holder);
        camera.camera.setDisplayOrientation(90);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = parameters.getPreviewSize();
        previewResolution = new Point(size.width, size.height);
    }

    public void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            framingRect = null;
            framingRectInPreview = null;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    /**
     * Stops the preview and releases the camera, so isOpen() is false afterwards and the next
     * openDriver opens it again (the screens close the camera this way after a scan and when the
     * surface goes away).
     */
    public void stopPreview() {
        if (camera != null && previewing) {
            camera.camera.setOneShotPreviewCallback(null);
            camera.camera.stopPreview();
            previewHandler = null;
            autoFocusHandler = null;
            previewing = false;
        }
        closeDriver();
    }

    /** The next preview frame goes to handler as message what, with the frame size in arg1/arg2. */
    public void requestPreviewFrame(Handler handler, int what) {
        if (camera != null && previewing) {
            previewHandler = handler;
            previewMessage = what;
            camera.camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    public void requestAutoFocus(Handler handler, int what) {
        if (camera != null && previewing) {
            autoFocusHandler = handler;
            autoFocusMessage = what;
            try {
                camera.camera.autoFocus(autoFocusCallback);
            } catch (RuntimeException e) {
                // some devices have no auto focus; scanning goes on without it
                autoFocusHandler = null;
            }
        }
    }

    public Rect getFramingRect() {
        if (framingRect == null) {
            if (screenResolution == null) {
                return null;
            }
            int side = Math.min(screenResolution.x, screenResolution.y) * 3 / 5;
            side = Math.max(MIN_FRAME_SIZE, Math.min(MAX_FRAME_SIZE, side));
            int left = (screenResolution.x - side) / 2;
            int top = (screenResolution.y - side) / 2;
            framingRect = new Rect(left, top, left + side, top + side);
        }
        return framingRect;
    }

    /**
     * The framing rectangle in preview-frame coordinates. The preview is landscape while the
     * screen is portrait (display orientation 90), so the axes are swapped.
     */
    public Rect getFramingRectInPreview() {
        if (framingRectInPreview == null) {
            Rect frame = getFramingRect();
            if (frame == null || previewResolution == null) {
                return null;
            }
            Rect rect = new Rect();
            rect.left = frame.top * previewResolution.x / screenResolution.y;
            rect.right = frame.bottom * previewResolution.x / screenResolution.y;
            rect.top = frame.left * previewResolution.y / screenResolution.x;
            rect.bottom = frame.right * previewResolution.y / screenResolution.x;
            framingRectInPreview = rect;
        }
        return framingRectInPreview;
    }

    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview();
        if (rect == null) {
            return null;
        }
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top,
                rect.width(), rect.height(), false);
    }
}
