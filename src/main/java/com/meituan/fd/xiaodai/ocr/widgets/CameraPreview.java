/*
 * Shows a live camera preview on a SurfaceView and samples its frames for color and focus
 * feedback. The caller supplies an already opened Camera, its preview size and a Listener.
 * SurfaceHolder callbacks drive the lifecycle: surfaceCreated starts a plain preview,
 * surfaceChanged restarts it with one reusable frame buffer and sets previewing, and
 * surfaceDestroyed clears that flag and detaches the frame callback. About once a second a frame
 * is turned into a Bitmap, Palette picks its dominant swatch, and the HSL values go to the
 * listener. A tap runs autofocus only while previewing is true, and each focus result is reported
 * through the listener.
 */
package com.meituan.fd.xiaodai.ocr.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.support.v7.graphics.Palette;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.meituan.fd.xiaodai.base.utils.ErrorReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 相机预览
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Checked at the top of most methods below; when PatchProxy.isSupport accepts the call, it is
     * handed to PatchProxy.accessDispatch and the method's own body does not run.
     */
    public static ChangeQuickRedirect patchRedirect;
    private static final String TAG = "SF-CameraPreview";

    /**
     * Receives results from the camera callbacks: onFocusChanged gets each autofocus outcome, and
     * onColorsDetected gets the dominant swatch's HSL array, at most about once per second, from
     * Palette's asynchronous result.
     */
    public interface Listener {
        void onFocusChanged(boolean isFocused);

        void onColorsDetected(float[] colors);

    }

    /**
     * Obtained from getHolder in the constructor; surfaceChanged checks its surface and binds it
     * as the preview display.
     */
    private SurfaceHolder holder;

    private Camera camera;

    /**
     * Set true only after surfaceChanged has started the buffered preview without an exception,
     * and false again in surfaceDestroyed; autofocus requests are ignored while it is false.
     */
    private boolean previewing;

    /**
     * Ratio set through setAspectRatio; while either value is 0, onMeasure keeps the size it is
     * given.
     */
    private int aspectWidth = 0;

    private int aspectHeight = 0;

    private Listener listener;

    /**
     * Size that the frame buffer in surfaceChanged is allocated for; convertToBitmap reads the
     * size from the camera's current parameters instead.
     */
    private Camera.Size previewSize;

    /**
     * Stores the camera, size and listener, registers this view for surface callbacks and makes a
     * click start autofocus; nothing is started on the camera until the surface exists.
     */
    public CameraPreview(Context context, Camera camera, Camera.Size previewSize, Listener listener) {

        super(context);
        if (PatchProxy.isSupport(new Object[]{context, camera, previewSize, listener}, this, patchRedirect, false, "959107aaab3bfeaf620115a600787088", 6917529027641081856L, new Class[]{Context.class, Camera.class, Camera.Size.class, Listener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, camera, previewSize, listener}, this, patchRedirect, false, "959107aaab3bfeaf620115a600787088", new Class[]{Context.class, Camera.class, Camera.Size.class, Listener.class}, Void.TYPE);
            return;
        }

        this.listener = listener;
        this.previewSize = previewSize;
        this.camera = camera;
        this.holder = getHolder();
        this.holder.addCallback(this);
        // Push-buffer surfaces were required for camera preview on older Android releases; newer
        // releases set the type automatically and ignore this call.
        this.holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        this.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "5033fc0274e2e9dac8b1bd5e66fac0e6", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "5033fc0274e2e9dac8b1bd5e66fac0e6", new Class[]{View.class}, Void.TYPE);
                } else {
                    focusOnTap(CameraPreview.this);
                }
            }
        });
    }

    /**
     * Binds the camera to the new surface and starts a first preview with no frame callback; a
     * failure is only logged, and previewing stays false until surfaceChanged runs.
     */
    public void surfaceCreated(SurfaceHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, patchRedirect, false, "7145277b83fcff97922628e519a0bcfd", 4611686018427387904L, new Class[]{SurfaceHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, patchRedirect, false, "7145277b83fcff97922628e519a0bcfd", new Class[]{SurfaceHolder.class}, Void.TYPE);
            return;
        }
        try {
            this.camera.setPreviewDisplay(holder);
            this.camera.startPreview();
        } catch (Throwable throwable) {
            Log.d(TAG, "Error setting camera preview: " + throwable.getMessage());
        }
    }

    /**
     * Clears previewing so taps no longer request autofocus, then drops the frame callback and
     * unregisters from the holder, so a later surface on this holder no longer calls back into
     * this view; the Camera is neither stopped nor released in this method.
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, patchRedirect, false, "0db9e04e94e6a0715ac125f15b2bd8d4", 4611686018427387904L, new Class[]{SurfaceHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, patchRedirect, false, "0db9e04e94e6a0715ac125f15b2bd8d4", new Class[]{SurfaceHolder.class}, Void.TYPE);
            return;
        }
        this.previewing = false;
        this.camera.setPreviewCallback(null);
        this.holder.removeCallback(this);
    }

    /**
     * Restarts the preview with a buffered frame callback on each surface change; the format,
     * width and height arguments are not used, because the buffer is sized from previewSize.
     */
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (PatchProxy.isSupport(new Object[]{holder, format, width, height}, this, patchRedirect, false, "1da19af9c571f009741d3b490fd57b3a", 4611686018427387904L, new Class[]{SurfaceHolder.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, format, width, height}, this, patchRedirect, false, "1da19af9c571f009741d3b490fd57b3a", new Class[]{SurfaceHolder.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (this.holder.getSurface() != null) {
            try {
                // The old callback is detached and the preview stopped before reconfiguring; a
                // failure here is only printed, and the setup below still runs.
                this.camera.setPreviewCallbackWithBuffer(null);
                this.camera.stopPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                this.camera.setPreviewCallbackWithBuffer(new Camera.PreviewCallback() {
                    // Time of the last analysed frame; because it starts at 0, the first delivered
                    // frame always passes the one-second check.
                    long lastFrameTime;
                    // Holds HSL component 2 of the last dominant swatch and is replaced only when
                    // the new value differs from it by 0.2 or more.
                    float lastHue;

                    public void onPreviewFrame(byte[] data, Camera camera) {
                        if (PatchProxy.isSupport(new Object[]{data, camera}, this, patchRedirect, false, "cf715524947c9222f945d4dcc7cb900b", 4611686018427387904L, new Class[]{byte[].class, Camera.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{data, camera}, this, patchRedirect, false, "cf715524947c9222f945d4dcc7cb900b", new Class[]{byte[].class, Camera.class}, Void.TYPE);
                            return;
                        }
                        // Only one buffer is queued, so handing data back at once is what lets the
                        // camera deliver the next frame; without this the callback would stop
                        // after the first frame.
                        getCamera(CameraPreview.this).addCallbackBuffer(data);
                        long currentTime = System.currentTimeMillis();
                        // Limits analysis to one frame per elapsed second: at 30 frames per
                        // second, about 29 of every 30 frames only recycle their buffer.
                        if (currentTime - this.lastFrameTime >= 1000) {
                            this.lastFrameTime = currentTime;
                            Bitmap bitmap = decodeFrame(CameraPreview.this, data, camera);
                            if (bitmap != null) {
                                // generate with a listener runs the palette extraction
                                // asynchronously and delivers the result later, so this frame
                                // callback returns without waiting.
                                Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
                                    public void onGenerated(Palette palette) {
                                        if (PatchProxy.isSupport(new Object[]{palette}, this, patchRedirect, false, "6e76fb5af1f69b9a9620fa7621aa654c", 4611686018427387904L, new Class[]{Palette.class}, Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[]{palette}, this, patchRedirect, false, "6e76fb5af1f69b9a9620fa7621aa654c", new Class[]{Palette.class}, Void.TYPE);
                                            return;
                                        }
                                        if (palette != null) {
                                            // The dominant swatch is the one covering the most
                                            // pixels; getHsl returns hue, saturation and lightness
                                            // in that order.
                                            Palette.Swatch swatch = palette.getDominantSwatch();
                                            if (swatch != null) {
                                                if (getListener(CameraPreview.this) != null) {
                                                    getListener(CameraPreview.this).onColorsDetected(swatch.getHsl());
                                                }
                                                // Example: with 0.5 stored, a new 0.65 differs by
                                                // 0.15 and the stored value stays, while a new 0.75
                                                // differs by 0.25 and replaces it.
                                                if (!(Math.abs(swatch.getHsl()[2] - lastHue) < 0.2d)) {
                                                    lastHue = swatch.getHsl()[2];
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
                this.camera.setPreviewDisplay(this.holder);
                // Queues the single buffer of width*height*bitsPerPixel/8 bytes that the frame
                // callback keeps recycling; for example, 640x480 at 12 bits per pixel gives 460800
                // bytes.
                this.camera.addCallbackBuffer(new byte[(((previewSize.width * previewSize.height) * ImageFormat.getBitsPerPixel(17)) / 8)]);
                this.camera.startPreview();
                // previewing becomes true only once startPreview has returned without throwing;
                // cancelAutoFocus then clears any focus run left over from before the restart.
                this.previewing = true;
                this.camera.cancelAutoFocus();
            } catch (Exception e2) {
                e2.printStackTrace();
                ErrorReporter.report(getClass(), e2);
            }
        }
    }

    /**
     * Same steps as focusOnTap, written as an instance method: it requests one autofocus run when
     * previewing is true, a camera is present and the camera supports the auto focus mode.
     */
    private void requestAutoFocus() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1d7cb0ff3f51e4ee95bab9092365da34", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1d7cb0ff3f51e4ee95bab9092365da34", new Class[0], Void.TYPE);
            return;
        }
        Camera.Parameters parameters;
        try {
            // getParameters can throw; if it does, the failure is reported and no focus run is
            // requested.
            parameters = this.camera.getParameters();
        } catch (Exception e) {
            ErrorReporter.report(getClass(), e);
            return;
        }
        if (this.previewing && camera != null && supportsAutoFocus(parameters)) {
            try {
                this.camera.autoFocus(new Camera.AutoFocusCallback() {
                    public void onAutoFocus(boolean success, Camera camera) {
                        if (PatchProxy.isSupport(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), camera}, this, patchRedirect, false, "7eb86111e71a075a0153561eda8b1549", 4611686018427387904L, new Class[]{Boolean.TYPE, Camera.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), camera}, this, patchRedirect, false, "7eb86111e71a075a0153561eda8b1549", new Class[]{Boolean.TYPE, Camera.class}, Void.TYPE);
                            return;
                        }
                        Log.d("ccc", "onAutoFocus:" + success);
                        if (getListener(CameraPreview.this) != null) {
                            getListener(CameraPreview.this).onFocusChanged(success);
                        }
                        // Only a successful run is followed by cancelAutoFocus; a failed run is
                        // passed to the listener and left as is.
                        if (success) {
                            getCamera(CameraPreview.this).cancelAutoFocus();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                ErrorReporter.report(getClass(), e);
            }
        }
    }

    /**
     * True when the camera lists the "auto" focus mode; a camera offering only fixed or infinity
     * focus fails this check, and taps then do nothing.
     */
    private boolean supportsAutoFocus(Camera.Parameters parameters) {
        if (PatchProxy.isSupport(new Object[]{parameters}, this, patchRedirect, false, "b2565acd9601320cdf8bd4aca543e3a8", 4611686018427387904L, new Class[]{Camera.Parameters.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{parameters}, this, patchRedirect, false, "b2565acd9601320cdf8bd4aca543e3a8", new Class[]{Camera.Parameters.class}, Boolean.TYPE)).booleanValue();
        }
        return parameters.getSupportedFocusModes().contains("auto");
    }

    /**
     * Touch handling is left to SurfaceView, which turns a tap into the click that calls
     * focusOnTap.
     */
    public boolean onTouchEvent(MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, "031c69e49a6c6ec3bb37634433c18d3c", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect, false, "031c69e49a6c6ec3bb37634433c18d3c", new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        return super.onTouchEvent(event);
    }

    /**
     * Turns one NV21 frame into a Bitmap by compressing it to JPEG at quality 60 and decoding that
     * at half size in RGB_565. It returns null when compression fails or any step throws, after
     * reporting the error.
     */
    private Bitmap convertToBitmap(byte[] data, Camera camera) {
        if (PatchProxy.isSupport(new Object[]{data, camera}, this, patchRedirect, false, "d737cee56eca0db3be5d91dd3bc5b8ff", 4611686018427387904L, new Class[]{byte[].class, Camera.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{data, camera}, this, patchRedirect, false, "d737cee56eca0db3be5d91dd3bc5b8ff", new Class[]{byte[].class, Camera.class}, Bitmap.class);
        }
        Bitmap realBitmap = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        // Width and height come from the camera's current parameters, not from the previewSize
        // field.
        Camera.Size preSize = camera.getParameters().getPreviewSize();
        int width = preSize.width;
        int height = preSize.height;
        try {
            YuvImage image = new YuvImage(data, ImageFormat.NV21, width, height, null);
            // The frame's byte length is only the starting capacity; the stream grows if the JPEG
            // is larger.
            byteArrayOutputStream = new ByteArrayOutputStream(data.length);
            if (image.compressToJpeg(new Rect(0, 0, width, height), 60, byteArrayOutputStream)) {
                byte[] temp = byteArrayOutputStream.toByteArray();
                BitmapFactory.Options bitmapOption = new BitmapFactory.Options();
                bitmapOption.inPreferredConfig = Bitmap.Config.RGB_565;
                // inSampleSize 2 halves each side, so a 1280x720 frame decodes to 640x360, and
                // RGB_565 stores 2 bytes per pixel, which gives 460800 bytes for that frame.
                bitmapOption.inSampleSize = 2;
                realBitmap = BitmapFactory.decodeByteArray(temp, 0, temp.length, bitmapOption);
                // Copies the whole decoded bitmap into a new Bitmap of the same size; if
                // decodeByteArray returned null, getWidth throws, the catch below reports it and
                // the method returns null.
                realBitmap = Bitmap.createBitmap(realBitmap, 0, 0, realBitmap.getWidth(), realBitmap.getHeight());
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.report(getClass(), e);
        } finally {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                    ErrorReporter.report(getClass(), e2);
                }
            }
        }
        return realBitmap;
    }

    /**
     * Stores a width:height ratio for onMeasure and requests a new layout; negative values throw,
     * and 0 in either value turns the ratio off.
     */
    public void setAspectRatio(int width, int height) {
        if (PatchProxy.isSupport(new Object[]{width, height}, this, patchRedirect, false, "3c8823557bd8cd3d574c71199e9747a8", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{width, height}, this, patchRedirect, false, "3c8823557bd8cd3d574c71199e9747a8", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        this.aspectWidth = width;
        this.aspectHeight = height;
        requestLayout();
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, patchRedirect, false, "37a5e78b2b8207faaaf81551eca6d834", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, patchRedirect, false, "37a5e78b2b8207faaaf81551eca6d834", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (this.aspectWidth == 0 || this.aspectHeight == 0) {
            setMeasuredDimension(width, height);
        } else {
            // Width stays as measured and height follows the ratio; the multiplication comes
            // before the division, so integer division truncates only once. With a 4:3 ratio and a
            // width of 1080, height is 3*1080/4 = 810.
            setMeasuredDimension(width, this.aspectHeight * width / this.aspectWidth);
        }
    }

    public final boolean isPreviewing() {
        return this.previewing;
    }

    /**
     * Called from the click listener. It asks for one autofocus run when the preview is running, a
     * camera is present and the camera supports auto focus, then passes each result to the
     * listener. An exception from getParameters or autoFocus is reported and ends the attempt
     * without focusing.
     */
    public static void focusOnTap(CameraPreview cameraPreview) {
        if (PatchProxy.isSupport(new Object[0], cameraPreview, patchRedirect, false, "1d7cb0ff3f51e4ee95bab9092365da34", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], cameraPreview, patchRedirect, false, "1d7cb0ff3f51e4ee95bab9092365da34", new Class[0], Void.TYPE);
            return;
        }
        Camera.Parameters parameters;
        try {
            parameters = getCamera(cameraPreview).getParameters();
        } catch (Exception e) {
            ErrorReporter.report(cameraPreview.getClass(), e);
            return;
        }
        // previewing is checked first, so taps before surfaceChanged has finished, or after
        // surfaceDestroyed, are ignored.
        if (cameraPreview.previewing && cameraPreview.camera != null && cameraPreview.supportsAutoFocus(parameters)) {
            try {
                getCamera(cameraPreview).autoFocus(new Camera.AutoFocusCallback() {
                    public void onAutoFocus(boolean success, Camera camera) {
                        if (PatchProxy.isSupport(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), camera}, this, patchRedirect, false, "7eb86111e71a075a0153561eda8b1549", 4611686018427387904L, new Class[]{Boolean.TYPE, Camera.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), camera}, this, patchRedirect, false, "7eb86111e71a075a0153561eda8b1549", new Class[]{Boolean.TYPE, Camera.class}, Void.TYPE);
                            return;
                        }
                        Log.d("ccc", "onAutoFocus:" + success);
                        if (getListener(cameraPreview) != null) {
                            getListener(cameraPreview).onFocusChanged(success);
                        }
                        // A successful run is followed by cancelAutoFocus; a failed run is only
                        // passed to the listener.
                        if (success) {
                            getCamera(cameraPreview).cancelAutoFocus();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                ErrorReporter.report(cameraPreview.getClass(), e);
            }
        }
    }

    /**
     * Static accessors give the anonymous callbacks and focusOnTap access to the private camera
     * and listener fields.
     */
    public static Camera getCamera(CameraPreview preview) {
        return preview.camera;
    }

    public static Listener getListener(CameraPreview preview) {
        return preview.listener;
    }

    /**
     * Forwards to the private convertToBitmap so that the frame callback can decode frames.
     */
    public static Bitmap decodeFrame(CameraPreview preview, byte[] data, Camera camera) {
        return preview.convertToBitmap(data, camera);
    }
}
