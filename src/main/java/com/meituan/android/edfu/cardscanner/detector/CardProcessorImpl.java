/*
 * Runs card-scanning work on background executor threads and returns results through callbacks.
 * There are two paths: inspection, which runs the selected local algorithms on a frame, and
 * recognition, which runs a recognize task on a bitmap. Before the first inspection, the native
 * library and the model are loaded together, and a latch waits for both. The shared load statuses
 * then decide whether later frames run at once, fail at once, or trigger another load. One lock
 * serializes native inspection runs against reset, which frees the native handle and sets a
 * released flag that pending loads check before initializing.
 */
package com.meituan.android.edfu.cardscanner.detector;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.support.annotation.NonNull;

import com.meituan.android.edfu.cardscanner.constants.ErrorMessages;
import com.meituan.android.edfu.cardscanner.inspect.FrameInfo;
import com.meituan.android.edfu.cardscanner.inspect.InspectTask;
import com.meituan.android.edfu.cardscanner.inspect.InspectTaskFactory;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.AlgorithmConfig;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.InspectCallback;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.LocalAlgorithm;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.MultiInspectResult;
import com.meituan.android.edfu.cardscanner.model.CardScanTypes;
import com.meituan.android.edfu.cardscanner.model.LoaderManager2;
import com.meituan.android.edfu.cardscanner.recognize.RecognizeCallback;
import com.meituan.android.edfu.cardscanner.recognize.RecognizeResult;
import com.meituan.android.edfu.cardscanner.recognize.RecognizeTask;
import com.meituan.android.edfu.cardscanner.recognize.RecognizeTaskFactory;
import com.meituan.android.edfu.cardscanner.tools.MetricReporter;
import com.meituan.android.edfu.cardscanner.utils.EdfuLogWrapper;
import com.meituan.android.edfu.cardscanner.utils.ImageCodec;
import com.meituan.android.edfu.edfucamera.argorithm.RawImage;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Acts as the listener for the tasks it creates: the factories receive this instance, and results
 * come back through onInspect and onRecognize before being forwarded to the caller's callbacks.
 */
public final class CardProcessorImpl implements Detector, InspectCallback, RecognizeCallback {

    static {
        Paladin.record(-6601544754893205595L);
    }

    public static final String TAG = "ProcessorImpl";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Chooses which inspect and recognize tasks the factories build, and which library and model
     * names are requested; a type that CardScanTypes does not support is rejected with code 1 on
     * both inspection detect overloads.
     */
    public final int scannerType;
    /**
     * Held while an inspection runs on native state and while reset releases that state, so a
     * release cannot happen in the middle of an inspection.
     */
    public final Lock lock;
    /**
     * Only the most recently accepted callback is kept, and results are forwarded to whatever
     * callback is stored when they are delivered.
     */
    public InspectCallback inspectCallback;
    public RecognizeCallback recognizeCallback;
    public InspectTask<?> inspectAlgorithm;
    public RecognizeTask recognizeTask;

    /**
     * Shared by every load task of this processor. Each field starts at IDLE and becomes SUCCESS
     * or FAILED from a loader callback. Once both are SUCCESS, later inspections skip loading.
     */
    public volatile int libraryStatus = StatusCode.IDLE;
    public volatile int modelStatus = StatusCode.IDLE;
    /**
     * Set by reset and checked under the lock by a finished model load, which then reports code
     * 1007 instead of initializing native state.
     */
    public volatile boolean released;

    public CardProcessorImpl(int scannerType) {
        this.scannerType = scannerType;
        lock = new ReentrantLock();
    }

    @Override
    public final void detect(Bitmap image, Rect rect, @NonNull List<LocalAlgorithm> algorithms, List<AlgorithmConfig> algorithmConfigs, InspectCallback callBack) {
        // When PatchProxy reports a replacement for this method, the call and its arguments are
        // handed to it and the body below is skipped; the same check opens most methods here.
        if (PatchProxy.isSupport(new Object[]{image, rect, algorithms, algorithmConfigs, callBack}, this, changeQuickRedirect, false, "4607d43acdb7973e923dd02d643518c6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{image, rect, algorithms, algorithmConfigs, callBack}, this, changeQuickRedirect, false, "4607d43acdb7973e923dd02d643518c6");
            return;
        }
        if (!CardScanTypes.isSupportedType(scannerType)) {
            reportUnavailable(callBack);
            return;
        }

        FrameInfo request = new FrameInfo();
        // The bitmap is converted into the same RawImage form the other overload receives, so both
        // overloads share inspectInternal.
        request.rawImage = ImageCodec.bitmapToRawImage(image);
        request.scanBox = rect;
        inspectInternal(request, algorithms, algorithmConfigs, callBack);
    }

    @Override
    public final void detect(RawImage image, Rect rect, @NonNull List<LocalAlgorithm> algorithms, List<AlgorithmConfig> algorithmConfigs, InspectCallback callback) {
        if (PatchProxy.isSupport(new Object[]{image, rect, algorithms, algorithmConfigs, callback}, this, changeQuickRedirect, false, "fe0df7b5dd53487b3cfec4de2fdb27dc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{image, rect, algorithms, algorithmConfigs, callback}, this, changeQuickRedirect, false, "fe0df7b5dd53487b3cfec4de2fdb27dc");
            return;
        }
        if (!CardScanTypes.isSupportedType(scannerType)) {
            reportUnavailable(callback);
            return;
        }
        FrameInfo request = new FrameInfo();
        request.rawImage = image;
        request.scanBox = rect;
        inspectInternal(request, algorithms, algorithmConfigs, callback);
    }

    /**
     * Decides, for one frame, whether to run inspection now, report a load failure, or load the
     * library and model first; the actual work always happens on a Jarvis executor thread.
     */
    private void inspectInternal(FrameInfo frameInfo, List<LocalAlgorithm> algorithms, List<AlgorithmConfig> algorithmConfigs, InspectCallback callback) {
        if (PatchProxy.isSupport(new Object[]{frameInfo, algorithms, algorithmConfigs, callback}, this, changeQuickRedirect, false, "7953539df7eae288c13ed4ed8286b16e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{frameInfo, algorithms, algorithmConfigs, callback}, this, changeQuickRedirect, false, "7953539df7eae288c13ed4ed8286b16e");
            return;
        }
        EdfuLogWrapper.logTagged(TAG, "inspect internal");
        // The inspect task is created once and reused for every later frame, so its native handle
        // and algorithm settings persist between calls.
        if (inspectAlgorithm == null) {
            inspectAlgorithm = InspectTaskFactory.createTask(scannerType, this);
        }

        // A frame that arrives while the task is still inspecting is dropped with a warning; its
        // callback is not stored and it receives no result.
        if (inspectAlgorithm.inspecting) {
            EdfuLogWrapper.logTaggedWarn(TAG, "algorithm is already running");
            return;
        }
        inspectCallback = callback;

        // Both statuses must have left IDLE before the cached outcome is used. Since the only
        // other values are SUCCESS and FAILED, any pair that is not SUCCESS/SUCCESS contains a
        // FAILED and is reported with code -1. If either status is still IDLE, a fresh load of
        // both starts.
        if (modelStatus != StatusCode.IDLE && libraryStatus != StatusCode.IDLE) {
            if (modelStatus == StatusCode.SUCCESS && libraryStatus == StatusCode.SUCCESS) {
                // The InspectRunnable constructor stores the frame and algorithms on the shared
                // task on this calling thread; only the run itself moves to the executor.
                Jarvis.obtainExecutor().execute(new InspectRunnable(frameInfo, algorithms, algorithmConfigs));
            } else if (modelStatus == StatusCode.FAILED || libraryStatus == StatusCode.FAILED) {
                reportError(callback);
            }
        } else {
            // The frame, algorithms and callback travel with the load task, so the frame is
            // inspected after the load finishes instead of being lost.
            Jarvis.obtainExecutor().execute(new ModelLoadTask(frameInfo, algorithms, algorithmConfigs, callback));
        }

    }

    @Override
    public final void detect(Bitmap image, RecognizeCallback callBack) {
        recognizeCallback = callBack;
        if (recognizeTask == null) {
            // prepare is called only when the task is first created; later calls reuse the
            // prepared task.
            recognizeTask = RecognizeTaskFactory.create(scannerType, this);
            recognizeTask.prepare();
        }

        if (recognizeTask.running) {
            EdfuLogWrapper.logTaggedWarn(TAG, "recognize is already running");
            return;
        }
        // The same task object is resubmitted to the executor with a new image, so one recognition
        // at a time uses it.
        recognizeTask.image = image;
        Jarvis.obtainExecutor().execute(recognizeTask);
    }

    @Override
    public final void detect(RawImage image, Rect rect, RecognizeCallback callback) {
        if (PatchProxy.isSupport(new Object[]{image, rect, callback}, this, changeQuickRedirect, false, "efc346b29bf9dadd252bde37d4466460", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{image, rect, callback}, this, changeQuickRedirect, false, "efc346b29bf9dadd252bde37d4466460");
            return;
        }
        recognizeCallback = callback;
        if (recognizeTask == null) {
            recognizeTask = RecognizeTaskFactory.create(scannerType, this);
            recognizeTask.prepare();
        }

        if (recognizeTask.running) {
            EdfuLogWrapper.logTaggedWarn(TAG, "recognize is already running");
            return;
        }
        RecognizeTask task = recognizeTask;
        task.rect = rect;
        Object[] imageArgs = {image};
        ChangeQuickRedirect taskRedirect = RecognizeTask.changeQuickRedirect;
        // The image conversion can be replaced through RecognizeTask's own PatchProxy hook; if it
        // is, the replacement is expected to set the task's image.
        if (PatchProxy.isSupport(imageArgs, task, taskRedirect, false, "54ac888d1f2eb148b350897c3ad7c6d8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(imageArgs, task, taskRedirect, false, "54ac888d1f2eb148b350897c3ad7c6d8");
        } else {
            // convert the NV21 frame (format 17) to a bitmap and undo the frame orientation
            YuvImage yuvImage = new YuvImage(image.m_jDataObj, 17, image.m_nImgWidth, image.m_nImgHeight, null);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // The whole frame is encoded at JPEG quality 100 and decoded again, which is how the
            // YUV data becomes a Bitmap; the rect is stored on the task but not used for cropping
            // here.
            yuvImage.compressToJpeg(new Rect(0, 0, image.m_nImgWidth, image.m_nImgHeight), 100, stream);
            task.image = BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.size());
            int orientation = image.m_nOrientation;
            if (orientation != 0) {
                Matrix matrix = new Matrix();
                // Rotating by 360 minus the frame orientation undoes it: an orientation of 90
                // gives a 270-degree rotation, and 270 gives 90.
                matrix.setRotate(360 - orientation);
                // The filter flag is true, so the rotated copy is resampled with filtering.
                Bitmap rotated = Bitmap.createBitmap(task.image, 0, 0, task.image.getWidth(), task.image.getHeight(), matrix, true);
                // The decoded bitmap is recycled only after a rotated copy exists, so task.image
                // is never left pointing at a recycled bitmap.
                if (rotated != null) {
                    task.image.recycle();
                    task.image = rotated;
                }
            }
        }
        Jarvis.obtainExecutor().execute(recognizeTask);
    }

    @Override
    public final void reset() {
        EdfuLogWrapper.logTagged(TAG, "release");
        lock.lock();
        LoaderManager2 manager = LoaderManager2.getInstance();
        EdfuLogWrapper.logTagged("LoaderManager", "release and clear");
        // These lists belong to the instance returned by LoaderManager2.getInstance, so the clear
        // also drops callbacks registered by any other caller of that instance.
        manager.libraryCallbacks.clear();
        manager.modelCallbacks.clear();
        InspectTask<?> algorithm = inspectAlgorithm;
        if (algorithm != null) {
            Object[] releaseArgs = new Object[0];
            ChangeQuickRedirect algorithmRedirect = InspectTask.changeQuickRedirect;
            if (PatchProxy.isSupport(releaseArgs, algorithm, algorithmRedirect, false, "29960ad65e467253216073c5718d3035", 4611686018427387904L)) {
                PatchProxy.accessDispatch(releaseArgs, algorithm, algorithmRedirect, false, "29960ad65e467253216073c5718d3035");
            } else {
                EdfuLogWrapper.logTagged(algorithm.tag, "release handle");
                // Zeroing the handle after release lets a later load see zero and call initNative
                // again, instead of using a freed handle.
                algorithm.releaseHandle();
                algorithm.nativeHandle = 0L;
                // The task's listener is cleared after release.
                algorithm.listener = null;
            }
        }

        if (recognizeTask != null) {
            recognizeTask.cancel();
        }

        // Set while the lock is still held, so a load task that takes the lock afterwards sees
        // released as true.
        released = true;
        lock.unlock();
    }

    /**
     * Sends the fixed result with code 1 to the caller's callback synchronously, on the thread
     * that called detect.
     */
    private void reportUnavailable(InspectCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "9aa484d7ed87a26dd5ede6a24219e80f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "9aa484d7ed87a26dd5ede6a24219e80f");
            return;
        }
        MultiInspectResult result = new MultiInspectResult();
        result.code = 1;
        result.message = "local model is not available for this type!!!";
        callback.onInspect(result);
    }
    
    /**
     * Reports a failed or timed-out library or model load as code -1, with the text ErrorMessages
     * gives for -1, synchronously on the current thread.
     */
    private void reportError(InspectCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "3906fad92e5a00f1cf2f0001da8b13b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "3906fad92e5a00f1cf2f0001da8b13b9");
            return;
        }
        MultiInspectResult result = new MultiInspectResult();
        result.code = -1;
        result.message = ErrorMessages.getMessage(-1);
        callback.onInspect(result);
    }

    @Override
    public final void onRecognize(RecognizeResult result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "e5662a78f5035157fa3f7d2901eb67be",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{result}, this,
                    changeQuickRedirect, false, "e5662a78f5035157fa3f7d2901eb67be");
            return;
        }
        if (recognizeCallback != null) {
            recognizeCallback.onRecognize(result);
        }
    }

    @Override
    public final void onInspect(final MultiInspectResult result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "827b5a291bd8f69b6c878e028d93a5d9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "827b5a291bd8f69b6c878e028d93a5d9");
            return;
        }
        if (inspectCallback != null) {
            EdfuLogWrapper.logTagged(TAG, "inspect result:" + result.toString());
            Jarvis.obtainExecutor().execute(() -> dispatchResult(result));
        }
    }

    /**
     * Reads inspectCallback when the posted work runs, not when it was posted, so a callback
     * accepted in between receives this result.
     */
    private void dispatchResult(MultiInspectResult result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "e9562fe7d437a031f3d9b99dcbcb7b8d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "e9562fe7d437a031f3d9b99dcbcb7b8d");
            return;
        }
        inspectCallback.onInspect(result);
    }

    /**
     * Load states stored in libraryStatus and modelStatus; IDLE means no load has finished yet.
     */
    private interface StatusCode {
        int IDLE = 0;
        int SUCCESS = 1;
        int FAILED = -1;
    }

    /**
     * Runs one inspection once the library and model are already loaded; the constructor places
     * the frame and algorithms on the shared task before the runnable is queued.
     */
    private final class InspectRunnable implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public InspectRunnable(FrameInfo frameInfo, List<LocalAlgorithm> algorithms, List<AlgorithmConfig> algorithmConfigs) {
            if (PatchProxy.isSupport(new Object[]{CardProcessorImpl.this, frameInfo, algorithms, algorithmConfigs}, this, changeQuickRedirect, false, "b9198ab373fff24c5b2d432f2040a4ca", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{CardProcessorImpl.this, frameInfo, algorithms, algorithmConfigs}, this, changeQuickRedirect, false, "b9198ab373fff24c5b2d432f2040a4ca");
                return;
            }
            inspectAlgorithm.setFrame(frameInfo);
            inspectAlgorithm.setAlgorithms(algorithms, algorithmConfigs);
        }

        @Override
        public final void run() {
            // The run is made under the processor lock, so reset cannot release the native handle
            // during it.
            lock.lock();
            inspectAlgorithm.run();
            lock.unlock();
        }
    }

    /**
     * Loads the library and the model asynchronously, waits up to 30 seconds for both callbacks,
     * initializes the native handle if needed and then inspects the stored frame.
     */
    private final class ModelLoadTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Each loader callback counts this down once, whether it succeeded or failed; await
         * returns true only after both have arrived.
         */
        public CountDownLatch loadLatch;
        public FrameInfo request;
        public InspectCallback callback;
        public String modelPath;

        public ModelLoadTask(FrameInfo frameInfo, List<LocalAlgorithm> algorithms, List<AlgorithmConfig> algorithmConfigs, InspectCallback callback) {
            if (PatchProxy.isSupport(new Object[]{CardProcessorImpl.this, frameInfo, algorithms, algorithmConfigs, callback}, this, changeQuickRedirect, false, "b3d5ede4dc4aea83ac86d97c1b776a4c", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{CardProcessorImpl.this, frameInfo, algorithms, algorithmConfigs, callback}, this, changeQuickRedirect, false, "b3d5ede4dc4aea83ac86d97c1b776a4c");
                return;
            }
            this.request = frameInfo;
            // Algorithms are set at construction, but the frame is set only after loading
            // succeeds, just before the run.
            inspectAlgorithm.setAlgorithms(algorithms, algorithmConfigs);


            this.callback = callback;
            // a block task requires load library and model together
            loadLatch = new CountDownLatch(2);
        }

        @Override
        public final void run() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "474592199c56b9d0dc5e838b8d084531", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "474592199c56b9d0dc5e838b8d084531");
            } else {
                loadLibrary();
            }
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "a534455dce481d5a7642d1b7d5609f5d", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "a534455dce481d5a7642d1b7d5609f5d");
            } else {
                loadModel();
            }

            try {
                // A false return means 30 seconds passed before both callbacks arrived, which is
                // reported as code -1.
                if (loadLatch.await(30, TimeUnit.SECONDS)) {
                    if (libraryStatus == StatusCode.SUCCESS && modelStatus == StatusCode.SUCCESS) {
                        EdfuLogWrapper.logTagged("BlockTaskInvoker", "library and model load success");
                        lock.lock();
                        // A reset that happened during loading is seen here under the lock: the
                        // caller gets code 1007 and the native handle is not created.
                        if (released) {
                            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "1f3c952652bd7ce2c636cd9a2dedc6ca", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "1f3c952652bd7ce2c636cd9a2dedc6ca");
                            } else {
                                MultiInspectResult result = new MultiInspectResult();
                                result.code = 1007;
                                result.message = ErrorMessages.getMessage(1007);
                                callback.onInspect(result);
                            }
                            lock.unlock();
                            return;
                        }
                        InspectTask<?> algorithm = inspectAlgorithm;
                        String path = this.modelPath;
                        Object[] loadArgs = {path};
                        ChangeQuickRedirect algorithmRedirect = InspectTask.changeQuickRedirect;
                        if (PatchProxy.isSupport(loadArgs, algorithm, algorithmRedirect, false, "bf57f0996f5dbc3a34ce7f4adc637a31", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(loadArgs, algorithm, algorithmRedirect, false, "bf57f0996f5dbc3a34ce7f4adc637a31");
                        } else if (algorithm.nativeHandle == 0L) {
                            algorithm.modelPath = path;
                            long startTime = System.currentTimeMillis();
                            algorithm.nativeHandle = algorithm.initNative();
                            long cost = System.currentTimeMillis() - startTime;
                            // The cost metric name depends on the result: if initNative took 120
                            // ms and returned a nonzero handle,
                            // "cardscanner_model_loadsuccess_cost" is reported with 120.
                            String metric = algorithm.nativeHandle != 0L ? "cardscanner_model_loadsuccess_cost"
                                    : "cardscanner_model_loadfailed_cost";
                            MetricReporter.getInstance().reportMetric(metric, cost);
                            EdfuLogWrapper.logTagged(algorithm.tag, "initNative loadmodel costTime " + cost);
                        }
                        // The run happens while the lock is still held, in the same critical
                        // section as the released check and the handle initialization.
                        inspectAlgorithm.setFrame(request);
                        inspectAlgorithm.run();
                        lock.unlock();
                    } else {
                        EdfuLogWrapper.logTagged("BlockTaskInvoker", "library and model load failed");
                        reportError(callback);
                    }
                } else {
                    EdfuLogWrapper.logTagged("BlockTaskInvoker", "library and model load failed, timeout...");
                    reportError(callback);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        /**
         * Asks LoaderManager2 for the library named by CardScanTypes for this scanner type; the
         * result arrives through onLibraryLoaded.
         */
        private void loadLibrary() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "474592199c56b9d0dc5e838b8d084531", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "474592199c56b9d0dc5e838b8d084531");
                return;
            }
            LoaderManager2.getInstance().loadLibrary(
                    CardScanTypes.getBizName(scannerType),
                    (status, bizName) -> onLibraryLoaded(status, bizName));
        }

        /**
         * Records the outcome in the outer libraryStatus before counting down, so the waiting run
         * sees the status once the latch opens.
         */
        private void onLibraryLoaded(boolean status, String bizName) {
            if (PatchProxy.isSupport(new Object[]{new Byte(status ? (byte) 1 : (byte) 0), bizName}, this, changeQuickRedirect, false, "749b8731eb27226beb0c0237262c28c2", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(status ? (byte) 1 : (byte) 0), bizName}, this, changeQuickRedirect, false, "749b8731eb27226beb0c0237262c28c2");
                return;
            }
            if (status) {
                libraryStatus = StatusCode.SUCCESS;
            } else {
                libraryStatus = StatusCode.FAILED;
            }
            loadLatch.countDown();
            EdfuLogWrapper.logTagged("BlockTaskInvoker", "library " + bizName + " load " + (status ? "SUCCESS" : "FAILED"));
        }

        /**
         * Asks for the model resource for this scanner type; on success the callback also supplies
         * the file path that initNative needs.
         */
        private void loadModel() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "a534455dce481d5a7642d1b7d5609f5d", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "a534455dce481d5a7642d1b7d5609f5d");
                return;
            }
            LoaderManager2.getInstance().loadModel(
                    CardScanTypes.getResourceName(scannerType),
                    (status, bizName, path) -> onModelLoaded(status, bizName, path));
        }

        /**
         * The path is stored only on success, and before countDown, so the run reads it after the
         * latch opens.
         */
        private void onModelLoaded(boolean status, String bizName, String modelPath) {
            if (PatchProxy.isSupport(new Object[]{new Byte(status ? (byte) 1 : (byte) 0), bizName, modelPath}, this, changeQuickRedirect, false, "e4495769d7d09681b399f0d134ce8594", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(status ? (byte) 1 : (byte) 0), bizName, modelPath}, this, changeQuickRedirect, false, "e4495769d7d09681b399f0d134ce8594");
                return;
            }
            if (status) {
                modelStatus = StatusCode.SUCCESS;
                this.modelPath = modelPath;
            } else {
                modelStatus = StatusCode.FAILED;
            }
            loadLatch.countDown();
            EdfuLogWrapper.logTagged("BlockTaskInvoker", "model " + bizName + " load " + (status ? "SUCCESS" : "FAILED"));
        }

        /**
         * Builds the same code 1007 result as the released branch in run and delivers it to this
         * task's callback on the current thread.
         */
        private void reportLoadFailed() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "1f3c952652bd7ce2c636cd9a2dedc6ca", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "1f3c952652bd7ce2c636cd9a2dedc6ca");
                return;
            }
            MultiInspectResult result = new MultiInspectResult();
            result.code = 1007;
            result.message = ErrorMessages.getMessage(1007);
            callback.onInspect(result);
        }

    }

}
