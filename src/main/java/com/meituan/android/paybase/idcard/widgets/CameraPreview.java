/*
 * Shows a live camera preview on a SurfaceView and ties it to the surface lifecycle.
 * surfaceCreated starts the preview, surfaceChanged restarts it with a buffered frame callback
 * (CameraPreview$1) and marks it previewing, and surfaceDestroyed clears the callback and the
 * flag. A click requests auto focus only while previewing and only if the camera lists
 * FOCUS_MODE_AUTO, and the result goes to the FocusListener. That listener also gets colour data
 * from sampled frames, which yuvToBitmap converts and the callback reaches through static
 * accessors. setAspectRatio and onMeasure derive the view height from its width.
 */
package com.meituan.android.paybase.idcard.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.meituan.android.paybase.utils.ExceptionLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

@SuppressLint("ViewConstructor")
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "SF-CameraPreview";

    /**
     * Ratio set by setAspectRatio; while either value is 0, onMeasure keeps the size given by the
     * measure specs.
     */
    private int aspectHeight;
    private int aspectWidth;
    private Camera camera;
    //在拍照过程中需要使用previewing标志，来判断当前精度模式是否支许聚焦
    private boolean previewing;
    /**
     * Preview size supplied by the caller, used by surfaceChanged to size the single frame buffer.
     */
    private Camera.Size size;
    private SurfaceHolder holder;
    private FocusListener focusListener;

    /**
     * Callbacks to the owner: onAutoFocus receives each focus result from handleAutoFocus, and
     * onHslChanged receives the dominant colour of sampled frames as {hue, saturation, lightness}.
     */
    public interface FocusListener {
        public void onAutoFocus(boolean success);

        public void onHslChanged(float[] hsl);
    }

    /**
     * The camera is expected to be open already; the view registers itself on its holder so that
     * surface events drive the preview, and it sends clicks to focusOnClick.
     */
    public CameraPreview(Context context, Camera camera, Camera.Size size, FocusListener focusListener) {
        super(context);
        // As in every method here, when PatchProxy.isSupport reports a replacement, the call goes
        // to PatchProxy.accessDispatch and the rest of the body is skipped.
        if (PatchProxy.isSupport(new Object[]{context, camera, size, focusListener}, this, changeQuickRedirect, false, "15799c01a0b4c9a8bc024ec511237edf", 6917529027641081856L, new Class[]{Context.class, Camera.class, Camera.Size.class, FocusListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, camera, size, focusListener}, this, changeQuickRedirect, false, "15799c01a0b4c9a8bc024ec511237edf", new Class[]{Context.class, Camera.class, Camera.Size.class, FocusListener.class}, Void.TYPE);
            return;
        }
        this.aspectHeight = 0;
        this.aspectWidth = 0;
        this.focusListener = focusListener;
        this.size = size;
        this.camera = camera;
        holder = getHolder();
        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        setOnClickListener(this::focusOnClick);
    }

    /**
     * 当聚焦模式是 auto，预览中， 点击触发聚焦。
     *
     * @param v 当前View
     */
    @SuppressWarnings("deprecation")
    private void focusOnClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "40eaa65e02f9168e77f8e77f1fdb8449", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "40eaa65e02f9168e77f8e77f1fdb8449", new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3eb8e4fa738738b5caff1af6d8a84444", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3eb8e4fa738738b5caff1af6d8a84444", new Class[0], Void.TYPE);
            return;
        }

        Camera.Parameters parameters;
        try {
            // getParameters can throw when the camera can no longer be used; the error is logged
            // and the click is ignored.
            parameters = camera.getParameters();
        } catch (Exception e) {
            ExceptionLogger.log(e);
            return;
        }
        // Focus is only requested between a successful surfaceChanged and surfaceDestroyed.
        if (!previewing) {
            return;
        }
        if (!supportsAutoFocus(parameters)) {
            return;
        }
        try {
            // The result arrives later in handleAutoFocus; a failure to start focusing is logged
            // rather than thrown.
            camera.autoFocus(this::handleAutoFocus);
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionLogger.log(e);
        }

    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // The Surface has been created, now tell the camera where to draw the preview.
        if (PatchProxy.isSupport(new Object[]{surfaceHolder}, this, changeQuickRedirect, false, "8450f6de50ef6135188fd4e7ad73d051", 4611686018427387904L, new Class[]{SurfaceHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{surfaceHolder}, this, changeQuickRedirect, false, "8450f6de50ef6135188fd4e7ad73d051", new Class[]{SurfaceHolder.class}, Void.TYPE);
            return;
        }
        try {
            // The preview starts here without a frame callback, which surfaceChanged installs;
            // failures are only logged at debug level.
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (Throwable e) {
            Log.d(TAG, "Error setting camera preview: " + e.getMessage());
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (PatchProxy.isSupport(new Object[]{surfaceHolder}, this, changeQuickRedirect, false, "ff5ffb8c6dcabe5c4bfa94436f5d4a79", 4611686018427387904L, new Class[]{SurfaceHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{surfaceHolder}, this, changeQuickRedirect, false, "ff5ffb8c6dcabe5c4bfa94436f5d4a79", new Class[]{SurfaceHolder.class}, Void.TYPE);
            return;
        }
        // Clearing the flag stops clicks from requesting focus once the surface is gone.
        previewing = false;
        camera.setPreviewCallback(null);
        // With this callback removed, later surface events on this holder no longer reach the
        // view.
        holder.removeCallback(this);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(format), new Integer(w), new Integer(h)}, this, changeQuickRedirect, false, "fe08cd8de392ec1bb9d6cefb5b01e3ec", 4611686018427387904L, new Class[]{SurfaceHolder.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(format), new Integer(w), new Integer(h)}, this, changeQuickRedirect, false, "fe08cd8de392ec1bb9d6cefb5b01e3ec", new Class[]{SurfaceHolder.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // With no surface there is nothing to draw the preview on, so the restart is skipped.
        if (this.holder.getSurface() == null) {
            return;
        }

        try {
            // The old callback and preview are stopped first so the new callback and buffer start
            // clean; a failure here is ignored so that the restart below still runs.
            camera.setPreviewCallbackWithBuffer(null);
            camera.stopPreview();
        } catch (Exception e) {
            // ignore: tried to stop a non-existent preview
            e.printStackTrace();
        }
        try {
            // A new callback object each time resets its one-second throttle and its stored
            // lightness.
            camera.setPreviewCallbackWithBuffer(new CameraPreview$1(this));

            camera.setPreviewDisplay(this.holder);
            // One NV21 frame: NV21 uses 12 bits per pixel, so 1280x720 gives 1280*720*12/8 =
            // 1,382,400 bytes. Only this one buffer is queued, and the callback queues it again on
            // every frame.
            camera.addCallbackBuffer(new byte[size.width * size.height * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8]);
            camera.startPreview();

            // Reached only when every earlier step in this block has succeeded.
            previewing = true;

            camera.cancelAutoFocus();
        } catch (Exception e) {
            // cannot set preview
            e.printStackTrace();
            ExceptionLogger.log(e);
        }
    }

    /**
     * 相机自动聚焦
     */
    @SuppressWarnings("deprecation")
    private void autoFocus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3eb8e4fa738738b5caff1af6d8a84444", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3eb8e4fa738738b5caff1af6d8a84444", new Class[0], Void.TYPE);
            return;
        }
        // Runs the same checks as focusOnClick (readable parameters, preview running,
        // FOCUS_MODE_AUTO supported) before requesting focus.
        Camera.Parameters parameters;
        try {
            parameters = camera.getParameters();
        } catch (Exception e) {
            ExceptionLogger.log(e);
            return;
        }
        if (!previewing) {
            return;
        }
        if (!supportsAutoFocus(parameters)) {
            return;
        }
        try {
            camera.autoFocus(this::handleAutoFocus);
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionLogger.log(e);
        }
    }


    /**
     * 处理自动聚焦回调
     *
     * @param success 是否聚焦成功
     * @param camera  聚焦的相机
     */
    private void handleAutoFocus(boolean success, Camera camera) {
        if (PatchProxy.isSupport(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), camera}, this, changeQuickRedirect, false, "2da87ffb2c38171557e6c88ebd9eb027", 4611686018427387904L, new Class[]{Boolean.TYPE, Camera.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), camera}, this, changeQuickRedirect, false, "2da87ffb2c38171557e6c88ebd9eb027", new Class[]{Boolean.TYPE, Camera.class}, Void.TYPE);
            return;
        }
        Log.d("ccc", "onAutoFocus:" + success);
        // The listener is optional; when present it gets both successful and failed results.
        if (focusListener != null) {
            focusListener.onAutoFocus(success);
        }
        //这里进行了一个取消聚焦设置
        if (success) {
            // A failed result is passed on but leaves the focus state unchanged.
            this.camera.cancelAutoFocus();
        }
    }

    private boolean supportsAutoFocus(Camera.Parameters parameters) {
        if (PatchProxy.isSupport(new Object[]{parameters}, this, changeQuickRedirect, false, "3dd90e41d74dc1a0e5621559564ca975", 4611686018427387904L, new Class[]{Camera.Parameters.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{parameters}, this, changeQuickRedirect, false, "3dd90e41d74dc1a0e5621559564ca975", new Class[]{Camera.Parameters.class}, Boolean.TYPE)).booleanValue();
        }
        // Only FOCUS_MODE_AUTO counts; other supported modes, such as the continuous ones, do not
        // enable tap focus.
        List<String> focusModes = parameters.getSupportedFocusModes();
        return focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches go to the default View handling, which is what fires the click listener set in
        // the constructor.
        return PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "9b8c274cb1fc491c90bbb3a73b417227", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "9b8c274cb1fc491c90bbb3a73b417227", new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue() : super.onTouchEvent(event);
    }

    private Bitmap yuvToBitmap(byte[] data, Camera camera) {
        Bitmap bmp = null;
        // JPEG quality (0..100) for the intermediate encoding.
        int quality = 60;
        if (PatchProxy.isSupport(new Object[]{data, camera}, this, changeQuickRedirect, false, "ba3df839f93b4c42d9503a4edc686e97", 4611686018427387904L, new Class[]{byte[].class, Camera.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{data, camera}, this, changeQuickRedirect, false, "ba3df839f93b4c42d9503a4edc686e97", new Class[]{byte[].class, Camera.class}, Bitmap.class);
        }

        // Width and height come from the camera's current preview size, so data must be one full
        // NV21 frame of that size.
        Camera.Size size = camera.getParameters().getPreviewSize();
        int width = size.width;
        int height = size.height;
        ByteArrayOutputStream bos = null;
        try {
            YuvImage yuv_image = new YuvImage(data, ImageFormat.NV21, width, height, null);
            bos = new ByteArrayOutputStream(data.length);
            Rect rect = new Rect(0, 0, width, height);
            // The frame is compressed to JPEG and decoded back because BitmapFactory reads JPEG
            // but not raw NV21; if compression returns false, bmp stays null.
            if (yuv_image.compressToJpeg(rect, quality, bos)) { //得到jpeg流
                byte[] buffer = bos.toByteArray();
                BitmapFactory.Options options = new BitmapFactory.Options();
                // RGB_565 takes 2 bytes per pixel instead of the 4 used by ARGB_8888.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                //这里设置的是一张图片缩放多少倍（压缩的最小尺寸）
                options.inSampleSize = 2;
                // inSampleSize 2 halves each side, so a 1280x720 frame decodes to 640x360. If
                // decoding returns null, the next line throws, the catch logs it, and null is
                // returned.
                bmp = BitmapFactory.decodeByteArray(buffer, 0, buffer.length, options);
                bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight());
            }
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionLogger.log(e);
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    ExceptionLogger.log(e);
                }
            }
        }
        // Null on any failure; the frame callback checks for this and skips the frame.
        return bmp;
    }

    /**
     * 设置伸缩比率
     *
     * @param width  The width of the camera's aspect ratio.
     * @param height The height of the camera's aspect ratio.
     */
    public void setAspectRatio(int width, int height) {
        if (PatchProxy.isSupport(new Object[]{new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "cf32208f92fa94360c571a4d1855ddeb", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "cf32208f92fa94360c571a4d1855ddeb", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Zero is accepted and turns the ratio off in onMeasure; only negative values are
        // rejected.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        this.aspectWidth = width;
        this.aspectHeight = height;
        // requestLayout makes onMeasure run again with the new ratio.
        requestLayout();
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "bd7fd6b75de9483adda62770803b0c64", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "bd7fd6b75de9483adda62770803b0c64", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // super.onMeasure runs first, and its result is then overwritten below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        if (aspectWidth == 0 || aspectHeight == 0) {
            setMeasuredDimension(width, height);
        } else {
            // Height follows width using integer division, so width 1080 with ratio 4:3 gives
            // 1080*3/4 = 810; the height spec is ignored in this branch.
            setMeasuredDimension(width, width * aspectHeight / aspectWidth);
        }
    }

    // 供预览帧回调 CameraPreview$1 访问
    public static Bitmap previewToBitmap(CameraPreview preview, byte[] data, Camera camera) {
        return preview.yuvToBitmap(data, camera);
    }

    /**
     * The frame callback reads the listener through this on every palette and checks it for null
     * each time.
     */
    public static FocusListener getFocusListener(CameraPreview preview) {
        return preview.focusListener;
    }

    /**
     * The frame callback uses this to queue its buffer back on every frame.
     */
    public static Camera getCamera(CameraPreview preview) {
        return preview.camera;
    }

    /**
     * True from a successful surfaceChanged until surfaceDestroyed.
     */
    public final boolean isPreviewing() {
        return previewing;
    }
}
