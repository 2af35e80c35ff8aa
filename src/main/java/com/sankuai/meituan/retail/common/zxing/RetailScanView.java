package com.sankuai.meituan.retail.common.zxing;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.zxing.Result;
import com.meituan.android.privacy.interfaces.PrivacyCamera;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.zxing.camera.CameraManager2;
import com.sankuai.meituan.retail.common.zxing.decoding.viewlogic.DecodeThread;
import com.sankuai.wme.utils.AppLogger;

/**
 * A self-contained scanning view (used as the Flutter scan platform view): a camera preview that
 * decodes frames on its own DecodeThread and hands each decoded code to the listener. In
 * CONTINUOUS mode it keeps scanning after a result; in SINGLE mode it stops at the first one.
 * The decode thread posts its results to getHandler(), this view's own main-thread handler.
 */
public class RetailScanView extends FrameLayout implements SurfaceHolder.Callback {

    public static final String TAG = "RetailScanView";

    public enum Mode {
        SINGLE,
        CONTINUOUS
    }

    /**
     * Receives each decoded code on the main thread.
     */
    public interface OnHandleScanResultListener {
        void onHandleScanResult(Result result);
    }

    public final SurfaceView surfaceView;
    public final CameraManager2 cameraManager;
    public Mode scanMode = Mode.SINGLE;
    public OnHandleScanResultListener onHandleScanResult;
    public DecodeThread decodeThread;
    public boolean hasSurface;
    public boolean scanRequested;
    public boolean scanning;

    public final Handler scanHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            if (!scanning) {
                return;
            }
            if (message.what == R.id.retail_common_decode_succeeded) {
                if (onHandleScanResult != null) {
                    onHandleScanResult.onHandleScanResult((Result) message.obj);
                }
                if (scanMode == Mode.CONTINUOUS) {
                    requestNextFrame();
                } else {
                    stopScan();
                }
            } else if (message.what == R.id.retail_common_decode_failed) {
                requestNextFrame();
            } else if (message.what == R.id.retail_common_auto_focus) {
                cameraManager.requestAutoFocus(this, R.id.retail_common_auto_focus);
            }
        }
    };

    public RetailScanView(Context context) {
        super(context);
        cameraManager = new CameraManager2(context);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(this);
    }

    public void setScanMode(Mode mode) {
        scanMode = mode;
    }

    public void setOnHandleScanResult(OnHandleScanResultListener listener) {
        onHandleScanResult = listener;
    }

    /**
     * The handler the decode thread reports to.
     */
    @Override
    public Handler getHandler() {
        return scanHandler;
    }

    /**
     * Starts (or resumes) the preview and decoding; before the surface exists the start waits for
     * it.
     */
    public void startScan() {
        scanRequested = true;
        if (!hasSurface || scanning) {
            return;
        }
        try {
            cameraManager.openDriver(surfaceView.getHolder());
            cameraManager.startPreview();
        } catch (Exception e) {
            AppLogger.logError(TAG, "open camera failed: " + e.toString());
            cameraManager.closeDriver();
            return;
        }
        decodeThread = new DecodeThread(cameraManager, this, null, null);
        decodeThread.start();
        scanning = true;
        requestNextFrame();
        cameraManager.requestAutoFocus(scanHandler, R.id.retail_common_auto_focus);
    }

    /**
     * Stops decoding and the preview and releases the camera.
     */
    public void stopScan() {
        scanRequested = false;
        if (!scanning) {
            return;
        }
        scanning = false;
        cameraManager.stopPreview();
        if (decodeThread != null) {
            Message.obtain(decodeThread.getHandler(), R.id.retail_common_quit).sendToTarget();
            decodeThread = null;
        }
        scanHandler.removeMessages(R.id.retail_common_decode_succeeded);
        scanHandler.removeMessages(R.id.retail_common_decode_failed);
        scanHandler.removeMessages(R.id.retail_common_auto_focus);
    }

    /**
     * Switches the flash light (torch) on or off.
     */
    public void setTorch() {
        PrivacyCamera camera = cameraManager.camera;
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            String flashMode = parameters.getFlashMode();
            if (TextUtils.isEmpty(flashMode)) {
                return;
            }
            if (Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            } else {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            }
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            AppLogger.logError(TAG, "torch failed: " + e.toString());
        }
    }

    private void requestNextFrame() {
        if (scanning && decodeThread != null) {
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.retail_common_decode);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        if (scanRequested) {
            startScan();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        boolean requested = scanRequested;
        stopScan();
        // scanning starts again when the surface comes back
        scanRequested = requested;
    }
}
