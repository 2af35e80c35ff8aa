/*
 * Shows a camera preview that can send frames through a chain of named models and report each
 * result, and also controls the flash and takes pictures. A subclass supplies the CameraView
 * through getCameraView and must call onCreateImpl before onResume runs, because onResume reads
 * cameraView. Callers then call initAiCamera to set the model chain, start to begin inference and
 * stop to end it. Each accepted frame is converted to RGB on the "AiCamera" HandlerThread and run
 * through the models in label order. mDrop keeps one frame in flight at a time, isExecute halts
 * chains while paused, and lastExecuteTime spaces chains by intervalMillis.
 */
package com.sankuai.wme.camera;

import android.support.v7.app.ActionBar;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.alita.bundle.load.BundleLoader;
import com.sankuai.waimai.alita.core.mlmodel.predictor.ModelPredictor;
import com.sankuai.waimai.alita.core.mlmodel.predictor.JsonCallback;
import com.sankuai.waimai.alita.core.mlmodel.predictor.bean.TensorBuffer;
import com.sankuai.waimai.alita.imageprocess.AlitaImageProcessUtils;
import com.sankuai.wme.camera.config.CameraConfigManager;
import com.sankuai.wme.camera.config.size.CameraSize;
import com.sankuai.wme.camera.enums.CameraFace;
import com.sankuai.wme.camera.enums.CameraSizeFor;
import com.sankuai.wme.camera.enums.FlashMode;
import com.sankuai.wme.camera.listener.ActionListener;
import com.sankuai.wme.camera.listener.CameraErrorListener;
import com.sankuai.wme.camera.listener.CameraFaceListener;
import com.sankuai.wme.camera.listener.FrameListener;
import com.sankuai.wme.camera.listener.ModelExecuteListener;
import com.sankuai.wme.camera.listener.PictureCallback;
import com.sankuai.wme.camera.listener.PictureListener;
import com.sankuai.wme.camera.listener.SizeChangeListener;
import com.sankuai.wme.camera.model.CaptureSettings;
import com.sankuai.wme.camera.util.CameraUtils;
import com.sankuai.wme.camera.util.ImageHelper;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.AppLogger;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * AiCameraActivity：
 * 1. 拍照
 * 2. 闪光灯控制
 * 3. 推理流程：boolean isRunModel
 * <p>
 * 集成摄像头开发手册。
 * <p>
 * 1. 调用 initAiCamera(CaptureSettings aiCameraConfig) 初始化
 * <p>
 * 2. 调用start(ModelExecuteListener listener)正式开始推理
 * <p>
 * 3. 调用stop()结束推理
 */

public abstract class AiCameraActivity extends AppCompatActivity {
    /**
     * PatchProxy.isSupport reads this slot; whenever a method below sees isSupport return true, it
     * hands its arguments to PatchProxy.accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "AiCameraActivity";
    /**
     * Set only by onCreateImpl from getCameraView; onResume, onPause and onDestroy dereference it
     * without a null check.
     */
    public CameraView cameraView;
    public CaptureSettings aiCameraConfig;

    /**
     * While true, onFrame discards frames even when inference is running; this class only reads
     * it.
     */
    public AtomicBoolean mLockUIRender = new AtomicBoolean(false);
    /**
     * drop标示：是否丢帧
     */
    public AtomicBoolean mDrop = new AtomicBoolean(false);
    /**
     * Stored by start; each model result is reported to it on the worker thread, and a null value
     * means results are computed but not reported.
     */
    public ModelExecuteListener modelExecuteListener;
    /**
     * 标示是否正在执行模型推理
     */
    public AtomicBoolean isRunModel = new AtomicBoolean(false);
    /**
     * True from onCreate and onResume, false after onPause and onDestroy; executeModel checks it
     * before each model so a chain stops while the activity is not in the foreground.
     */
    public AtomicBoolean isExecute = new AtomicBoolean(false);
    /**
     * The worker thread and its handler run frame conversion and every step of the model chain, so
     * imageInfo and lastExecuteTime are touched from this one thread.
     */
    public HandlerThread mThread;
    public Handler mHandler;
    /**
     * Wall-clock milliseconds at which the last chain finished its final model or failed; a new
     * chain starts only when at least intervalMillis have passed since then.
     */
    public long lastExecuteTime = 0;

    /**
     * 模型执行结果推送Executor
     */
    public final Executor executor;

    /**
     * One buffer reused for every frame instead of a new one per frame; mDrop stops a new frame
     * from being accepted until the previous chain has released it.
     */
    public TensorBuffer imageInfo = new TensorBuffer();

    /**
     * Builds the executor that ModelPredictor uses to deliver callbacks; each command is posted
     * through ImageHelper.getMainHandler().
     */
    public AiCameraActivity() {
        executor = new Executor() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void execute(@NonNull Runnable command) {
                if (PatchProxy.isSupport(new Object[]{command}, this, changeQuickRedirect, false, "13eeff5ef928940fae882983645761b3", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{command}, this, changeQuickRedirect, false, "13eeff5ef928940fae882983645761b3");
                } else {
                    ImageHelper.getMainHandler().post(command);
                }
            }
        };
    }

    abstract public CameraView getCameraView();

    /**
     * Marks the activity as executing, hides the action bar and starts the worker thread before
     * any frame can arrive; cameraView is not set up here, so subclasses call onCreateImpl.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isExecute.set(true);
        hideTitleView();
        // Registers the activity with the shared CameraConfigManager singleton.
        CameraConfigManager.getInstance().register(this);
        mThread = new HandlerThread("AiCamera");
        mThread.start();
        mHandler = new Handler(mThread.getLooper());
    }

    /**
     * 隐藏ActionBar
     */
    private void hideTitleView() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    /**
     * 初始化CameraView
     */
    public void onCreateImpl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "79bf067114b7a2aa6cd2be4377a08756", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "79bf067114b7a2aa6cd2be4377a08756");
            return;
        }

        cameraView = getCameraView();
        cameraView.setCameraPreviewListener(new FrameListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * 图片回调函数
             *
             * @param frame   图片流
             * @param size    图片尺寸
             * @param degrees 摄像头角度
             * @param action 处理完毕，取下一帧数据
             */
            @Override
            public final void onFrame(final byte[] frame, final CameraSize size, int degrees, final ActionListener action) {
                if (PatchProxy.isSupport(new Object[]{frame, size, Integer.valueOf(degrees), action}, this, changeQuickRedirect, false, "245fc53bad1976bc781e32aa6f1e07d4", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{frame, size, Integer.valueOf(degrees), action}, this, changeQuickRedirect, false, "245fc53bad1976bc781e32aa6f1e07d4");
                } else if (isRunModel.get()) {
                    if (mLockUIRender.get()) {
                        // UI渲染被锁定时丢弃该帧
                        return;
                    }
                    if (mDrop.get()) {
                        AppLogger.logInfo(TAG, "drop frame, model running too slow");
                        return;
                    }
                    // 标记正在处理，处理完毕前的后续帧都被丢弃
                    mDrop.set(true);
                    mHandler.post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void run() {
                            // Converts the YUV420SP frame to RGB on the worker thread. The width
                            // goes into offset and the height into length, so a 640x480 frame
                            // leaves offset=640 and length=480.
                            imageInfo.data = AlitaImageProcessUtils.yuv420spToRgb(frame, size.width, size.height);
                            imageInfo.offset = size.width;
                            imageInfo.length = size.height;
                            // The chain always starts at the first label; action is passed along
                            // so that it is invoked once the chain ends.
                            executeModel(0, action);
                        }
                    });
                }
            }
        });

        // Both size changes just log the current camera settings through displayCameraInfo.
        SizeChangeListener sizeChangeListener = new SizeChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onPreviewSizeChanged(CameraSize size) {
                if (PatchProxy.isSupport(new Object[]{size}, this, changeQuickRedirect, false, "dc1c12d13033fcf9c5bb467a6e307a09", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{size}, this, changeQuickRedirect, false, "dc1c12d13033fcf9c5bb467a6e307a09");
                } else {
                    displayCameraInfo();
                }
            }

            @Override
            public final void onPictureSizeChanged(CameraSize size) {
                if (PatchProxy.isSupport(new Object[]{size}, this, changeQuickRedirect, false, "3f8ad7dce260abbe1ca067dec9a2fb01", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{size}, this, changeQuickRedirect, false, "3f8ad7dce260abbe1ca067dec9a2fb01");
                } else {
                    displayCameraInfo();
                }
            }
        };
        if (PatchProxy.isSupport(new Object[]{sizeChangeListener}, cameraView, CameraView.changeQuickRedirect, false, "13e8244fdb0b28c27d3db68675e581e6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{sizeChangeListener}, cameraView, CameraView.changeQuickRedirect, false, "13e8244fdb0b28c27d3db68675e581e6");
        } else {
            cameraView.cameraController.addSizeChangeListener(sizeChangeListener);
        }
        // 关闭默认触屏放大
        cameraView.setTouchZoomEnable(false);
    }

    /**
     * 推理前配置推理参数
     */
    public void initAiCamera(CaptureSettings aiCameraConfig) {
        if (PatchProxy.isSupport(new Object[]{aiCameraConfig}, this, changeQuickRedirect, false, "d582a3d961f7c741cee375887e100816", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{aiCameraConfig}, this, changeQuickRedirect, false, "d582a3d961f7c741cee375887e100816");
            return;
        }
        this.aiCameraConfig = aiCameraConfig;
        // Asks BundleLoader to remove the bundle registered under the config's label each time a
        // config is applied.
        BundleLoader.removeBundle(aiCameraConfig.label);
    }

    @Override
    public void onResume() {
        super.onResume();
        isExecute.set(true);
        if (cameraView.cameraController != null && cameraView.cameraController.isCameraOpened()) {
            return;
        }
        CameraErrorListener openListener = new CameraErrorListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onCameraFaceChanged(CameraFace newFacing) {
                if (PatchProxy.isSupport(new Object[]{newFacing}, this, changeQuickRedirect, false, "6442c9d15865717f00a7bab77906cd54", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{newFacing}, this, changeQuickRedirect, false, "6442c9d15865717f00a7bab77906cd54");
                } else {
                    AppLogger.logInfo(TAG, "onCameraOpened: ");
                }
            }

            @Override
            public final void onError(Throwable e) {
                if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "7bb346bba75523d4971e2fc2f86df615", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "7bb346bba75523d4971e2fc2f86df615");
                    return;
                }
                AppLogger.logError(TAG, "onCameraOpenError: " + e.getMessage());
                // Open failures are logged and shown to the user as a toast asking them to check
                // camera permission; the activity is not closed.
                ToastUtils2.showToast("无法使用相机，请检查权限后重试");
            }
        };
        if (PatchProxy.isSupport(new Object[]{openListener}, cameraView, CameraView.changeQuickRedirect, false, "6b0d0bc6bdf8ad9487738e9862db6614", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{openListener}, cameraView, CameraView.changeQuickRedirect, false, "6b0d0bc6bdf8ad9487738e9862db6614");
        } else if (cameraView.cameraController != null) {
            cameraView.cameraController.openCamera(openListener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isExecute.set(false);
        CameraFaceListener closeListener = new CameraFaceListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onCameraFaceChanged(CameraFace newFacing) {
                if (PatchProxy.isSupport(new Object[]{newFacing}, this, changeQuickRedirect, false, "89df127dcf24dc0ae47a276399cc13fe", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{newFacing}, this, changeQuickRedirect, false, "89df127dcf24dc0ae47a276399cc13fe");
                    return;
                }
                // Once the camera has closed, pending conversion and chain steps are removed from
                // the worker queue. A removed step never reaches releaseDropLock, so mDrop is
                // cleared here so frames are accepted again after resume.
                mHandler.removeCallbacksAndMessages(null);
                mDrop.set(false);
                AppLogger.logInfo(TAG, "onCameraClosed: ");
            }
        };
        if (PatchProxy.isSupport(new Object[]{closeListener}, cameraView, CameraView.changeQuickRedirect, false, "9925f673f51bc8f8440e697c3369f4da", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{closeListener}, cameraView, CameraView.changeQuickRedirect, false, "9925f673f51bc8f8440e697c3369f4da");
        } else if (cameraView.cameraController != null) {
            cameraView.cameraController.closeCamera(closeListener);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isExecute.set(false);
        if (mThread != null) {
            mThread.quit();
        }
        if (cameraView.cameraController != null) {
            cameraView.cameraController.release();
        }
        if (cameraView.sensorManager != null) {
            cameraView.sensorManager.unregisterListener(cameraView.sensorEventListener);
        }
        cameraView.listeners.clear();
    }

    /**
     * 闪光灯
     */
    public boolean onFlashClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b8fd09997f2a178d6b51e3211378a3c3", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b8fd09997f2a178d6b51e3211378a3c3")).booleanValue();
        }
        if (!CameraUtils.isFlashSupported()) {
            ToastUtils2.showToast("手机不支持闪光灯");
            return false;
        }
        toggleFlash();
        return true;
    }

    /**
     * 闪光灯
     */
    public boolean onFlashClickedWithMode(final FlashMode mode) {
        if (PatchProxy.isSupport(new Object[]{mode}, this, changeQuickRedirect, false, "f645b6251a811656279f71530d52fea2", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{mode}, this, changeQuickRedirect, false, "f645b6251a811656279f71530d52fea2")).booleanValue();
        }
        if (!CameraUtils.isFlashSupported()) {
            ToastUtils2.showToast("手机不支持闪光灯");
            return false;
        }
        cameraView.setFlashMode(mode);
        return true;
    }

    /**
     * 递归执行模型，模型执行成功后执行下一个模型
     *
     * @param index
     * @param action
     */
    private void executeModel(final int index, final ActionListener action) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(index), action}, this, changeQuickRedirect, false, "3d25af05a764ef3c9308b47bfc090fcd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(index), action}, this, changeQuickRedirect, false, "3d25af05a764ef3c9308b47bfc090fcd");
            return;
        }
        if (!isExecute.get()) {
            releaseDropLock(action);
            return;
        }
        // Normal end of a successful chain: the index has passed the last label.
        if (index >= aiCameraConfig.labels.size()) {
            releaseDropLock(action);
            return;
        }
        final String modelName = aiCameraConfig.labels.get(index);
        // The interval is checked only at index 0, so a chain in progress is never cut short. With
        // intervalMillis=500 and the last chain ending at t=1000, a frame at t=1300 (gap 300) is
        // skipped, while one at t=1600 (gap 600) starts a chain.
        if (index == 0 && System.currentTimeMillis() - lastExecuteTime < aiCameraConfig.intervalMillis) {
            releaseDropLock(action);
            return;
        }
        // The result arrives through executor, so callbacks are posted through
        // ImageHelper.getMainHandler().
        ModelPredictor.getInstance().predict(executor, modelName, imageInfo, new JsonCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(@Nullable final JSONObject jsonObject) {
                if (PatchProxy.isSupport(new Object[]{jsonObject}, this, changeQuickRedirect, false, "a122a9ba585ec413920bc69ac0fe4579", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{jsonObject}, this, changeQuickRedirect, false, "a122a9ba585ec413920bc69ac0fe4579");
                } else {
                    // Posts the result back to the worker thread so that listener calls,
                    // lastExecuteTime and the next step all run on the same thread as the rest of
                    // the chain.
                    mHandler.post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void run() {
                            if (modelExecuteListener != null) {
                                modelExecuteListener.onModelSuccess(jsonObject, modelName);
                            }
                            // The timestamp is taken only after the last model succeeds, so the
                            // interval counts from the end of a full chain.
                            if (index == aiCameraConfig.labels.size() - 1) {
                                lastExecuteTime = System.currentTimeMillis();
                            }
                            executeModel(index + 1, action);
                        }
                    });
                }
            }

            @Override
            public final void onError(@Nullable Exception e) {
                // A failure ends the chain at once. Later models are not run for this frame, but
                // the failure time still starts a new interval.
                mHandler.post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        if (modelExecuteListener != null) {
                            modelExecuteListener.onModelFailed(modelName);
                        }
                        lastExecuteTime = System.currentTimeMillis();
                        releaseDropLock(action);
                    }
                });
            }
        });
    }

    /**
     * Clears the in-flight flag and calls the frame's action if one was passed; every path that
     * ends a chain in executeModel comes through here.
     */
    private void releaseDropLock(ActionListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "4ca2c55086745a22f25482cc4e31f3d2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "4ca2c55086745a22f25482cc4e31f3d2");
            return;
        }
        mDrop.set(false);
        if (listener != null) {
            listener.onAction();
        }
    }

    private void toggleFlash() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0aec5df646f0117d34186694e80ef685", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0aec5df646f0117d34186694e80ef685");
            return;
        }
        // The initial value is overwritten in every branch. The cycle is AUTO to ON to OFF to
        // TORCH to AUTO, with a toast naming each new mode, and any other current mode is handled
        // like OFF and goes to TORCH.
        FlashMode flashMode = FlashMode.FLASH_TORCH;
        switch (cameraView.getFlashMode()) {
            case FLASH_AUTO:
                flashMode = FlashMode.FLASH_ON;
                ToastUtils2.showToast("闪光灯模式-开");
                break;
            case FLASH_ON:
                flashMode = FlashMode.FLASH_OFF;
                ToastUtils2.showToast("闪光灯模式-关");
                break;
            case FLASH_OFF:
            default:
                flashMode = FlashMode.FLASH_TORCH;
                ToastUtils2.showToast("闪光灯模式-常亮");
                break;
            case FLASH_TORCH:
                flashMode = FlashMode.FLASH_AUTO;
                ToastUtils2.showToast("闪光灯模式-自动");
                break;
        }
        cameraView.setFlashMode(flashMode);
    }

    /**
     * 拍摄照片
     */
    public void takePicture(String path, final PictureCallback callback) {
        if (PatchProxy.isSupport(new Object[]{path, callback}, this, changeQuickRedirect, false, "015c283600aa8c3b19d3aae97b5fbb42", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{path, callback}, this, changeQuickRedirect, false, "015c283600aa8c3b19d3aae97b5fbb42");
            return;
        }
        File savedFile = new File(path);
        if (!savedFile.getParentFile().exists()) {
            savedFile.getParentFile().mkdirs();
        }
        PictureListener pictureListener = new PictureListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onPictureTaken(byte[] data, File tempFile, CameraSize previewSize) {
                if (PatchProxy.isSupport(new Object[]{data, tempFile, previewSize}, this, changeQuickRedirect, false, "3757d1f7fd126563f3e2ab181581d318", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{data, tempFile, previewSize}, this, changeQuickRedirect, false, "3757d1f7fd126563f3e2ab181581d318");
                } else if (callback != null) {
                    callback.onPictureTaken(data, tempFile, previewSize);
                }
            }

            @Override
            public final void onError(Throwable e) {
                if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "eac72e210b357405257eb27395031588", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "eac72e210b357405257eb27395031588");
                } else if (callback != null) {
                    callback.onError(e);
                }
            }
        };
        if (PatchProxy.isSupport(new Object[]{savedFile, pictureListener}, cameraView, CameraView.changeQuickRedirect, false, "6d5b6d6ea1cf9bdacd50fe4004ad191c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedFile, pictureListener}, cameraView, CameraView.changeQuickRedirect, false, "6d5b6d6ea1cf9bdacd50fe4004ad191c");
        } else if (cameraView.cameraController != null) {
            cameraView.cameraController.takePicture(savedFile, pictureListener);
        }
    }

    /**
     * Logs preview size, picture size, facing, camera id and zoom as a numbered multi-line string;
     * nothing is shown on screen.
     */
    public void displayCameraInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f1551b9efc8bddeb4f7c2c17df95328c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f1551b9efc8bddeb4f7c2c17df95328c");
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Camera Info:\n").append("1.Preview Size:")
                .append(cameraView.getSize(CameraSizeFor.SIZE_FOR_PREVIEW)).append("\n").append("2.Picture Size:")
                .append(cameraView.getSize(CameraSizeFor.SIZE_FOR_PICTURE)).append("\n").append("3.CameraFace:")
                .append(cameraView.getCameraFace()).append("\n").append("4.CameraId:")
                .append(cameraView.getCameraID()).append("\n").append("5.CameraZoom:")
                .append(cameraView.getZoom());
        AppLogger.logInfo(TAG, "displayCameraInfo: " + sb.toString());
    }

    /**
     * 开始推理流程
     */
    public void start(ModelExecuteListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "aed2ef10c619cb3f59f98cc680eda11a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "aed2ef10c619cb3f59f98cc680eda11a");
            return;
        }
        if (aiCameraConfig == null) {
            ToastUtils2.showToast("请初始化相机后再执行模型推理");
            return;
        }
        modelExecuteListener = listener;
        isRunModel.set(true);
    }

    /**
     * 结束推理流程
     */
    public void stop() {
        isRunModel.set(false);
    }

    /**
     * Returns the activity itself as its Context.
     */
    public Context getContext() {
        return this;
    }
}
