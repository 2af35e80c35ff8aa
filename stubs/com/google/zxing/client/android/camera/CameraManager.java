// Stand-in for the ZXing Barcode Scanner client's CameraManager (com.google.zxing.client.android.camera, not served; not the original): opens the back camera, shows its preview and hands single preview frames to a handler.
package com.google.zxing.client.android.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.client.android.Preferences;

import java.io.IOException;
import java.util.List;

/**
 * Owns the camera while a scan screen is open. The framing rectangle is the centred square the
 * viewfinder draws, in screen coordinates; the screen is portrait and the preview is turned by 90
 * degrees to match.
 */
public final class CameraManager {

    private static final int MIN_FRAME_SIZE = 240;
    private static final int MAX_FRAME_SIZE = 720;
    private static final long AUTO_FOCUS_INTERVAL_MS = 1500L;

    private final Context context;
    private Camera camera;
    private Rect framingRect;
    private Rect framingRectInPreview;
    private Point screenResolution;
    private Point previewResolution;
    private boolean previewing;
    private boolean torchOn;

    private Handler previewHandler;
    private int previewMessage;
    private Handler autoFocusHandler;
    private int autoFocusMessage;

    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera c) {
            Handler handler = previewHandler;
            if (handler != null && previewResolution != null) {
                handler.obtainMessage(previewMessage, previewResolution.x, previewResolution.y, data).sendToTarget();
                previewHandler = null;
            }
        }
    };

    private final Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera c) {
            Handler handler = autoFocusHandler;
            if (handler != null) {
                handler.sendMessageDelayed(handler.obtainMessage(autoFocusMessage, success), AUTO_FOCUS_INTERVAL_MS);
                autoFocusHandler = null;
            }
        }
    };

    public CameraManager(Context context) {
        this.context = context;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    /**
     * Opens the back camera (once) and shows its preview in the holder's surface.
     *
     * @throws IOException when no camera can be opened or the surface cannot take the preview
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no back camera");
            }
        }
        camera.setPreviewDisplay(holder);
        camera.setDisplayOrientation(90);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
        Camera.Parameters parameters = camera.getParameters();
        if (Preferences.autoFocus) {
            List<String> modes = parameters.getSupportedFocusModes();
            if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
        }
        try {
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            // keep the camera's own parameters
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        previewResolution = new Point(size.width, size.height);
        setTorch(Preferences.frontLightMode == FrontLightMode.ON);
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
            torchOn = false;
            framingRect = null;
            framingRectInPreview = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewHandler = null;
            autoFocusHandler = null;
            previewing = false;
        }
    }

    /** The next preview frame goes to handler as message what, with the frame size in arg1/arg2. */
    public synchronized void requestPreviewFrame(Handler handler, int what) {
        if (camera != null && previewing) {
            previewHandler = handler;
            previewMessage = what;
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    /** Focuses once; the result comes back to handler as message what a little later. */
    public synchronized void requestAutoFocus(Handler handler, int what) {
        if (camera != null && previewing && Preferences.autoFocus) {
            autoFocusHandler = handler;
            autoFocusMessage = what;
            try {
                camera.autoFocus(autoFocusCallback);
            } catch (RuntimeException e) {
                // no auto focus on this device; scanning goes on without it
                autoFocusHandler = null;
            }
        }
    }

    /** The preview frames' image format (an ImageFormat constant), or 0 with no camera open. */
    public synchronized int getPreviewFormat() {
        return camera == null ? 0 : camera.getParameters().getPreviewFormat();
    }

    /** Turns the torch on or off; false when the camera has no torch. */
    public synchronized boolean setTorch(boolean on) {
        if (camera == null) {
            return false;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        if (modes == null || !modes.contains(mode)) {
            return false;
        }
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
        torchOn = on;
        return true;
    }

    /** Switches the torch over; returns whether it is on afterwards. */
    public synchronized boolean flashHandler() {
        setTorch(!torchOn);
        return torchOn;
    }

    public synchronized Rect getFramingRect() {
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

    /** The framing rectangle in preview-frame coordinates (the preview's axes are the screen's turned). */
    public synchronized Rect getFramingRectInPreview() {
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

    /** The part of a preview frame inside the framing rectangle, for decoding. */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview();
        if (rect == null) {
            return null;
        }
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top,
                rect.width(), rect.height(), false);
    }
}
