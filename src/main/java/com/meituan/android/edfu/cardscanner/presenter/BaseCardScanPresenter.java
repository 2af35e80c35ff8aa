/*
 * Runs the camera side of a card-scanning screen, wrapping an EdfuCameraView and a
 * CardProcessorImpl detector behind the ScanView interface. Camera controls such as flash, zoom,
 * aspect ratio, sizes and facing go to the camera view or its camera controller, and setCropRect
 * also resizes the camera view to the crop area. A bitmap given to detect goes to the detector;
 * each result is reported as a total-time metric and then passed to the mask view. Both
 * finishWithResult and close notify the CardScanner singleton before finishing the activity.
 * Subclasses supply the uploader, which the constructor starts.
 */
package com.meituan.android.edfu.cardscanner.presenter;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import com.meituan.android.edfu.camerainterface.camera.AspectRatio;
import com.meituan.android.edfu.camerainterface.camera.CameraSize;
import com.meituan.android.edfu.cardscanner.CardScanner;
import com.meituan.android.edfu.cardscanner.constants.ErrorMessages;
import com.meituan.android.edfu.cardscanner.detector.CardProcessorImpl;
import com.meituan.android.edfu.cardscanner.detector.Detector;
import com.meituan.android.edfu.cardscanner.maskview.MaskView;
import com.meituan.android.edfu.cardscanner.recognize.RecognizeResult;
import com.meituan.android.edfu.cardscanner.tools.MetricReporter;
import com.meituan.android.edfu.cardscanner.upload.Uploader;
import com.meituan.android.edfu.cardscanner.utils.EdfuLogWrapper;
import com.meituan.android.edfu.edfucamera.cameraview.EdfuCameraView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;

/**
 * T is the mask view type; the view field of this type receives every detector result in
 * handleDetectResult.
 */
public abstract class BaseCardScanPresenter<T extends MaskView> implements ScanView {
    /**
     * Static hook checked at the top of most methods: when PatchProxy.isSupport reports a
     * replacement for the call, accessDispatch runs that instead and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // 日志TAG
    public String tag;

    /**
     * Finished on the UI thread by both close and finishWithResult.
     */
    public FragmentActivity activity;

    /**
     * Target of every camera control here; its layout params must be FrameLayout.LayoutParams for
     * setCropRect to work.
     */
    public EdfuCameraView cameraView;

    /**
     * Null until setCropRect runs, and it is assigned only after the camera view layout has been
     * updated.
     */
    public Rect cropRect;

    /**
     * Read once, when the constructor builds the CardProcessorImpl, so changing it later does not
     * rebuild the detector.
     */
    public int detectorType;

    public Detector detector;

    /**
     * Must be assigned before the first detector result arrives, because handleDetectResult calls
     * it without a null check.
     */
    public T view;

    /**
     * Millisecond baseline that reportTotalTime subtracts from System.currentTimeMillis, so
     * callers must take it from the same wall clock.
     */
    public long startTime;

    public BaseCardScanPresenter(FragmentActivity activity, EdfuCameraView cameraView, int detectorType, long startTime) {
        Object[] objArr = {activity, cameraView, Integer.valueOf(detectorType), Long.valueOf(startTime)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When the constructor call is redirected, it returns before any field is set, so tag,
        // detector and the camera references stay null.
        if (PatchProxy.isSupport(objArr, (Object) this, changeQuickRedirect2, false, "b66c50680272d9e5d24e4564706c5646", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b66c50680272d9e5d24e4564706c5646");
            return;
        }
        // Uses the runtime subclass name, so each subclass logs under its own tag.
        this.tag = getClass().getSimpleName();
        this.cameraView = cameraView;
        this.activity = activity;
        this.detectorType = detectorType;
        this.startTime = startTime;
        this.detector = new CardProcessorImpl(detectorType);
        // createUploader is called here, before any subclass field initializer or constructor body
        // has run, so implementations must not depend on subclass fields.
        createUploader().start();
    }

    public abstract Uploader<?> createUploader();

    private void setView(T t) {
        this.view = t;
    }

    private T getView() {
        return this.view;
    }

    @Override
    public final void setFlash(boolean z) {
        // The boolean is boxed as byte 1 or 0 only for the redirect argument array.
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) this, changeQuickRedirect2, false, "a3340452e0bb5c0597faeb2ffbc1e1bd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a3340452e0bb5c0597faeb2ffbc1e1bd");
        } else {
            // Writes mode 2 when on and 0 when off; isFlashOn only treats 2 as on.
            this.cameraView.setFlash(z ? 2 : 0);
        }
    }

    @Override
    public final boolean isFlashOn() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "47fce739aceb22568eb17efc12524868", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "47fce739aceb22568eb17efc12524868")).booleanValue();
        }
        // Any other mode reads as off, including modes set on the camera view outside setFlash.
        return this.cameraView.getFlash() == 2;
    }

    @Override
    public final void close() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) this, changeQuickRedirect2, false, "b242300601fcb5d583c446d2cfa25ca0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b242300601fcb5d583c446d2cfa25ca0");
            return;
        }
        EdfuLogWrapper.d(this.tag, "close page");
        // A closed page is reported to CardScanner listeners as error 1007 with its registered
        // message, not as a result, and this happens before the activity finishes.
        CardScanner.getInstance().dispatchError(1007, ErrorMessages.getMessage(1007));
        FragmentActivity activity = this.activity;
        // runOnUiThread lets close be called from a worker thread; on the main thread, finish runs
        // at once.
        activity.runOnUiThread(activity::finish);
    }

    @Override
    public final void setCropRect(@NonNull Rect rect) {
        Object[] objArr = {rect};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) this, changeQuickRedirect2, false, "17a32eb5e4c4a9156989147863983568", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "17a32eb5e4c4a9156989147863983568");
            return;
        }
        // Throws ClassCastException if the camera view does not sit in a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.cameraView.getLayoutParams();
        // For example, rect (0, 200, 1080, 880) gives height 680, width 1080 and topMargin 200;
        // rect.left is not applied as a margin.
        layoutParams.height = rect.bottom - rect.top;
        layoutParams.width = rect.right - rect.left;
        layoutParams.topMargin = rect.top;
        this.cameraView.setLayoutParams(layoutParams);
        this.cropRect = rect;
    }

    @Override
    public final void finishWithResult(RecognizeResult recognizeResult) {
        Object[] objArr = {recognizeResult};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) this, changeQuickRedirect2, false, "c946180cbd59032984be462c6fe3383f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c946180cbd59032984be462c6fe3383f");
            return;
        }
        // The result is dispatched before the finish is posted, so listeners receive it while the
        // activity is still alive.
        CardScanner.getInstance().dispatchResult(recognizeResult);
        FragmentActivity activity = this.activity;
        activity.runOnUiThread(activity::finish);
    }

    @Override
    public final void setZoom(float f) {
        Object[] objArr = {Float.valueOf(f)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) this, changeQuickRedirect2, false, "80e02091379536a86a268d9e2e830072", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "80e02091379536a86a268d9e2e830072");
        } else {
            // The value is passed through unchanged; getMinZoom and getMaxZoom expose the
            // controller's range.
            this.cameraView.getCameraController().setZoom(f);
        }
    }

    @Override
    public final float getMinZoom() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) this, changeQuickRedirect2, false, "2aeef27aba8f71509472791d99c29360", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2aeef27aba8f71509472791d99c29360")).floatValue();
        }
        return this.cameraView.getCameraController().getMinZoom();
    }

    @Override
    public final float getMaxZoom() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) this, changeQuickRedirect2, false, "e5959213c6cfbc1ac38af993677ff815", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e5959213c6cfbc1ac38af993677ff815")).floatValue();
        }
        return this.cameraView.getCameraController().getMaxZoom();
    }

    @Override
    public final void setAspectRatio(int i, int i2) {
        Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) this, changeQuickRedirect2, false, "fe80738d1dd50159e57062ef257a1061", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fe80738d1dd50159e57062ef257a1061");
        } else {
            this.cameraView.getCameraController().setAspectRatio(AspectRatio.of(i, i2));
        }
    }

    @Override
    public final List<CameraSize> getPictureSizes() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) this, changeQuickRedirect2, false, "ecd1099550eccc1275fad71581d65a71", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ecd1099550eccc1275fad71581d65a71");
        }
        return this.cameraView.getCameraController().getSupportedPictureSizes();
    }

    @Override
    public final void setPictureSize(@NonNull CameraSize cameraSize) {
        Object[] objArr = {cameraSize};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) this, changeQuickRedirect2, false, "b9da25c0b2d85b8e6ba1e174414b4c19", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b9da25c0b2d85b8e6ba1e174414b4c19");
        } else {
            // Picture size is set through the camera controller, while preview size below is set
            // on the camera view itself.
            this.cameraView.getCameraController().setPictureSize(cameraSize);
        }
    }

    @Override
    public final List<CameraSize> getPreviewSizes() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) this, changeQuickRedirect2, false, "1261bc19caffebc2ac852ed52ad413d6", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1261bc19caffebc2ac852ed52ad413d6");
        }
        return this.cameraView.getCameraController().getSupportedPreviewSizes();
    }

    @Override
    public final void setPreviewSize(@NonNull CameraSize cameraSize) {
        Object[] objArr = {cameraSize};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) this, changeQuickRedirect2, false, "18834e3d4afb3948d87f4a2043d2c4b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "18834e3d4afb3948d87f4a2043d2c4b3");
        } else {
            this.cameraView.setPreviewSize(cameraSize);
        }
    }

    @Override
    public final CameraSize getPreviewSize() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) this, changeQuickRedirect2, false, "f1620adeec5aea0799bb41c06cecf816", 4611686018427387904L)) {
            return (CameraSize) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f1620adeec5aea0799bb41c06cecf816");
        }
        return this.cameraView.getPreviewSize();
    }

    @Override
    public final void setFacing(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) this, changeQuickRedirect2, false, "ebdd47b621ce4317a3418dce63127a27", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ebdd47b621ce4317a3418dce63127a27");
        } else {
            this.cameraView.setFacing(i);
        }
    }

    @Override
    public final int getFacing() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) this, changeQuickRedirect2, false, "5f2c2e206deafa471a71c845184f10f0", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5f2c2e206deafa471a71c845184f10f0")).intValue();
        }
        return this.cameraView.getFacing();
    }

    @Override
    public final void detect(Bitmap bitmap) {
        Object[] objArr = {bitmap};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) this, changeQuickRedirect2, false, "2c6170c98f53648bdfd4db9cb5d12253", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2c6170c98f53648bdfd4db9cb5d12253");
        } else {
            // Each result the detector delivers goes through handleDetectResult; the thread it
            // runs on is decided by the detector.
            this.detector.detect(bitmap, recognizeResult -> handleDetectResult(recognizeResult));
        }
    }

    private void handleDetectResult(RecognizeResult recognizeResult) {
        Object[] objArr = {recognizeResult};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) this, changeQuickRedirect2, false, "af7b4750e534b35c8edfe8ec99af5df3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "af7b4750e534b35c8edfe8ec99af5df3");
            return;
        }
        // The metric is sent before the view sees the result, so the time does not include the
        // view's handling.
        reportTotalTime(recognizeResult);
        this.view.onRecognizeResult(recognizeResult);
    }

    private void reportTotalTime(RecognizeResult recognizeResult) {
        Object[] objArr = {recognizeResult};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) this, changeQuickRedirect2, false, "60b79670e33610b1233deb3bde33fe49", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "60b79670e33610b1233deb3bde33fe49");
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        // SUCCEED is "1" only when the result code is 0; any other code, negative ones included,
        // gives "0".
        hashMap.put("SUCCEED", String.valueOf(recognizeResult.code == 0 ? 1 : 0));
        hashMap.put("DETECT_CAPABILITY", String.valueOf(CardScanner.getInstance().config.capability));
        // For example, a startTime of 1000 and a current time of 4500 report 3500 ms as
        // cardscanner_total_time.
        MetricReporter.getInstance().reportMetricWithTags("cardscanner_total_time", System.currentTimeMillis() - this.startTime, hashMap);
    }

    public void start() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) this, changeQuickRedirect2, false, "715fe21d9f4b426bc062838178e1834f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "715fe21d9f4b426bc062838178e1834f");
            return;
        }
        // startTime is not refreshed here, so later total-time metrics still count from
        // construction.
        this.detector.reset();
        createUploader().stop();
    }
}
