/*
 * Runs a camera-based card scan. At construction it sets the flash from the scanner's shared
 * config, runs frame inspection through the inherited detector, and passes captured pictures to a
 * caller's callback. Each inspection result goes first to the caller, then to a metric report,
 * then to the photo uploader. setCallback and setDetector both overwrite the same sharingEngine
 * slot on the camera controller before asking for a capture, so whichever was called last receives
 * the picture.
 */
package com.meituan.android.edfu.cardscanner.presenter;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.edfu.cardscanner.CardScanner;
import com.meituan.android.edfu.cardscanner.detector.DetectCallback;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.AlgorithmConfig;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.InspectCallback;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.LocalAlgorithm;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.MultiInspectResult;
import com.meituan.android.edfu.cardscanner.maskview.MaskView;
import com.meituan.android.edfu.cardscanner.tools.MetricReporter;
import com.meituan.android.edfu.cardscanner.upload.PhotoUploader;
import com.meituan.android.edfu.cardscanner.upload.Uploader;
import com.meituan.android.edfu.edfucamera.cameraview.EdfuCameraView;

import java.util.HashMap;
import java.util.List;

public final class CameraCardPresenter extends BaseCardScanPresenter<MaskView> implements MultiInspectPresenter {
    /**
     * Created lazily by createUploader and then read by onInspectResult.
     */
    public Uploader<Bitmap> uploader;

    public CameraCardPresenter(FragmentActivity activity,
                               EdfuCameraView cameraView,
                               int inspectLevel,
                               long scanSessionId) {
        super(activity, cameraView, inspectLevel, scanSessionId);
        // For example, an indoorOverlay of 2 in the singleton config sets the camera flash to 3.
        int overlayMode = CardScanner.getInstance().config.indoorOverlay;
        this.cameraView.setFlash(mapFlashMode(overlayMode));
    }

    @Override
    public final Uploader<?> createUploader() {
        // Built on the first call only; later calls return the same instance, even if the config
        // has changed since.
        if (this.uploader == null) {
            this.uploader = new PhotoUploader(CardScanner.getInstance().config);
        }
        return uploader;
    }

    private void onStart() {
        // Reads the config again, so a changed indoorOverlay value is applied to the camera.
        int overlayMode = CardScanner.getInstance().config.indoorOverlay;
        cameraView.setFlash(mapFlashMode(overlayMode));
    }

    @Override
    public final void inspect(final Bitmap bitmap, @NonNull List<LocalAlgorithm> algorithms,
                        List<AlgorithmConfig> mergeConfigs, @NonNull InspectCallback callback) {
        // The same bitmap is captured in the lambda, so the uploader receives exactly the frame
        // that was inspected.
        detector.detect(bitmap, null, algorithms, mergeConfigs, inspectResult -> onInspectResult(callback, bitmap, inspectResult));
    }

    private void onInspectResult(@NonNull InspectCallback callback, Bitmap bitmap, MultiInspectResult inspectResult) {
        callback.onInspect(inspectResult);

        //metric
        HashMap<String, String> tags = new HashMap<>();
        // SUCCEED is "1" only when code equals 0; any other code is reported as "0". MODE is
        // always "1".
        tags.put("SUCCEED", String.valueOf(inspectResult.code == 0 ? 1 : 0));
        tags.put("MODE", String.valueOf(1));
        MetricReporter.getInstance().reportMetricWithTags("cardscanner_inspect_count", 0.0F, tags);

        uploader.onInspectResult(bitmap, inspectResult);
    }

    @Override
    @Deprecated
    public final void setMode(int flashMode) {
        // The raw mode goes through the same mapping as the config value.
        cameraView.setFlash(mapFlashMode(flashMode));
    }

    @Override
    public final void setCallback(ResultCallback resultCallback) {
        // 和设置检测回调冲突，只允许设置使用其中一个
        cameraView.getCameraController().sharingEngine = (data, camera, bitmap) -> onDetectPicture(resultCallback, data, camera, bitmap);
        // The engine is assigned before capturePicture, so the captured picture reaches this
        // callback.
        cameraView.getCameraController().capturePicture();
    }

    private static void onDetectPicture(ResultCallback resultCallback, byte[] pnvData, Camera camera, Bitmap bitmap) {
        // A null callback drops the picture. A null bitmap goes to onError as an
        // IllegalStateException instead of reaching onSuccess.
        if (resultCallback != null) {
            if (bitmap != null) {
                resultCallback.onSuccess(bitmap);
            } else {
                resultCallback.onError(new IllegalStateException("bitmap is null"));
            }
        }
    }

    @Override
    public final void setDetector(final DetectCallback resultCallback) {
        // 和设置回调冲突，只允许设置其中一个
        cameraView.getCameraController().sharingEngine = (data, camera, bitmap) -> onDetectPicture(resultCallback, data, camera, bitmap);
        cameraView.getCameraController().capturePicture();
    }

    private static void onDetectPicture(DetectCallback resultCallback, byte[] nv21Data, Camera camera, Bitmap bitmap) {
        if (resultCallback != null) {
            if (bitmap != null) {
                // Unlike the ResultCallback variant, this one also forwards the raw byte data
                // along with the bitmap.
                resultCallback.onDetected(bitmap, nv21Data);
            } else {
                resultCallback.onError(new IllegalStateException("bitmap is null"));
            }
        }
    }

    // Maps the configured mode to the camera's flash value
    private int mapFlashMode(int flashMode) {
        // 1 passes through unchanged and 2 becomes 3. Any other value, including 0 and negatives,
        // yields 0.
        switch (flashMode) {
            case 1:
                return 1;
            case 2:
                return 3;
            default:
                return 0;
        }
    }
}
