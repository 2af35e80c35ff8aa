/*
 * Wraps a camera recorder in a FrameLayout. The constructor creates the recorder through
 * ClipperFactory, registers this view as its recorder and camera-config listener, and inflates a
 * layout whose EdfuCameraView it hands to the recorder. A caller then calls init or initWithRatio,
 * which stores the ElsaInitConfig, picks a preview ratio and derives the capture and output sizes
 * from the config's camera quality before initialising the recorder. Preview, recording, effect
 * and camera-control methods mostly forward to the recorder. Recorder callbacks are relayed to
 * optional external listeners, and completion and failure are reported to ClipperStatistics;
 * release detaches the listeners registered at construction.
 */
package com.meituan.android.elsa.clipper.core.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.android.edfu.camerainterface.camera.AspectRatio;
import com.meituan.android.edfu.camerainterface.camera.CameraSize;
import com.meituan.android.edfu.camerainterface.cameraDevice.CameraController;
import com.meituan.android.edfu.edfucamera.cameraview.EdfuCameraView;
import com.meituan.android.edfu.edfupreviewer.surface.PreviewSurface;
import com.meituan.android.elsa.clipper.core.ClipperFactory;
import com.meituan.android.elsa.clipper.encoder.avs.RecorderType;
import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.elsa.clipper.utils.ClipperStatistics;
import com.meituan.android.elsa.clipper.utils.FileUtils2;
import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.bean.config.ElsaInitConfig;
import com.meituan.elsa.bean.config.RenderOptions;
import com.meituan.elsa.bean.effect.ElsaEffectInfo;
import com.meituan.elsa.bean.effect.ElsaModel;
import com.meituan.elsa.bean.egl.EglVersion;
import com.meituan.elsa.bean.record.RecordConfig2;
import com.meituan.elsa.intf.cameracontrol.CameraConfigListener;
import com.meituan.elsa.intf.cameracontrol.CameraFrameCallback;
import com.meituan.elsa.intf.recorder.RecorderHost;
import com.meituan.elsa.intf.recorder.RecorderListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements both listener interfaces so the recorder can call back into the view, which then
 * relays each call to encoderCallback or cameraCallback when those are set.
 */
public class ElsaRecordView extends FrameLayout implements RecorderListener, CameraConfigListener {
    public static final String TAG = "ElsaRecordView";
    /**
     * Patch hook passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Together with ratio4x3 and squareRatio, the only ratios setPreviewRatio accepts; any other
     * ratio falls back to defaultRatio.
     */
    public static final AspectRatio defaultRatio;
    public static final AspectRatio ratio4x3;
    public static final AspectRatio squareRatio;

    static {
        Paladin.record(-3355742256175412492L);
        defaultRatio = AspectRatio.DEFAULT;
        ratio4x3 = AspectRatio.of(4, 3);
        squareRatio = AspectRatio.of(1, 1);
    }

    public final Context context;
    public RecorderHost recorder;
    /**
     * Fixed-size list built from the three static ratios. setPreviewRatio tests membership with
     * contains, so a ratio not found here is replaced by defaultRatio.
     */
    public final List<AspectRatio> supportedRatios = Arrays.asList(defaultRatio, ratio4x3, squareRatio);
    /**
     * Set in onFinish and subtracted in onFileSaved to measure the encode duration in
     * milliseconds.
     */
    public long startTime = 0L;
    /**
     * Becomes true once doInit reaches recorder.init, whatever code that returns. startPreview
     * returns early while it is false.
     */
    public boolean initialized = false;
    /**
     * Kept by doInit and read later by setCaptureRatio for the camera quality and by startRecord
     * for the audio token, so both depend on an earlier successful init.
     */
    public ElsaInitConfig initConfig;

    public ElsaRecordView(final Context context) {
        super(context);
        initialized = false;
        this.context = context;
        // The recorder must exist before initView, which hands it the inflated camera view.
        initRecorder(context);
        initView(context);
    }

    private void initRecorder(Context context) {
        // If a patch is registered for this method, PatchProxy dispatches the call to it and the
        // body below is skipped; the same guard opens most methods in this class.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "962a100a4a9782f3034619cef7eef381", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "962a100a4a9782f3034619cef7eef381");
            return;
        }
        ClipperFactory factory = new ClipperFactory(context);
        recorder = factory.createEncoder(RecorderType.CAMERA_RECORDER);
        // The view registers itself here both as the recorder's listener and as its camera-config
        // listener; release clears both registrations later.
        recorder.setSurfaceListener(this);
        recorder.setEglConfig((CameraConfigListener) this);
    }

    private void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "27f50724d7871ed28e1dbae7f1fd9a63", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "27f50724d7871ed28e1dbae7f1fd9a63");
            return;
        }
        // The inflated layout must contain a view with id cameraView, which is looked up next and
        // passed to the recorder.
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.elsa_layout_mrn_record), this);
        EdfuCameraView view = findViewById(R.id.cameraView);
        recorder.setCameraView(view);
        recorder.setEnabled(true);
        view.getCameraController().reuseDestroyPreTextureViewFixOn = true;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // In layout-editor preview the recorder is not given a display.
        if (isInEditMode()) {
            return;
        }
        // The Display is fetched only once the view is attached, because getDisplay has none for a
        // detached view.
        recorder.setDisplay(getDisplay());
    }

    @Override
    public void onDetachedFromWindow() {
        // Skipped in edit mode for the same reason as in onAttachedToWindow.
        if (!isInEditMode()) {
            recorder.prepare();
        }
        super.onDetachedFromWindow();
    }

    /**
     * 初始化方法
     */
    public final int init(ElsaInitConfig elsaInitConfig) {
        // Uses defaultRatio and no relayout. It returns -1 for a null config and otherwise the
        // recorder's init code.
        return doInit(elsaInitConfig, defaultRatio, false);
    }

    /**
     * @param initConfig 初始化配置
     * @param ratio      指定比例 ElsaRecordView支持的范围是{@link ElsaRecordView#supportedRatios}
     */
    public final int initWithRatio(ElsaInitConfig initConfig, AspectRatio ratio) {
        if (PatchProxy.isSupport(new Object[]{initConfig, ratio}, this, changeQuickRedirect, false, "fe82dcea5bf751d04be8fd06658c1e53", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{initConfig, ratio}, this, changeQuickRedirect, false, "fe82dcea5bf751d04be8fd06658c1e53");
        }
        return doInit(initConfig, ratio, false);
    }

    /**
     * 使用宽高比的方式来选择输出比例
     */
    private int doInit(ElsaInitConfig initConfig, AspectRatio ratio, final boolean relayout) {
        if (PatchProxy.isSupport(new Object[]{initConfig, ratio, new Byte(relayout ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "01f66b21728daf6d17088f01622e4b60", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{initConfig, ratio, new Byte(relayout ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "01f66b21728daf6d17088f01622e4b60");
        }
        // A null config returns -1 before any state changes, so initialized stays false.
        if (initConfig == null) {
            return -1;
        }
        // Assigned before setPreviewRatio because setCaptureRatio reads the camera quality from
        // this field.
        this.initConfig = initConfig;
        setPreviewRatio(ratio,relayout);
        // The business id is set on the shared statistics instance before the page-open value is
        // reported.
        ClipperStatistics.getInstance(context).setBusinessId(this.initConfig.getBusinessId());
        ClipperStatistics.getInstance(context).reportValue("elsaclipper_openpage", 1.0f);
        // Recorder init runs only after the ratio and sizes have been pushed. Its code is returned
        // unchanged to init or initWithRatio.
        int code = recorder.init(this.initConfig);
        initialized = true;
        return code;
    }

    /**
     * 设置预览比例
     */
    public void setPreviewRatio(final AspectRatio ratio, final boolean relayout) {
        if (PatchProxy.isSupport(new Object[]{ratio, new Byte(relayout ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "fb830396bd0fc43ac9ab04588b34aed3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{ratio, new Byte(relayout ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "fb830396bd0fc43ac9ab04588b34aed3");
            return;
        }
        // A null ratio leaves the controller and the sizes untouched.
        if (ratio == null) {
            return;
        }
        AspectRatio aspectRatio;
        // Membership is checked with the list's contains, which relies on AspectRatio equality. A
        // ratio that is not found is swapped for defaultRatio on both the controller and the
        // capture size.
        if (supportedRatios.contains(ratio)) {
            aspectRatio = ratio;
            getCameraController().setAspectRatio(aspectRatio);
        } else {
            aspectRatio = defaultRatio;
            getCameraController().setAspectRatio(aspectRatio);
        }
        // setCaptureRatio dereferences initConfig, so this method needs doInit to have stored a
        // config first.
        setCaptureRatio(aspectRatio);
        // doInit always passes false, so only a direct call with true resizes the view.
        if (relayout) {
            // Posted to the view's message queue so the resize runs later, using whatever width
            // the view has by then.
            post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams params = getLayoutParams();
                    // If the view has no layout params yet, for example before it has been added
                    // to a parent, the resize is skipped with a warning.
                    if (params == null) {
                        ClipperLogger.logWarning(TAG, "relayout params is null.");
                        return;
                    }
                    params.width = getWidth();
                    // Height is the current width times the ratio's toFloat value. A width of 1080
                    // with a toFloat of 1.5 gives a height of 1620.
                    params.height = (int) (getWidth() * ratio.toFloat());
                    setLayoutParams(params);
                }
            });
        }

    }

    /**
     * 设置相机输出比例
     */
    private void setCaptureRatio(AspectRatio ratio) {
        if (PatchProxy.isSupport(new Object[]{ratio}, this, changeQuickRedirect, false, "b9702a80ff343dae92239e1fe413ea41", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{ratio}, this, changeQuickRedirect, false, "b9702a80ff343dae92239e1fe413ea41");
            return;
        }
        // A landscape ratio (x > y) is inverted so it is compared in portrait orientation; 4:3
        // becomes its inverse, while 1:1 and portrait ratios pass through unchanged.
        AspectRatio captureRadio;
        if (ratio.getX() > ratio.getY()) {
            captureRadio = ratio.inverse();
        } else {
            captureRadio = ratio;
        }
        // The quality level picks the size pair. Level 5 gives CameraSize(720, 1280), level 4
        // gives CameraSize(270, 480), and any other level gives CameraSize(1080, 1920); each pair
        // is 9:16.
        CameraSize cameraSize = new CameraSize(getVideoHeight(initConfig.getCameraQuality()),
                getVideoWidth(initConfig.getCameraQuality()));
        // When the ratio does not match that size, the preview and output sizes are rebuilt from
        // the size's width field alone. The bitrate is set only on the matching branch.
        if (!captureRadio.matches(cameraSize)) {
            // 输入的比率不能满足camera的预览宽高比，使用传入比例作为预览值
            CameraSize size = new CameraSize((int) (cameraSize.width * ratio.toFloat()), cameraSize.width);
            setPreviewSize(size);
            recorder.setSize(cameraSize.width, (int) (cameraSize.width * ratio.toFloat()));
        } else {
            setPreviewSize(cameraSize);
            recorder.setBitrate(initConfig.getCameraQuality());
            recorder.setSize(cameraSize.width, cameraSize.height);
        }

    }

    private void setPreviewSize(CameraSize cameraSize) {
        if (PatchProxy.isSupport(new Object[]{cameraSize}, this, changeQuickRedirect, false, "a25cc5dfd4d1d0f589948dc924c5bf5e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{cameraSize}, this, changeQuickRedirect, false, "a25cc5dfd4d1d0f589948dc924c5bf5e");
            return;
        }
        // The same size goes both to the recorder and directly to its camera device's preview.
        recorder.setCamera(cameraSize);
        recorder.getCameraDevice().setPreviewSize(cameraSize);
    }

    /**
     * 用于录制完成或者失败的回调外抛
     */
    public void setEncoderCallback(RecorderListener encoderCallback) {
        // Receives onFinish, onFileSaved and onError relayed from this view; null turns relaying
        // off.
        this.encoderCallback = encoderCallback;
    }

    /**
     * 用于控制相机设置回调
     */
    public void setCameraCallback(CameraConfigListener cameraCallback) {
        // Receives onConfigChanged relayed from this view; it may be null.
        this.cameraCallback = cameraCallback;
    }

    /**
     * 启动相机预览
     */
    public final void startPreview() {
        // Calls made before init are ignored with a debug log.
        if (!initialized) {
            ClipperLogger.logDebug(TAG, "startPreview before init return.");
            return;
        }
        recorder.stop();
    }

    /**
     * 关闭相机预览
     */
    public final void stopPreview() {
        recorder.pausePreview();
    }

    /**
     * 结束录制
     */
    public final void stopRecord() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "94eb699cb60165d6ec834d9940d64740", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "94eb699cb60165d6ec834d9940d64740");
            return;
        }
        recorder.pause();
    }

    /**
     * 开启录制
     */
    public final void startRecord(RecordConfig2 recordConfig) {
        if (PatchProxy.isSupport(new Object[]{recordConfig}, this, changeQuickRedirect, false, "1f761187eb751288762f095e99af1d5f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{recordConfig}, this, changeQuickRedirect, false, "1f761187eb751288762f095e99af1d5f");
            return;
        }
        if (recorder == null) {
            ClipperLogger.logWarning(TAG, "startRecord elsaRenderMediaRecorder is null.");
            return;
        }
        ClipperLogger.logInfo(TAG, "start record");
        // recordConfig and initConfig are read without null checks, so init must have stored a
        // config and a recordConfig must be passed. The frame rate is fixed at 30, and
        // audioEnabled set to false mutes the recording.
        recorder.setSpeed(recordConfig.speed);
        recorder.setFrameRate(30);
        recorder.setMute(!recordConfig.audioEnabled);
        recorder.setAudioToken(initConfig.getAudioToken());
        recorder.setOutputFile(recordConfig.outputFile);
        recorder.setOrientation(recordConfig.rotation);
        recorder.finishRecording();
        recorder.startRecord();
    }

    /**
     * 暂停录制
     */
    public final void pauseRecord() {
        recorder.pause();
    }

    /**
     * 恢复录制
     */
    public final void resumeRecord() {
        recorder.resume();
    }

    /**
     * 取消录制，录制中的文件不保存
     */
    public final void cancelRecord() {
        recorder.release();
    }

    /**
     * 拍照，当前画面交给 callback
     */
    public final void takePicture(CameraFrameCallback callback) {
        recorder.takePicture(callback);
    }

    /**
     * 设置贴纸或水印等
     */
    public void setModel(ElsaModel elsaModel) {
        if (PatchProxy.isSupport(new Object[]{elsaModel}, this, changeQuickRedirect, false, "d8bb2d869cf19a8dadf7f0315e4e24b6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{elsaModel}, this, changeQuickRedirect, false, "d8bb2d869cf19a8dadf7f0315e4e24b6");
            return;
        }
        recorder.setModel(elsaModel);
    }


    /**
     * 设置滤镜
     */
    public void setEffect(ElsaEffectInfo effectInfo) {
        recorder.setEffect(effectInfo);
    }

    private void addEffect(ElsaEffectInfo effectInfo) {
        recorder.addEffect(effectInfo);
    }

    private void removeEffect(ElsaEffectInfo effectInfo) {
        if (PatchProxy.isSupport(new Object[]{effectInfo}, this, changeQuickRedirect, false, "d7617afc04e21b392af17ff56bfee614", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{effectInfo}, this, changeQuickRedirect, false, "d7617afc04e21b392af17ff56bfee614");
            return;
        }
        recorder.removeEffect(effectInfo);
    }

    /**
     * 设置渲染模式
     */
    public void setPreviewTexture(EglVersion eglVersion) {
        if (PatchProxy.isSupport(new Object[]{eglVersion}, this, changeQuickRedirect, false, "c9c862fc5337fb60eca9d58c098951b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{eglVersion}, this, changeQuickRedirect, false, "c9c862fc5337fb60eca9d58c098951b9");
            return;
        }
        // This is the EglVersion overload of setEglConfig, distinct from the CameraConfigListener
        // overload used in initRecorder and release.
        recorder.setEglConfig(eglVersion);
    }

    /**
     * 释放资源及清理显示效果
     */
    public final void release() {
        ClipperLogger.logInfo(TAG, " release");
        // The preview is released first, then the registrations made in initRecorder are cleared.
        // The casts choose which setEglConfig and setSurfaceListener overload receives null.
        recorder.releasePreview();
        recorder.setEglConfig((CameraConfigListener) null);
        recorder.setSurfaceListener((RecorderListener) null);
        recorder.setSurfaceListener((PreviewSurface) null);
    }

    /**
     * 设置录制速度
     */
    public void setRecordSpeed(float speed) {
        if (PatchProxy.isSupport(new Object[]{new Float(speed)}, this, changeQuickRedirect, false, "4c363b6fca3a9434b6cd130fbc4203fc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Float(speed)}, this, changeQuickRedirect, false, "4c363b6fca3a9434b6cd130fbc4203fc");
            return;
        }
        recorder.setSpeed(speed);
    }

    /**
     * 设置输出文件
     */
    public void setOutputFile(File file) {
        if (PatchProxy.isSupport(new Object[]{file}, this, changeQuickRedirect, false, "383452324ecc2d5ffd06783645bf798a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{file}, this, changeQuickRedirect, false, "383452324ecc2d5ffd06783645bf798a");
            return;
        }
        recorder.setOutputFile(file);
    }

    /**
     * 设置输出文件(String path)，自动创建文件
     */
    public void setOutputFile(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, false, "afe587bd1da58b327fd63738a7366661", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{path}, this, changeQuickRedirect, false, "afe587bd1da58b327fd63738a7366661");
            return;
        }
        // A null result from createFile logs an error and leaves the recorder's output file as it
        // was.
        File video = FileUtils2.createFile(path);
        if (video == null) {
            ClipperLogger.logError(TAG, "startRecord: fail to mkdir");
            return;
        }
        recorder.setOutputFile(video);
    }

    /**
     * 设置录制视频的尺寸
     */
    public void setVideoSize(int width, int height) {
        // Uses the same recorder.setSize call that setCaptureRatio makes during init.
        recorder.setSize(width, height);
    }

    /**
     * 设置触摸监听
     */
    public void setTouchListener(View.OnTouchListener onTouchListener) {
        if (PatchProxy.isSupport(new Object[]{onTouchListener}, this, changeQuickRedirect, false, "af983c0683e178fc3ff41125329e97f3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{onTouchListener}, this, changeQuickRedirect, false, "af983c0683e178fc3ff41125329e97f3");
            return;
        }
        recorder.setTouchListener(onTouchListener);
    }

    /**
     * 设置聚焦区域，触摸点坐标
     */
    public void setFocusArea(float x, float y) {
        if (PatchProxy.isSupport(new Object[]{new Float(x), new Float(y)}, this, changeQuickRedirect, false, "c9f7c65b685f9bd566bd8f29096fbd5a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Float(x), new Float(y)}, this, changeQuickRedirect, false, "c9f7c65b685f9bd566bd8f29096fbd5a");
            return;
        }
        recorder.setFocus(x, y);
    }

    /**
     * 开启闪光灯
     *
     * @param flashMode 闪光灯模式
     */
    public void startFlash(int flashMode) {
        if (PatchProxy.isSupport(new Object[]{flashMode}, this, changeQuickRedirect, false, "cce2086dae8af9acaafb66e6c7d872ca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{flashMode}, this, changeQuickRedirect, false, "cce2086dae8af9acaafb66e6c7d872ca");
            return;
        }
        // The log reads flash availability from the camera device before the mode is applied;
        // flashMode is passed on unchanged.
        ClipperLogger.logInfo(TAG, "startFlash: " + flashMode + ", isCameraOpened " + recorder.getCameraDevice().isFlashAvailable());
        recorder.getCameraDevice().setFlashMode(flashMode);
    }

    /**
     * 设置放大比率
     */
    public void setZoomRatio(float ratio) {
        if (PatchProxy.isSupport(new Object[]{new Float(ratio)}, this, changeQuickRedirect, false, "7cd119027634b99900e0962c0a664930", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Float(ratio)}, this, changeQuickRedirect, false, "7cd119027634b99900e0962c0a664930");
            return;
        }
        recorder.setZoom(ratio);
    }

    /**
     * 设置曝光值
     */
    public void setExposureValue(int exposureValue) {
        if (PatchProxy.isSupport(new Object[]{exposureValue}, this, changeQuickRedirect, false, "b5e2a114d3e2653522f1aa700174c3ce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{exposureValue}, this, changeQuickRedirect, false, "b5e2a114d3e2653522f1aa700174c3ce");
            return;
        }
        // The exposure value is passed unchanged to recorder.selectMode.
        recorder.selectMode(exposureValue);
    }

    public CameraController getCameraController() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c926440b081ecec172a6208c53a1056", 4611686018427387904L)) {
            return (CameraController) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c926440b081ecec172a6208c53a1056");
        }
        // The controller comes from the recorder's camera device, so it is reachable only after
        // initRecorder has run; setPreviewRatio relies on it.
        return recorder.getCameraDevice();
    }

    /*****************************************************************************
     *******************下面代码注意，引用了录制相关的回调******************
     ******************************************************************************/
    public RecorderListener encoderCallback;

    @Override
    public final void onFinish() {
        if (encoderCallback != null) {
            encoderCallback.onFinish();
        }
        // Marks the start of encoding; onFileSaved subtracts this value to get the duration it
        // reports.
        startTime = System.currentTimeMillis();
    }

    @Override
    public final void onFileSaved(String file) {
        if (encoderCallback != null) {
            encoderCallback.onFileSaved(file);
        }
        // Milliseconds since the last onFinish. For example, onFinish at 1000 and onFileSaved at
        // 3500 give 2500.
        long encodeDuration = System.currentTimeMillis() - startTime;
        ClipperLogger.logInfo(TAG, "onEncoderFinish encodeDuration: " + encodeDuration);
        // Result 0 marks a saved file, whereas onError reports its own code with a duration of 0.
        reportRecordComplete(0, encodeDuration);
    }

    @Override
    public final void onError(int code, String message) {
        if (encoderCallback != null) {
            encoderCallback.onError(code, message);
        }
        // The error code becomes the RESULT dimension of the record-complete metric, with a
        // duration of 0.
        reportRecordComplete(code, 0);
    }

    /*****************************************************************************
     *******************下面代码注意，引用了Camera相关的回调******************
     ******************************************************************************/
    public CameraConfigListener cameraCallback;

    @Override
    public final void onConfigChanged(RenderOptions renderOptions) {
        if (PatchProxy.isSupport(new Object[]{renderOptions}, this, changeQuickRedirect, false, "b5998ccd07aad5b20d733d21a25d32c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{renderOptions}, this, changeQuickRedirect, false, "b5998ccd07aad5b20d733d21a25d32c5");
            return;
        }
        // Without a registered cameraCallback the change is dropped here.
        if (cameraCallback != null) {
            cameraCallback.onConfigChanged(renderOptions);
        }
    }

    /*****************************************************************************
     ******************************代码注意结果************************************
     ******************************************************************************/

    // setQuality用于在录制过程中动态设置码率和相机预览尺寸大小
    private void setQuality(int level) {
        if (PatchProxy.isSupport(new Object[]{level}, this, changeQuickRedirect, false, "a1ec4f74f5b6438acd56038b5b44ca97", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{level}, this, changeQuickRedirect, false, "a1ec4f74f5b6438acd56038b5b44ca97");
            return;
        }
        // Bitrate and camera preview size both follow the level, using the same height and width
        // table as setCaptureRatio. A null recorder makes the call a no-op.
        if (recorder != null) {
            recorder.setBitrate(level);
            recorder.getCameraDevice().setPreviewSize(
                    new CameraSize(getVideoHeight(level), getVideoWidth(level)));
        }
    }

    private void bindCameraListener(CameraFrameCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "5ecd6c3d0016dad948f8ddbd79ecaca7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "5ecd6c3d0016dad948f8ddbd79ecaca7");
            return;
        }
        if (recorder == null) {
            return;
        }
        // This is the CameraFrameCallback overload of setSurfaceListener; a null recorder returns
        // before it is reached.
        recorder.setSurfaceListener(callback);
    }

    private void reportRecordComplete(int result, float duration) {
        if (PatchProxy.isSupport(new Object[]{new Integer(result), new Float(duration)}, this, changeQuickRedirect, false, "a1e702ea98af074ea2e5c1f819424aa4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(result), new Float(duration)}, this, changeQuickRedirect, false, "a1e702ea98af074ea2e5c1f819424aa4");
            return;
        }
        // A one-entry map carries the result code as the RESULT dimension, and the duration is the
        // metric's value. The long duration from onFileSaved is widened to float on the way in.
        Map<String, String> map = new HashMap<>(1);
        map.put("RESULT", String.valueOf(result));
        ClipperStatistics.getInstance(context).reportMetric("elsaclipper_record_complete", duration, map);
    }

    private int getVideoHeight(int level) {
        if (PatchProxy.isSupport(new Object[]{new Integer(level)}, this, changeQuickRedirect, false, "462f6e7a516def25aacfbb731ac5e3d3", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{new Integer(level)}, this, changeQuickRedirect, false, "462f6e7a516def25aacfbb731ac5e3d3");
        }
        // Levels 4 and 5 map to 270 and 720; every other level, including unknown ones, falls
        // through to 1080.
        if (level == 4) {
            return 270;
        } else if (level == 5) {
            return 720;
        } else {
            return 1080;
        }
    }

    private int getVideoWidth(int level) {
        if (PatchProxy.isSupport(new Object[]{new Integer(level)}, this, changeQuickRedirect, false, "1b9c3f27956690fe1f5352dc93a6a92a", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{new Integer(level)}, this, changeQuickRedirect, false, "1b9c3f27956690fe1f5352dc93a6a92a");
        }
        // Paired with getVideoHeight: level 4 gives 480, level 5 gives 1280, and any other level
        // gives 1920, so each width and height pair is 16:9.
        if (level == 4) {
            return 480;
        } else if (level == 5) {
            return 1280;
        } else {
            return 1920;
        }
    }

}
