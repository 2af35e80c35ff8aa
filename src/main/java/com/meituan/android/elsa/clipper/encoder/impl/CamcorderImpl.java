/*
 * Connects a camera view to an effect renderer and to the GL recorder base class, which is always
 * given GL_RECORDER. Camera byte frames come in through frameDataListener and are handed to
 * effectRenderer as image buffers. The view's render hook runs each texture through effectRenderer
 * and then the optional frameProcessor, and onFrameRendered passes the drawn texture to the base
 * recorder. effectRenderer is created lazily once resources load, and is nulled when the surface
 * is destroyed or release2 runs. setCameraView must come first, because most methods use the view,
 * controller or previewer it caches; init with a non-null config uses cameraController without a
 * null check.
 */
package com.meituan.android.elsa.clipper.encoder.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.EGLContext;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.View;

import com.meituan.android.edfu.camerainterface.camera.CameraSize;
import com.meituan.android.edfu.camerainterface.cameraDevice.CameraCallbacks;
import com.meituan.android.edfu.camerainterface.cameraDevice.CameraController;
import com.meituan.android.edfu.camerainterface.cameraOrientation.OrientationHelper;
import com.meituan.android.edfu.edfucamera.cameraview.EdfuCameraView;
import com.meituan.android.edfu.edfupreviewer.api.AlgorithmRender;
import com.meituan.android.edfu.edfupreviewer.api.Callback2;
import com.meituan.android.edfu.edfupreviewer.api.Previewer;
import com.meituan.android.edfu.edfupreviewer.surface.PreviewSurface;
import com.meituan.android.elsa.clipper.core.ClipperBootstrap;
import com.meituan.android.elsa.clipper.encoder.avs.RecorderType;
import com.meituan.android.elsa.clipper.render.CustomCameraPreviewer;
import com.meituan.android.elsa.clipper.render.EffectRenderer;
import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.elsa.clipper.utils.ClipperMiscUtils;
import com.meituan.android.elsa.clipper.utils.ClipperStatistics;
import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.bean.config.ElsaInitConfig;
import com.meituan.elsa.bean.config.RenderOptions;
import com.meituan.elsa.bean.effect.ElsaEffectInfo;
import com.meituan.elsa.bean.effect.ElsaImageBuffer;
import com.meituan.elsa.bean.effect.ElsaModel;
import com.meituan.elsa.bean.egl.EglVersion;
import com.meituan.elsa.intf.cameracontrol.CameraConfigListener;
import com.meituan.elsa.intf.cameracontrol.CameraFrameCallback;
import com.meituan.elsa.intf.recorder.RecorderHost;
import com.meituan.elsa.intf.recorder.RecorderListener;
import com.meituan.elsa.intf.resource.ResourcePathListener;
import com.sankuai.android.jarvis.Jarvis;

import java.util.HashMap;
import java.util.Map;

/**
 * 相机拍摄录制的实现类
 */

public final class CamcorderImpl extends EncoderRecorder implements RecorderHost, PreviewSurface,
        OrientationHelper.OrientationListener {

    public static final String logTag = "ElsaCamcorderImpl";

    /**
     * Created only after ClipperBootstrap reports loaded resources, and set back to null by
     * releaseRender, so every user checks it for null first.
     */
    private EffectRenderer effectRenderer;
    /**
     * Optional second pass: it gets the texture that effectRenderer produced and returns the
     * texture that is finally shown.
     */
    private AlgorithmRender frameProcessor;
    private OrientationHelper orientationHelper;
    private RecorderListener recorderListener;
    private CameraConfigListener cameraControl;
    /**
     * Degrees applied to each frame's camera rotation when the buffer orientation is computed:
     * added for the front camera, subtracted for others.
     */
    private int rotationOffset;
    private Context context;

    private EdfuCameraView cameraView;
    private CameraController cameraController;
    private CustomCameraPreviewer previewer;
    private CameraFrameCallback frameCallback;

    /**
     * Set by stop(), cleared by pausePreview() and surface destruction; setFocus, selectMode and
     * setZoom do nothing while it is false. It is volatile because the render and camera callbacks
     * read it on their own threads.
     */
    private volatile boolean previewing = false;
    /**
     * Cleared when start() begins a facing change and set again by the first frame whose rotation
     * differs from lastRotation, or by stop() starting preview, so a second switch cannot begin
     * while one is in flight.
     */
    private volatile boolean switchable = true;

    /**
     * Zero means no rotation stored yet; the first frame then stores its own rotation.
     */
    private int lastRotation;
    /**
     * Frames rendered since the last report; renderFrame increments it and reportRenderCost
     * divides by it and then resets it.
     */
    private int frameCount;

    /**
     * Zoom and exposure limits refreshed on each onCameraReady. Until then all four are 0, so the
     * clamps in setZoom and selectMode reduce any request to 0.
     */
    private float minZoom;
    private float maxZoom;

    /**
     * Milliseconds summed over renderFrame calls; the compound += narrows each long difference to
     * int.
     */
    private int renderCostTotal;

    private int minExposure;
    private int maxExposure;

    static {
        Paladin.record(7442029899160459416L);
    }

    /**
     * The helper is built here, but it only starts listening when prepare() calls enable().
     */
    public CamcorderImpl(Context context, RecorderType recorderType) {
        super(RecorderType.GL_RECORDER);
        ClipperLogger.logInfo(logTag, "ElsaCamcorderImpl: constructor");
        this.context = context;
        // 屏幕方向监听
        orientationHelper = new OrientationHelper(context, this);
    }

    // 摄像头的状态回调
    private CameraCallbacks.CameraStateCallback cameraStateCallback =
            new CameraCallbacks.CameraStateCallback() {

                @Override
                public void onCameraError(int errorCode, String errorInfo) {

                }

                // Refreshes the cached limit fields first, so the options pushed to a registered
                // cameraControl reflect the camera that just opened.
                @Override
                public void onCameraReady(Object surface, CameraSize savePictureSize) {
                    syncCameraState();
                    if (cameraControl != null) {
                        cameraControl.onConfigChanged(buildRenderOptions());
                    }
                }

                private void syncCameraState() {
                    if (cameraController == null) {
                        return;
                    }
                    minZoom = cameraController.getExposureCompensation();
                    maxZoom = cameraController.getMinExposure();
                    minExposure = cameraController.getRotation();
                    maxExposure = cameraController.getSensorOrientation();
                }

                private RenderOptions buildRenderOptions() {
                    RenderOptions options = new RenderOptions();
                    options.enableFaceDetect = cameraController.isAutoFocus();
                    options.enableBeauty = cameraController.isRecording();
                    options.enableStabilize = cameraController.isFlashOn();
                    options.smoothLevel = minZoom;
                    options.scale = maxZoom;
                    options.mode = minExposure;
                    options.quality = maxExposure;
                    return options;
                }

            };

    // 录制状态的回调
    private RecorderListener recorderEventListener = new RecorderListener() {
        @Override
        public void onError(int i, String s) {
            if (recorderListener != null) {
                recorderListener.onError(i, s);
            }
        }

        @Override
        public void onFileSaved(String s) {
            if (recorderListener != null) {
                recorderListener.onFileSaved(s);
            }
        }

        @Override
        public void onFinish() {
            if (recorderListener != null) {
                recorderListener.onFinish();
            }
        }
    };

    // 设置界面回调的监听
    private Previewer.SurfaceTextureListener surfaceListener =
            new Previewer.SurfaceTextureListener() {
                @Override
                public void onSurfaceCreated(Object surface) {

                }

                @Override
                public void onSurfaceChanged(Object surface, int width, int height) {

                }

                // After this, effect calls do nothing until effectRenderer is created again, which
                // only happens when setCameraView or attachContext loads resources once more.
                @Override
                public void onSurfaceDestroyed(Object surface) {
                    ClipperLogger.logInfo(logTag, "onSurfaceDestroy");
                    previewing = false;
                    releaseRender();
                }
            };

    // 算法渲染回调
    private AlgorithmRender renderSizeListener =
            new AlgorithmRender() {
                // When effectRenderer is null, renderFrame returns the input texture unchanged, so
                // the preview still shows the raw camera image.
                @Override
                public int onRender(int i) {
                    // 自动对焦
                    int target = renderFrame(i);
                    autoFocus();
                    return target;
                }

                @Override
                public void onRelease() {

                }

                // Keeps the renderer's output size in step with the preview surface; ignored while
                // no renderer exists.
                @Override
                public void onSizeChanged(int width, int height) {
                    if (effectRenderer != null) {
                        effectRenderer.resize(width, height);
                    }
                }
            };

    // 摄像头数据回调
    private CameraCallbacks.CameraDataCallback
            frameDataListener = new CameraCallbacks.CameraDataCallback() {
        // A new buffer is built for every frame, with stride equal to width, so rows are taken as
        // tightly packed.
        @Override
        public void onFrameData(byte[] bytes, int width, int height, int format, int facing, int rotation) {
            // 相机数据设置
            ElsaImageBuffer imageBuffer = new ElsaImageBuffer();
            imageBuffer.width = width;
            imageBuffer.stride = width;
            imageBuffer.height = height;
            imageBuffer.format = 1;
            imageBuffer.channel = 3;
            // For a front camera the offset is added; for others it is subtracted. Java's % keeps
            // the sign of the left operand, so 360 is added back and a back-camera frame with
            // rotation 90 and offset 180 gives 270. A front frame with rotation 270 and offset 90 gives 0.
            imageBuffer.orientation = cameraView.getFacing() == EdfuCameraView.FACING_FRONT
                    ? (rotationOffset + rotation) % 360 : ((rotation - rotationOffset) % 360 + 360) % 360;
            imageBuffer.isMirror = cameraView.getFacing() == EdfuCameraView.FACING_FRONT;
            imageBuffer.data = bytes;
            // Frames that arrive before the renderer exists, or that have no data, are dropped
            // rather than queued.
            if (effectRenderer != null && imageBuffer.data != null) {
                setImageBuffer(imageBuffer);
            }
            // Worked case: the first frame has rotation 90, so lastRotation becomes 90. After
            // start() switches facing, a frame at 270 differs, so rendering is turned back on,
            // switching is allowed again and 270 is stored.
            if (lastRotation == 0) {
                lastRotation = rotation;
            }
            if (lastRotation != rotation) {
                // 方向变化后恢复渲染，并允许再次切换摄像头
                cameraView.setRenderEnable(true);
                switchable = true;
                lastRotation = rotation;
            }
        }
    };

    // 绑定相机View
    @Override
    public void setCameraView(@NonNull EdfuCameraView cameraView) {
        // Wires every callback onto the view, including this object as the render callback that
        // receives the EGL context and drawn textures.
        this.cameraView = cameraView;

        this.cameraView.setOrientationSensitive(true);
        this.cameraView.setAutoFocus(true, true);
        this.cameraView.setAgorithmsRender(renderSizeListener);
        this.cameraView.setCameraDataCallback(frameDataListener);
        this.cameraView.setRenderCallback(this);

        // The cached controller is used directly by init, setFocus, selectMode, setZoom and the
        // ready callback.
        cameraController = this.cameraView.getCameraController();
        cameraController.setAutoFocus(true);
        this.cameraView.getCameraController().setCameraStateCallback(cameraStateCallback);

        // The view's previewer must be a CustomCameraPreviewer, or this cast throws
        // ClassCastException.
        previewer = (CustomCameraPreviewer) this.cameraView.getPreviewer();
        previewer.setSurfaceTextureListener(surfaceListener);

        ClipperLogger.logInfo(logTag, "initRender");
        // The null check means repeated calls keep the first renderer instead of replacing it.
        ClipperBootstrap.initResources(context, new ResourcePathListener() {
            @Override
            public void onResourceLoaded(String resourcePath) {
                if (effectRenderer == null) {
                    ClipperLogger.logInfo(logTag, "onLoadSuccess: init render wrapper.");
                    effectRenderer = new EffectRenderer(context);
                }
            }

            @Override
            public void onResourceFailed(String msg) {

            }
        });
    }

    // 创建预览界面的Render对象
    @Override
    public void attachContext(Context context) {
        // Same resource step as in setCameraView, but inside the listener `context` is this
        // method's parameter, which shadows the field, so the renderer is built with the passed
        // context.
        ClipperLogger.logInfo(logTag, "initRender");
        ClipperBootstrap.initResources(context, new ResourcePathListener() {
            @Override
            public void onResourceLoaded(String resourcePath) {
                if (effectRenderer == null) {
                    ClipperLogger.logInfo(logTag, "onLoadSuccess: init render wrapper.");
                    effectRenderer = new EffectRenderer(context);
                }
            }

            @Override
            public void onResourceFailed(String msg) {

            }
        });
    }

    // 初始化摄像头，Render的Texture
    @Override
    public int init(ElsaInitConfig config) {
        // Returns effectRenderer.initEffect's result, or 0 when no renderer exists yet, in which
        // case the effect setup is skipped and only the camera part is applied.
        ClipperLogger.logInfo(logTag, "init edfu camera render.");
        if (config != null) {
            cameraController.setPreviewTarget(config.getCameraToken());
            cameraView.setFacing(config.getCameraFacing());
            ClipperLogger.logInfo(logTag, "init camera:" + config.getCameraFacing() + " ,isDebug:"
                    + config.isDebug());
        }
        if (effectRenderer != null) {
            return effectRenderer.initEffect(config);
        } else {
            ClipperLogger.logError(logTag, "init mEffectRender == null");
        }
        return 0;
    }

    // 摄像头翻转
    @Override
    public void start() {
        // Toggles between front and back. Rendering stays disabled until onFrameData sees a
        // rotation change, and repeat calls before then are ignored because switchable stays
        // false.
        if (cameraView == null) {
            ClipperLogger.logWarning(logTag, "switchCamera edfu camera view is null.");
            return;
        }
        if (!switchable) {
            ClipperLogger.logDebug(logTag, "switching camera return.");
            return;
        }
        switchable = false;
        cameraView.setRenderEnable(false);

        int facing = cameraView.getFacing();
        if (facing == EdfuCameraView.FACING_FRONT) {
            cameraView.setFacing(EdfuCameraView.FACING_BACK);
        } else {
            cameraView.setFacing(EdfuCameraView.FACING_FRONT);
        }

        ClipperLogger.logInfo(logTag, "switch camera, current facing is " + facing);
    }

    // 预览摄像头画面
    @Override
    public void stop() {
        // previewing is set even if preview is already running; startPreview and the switchable
        // reset happen only when the view reports that preview has not started.
        if (cameraView == null) {
            ClipperLogger.logWarning(logTag, "startPreview edfu camera view is null.");
            return;
        }

        ClipperLogger.logInfo(logTag, "startPreview");
        previewing = true;
        if (!cameraView.getPreviewStart()) {
            cameraView.startPreview();
            switchable = true;
        }
    }

    // 停止预览
    @Override
    public synchronized void pausePreview() {
        if (cameraView == null) {
            ClipperLogger.logWarning(logTag, "stopPreview edfu camera view is null.");
            return;
        }

        ClipperLogger.logInfo(logTag, "stopPreview");
        // The render cost of this preview session is reported and the counters are reset, so every
        // stop reports only its own frames.
        previewing = false;
        cameraView.stopPreview();
        reportRenderCost();
    }

    // 渲染Camera的数据
    private synchronized int renderFrame(int renderTexture) {
        if (effectRenderer == null) {
            return renderTexture;
        }
        long start = System.currentTimeMillis();
        EglVersion renderTarget = effectRenderer.renderFrame(renderTexture);
        renderCostTotal += System.currentTimeMillis() - start;
        frameCount++;
        // 对渲染结果再做处理
        if (frameProcessor != null) {
            renderTarget.patch = frameProcessor.onRender(renderTarget.patch);
        }
        return renderTarget.patch;
    }

    private synchronized void autoFocus() {
        if (previewing) {
            cameraController.stopPreview();
        }
    }

    private synchronized void releaseRender() {
        ClipperLogger.logInfo(logTag, "release camera render.");
        if (effectRenderer != null) {
            effectRenderer.release();
            effectRenderer = null;
        }
    }

    private synchronized void setImageBuffer(ElsaImageBuffer imageBuffer) {

        if (effectRenderer != null) {
            effectRenderer.setImageBuffer(imageBuffer);
        }
    }

    /**
     * Worked case: 450 ms over 30 frames gives 15.0 ms per frame. The early return keeps 0/0,
     * which would be NaN in float, out of the metric.
     */
    private void reportRenderCost() {
        if (frameCount == 0) {
            return;
        }
        float costPerFrame = 1.0f * renderCostTotal / frameCount;
        ClipperLogger.logInfo(logTag, "render cost:" + costPerFrame);
        Map<String, String> tags = new HashMap<>(3);
        // Tags the metric with brand and model joined by an underscore, plus the device level from
        // ClipperMiscUtils.
        tags.put("MODEL", Build.BRAND + "_" + Build.MODEL);
        tags.put("LEVEL", ClipperMiscUtils.getDeviceLevel(context));
        ClipperStatistics.getInstance(context).reportMetric("elsaclipper_render_cost",
                costPerFrame, tags);
        renderCostTotal = 0;
        frameCount = 0;
    }

    // 释放相机View
    /**
     * 重新开启预览
     */
    @Override
    public void resumePreview() {
        stop();
    }

    @Override
    public void releasePreview() {
        ClipperLogger.logInfo(logTag, "release camera view.");
        if (cameraView != null) {
            cameraView.release();
        }
    }

    // 释放Render
    public void release2() {
        releaseRender();
    }

    @Override
    public void setSurfaceListener(PreviewSurface previewSurface) {
        if (cameraView == null) {
            ClipperLogger.logWarning(logTag, "setRenderCallback edfu camera view is null.");
            return;
        }

        cameraView.setRenderCallback(previewSurface);
    }

    // 设置对渲染结果纹理的再处理
    public void setFrameProcessor(AlgorithmRender render) {
        frameProcessor = render;
    }

    // 设置纹理
    @Override
    public void setEglConfig(EglVersion eglTexture) {
        if (effectRenderer != null) {
            effectRenderer.setTexture(eglTexture);
        }
    }

    // 设置是否开启图像渲染的接口
    @Override
    public void setEnabled(boolean isRender) {
        if (cameraView == null) {
            ClipperLogger.logWarning(logTag, "setRenderEnable edfu camera view is null.");
            return;
        }

        cameraView.setRenderEnable(isRender);
    }

    // 添加特效的接口
    @Override
    public void addEffect(ElsaEffectInfo effect) {
        ClipperLogger.logInfo(logTag, "addEffect:" + effect.resourcePath);
        previewer.runWhenRendererReady(new Runnable() {
            @Override
            public void run() {
                if (effectRenderer != null) {
                    effectRenderer.addEffect(effect);
                }
            }
        });
    }

    // 动态改变参数值
    @Override
    public void setEffect(ElsaEffectInfo effect) {
        // Deferred like addEffect; it updates the parameter of an existing effect rather than
        // adding one.
        ClipperLogger.logInfo(logTag, "updateParam:" + effect.paramName + " param value:" + effect.paramValue);
        previewer.runWhenRendererReady(new Runnable() {
            @Override
            public void run() {
                if (effectRenderer != null) {
                    effectRenderer.updateParam(effect);
                }
            }
        });
    }

    @Override
    public void removeEffect(ElsaEffectInfo effect) {
        ClipperLogger.logInfo(logTag, " deleteEffect: " + effect.shaderId);
        previewer.runWhenRendererReady(new Runnable() {
            @Override
            public void run() {
                if (effectRenderer != null) {
                    effectRenderer.removeFilter(effect);
                }
            }
        });
    }

    @Override
    public void setModel(ElsaModel model) {
        ClipperLogger.logInfo(logTag, "setModel:" + model.modelPath);
        if (effectRenderer != null) {
            effectRenderer.loadModel(model.modelPath, model.modelType);
        }
    }

    @Override
    public void setFocus(float x, float y) {
        if (!previewing) {
            ClipperLogger.logDebug(logTag, "setFocusArea return when close camera.");
            return;
        }

        if (cameraView != null) {
            cameraController.focusAtWithMetering(x, y, cameraView.getWidth(),
                    cameraView.getHeight(), false);
        }
    }

    @Override
    public void onOrientationChanged(int orientation) {
    }

    @Override
    public void selectMode(int value) {
        if (!previewing) {
            ClipperLogger.logDebug(logTag, "setExposureValue return when close camera.");
            return;
        }

        if (value <= minExposure) value = minExposure;
        if (value >= maxExposure) value = maxExposure;
        cameraController.setDisplayOrientation(value);
    }

    // 设置视频放缩
    @Override
    public void setZoom(float zoomRatio) {
        // Requests are ignored unless the controller reports auto focus. Worked clamp: with limits
        // 1.0 and 4.0, 5.5 becomes 4.0 and 0.5 becomes 1.0.
        if (!previewing) {
            ClipperLogger.logDebug(logTag, "setZoomRatio return when close camera.");
            return;
        }

        if (!cameraController.isAutoFocus()) {
            return;
        }

        if (zoomRatio < minZoom) {
            zoomRatio = minZoom;
        }
        if (zoomRatio > maxZoom) {
            zoomRatio = maxZoom;
        }

        cameraController.setZoom(zoomRatio);
    }

    @Override
    public void setEglConfig(CameraConfigListener cameraConfigListener) {
        this.cameraControl = cameraConfigListener;
    }

    @Override
    public void setSurfaceListener(RecorderListener recorderListener) {
        this.recorderListener = recorderListener;
        super.setSurfaceListener(recorderEventListener);
    }

    @Override
    public void onEglContextCreated(EGLContext eGLContext) {
        setEglContext(eGLContext);
    }

    @Override
    public void onFrameRendered(int textureId, long timestamp) {
        setTextureId(textureId);
        onRecordEnd();
    }

    @Override
    public void setTouchListener(View.OnTouchListener onTouchListener) {
        if (cameraView == null) {
            ClipperLogger.logWarning(logTag, "setTouchListener: edfu camera view is null");
            return;
        }

        cameraView.setOnTouchListener(onTouchListener);
    }

    @Override
    public CameraController getCameraDevice() {
        if (cameraView == null) {
            ClipperLogger.logWarning(logTag, "getCameraController: edfu camera view is null.");
            return cameraController;
        }

        return cameraController == null ? cameraView.getCameraController()
                : cameraController;
    }

    /**
     * Read on every camera frame, so a new value applies from the next frame on.
     */
    public void setRotationOffset(int rotationOffset) {
        this.rotationOffset = rotationOffset;
    }

    @Override
    public void setCamera(CameraSize cameraSize) {
        if (cameraView != null) {
            cameraView.setPreviewSize(cameraSize);
        }
    }

    @Override
    public void setDisplay(Display display) {
        if (orientationHelper != null) {
            orientationHelper.setDisplay(display);
        }
    }

    /**
     * 开启方向监听
     */
    @Override
    public void prepare() {
        if (orientationHelper != null) {
            orientationHelper.enable();
        }
    }

    /**
     * 录音的隐私token，随录制配置交给录音
     */
    @Override
    public void setAudioToken(String token) {
        params.name = token;
    }

    /**
     * 画面回调，保存给之后的拍照使用
     */
    @Override
    public void setSurfaceListener(CameraFrameCallback listener) {
        // Used by takePicture whenever that call is given a null callback.
        this.frameCallback = listener;
    }

    /**
     * 相机控制回调交给预览界面
     */
    @Override
    public void setCallback(Callback2 callback) {
        if (previewer != null) {
            previewer.setSurfaceCallback(callback);
        }
    }

    /**
     * 拍摄图片回调
     */
    @Override
    public void takePicture(final CameraFrameCallback callback) {
        Jarvis.obtainExecutor().execute(new Runnable() {
            @Override
            public void run() {
                CameraFrameCallback frameCallback = callback != null ? callback : CamcorderImpl.this.frameCallback;
                if (previewer == null) {
                    ClipperLogger.logWithFlag(logTag, "takePicture: preview render is null.", true);
                    return;
                }

                if (frameCallback == null) {
                    ClipperLogger.logWarning(logTag, "take picture callback is null.");
                    return;
                }

                if (getCameraDevice() != null && getCameraDevice().getPictureSize() != null) {
                    // 获取照片存储的宽高
                    int shortSide =
                            getCameraDevice().getPictureSize().height;
                    int longSide = getCameraDevice().getPictureSize().width;
                    ClipperLogger.logDebug(logTag, "takePicture width is " +
                            shortSide + " height is " + longSide);

                    // 获取OpenGL绘制得到的bitmap图像
                    final Bitmap glBitmap = previewer.getBitmap(shortSide,
                            longSide);
                    frameCallback.onFrameCaptured(glBitmap);
                } else {
                    ClipperLogger.logWarning(logTag, "take picture camera controller is null.");
                    frameCallback.onFrameCaptured(null);
                }
            }
        });
    }
}
