package com.sankuai.meituan.retail.common.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.interfaces.PrivacyCamera;

import java.io.IOException;

/**
 * The retail scanners' camera: opens the back camera through Privacy (with the scan screens' camera
 * token), shows the portrait preview in the given surface, hands one preview frame at a time and
 * auto-focus results to handlers, and knows the framing rectangle the viewfinder draws (a centred
 * square in screen coordinates, known before the camera opens).
 */
public final class CameraManager2 {

    /**
     * The camera token the retail scan screens check the camera permission with.
     */
    public static final String CAMERA_TOKEN = "dj-e8c02f2de7cbac65";
    public static final int MIN_FRAME_SIZE = 240;
    public static final int MAX_FRAME_SIZE = 720;

    public final Context context;
    public PrivacyCamera camera;
    public Rect framingRect;
    public Rect framingRectInPreview;
    public Point screenResolution;
    public Point previewResolution;
    public boolean previewing;

    public Handler previewHandler;
    public int previewMessage;
    public final CameraAutoFocusCallback autoFocusCallback = new CameraAutoFocusCallback();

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

    public CameraManager2(Context context) {
        this.context = context;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public boolean isOpen() {
        return camera != null;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Privacy.createCamera(CAMERA_TOKEN, 0);
        }
        camera.camera.setPreviewDisplay(holder);
        camera.camera.setDisplayOrientation(90);
        Camera.Size size = camera.getParameters().getPreviewSize();
        previewResolution = new Point(size.width, size.height);
        framingRectInPreview = null;
    }

    public void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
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
     * openDriver opens it again (the scan screens close the camera this way after a result and
     * when the surface goes away).
     */
    public void stopPreview() {
        if (camera != null && previewing) {
            camera.camera.setOneShotPreviewCallback(null);
            camera.camera.stopPreview();
            previewHandler = null;
            autoFocusCallback.setHandler(null, 0);
            previewing = false;
        }
        closeDriver();
    }

    /**
     * The next preview frame goes to handler as message what, the frame in obj and its size (in
     * the camera's landscape orientation) in arg1/arg2.
     */
    public void requestPreviewFrame(Handler handler, int what) {
        if (camera != null && previewing) {
            previewHandler = handler;
            previewMessage = what;
            camera.camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    public void requestAutoFocus(Handler handler, int what) {
        if (camera != null && previewing) {
            autoFocusCallback.setHandler(handler, what);
            try {
                camera.camera.autoFocus(autoFocusCallback);
            } catch (RuntimeException e) {
                // some devices have no auto focus; scanning goes on without it
                autoFocusCallback.setHandler(null, 0);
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
     * The framing rectangle in the coordinates of a preview frame turned upright (portrait): the
     * decoders rotate each landscape frame by 90 degrees before cropping it.
     */
    public Rect getFramingRectInPreview() {
        if (framingRectInPreview == null) {
            Rect frame = getFramingRect();
            if (frame == null || previewResolution == null) {
                return null;
            }
            Rect rect = new Rect(frame);
            rect.left = frame.left * previewResolution.y / screenResolution.x;
            rect.right = frame.right * previewResolution.y / screenResolution.x;
            rect.top = frame.top * previewResolution.x / screenResolution.y;
            rect.bottom = frame.bottom * previewResolution.x / screenResolution.y;
            framingRectInPreview = rect;
        }
        return framingRectInPreview;
    }

    /**
     * A luminance source over the framing rectangle of an upright frame of the given size, or null
     * while the camera has not reported its preview size.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview();
        if (rect == null) {
            return null;
        }
        int right = Math.min(rect.right, width);
        int bottom = Math.min(rect.bottom, height);
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top,
                right - rect.left, bottom - rect.top);
    }
}
