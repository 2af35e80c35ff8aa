/*
 * Drives one card-scanning session: startScan loads the native library and model, starts an
 * optional countdown, enables the orientation and motion sensors, and installs a camera frame
 * processor that hands each frame to the mask view. Model-loading outcomes arrive through chained
 * callbacks that end in onResult, which either reports the readiness time or falls back to
 * switching state, either through stopRecognition or by showing a -1 error. Frames reach the
 * shared detector through scanRawImage or inspectRawImage, both cropped by getCropRect, and
 * results go back to the view, the caller's callback and the uploader. start() sets released,
 * cancels the timer and detaches sensors, after which incoming frames are dropped.
 */
package com.meituan.android.edfu.cardscanner.presenter;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.edfu.cardscanner.CardScanner;
import com.meituan.android.edfu.cardscanner.ScanStateListener;
import com.meituan.android.edfu.cardscanner.constants.ErrorMessages;
import com.meituan.android.edfu.cardscanner.inspect.FrameInfo;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.AlgorithmConfig;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.InspectCallback;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.LocalAlgorithm;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.MultiInspectResult;
import com.meituan.android.edfu.cardscanner.maskview.FrameMaskView;
import com.meituan.android.edfu.cardscanner.model.CardScanTypes;
import com.meituan.android.edfu.cardscanner.model.LoaderManager2;
import com.meituan.android.edfu.cardscanner.model.StateListener;
import com.meituan.android.edfu.cardscanner.recognize.RecognizeResult;
import com.meituan.android.edfu.cardscanner.sensor.OrientationDetector;
import com.meituan.android.edfu.cardscanner.sensor.SensitiveLevel;
import com.meituan.android.edfu.cardscanner.sensor.SensorCoordinator;
import com.meituan.android.edfu.cardscanner.tools.MetricReporter;
import com.meituan.android.edfu.cardscanner.ui.TickCountDownTimer;
import com.meituan.android.edfu.cardscanner.upload.CardScanUploader;
import com.meituan.android.edfu.cardscanner.upload.Uploader;
import com.meituan.android.edfu.cardscanner.utils.CropUtils;
import com.meituan.android.edfu.cardscanner.utils.EdfuLogWrapper;
import com.meituan.android.edfu.edfucamera.argorithm.CameraDataProcessor;
import com.meituan.android.edfu.edfucamera.argorithm.RawImage;
import com.meituan.android.edfu.edfucamera.cameraview.EdfuCameraView;
import com.meituan.android.edfu.sensor.SensorController;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;

/**
 * 卡片扫描的控制器
 */
public final class CardScannerPresenter extends BaseCardScanPresenter<FrameMaskView>
        implements RawImagePresenter, TickCountDownTimer.TickListener, StateListener {

    /**
     * Checked at the top of nearly every method; when set and supporting the call, the whole body
     * is handed to the redirect instead of running here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5034164392095094643L);
    }

    /**
     * Receives onStart when model loading begins and onResult with its outcome; both forwards skip
     * a null listener.
     */
    public StateListener listener;
    /**
     * Created lazily by createUploader; onInspectResult calls it directly, so createUploader must
     * have run before any inspection result arrives.
     */
    public Uploader<RawImage> uploader;
    public OrientationDetector orientationListener;
    /**
     * Told to change state, with the arguments 0 and 1, whenever stopRecognition runs, after a
     * timeout or a failed load while the countdown is enabled.
     */
    public ScanStateListener switcher;
    /**
     * Holds the most recent frame and scan box written by the frame processor; onInspectResult
     * reads its rawImage for upload.
     */
    public FrameInfo inspector;
    /**
     * Scan region supplied by setRegion; used as the crop when the base crop is absent and passed
     * into computeCropRect otherwise.
     */
    public Rect viewRect;
    /**
     * Cached crop computed once from cropRect; after it is set, later changes to viewRect no
     * longer affect the crop.
     */
    public Rect cropRect2;

    /**
     * Both flags are volatile so that once set, the frame callback sees them on its next frame and
     * returns early; neither is ever cleared here.
     */
    public volatile boolean released;
    public volatile boolean timedOut;
    /**
     * Last value passed to setMode; the value 1 makes onProcess force each frame's orientation to
     * 0.
     */
    public int switchType;

    public TickCountDownTimer countDownTimer;
    /**
     * Created at most once by startSensorTracker, either from startScan or from setSensitiveLevel.
     */
    public SensorCoordinator sensorTracker;

    public CardScannerPresenter(@NonNull FragmentActivity activity, @NonNull EdfuCameraView cameraView,
                                @NonNull ScanStateListener switcher, @NonNull StateListener listener,
                                int detectorType, long readyTime) {
        super(activity, cameraView, detectorType, readyTime);
        // When the redirect supports this constructor the fields below are left unset, so listener
        // and switcher stay null.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{activity, cameraView, switcher, listener, detectorType, readyTime}, this, changeQuickRedirect, false, "7f90f6e32068c85e7e53ccc687545020", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity, cameraView, switcher, listener, detectorType, readyTime}, this, changeQuickRedirect, false, "7f90f6e32068c85e7e53ccc687545020");
            return;
        }
        this.listener = listener;
        this.switcher = switcher;
    }

    /**
     * Order matters here: loadModel fires onStart before the library request, and initInspector
     * runs last, so inspector exists before the first frame calls onProcess.
     */
    public void startScan() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "95c314a9b8c9f5898a756ad2c9d600ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "95c314a9b8c9f5898a756ad2c9d600ea");
            return;
        }
        assert (view != null);
        loadModel();
        startTimer();
        startSensor();
        startSensorTracker();
        initInspector();
    }

    /**
     * Creates a fresh FrameInfo and replaces the camera view's processor, so calling this again
     * discards the previous inspector state.
     */
    private void initInspector() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "baee0f31d9873eb38bbb3e7a479c1caf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "baee0f31d9873eb38bbb3e7a479c1caf");
            return;
        }
        inspector = new FrameInfo();
        cameraView.setCameraDataProcessor(new CameraDataProcessor() {
            @Override
            public void onInit() {
                EdfuLogWrapper.logTagged(tag, "processor init");
            }

            @Override
            public void onDestroy() {
                EdfuLogWrapper.logTagged(tag, "processor destory");
            }

            // Runs for each camera frame; it stores the frame and current scan box in inspector
            // and passes the frame to the view, skipping all of it after a timeout or after
            // start() has set released.
            @Override
            public void onProcess(RawImage rawImage, int width) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{rawImage, width}, this, changeQuickRedirect, false, "f4563868be8ed6e91e3b4f304e6ff5bd", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{rawImage, width}, this, changeQuickRedirect, false, "f4563868be8ed6e91e3b4f304e6ff5bd");
                    return;
                }
                if (CardScannerPresenter.this.timedOut || CardScannerPresenter.this.released) {
                    return;
                }
                inspector.rawImage = rawImage;
                // With switchType 1 the frame's orientation is overwritten with 0 before the view
                // sees it; any other mode keeps the orientation the camera reported.
                if (switchType == 1) {
                    rawImage.m_nOrientation = 0;
                }
                // viewRect is read on every frame, so a later setRegion call changes the box
                // attached to following frames.
                inspector.scanBox = viewRect;
                view.onFrame(rawImage);
            }
        });
    }

    /**
     * Two-step asynchronous load: the library named by the detector type first, then, only on
     * success, the model resource; both paths finish in onResult.
     */
    private void loadModel() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b0790514dafa9a16a2b8e7b58b1acddf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b0790514dafa9a16a2b8e7b58b1acddf");
            return;
        }
        onStart();
        LoaderManager2.getInstance().loadLibrary(CardScanTypes.getBizName(detectorType), (type, info) -> handleModelLoad(type, info));
    }

    /**
     * A failed library load reports false at once and never requests the model.
     */
    private void handleModelLoad(boolean result, String msg) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Byte(result ? (byte) 1 : (byte) 0), msg}, this, changeQuickRedirect, false, "75584830b9ff32cbbfd6ac512924668b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(result ? (byte) 1 : (byte) 0), msg}, this, changeQuickRedirect, false, "75584830b9ff32cbbfd6ac512924668b");
            return;
        }
        if (result) {
            LoaderManager2.getInstance().loadModel(CardScanTypes.getResourceName(detectorType),
                    (ret, path, type) -> onLoadFinished(ret, path, type));
        } else {
            onResult(false);
        }
    }

    /**
     * Only the success flag is forwarded; path and type are not used here.
     */
    private void onLoadFinished(boolean success, String path, String type) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), path, type}, this, changeQuickRedirect, false, "89f86de33ec6b119b24183cfb89d47f8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), path, type}, this, changeQuickRedirect, false, "89f86de33ec6b119b24183cfb89d47f8");
            return;
        }
        onResult(success);
    }

    /**
     * Does nothing unless the scanner config enables the countdown; the timer is built with the
     * total time and half of it, so 20000 ms gives a second argument of 10000.
     */
    private void startTimer() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7fc8607f8f4b2c1d6e954a278cf1aa11", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7fc8607f8f4b2c1d6e954a278cf1aa11");
            return;
        }
        if (!CardScanner.getInstance().config.countDownEnabled) {
            return;
        }
        long time = CardScanner.getInstance().config.countDownMillis;
        countDownTimer = new TickCountDownTimer(time, time / 2, this);
        countDownTimer.start();
    }

    /**
     * Builds a new detector on each call without disabling any earlier one; start() only disables
     * the one currently held.
     */
    private void startSensor() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e7683ea688ade5e6374e4278e20e43a5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e7683ea688ade5e6374e4278e20e43a5");
            return;
        }
        orientationListener = new OrientationDetector(activity, view);
        orientationListener.enable();
    }


    /**
     * The null check makes this idempotent, which lets setSensitiveLevel call it safely before
     * setLevel.
     */
    private void startSensorTracker() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b3acc71600b972cf4b0446d1c02f42ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b3acc71600b972cf4b0446d1c02f42ea");
            return;
        }
        if (sensorTracker == null) {
            sensorTracker = new SensorCoordinator(activity, view);
            sensorTracker.sensor.start();
        }
    }

    /**
     * Returns the same CardScanUploader on every call, built from the global scanner config the
     * first time.
     */
    @Override
    public Uploader<?> createUploader() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "611b3e5fd08062230b499506715d399f", 4611686018427387904L)) {
            return (Uploader) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "611b3e5fd08062230b499506715d399f");
        }
        if (uploader == null) {
            uploader = new CardScanUploader(CardScanner.getInstance().config);
        }
        return uploader;
    }

    /**
     * Despite its name this tears the session down after the base start(): it sets released so
     * frames are dropped, disables orientation, cancels the countdown and detaches the motion
     * sensor.
     */
    @Override
    public void start() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6fcee3a902b6bb30f5a6a60c6f38c04", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6fcee3a902b6bb30f5a6a60c6f38c04");
            return;
        }
        super.start();
        released = true;
        if (orientationListener != null) {
            orientationListener.disable();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Detaches by clearing the sensor's listener, removing the pending poll task from the
        // handler and dropping the callback; sensorTracker itself stays non-null, so
        // startSensorTracker will not rebuild it.
        if (sensorTracker != null) {
            // 停止移动检测
            SensorController controller = sensorTracker.sensor;
            controller.sensor.listener = null;
            controller.handler.removeCallbacks(controller.pollTask);
            if (controller.callback != null) {
                controller.callback = null;
            }
        }
    }

    /**
     * Stores the mode for onProcess and reports one model-switch metric tagged with the mode on
     * every call, even if the mode is unchanged.
     */
    @Override
    public void setMode(int switchType) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(switchType)}, this, changeQuickRedirect, false, "ecb9a1ecf081a03c93b4bbd11859f02d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(switchType)}, this, changeQuickRedirect, false, "ecb9a1ecf081a03c93b4bbd11859f02d");
            return;
        }
        this.switchType = switchType;
        HashMap<String, String> tags = new HashMap<>();
        tags.put("SWITCH_TYPE", String.valueOf(this.switchType));
        MetricReporter.getInstance().reportMetricWithTags("cardscanner_page_model_switch_times", 1.0f, tags);
    }


    /**
     * Not routed through the patch redirect; it only swaps the region, which takes effect on the
     * next frame and in getCropRect until cropRect2 is cached.
     */
    @Override
    public void setRegion(Rect rect) {
        viewRect = rect;
    }

    @Override
    public void startRecognition() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b5d95caa1b3ce0521602f2dbf6633bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b5d95caa1b3ce0521602f2dbf6633bc");
            return;
        }
        // Asks the camera controller for one picture; the capture result is not handled in this
        // method.
        cameraView.getCameraController().takePicture();//拍照一次
    }

    /**
     * Runs the given local algorithms on the frame within the current crop and routes the result
     * to onInspectResult; the upload flag is not consulted here.
     */
    @Override
    public void inspectRawImage(RawImage rawImage, List<LocalAlgorithm> algorithms,
                                List<AlgorithmConfig> configs, boolean upload, InspectCallback callback) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{rawImage, algorithms, configs, new Byte(upload ? (byte) 1 : (byte) 0), callback}, this, changeQuickRedirect, false, "7e351512cbb8100286c0d27e105df1fa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{rawImage, algorithms, configs, new Byte(upload ? (byte) 1 : (byte) 0), callback}, this, changeQuickRedirect, false, "7e351512cbb8100286c0d27e105df1fa");
            return;
        }
        EdfuLogWrapper.logTagged(tag, "start to inspect");
        detector.detect(rawImage, getCropRect(),
                algorithms, configs,
                result -> onInspectResult(callback, result));
    }


    /**
     * The caller's callback is optional, but the uploader is always notified, using the frame last
     * stored by onProcess rather than the frame that was inspected.
     */
    private void onInspectResult(InspectCallback callback, MultiInspectResult result) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{callback, result}, this, changeQuickRedirect, false, "0963bb86707f3280f227297954a89226", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{callback, result}, this, changeQuickRedirect, false, "0963bb86707f3280f227297954a89226");
            return;
        }
        if (callback != null) {
            callback.onInspect(result);
        }
        uploader.onInspectResult(inspector.rawImage, result);
    }

    /**
     * Recognition results from scanRawImage go straight to the view with no filtering.
     */
    private void handleRecognizeResult(RecognizeResult result) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "abd9fd80f4edbee400404907eabdcf07", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect,
                    false, "abd9fd80f4edbee400404907eabdcf07");
            return;
        }
        view.onRecognizeResult(result);
    }

    @Override
    public void scanRawImage(RawImage rawImage) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{rawImage}, this, changeQuickRedirect, false, "6755e016257d1a78877686017b88f98e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{rawImage}, this, changeQuickRedirect,
                    false, "6755e016257d1a78877686017b88f98e");
            return;
        }
        // Same detector and crop as inspectRawImage, but with no algorithm list and the result
        // sent to the view instead of a callback.
        detector.detect(rawImage, getCropRect(),
                result -> handleRecognizeResult(result));
    }

    /**
     * Called by loadModel before the library request so the listener hears about the start before
     * any load result.
     */
    @Override
    public void onStart() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9125e15d37ae36aa2cf8d792993532d4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9125e15d37ae36aa2cf8d792993532d4");
            return;
        }
        if (listener != null) {
            listener.onStart();
        }
    }

    /**
     * Intermediate ticks are ignored; only onFinish2 acts on the countdown.
     */
    @Override
    public void onTick2(long time) {
    }

    /**
     * Always forwards the result to the listener first. On success it reports the time since
     * startTime as the readiness cost, for example 350 ms if startTime was 350 ms ago.
     */
    @Override
    public void onResult(boolean result) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Byte(result ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "06c831ec1e80c38de5761eece79f7564", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(result ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "06c831ec1e80c38de5761eece79f7564");
            return;
        }
        if (listener != null) {
            listener.onResult(result);
        }
        if (result) {
            long costTime = System.currentTimeMillis() - startTime;
            MetricReporter.getInstance().reportMetric("cardscanner_page_readycost", costTime);
        } else {
            // On failure with the countdown enabled it switches state as a timeout would; with it
            // disabled it shows the view a result with code -1 and the matching error message.
            if (CardScanner.getInstance().config.countDownEnabled) {
                stopRecognition();
            } else {
                RecognizeResult result1 = new RecognizeResult();
                result1.code = -1;
                result1.message = ErrorMessages.getMessage(-1);
                view.onRecognizeResult(result1);
            }
        }
    }

    /**
     * Fired when the countdown ends; timedOut stops onProcess from forwarding further frames
     * before the state switch.
     */
    @Override
    public void onFinish2() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b2e74f4aeff493a23c5d4c8ec39f5fee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b2e74f4aeff493a23c5d4c8ec39f5fee");
            return;
        }
        EdfuLogWrapper.logTagged(tag, "timeout");
        timedOut = true;
        stopRecognition();
    }

    /**
     * Sends the 0 to 1 state change to the switcher and counts one automatic switch to photo mode,
     * whether reached by timeout or load failure.
     */
    @Override
    public void stopRecognition() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c82f0189ac8c90b2a5b7e0ccbc4bb7ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c82f0189ac8c90b2a5b7e0ccbc4bb7ef");
            return;
        }
        switcher.onStateChanged(0, 1);
        MetricReporter.getInstance().reportMetric("cardscanner_scan_autoswitch_to_photo_times", 1.0f);
    }

    /**
     * startSensorTracker guarantees sensorTracker is non-null before setLevel, even if startScan
     * has not run.
     */
    @Override
    public void setSensitiveLevel(SensitiveLevel level) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{level}, this, changeQuickRedirect, false, "3217496887b41173a20209464b1ec3e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{level}, this, changeQuickRedirect, false, "3217496887b41173a20209464b1ec3e3");
            return;
        }
        startSensorTracker();
        sensorTracker.setLevel(level);
    }

    /**
     * Resolution order: the cached cropRect2, then viewRect when the base cropRect is null
     * (possibly null itself), and otherwise a crop computed from cropRect, the preview size and
     * viewRect.
     */
    private Rect getCropRect() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e77d0772698997b5960322f91c5d0217", 4611686018427387904L)) {
            return (Rect) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e77d0772698997b5960322f91c5d0217");
        }
        if (cropRect2 != null) {
            return cropRect2;
        }
        // This branch does not cache, so viewRect changes keep taking effect until cropRect
        // becomes available.
        if (cropRect == null) {
            if (viewRect != null) {
                return viewRect;
            } else {
                return null;
            }
        }
        // Computed once and cached; later calls return this value even if viewRect or the preview
        // size change.
        cropRect2 = CropUtils.computeCropRect(cropRect, getPreviewSize(), viewRect);
        return cropRect2;
    }

}
