// Stand-in for com.meituan.android.edfu.mbar.view.QRScanActivity of the edfu mbar scan library (not the original): a full-screen camera preview whose frames are decoded as QR codes with ZXing; the first result goes to handleDecode and decoding pauses until restart().
package com.meituan.android.edfu.mbar.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.meituan.android.edfu.mbar.util.ScanConfig;
import com.meituan.android.edfu.mbar.util.ScanResult;

public abstract class QRScanActivity extends FragmentActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final int REQUEST_CAMERA = 0x5C4;

    protected ScanConfig config;
    private SurfaceView surfaceView;
    private Camera camera;
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private final Handler mainHandler = new Handler();
    private volatile boolean decoding;
    private boolean torchOn;

    public void setConfig(ScanConfig config) {
        this.config = config;
    }

    public abstract void handleDecode(ScanResult result);

    /**
     * Layout drawn over the camera preview, or 0 for none.
     */
    public int getMaskViewId() {
        return 0;
    }

    /**
     * Called once with the inflated mask layout, after it is on screen.
     */
    public void initMaskView(View maskView) {
    }

    /**
     * The scanning frame on screen: a centred square of 0.7 of the shorter screen side (guess;
     * the library's own size is not known).
     */
    public Rect getFramingRect() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int side = (int) (Math.min(metrics.widthPixels, metrics.heightPixels) * 0.7f);
        int left = (metrics.widthPixels - side) / 2;
        int top = (metrics.heightPixels - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }

    /**
     * Switches the camera torch over; returns whether it is on afterwards.
     */
    public boolean flashLight() {
        if (camera == null) {
            return torchOn;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(torchOn ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameters);
            torchOn = !torchOn;
        } catch (Exception ignored) {
        }
        return torchOn;
    }

    public void restart() {
        decoding = false;
        if (camera != null) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        surfaceView = new SurfaceView(this);
        int maskViewId = getMaskViewId();
        if (maskViewId != 0) {
            // The mask layout lies over the preview; the subclass sets it up in initMaskView.
            FrameLayout root = new FrameLayout(this);
            root.addView(surfaceView);
            View maskView = getLayoutInflater().inflate(maskViewId, root, false);
            root.addView(maskView);
            setContentView(root);
            initMaskView(maskView);
        } else {
            setContentView(surfaceView);
        }
        surfaceView.getHolder().addCallback(this);
        decodeThread = new HandlerThread("qr-decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        } else if (surfaceView.getHolder().getSurface().isValid()) {
            openCamera(surfaceView.getHolder());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        closeCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (decodeThread != null) {
            decodeThread.quit();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        closeCamera();
    }

    private void openCamera(SurfaceHolder holder) {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            if (!decoding) {
                camera.setOneShotPreviewCallback(this);
            }
        } catch (Exception e) {
            closeCamera();
        }
    }

    private void closeCamera() {
        torchOn = false;
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera cam) {
        if (decoding || data == null || camera == null) {
            return;
        }
        final Camera.Size size = cam.getParameters().getPreviewSize();
        decodeHandler.post(new Runnable() {
            @Override
            public void run() {
                String text = null;
                try {
                    PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                            0, 0, size.width, size.height, false);
                    Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
                    text = result.getText();
                } catch (Exception ignored) {
                }
                final String decoded = text;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (decoded == null) {
                            if (camera != null && !decoding) {
                                camera.setOneShotPreviewCallback(QRScanActivity.this);
                            }
                            return;
                        }
                        decoding = true;
                        handleDecode(new ScanResult(decoded));
                    }
                });
            }
        });
    }
}
