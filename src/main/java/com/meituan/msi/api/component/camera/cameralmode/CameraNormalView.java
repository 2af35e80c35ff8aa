/*
 * Camera view that turns API calls for photos, recording, zoom and device queries into calls on
 * the base camera view, and turns that view's callbacks into dispatched events and callback
 * results. Photo requests are queued with their params on the task runner; each later preview
 * frame takes the oldest request and posts a TakePhotoTask on the main thread. A recording's start
 * callback and a stop's param and callback are held in fields until the CameraListener callbacks
 * deliver the saved file. Page lifecycle callbacks pause, resume, stop and restart the camera
 * through the flags pendingStart, cameraNeedsStart and errorStatus. Touch input goes to optional
 * gesture and scale detectors, which dispatch tap and zoom events.
 */
package com.meituan.msi.api.component.camera.cameralmode;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.CamcorderProfile;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.component.camera.CameraApi;
import com.meituan.msi.api.component.camera.CameraModeView;
import com.meituan.msi.api.component.camera.CameraParam;
import com.meituan.msi.api.component.camera.CameraUtils;
import com.meituan.msi.api.component.camera.cameralmode.event.CameraMountErrorEvent;
import com.meituan.msi.api.component.camera.cameralmode.event.CameraOnErrorEvent;
import com.meituan.msi.api.component.camera.cameralmode.event.CameraOrientationEvent;
import com.meituan.msi.api.component.camera.cameralmode.event.LightSensorEvent;
import com.meituan.msi.api.component.camera.cameralmode.event.RecordingEndEvent;
import com.meituan.msi.api.component.camera.cameralmode.event.RecordingStartEvent;
import com.meituan.msi.api.component.camera.cameralmode.event.SendZoomEvent;
import com.meituan.msi.api.component.camera.cameralmode.event.TouchEvent;
import com.meituan.msi.api.component.camera.cameralmode.options.AspectRatio;
import com.meituan.msi.api.component.camera.cameralmode.options.Facing;
import com.meituan.msi.api.component.camera.cameralmode.options.Flash;
import com.meituan.msi.api.component.camera.cameralmode.options.Size;
import com.meituan.msi.api.component.camera.cameralmode.param.CheckIfVideoIsValidParam;
import com.meituan.msi.api.component.camera.cameralmode.param.CheckIfVideoIsValidResp;
import com.meituan.msi.api.component.camera.cameralmode.param.GetAvailablePictureSizeeResponse;
import com.meituan.msi.api.component.camera.cameralmode.param.GetCameraIdsResponse;
import com.meituan.msi.api.component.camera.cameralmode.param.GetSupportedRatiosResp;
import com.meituan.msi.api.component.camera.cameralmode.param.HasTorchResp;
import com.meituan.msi.api.component.camera.cameralmode.param.SetZoomParam;
import com.meituan.msi.api.component.camera.cameralmode.param.StartRecordParam;
import com.meituan.msi.api.component.camera.cameralmode.param.StartRecordResp;
import com.meituan.msi.api.component.camera.cameralmode.param.StopRecordParam;
import com.meituan.msi.api.component.camera.cameralmode.param.StopRecordResp;
import com.meituan.msi.api.component.camera.cameralmode.param.TakePhotoParam;
import com.meituan.msi.api.component.camera.cameralmode.param.TakePhotoResponse;
import com.meituan.msi.api.component.camera.cameralmode.view.BaseCameraView;
import com.meituan.msi.api.component.camera.event.CameraReadyEvent;
import com.meituan.msi.api.component.camera.event.CameraStopEvent;
import com.meituan.msi.bean.PageInfo2;
import com.meituan.msi.dispather.EventDispatcher;
import com.meituan.msi.lifecycle.IPageLifecycleCallback;
import com.meituan.msi.lifecycle.PageLifecycleOwner;
import com.meituan.msi.privacy.permission.MsiPermissionGuard;
import com.meituan.msi.provider.StorageProvider;
import com.meituan.msi.util.MainThreadPoster;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class CameraNormalView extends BaseCameraView implements PageLifecycleOwner, CameraModeView {

    static {
        Paladin.record(3904355689236295475L);
    }

    /**
     * Error codes returned through ApiError: the busy code is sent as a fatal error when
     * startRecording returns false, and the others are chosen by takePictureErrorResponse from a
     * TakePictureException code.
     */
    public static final int CODE_RECORDING_BUSY = 10001;

    public static final int CODE_CAMERA_NOT_READY = 20001;

    public static final int CODE_CAPTURING = 20003;

    public static final int CODE_CAMERA_NOT_RUNNING = 20004;

    public static final int CODE_IS_RECORDING = 20006;

    public static final int CODE_NOT_PREVIEW = 20010;

    /**
     * Set by requestStartCamera after it closes an open camera, so that the next startCamera opens
     * it again; cleared by startCamera.
     */
    public boolean pendingStart = false;

    /**
     * True until the first startCamera run, so the first call always starts the camera whether or
     * not pendingStart is set.
     */
    public boolean cameraNeedsStart = true;

    public boolean nativeZoomEnabled = false;

    public boolean touchDetectEnabled = false;

    /**
     * Last display orientation sent in a CameraOrientationEvent; -1 means none has been sent yet,
     * so the first measurement always differs and is sent.
     */
    public int orientation = -1;

    public EventDispatcher eventDispatcher;

    public StorageProvider provider;

    /**
     * Photo requests waiting for a preview frame, oldest first, with their params keyed by
     * callback; both are concurrent because they are written on the task runner and read in
     * onPreviewFrame.
     */
    public Queue<CameraApi.ResultCallback> pendingPhotoCallbacks = new ConcurrentLinkedQueue<>();
    public Map<CameraApi.ResultCallback, TakePhotoParam> photoParams = new ConcurrentHashMap<>();

    /**
     * Held until onVideoSaved hands it, with stopRecordCallback, to a StopRecordTask; a second
     * stopRecord before the save replaces both.
     */
    public StopRecordParam stopRecordParam;

    public int viewId = -1; // 获取 view id, 用作后面事件通知

    public MsiPermissionGuard permissionGuard;

    /**
     * Set in onCameraOpened when the background-resume flag is on, and consumed by onPageResume,
     * which then forces a full camera restart.
     */
    public boolean errorStatus = false;

    public CameraCallback cameraListener;

    public CameraNormalView(Context context, CameraParam param,
                            StorageProvider provider, EventDispatcher eventDispatcher, MsiPermissionGuard permissionGuard) {
        super(context, param._mt.sceneToken);

        // An empty originViewId leaves viewId at -1; a non-numeric one makes Integer.valueOf throw
        // NumberFormatException and the constructor fails.
        if (!TextUtils.isEmpty(param.originViewId)) {
            this.viewId = Integer.valueOf(param.originViewId);
        }
        CameraNormalView.this.provider = provider;
        CameraNormalView.this.eventDispatcher = eventDispatcher;
        this.permissionGuard = permissionGuard;
        cameraListener = new CameraListener();
        // The listener must be registered here so that frames, saves and zoom changes reach this
        // view's queues and the dispatcher.
        addCallback(cameraListener);
    }

    @Override
    public final boolean setParam(CameraParam param) {
        if (param.resolution != null) {
            setResolution(param.resolution);
        }

        applyParams(param);

        return true;
    }

    @Override
    public final boolean updateParam(CameraParam param) {
        applyParams(param);

        return true;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With the white-screen optimization on, attaching leaves the camera unstarted; otherwise
        // startCamera queues the first start, which cameraNeedsStart lets through.
        if (!CameraUtils.isOptimizeStartWhiteScreenEnabled()) {
            CameraUtils.log("CameraView: onAttachedToWindow");
            startCamera();
        }
    }

    public void takePhoto(final TakePhotoParam param, final CameraApi.ResultCallback<TakePhotoResponse> callback) {
        // The callback is queued before takePicture so that the preview frame which answers the
        // request can already find it; on any exception it is removed again so no later frame
        // answers a request that has already failed.
        taskRunner.execute(() -> {
            pendingPhotoCallbacks.add(callback);
            photoParams.put(callback, param);
            try {
                takePicture(param);
            } catch (Exception e) {
                pendingPhotoCallbacks.remove(callback);
                photoParams.remove(callback);
                if (e instanceof TakePictureException) {
                    final ApiError errorResponse = takePictureErrorResponse((TakePictureException) e);
                    callback.onFail(e.getMessage(), errorResponse);
                } else {
                    // Exceptions other than TakePictureException are all reported as the generic
                    // error 57998.
                    callback.onFail(e.getMessage(), ApiError.error(57998));
                }
            }
        });
    }

    private ApiError takePictureErrorResponse(TakePictureException ex) {
        // Maps each TakePictureException code to an API error: not ready gives 20001, take-picture
        // failure gives 20004, capturing gives 20003, recording gives 20006, not preview gives
        // 20010, and camera not running or any unknown code gives 57998.
        switch (ex.getCode()) {
            case "CAMERA_NOT_READY":
                return ApiError.error(CODE_CAMERA_NOT_READY);
            case "TAKE_PICTURE_FAILED":
                return ApiError.error(CODE_CAMERA_NOT_RUNNING);
            case "IS_CAPTURING":
                return ApiError.error(CODE_CAPTURING);
            case "IS_RECORDING":
                return ApiError.error(CODE_IS_RECORDING);
            case "NOT_PREVIEW":
                return ApiError.error(CODE_NOT_PREVIEW);
            case "CAMERA_NOT_RUNNING":
            default:
                return ApiError.error(57998);
        }
    }

    @Override
    public IPageLifecycleCallback getPageLifecycleCallback() {
        // Created lazily once, so the page owner gets the same listener on each call.
        if (pageLifecycleCallback == null) {
            pageLifecycleCallback = new PageLifecycleListener();
        }
        return pageLifecycleCallback;
    }

    public CameraApi.ResultCallback startRecordCallback;

    public void startRecord(final StartRecordParam param, final CameraApi.ResultCallback<StartRecordResp> callback) {
        // Stored before the checks, because success is reported later from onPictureSaved, which
        // reads this field and then clears it.
        startRecordCallback = callback;
        if (param == null || param._mt == null) {
            callback.onFail("param or param._mt is null", ApiError.error(29999));
            return;
        }

        try {
            final String fileName = provider.resolvePathWithFlags(CameraUtils.generateFileName(".mp4"), 0);
            final File videoFile = new File(CameraUtils.getFilePath(new File(provider.getCacheDir()), fileName));
            // Timeout in seconds: a positive value is capped at 1800 (3600 becomes 1800, 90 stays
            // 90), and zero or a negative value becomes 30.
            int timeoutValue = param.timeout > 0 ? Math.min(param.timeout, 1800) : 30;
            int orientationValue = param._mt != null ? param._mt.orientation : 0;
            boolean audio = !(param._mt != null && param._mt.mute);
            int q = param._mt != null ? param._mt.quality : CamcorderProfile.QUALITY_1080P;
            // CamcorderProfile.get picks the recording profile for the requested quality level;
            // audio is recorded unless mute is set.
            CamcorderProfile profile = CamcorderProfile.get(q);
            final boolean started = startRecording(param._mt.sceneToken, videoFile.getAbsolutePath(), timeoutValue, -1, audio, profile, orientationValue, -1);
            // Only the immediate refusal is reported here; a successful start answers the callback
            // later when the listener reports the saved file.
            if (!started) {
                startRecordCallback.onFail("Starting video recording failed. Another recording might be in progress.",
                        ApiError.fatal(CODE_RECORDING_BUSY));
            }
        } catch (IOException ex) {
            callback.onFail(ex.getMessage(), ApiError.error(57998));
        }

    }

    public CameraApi.ResultCallback stopRecordCallback;

    public void stopRecord(StopRecordParam param, final CameraApi.ResultCallback<StopRecordResp> callback) {
        stopRecordParam = param;
        stopRecordCallback = callback;
        // The result is not returned here: onVideoSaved later posts a StopRecordTask that uses the
        // param and callback stored above.
        stopRecording();
    }

    public void stopCameraForCallback(final CameraApi.ResultCallback callback) {
        // Only stops the preview; the callback argument is not invoked here.
        stopPreview();
    }

    public void startCameraForCallback(final CameraApi.ResultCallback callback) {
        startPreview();
    }

    public void checkIfVideoIsValid(final CheckIfVideoIsValidParam param, final CameraApi.ResultCallback callback) {
        // Runs the metadata read on the main thread and always answers with onSuccess; a failure
        // is dispatched as a CameraOnErrorEvent and yields isValid false.
        MainThreadPoster.post(
                new Runnable() {
                    @Override
                    public void run() {
                        boolean isVideo = false;
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        try {
                            String path = provider.resolvePath(param.path);
                            retriever.setDataSource(MsiEnvironment.getContext(), Uri.parse(path));
                            String flag = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO);
                            String mime = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);

                            // With no has-video flag the result stays false whatever the MIME
                            // type; with a flag that is not yes or true, a MIME type containing
                            // video still counts, for example flag no with video/mp4 gives true.
                            if (flag != null) {
                                isVideo = ("yes".equals(flag) || "true".equals(flag));

                                if (!isVideo && mime != null) {
                                    isVideo = mime.contains("video");
                                }
                            }
                        } catch (Exception ex) {
                            if (eventDispatcher != null) {
                                final CameraOnErrorEvent errorEvent = new CameraOnErrorEvent(viewId,
                                        "checkIfVideoIsValid exception: " + ex.getMessage());
                                eventDispatcher.dispatch(errorEvent.getEventName(), errorEvent);
                            }
                        } finally {
                            // Release happens in finally so the retriever is freed on failure too;
                            // errors from release are ignored so they cannot replace the answer.
                            try {
                                retriever.release();
                            } catch (Exception ignored) {
                            }
                        }

                        final CheckIfVideoIsValidResp resp = new CheckIfVideoIsValidResp();
                        resp.isValid = isVideo;
                        callback.onSuccess(resp);
                    }
                }
        );
    }

    public final void getCameraIds(CameraApi.ResultCallback callback) {
        // Each entry must carry an id and a numeric type; a missing or non-numeric type makes
        // Integer.valueOf throw NumberFormatException.
        List<Properties> jsCameraIds = getCameraIds();
        GetCameraIdsResponse response = new GetCameraIdsResponse();
        response.devices = new ArrayList();
        for (Properties jsCameraId : jsCameraIds) {
            GetCameraIdsResponse.CameraIdInfo cameraIdInfo = new GetCameraIdsResponse.CameraIdInfo();
            cameraIdInfo.id = jsCameraId.getProperty("id");
            cameraIdInfo.type = Integer.valueOf(jsCameraId.getProperty("type"));

            response.devices.add(cameraIdInfo);
        }

        callback.onSuccess(response);
    }

    public final void getAvailablePictureSizes(CameraApi.ResultCallback callback) {
        GetAvailablePictureSizeeResponse resp = new GetAvailablePictureSizeeResponse();
        resp.pictureSizes = new ArrayList();
        // When no ratio is set, sizes are listed for AspectRatio.DEFAULT.
        AspectRatio aspectRatio = getAspectRatio() != null ? getAspectRatio() : AspectRatio.DEFAULT;
        // Sizes are reported with Size.toString for the current ratio only, so a ratio change
        // alters this list.
        for (Size size : getSupportedSizes(aspectRatio)) {
            resp.pictureSizes.add(size.toString());
        }

        callback.onSuccess(resp);
    }

    public final void getSupportedRatios(CameraApi.ResultCallback callback) {
        GetSupportedRatiosResp response = new GetSupportedRatiosResp();
        response.supportedRatios = new ArrayList();
        for (AspectRatio ratio : getSupportedAspectRatios()) {
            response.supportedRatios.add(ratio.toString());
        }

        callback.onSuccess(response);
    }

    public void hasTorch(CameraApi.ResultCallback callback) {
        // Answers from the package manager's camera flash feature, not from the currently open
        // camera.
        boolean hasFlash = getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        final HasTorchResp resp = new HasTorchResp();
        resp.hasTorch = hasFlash;

        callback.onSuccess(resp);
    }

    public void setZoom(SetZoomParam param, CameraApi.ResultCallback callback) {
        int maxZoom = getMaxZoom();
        // Accepts zoom only from 1 up to the device maximum inclusive; with maxZoom 10, a zoom of
        // 0 or 11 fails with 29999 and nothing changes.
        if (param.zoom < 1 || param.zoom > maxZoom) {
            callback.onFail("param.zoom 超出范围", ApiError.error(29999));
            return;
        }

        setZoomLevel(param.zoom, maxZoom);
        callback.onSuccess(null);
    }

    /**
     * Front camera uses (sensor + screen) % 360, so sensor 270 and screen 90 give 0. Back camera
     * uses (sensor - screen + flip) % 360 with flip 180 for screen 90 or 270, so sensor 90 and
     * screen 90 give 180. The result is kept in 0..359, so sensor 90 and screen 180 give 270.
     */
    public static int calculateDisplayOrientation(int screenOrientationDegrees,
                                                  int facing,
                                                  int sensorOrientation) {
        if (facing == Facing.FRONT.getValue()) {
            return (sensorOrientation + screenOrientationDegrees) % 360;
        } else {  // back-facing
            // For example, the back camera with sensor 90 and screen 270 gives 90 - 270 + 180 = 0,
            // and sensor 270 with screen 0 gives 270.
            final int landscapeFlip = isSideRotation(screenOrientationDegrees) ? 180 : 0;
            // Adding 360 before the second modulo keeps a negative difference in range, for
            // example 0 - 270 + 180 = -90 becomes 270.
            return ((sensorOrientation - screenOrientationDegrees + landscapeFlip) % 360 + 360) % 360;
        }
    }

    private static boolean isSideRotation(int rotation) {
        // True only for 90 and 270; 0, 180 and any other value count as upright.
        return rotation == 90 || rotation == 270;
    }

    private final class CameraListener extends CameraCallback {
        @Override
        public void onZoomChanged(BaseCameraView view, int maxZoom) {
            // With no dispatcher, zoom changes are dropped; otherwise the new maximum zoom is sent
            // in a CameraReadyEvent.
            if (eventDispatcher == null) {
                return;
            }
            CameraReadyEvent cameraReadyEvent = new CameraReadyEvent(viewId);
            cameraReadyEvent.maxZoom = maxZoom;
            cameraReadyEvent.viewId = viewId;
            eventDispatcher.dispatch(cameraReadyEvent.getEventName(), cameraReadyEvent);
        }

        @Override
        public void onCameraOpened(BaseCameraView cameraView) {
            if (eventDispatcher != null) {
                // Dispatches a CameraMountErrorEvent each time the camera reports it has opened.
                CameraMountErrorEvent errorEvent = new CameraMountErrorEvent(viewId);
                eventDispatcher.dispatch(errorEvent.getEventName(), errorEvent);
            }

            if (CameraUtils.isFixBackgroundResumeBugEnabled()) {
                // Marks the opened camera so that the next page resume restarts it fully.
                errorStatus = true;
            }
        }

        @Override
        public void onFocusChanged(BaseCameraView cameraView, boolean isDeepDark) {
            if (eventDispatcher == null) {
                return;
            }
            LightSensorEvent lightSensorEvent = new LightSensorEvent(viewId);
            lightSensorEvent.isDeepDark = isDeepDark;
            eventDispatcher.dispatch(lightSensorEvent.getEventName(), lightSensorEvent);
        }

        @Override
        public void onPreviewFrame(BaseCameraView view, byte[] data, final int rotation, final int rotationDegrees) {
            // Each frame answers at most one photo request, the oldest; with an empty queue the
            // frame is ignored, so two requests need two frames.
            CameraApi.ResultCallback callback = pendingPhotoCallbacks.poll();
            if (callback == null) {
                return;
            }
            // The param is removed with the callback so the map holds entries only for requests
            // still waiting.
            TakePhotoParam param = photoParams.remove(callback);
            MainThreadPoster.post(
                    new TakePhotoTask(getFacing(), viewId, data, param,
                            callback, eventDispatcher, provider, new Size(getWidth(), getHeight()), rotation));
        }

        @Override
        public void onVideoStopped(BaseCameraView cameraView) {
            if (eventDispatcher == null) {
                return;
            }
            RecordingEndEvent event = new RecordingEndEvent(viewId);
            eventDispatcher.dispatch(event.getEventName(), event);
        }

        @Override
        public void onVideoSaved(BaseCameraView cameraView, String path, int width, int height) {
            // Posted on the main thread with the stop param and callback current at save time.
            MainThreadPoster.post(
                    new StopRecordTask(getContext(), path, stopRecordParam, stopRecordCallback, provider));
        }

        @Override
        public void onPictureTaken(BaseCameraView cameraView, byte[] originData, int width, int height, int rotation) {
            // The rotation is used as the screen angle together with the current facing and sensor
            // orientation.
            final int displayOrientationMeasured = calculateDisplayOrientation(rotation, getFacing(),
                    getCameraOrientation());
            // The event is sent only when the measured orientation changes; for example, a
            // repeated 90 after a 90 sends nothing.
            if (eventDispatcher != null && orientation != displayOrientationMeasured) {
                CameraOrientationEvent orientationEvent = new CameraOrientationEvent(viewId);
                orientationEvent.setOrientation(displayOrientationMeasured);
                orientation = displayOrientationMeasured;
                eventDispatcher.dispatch(orientationEvent.getEventName(), orientationEvent);
            }
        }

        @Override
        public void onPictureSaved(BaseCameraView view, String path, final int width, final int height) {
            final File videoFile = new File(path);
            // The thumbnail sits next to the video with .mp4 replaced by .jpg in the name, so
            // video_1.mp4 gives video_1.jpg.
            final File thumbnailFile = new File(videoFile.getParentFile(), videoFile.getName().replace(".mp4", ".jpg"));
            String videoUri = provider.toUrl(videoFile.getName());
            String thumbnailUri = provider.toUrl(thumbnailFile.getName());
            String videoPath = Uri.fromFile(videoFile).toString();
            // The start callback is answered once and then cleared, so a later call here only
            // dispatches the event.
            if (startRecordCallback != null) {
                StartRecordResp response = new StartRecordResp(thumbnailUri, videoUri, videoPath);
                startRecordCallback.onSuccess(response);
                startRecordCallback = null;
            }
            if (eventDispatcher != null) {
                RecordingStartEvent event = new RecordingStartEvent(viewId, thumbnailUri, videoUri, videoPath, width, height);
                eventDispatcher.dispatch(event.getEventName(), event);
            }
        }
    }

    public PageLifecycleListener pageLifecycleCallback;

    private final class PageLifecycleListener extends IPageLifecycleCallback {

        @Override
        public void onPageResume(int pageId, PageInfo2 pageInfo) {
            super.onPageResume(pageId, pageInfo);
            CameraUtils.log("CameraView: onPageResume");
            // When the flag is on and the camera was marked after opening, the restart request and
            // the start are queued in that order, so the open camera is closed and marked pending
            // before the start check runs.
            if (CameraUtils.isFixBackgroundResumeBugEnabled() && errorStatus) {
                CameraUtils.log("isErrorStatus = true, restartCamera");
                requestStartCamera();
                startCamera();
                errorStatus = false;
            }
            // Preview and camera are resumed on every page resume, restart or not.
            startPreview();
            resumeCamera();
        }

        @Override
        public void onPageStop(int pageId, PageInfo2 pageInfo) {
            super.onPageStop(pageId, pageInfo);
            pauseCamera();
        }

        @Override
        public void onPagePaused(int pageId, PageInfo2 pageInfo) {
            CameraUtils.log("CameraView: onPagePaused");
            if (eventDispatcher != null) {
                // The stop event is dispatched before the preview stops, with a fixed reason text.
                final CameraStopEvent cameraStopEvent = new CameraStopEvent(viewId);
                cameraStopEvent.reason = "page Paused";
                eventDispatcher.dispatch(cameraStopEvent.getEventName(), cameraStopEvent);
            }
            stopPreview();
        }

        @Override
        public void onPageDestroy(int pageId, PageInfo2 pageInfo) {
            // Only a page destroy closes the camera; stop and pause keep it open.
            requestStopCamera();
        }

        @Override
        public boolean onBackPressed(int pageId, PageInfo2 pageInfo) {
            return super.onBackPressed(pageId, pageInfo);
        }

    }

    private void startCamera() {

        taskRunner.execute(() -> {
            // Starts when the camera has never been started, or when a restart is pending and the
            // camera is closed; clearing both flags means repeated calls start it only once.
            if ((pendingStart && !isCameraOpened()) || cameraNeedsStart) {
                pendingStart = false;
                cameraNeedsStart = false;
                CameraUtils.log("CameraView: start Camera");
                start();
            }
        });
    }

    private void requestStopCamera() {
        taskRunner.execute(() -> {
            stopCamera();
        });
    }

    // 关闭已打开的相机并标记待重启, 由 startCamera() 重新打开
    private void requestStartCamera() {
        taskRunner.execute(() -> {
            // Does nothing if a restart is already pending or the camera is closed, so only one
            // stop is queued per restart.
            if (!pendingStart && isCameraOpened()) {
                pendingStart = true;
                stopCamera();
            }
        });
    }

    private void applyParams(CameraParam cameraParam) {
        // A null param changes nothing; facing and flash are always set, while all other options
        // need _mt.
        if (cameraParam == null) {
            return;
        }
        setFacing(Facing.getFacing(cameraParam.devicePosition).getValue());
        setFlash(Flash.getFlash(cameraParam.flash).getValue());
        if (cameraParam._mt != null) {
            if (cameraParam._mt.pictureSize != null) {
                // The string None clears the picture size by passing null; any other string is
                // parsed with Size.parse.
                setPictureSize("None".equals(cameraParam._mt.pictureSize) ? null : Size.parse(cameraParam._mt.pictureSize));
            }
            if (cameraParam._mt.cameraId != null) {
                setCameraId(cameraParam._mt.cameraId);
            }
            setAspectRatio(AspectRatio.parse(cameraParam._mt.ratio));
            setNotifyDeviceOrientation(cameraParam._mt.notifyDeviceOrientation);
            setExposureCompensation(cameraParam._mt.exposure);
            setAutoFocus(cameraParam._mt.autoFocus);
            setZoom(cameraParam._mt.zoom);
            setUseNativeZoom(cameraParam._mt.useNativeZoom);
            setWhiteBalance(cameraParam._mt.whiteBalance);
            setShouldDetectTouches(cameraParam._mt.touchDetectorEnabled);
            setLightSensor(cameraParam._mt.getEnableLightSensor());
        }
    }

    public void setNotifyDeviceOrientation(boolean scanning) {
        // Device-orientation notification is switched through the base view's scanning setting.
        setScanning(scanning);
    }

    // 启用手势缩小、手势放大
    public void setUseNativeZoom(boolean nativeZoomEnabled) {
        // The detector is made only on the first switch from off to on and kept when switched off;
        // onTouchEvent checks the flag before using it.
        if (!this.nativeZoomEnabled && nativeZoomEnabled) {
            scaleDetector = new ScaleGestureDetector(getContext(), scaleListener);
        }
        this.nativeZoomEnabled = nativeZoomEnabled;
    }

    // 开启单击、双击事件检测
    public void setShouldDetectTouches(boolean shouldDetectTouches) {
        // As with zoom, the gesture detector is made once on the first enable and reused after
        // later toggles.
        if (!this.touchDetectEnabled && shouldDetectTouches) {
            gestureDetector = new GestureDetector(getContext(), gestureListener);
        }
        this.touchDetectEnabled = shouldDetectTouches;
    }

    public GestureDetector gestureDetector; // 检测单击、双击事件

    public ScaleGestureDetector scaleDetector; // 检测手势放大/缩小事件

    /**
     * Single and double taps both dispatch a TouchEvent, told apart by the double-tap flag;
     * returning true marks each tap as handled.
     */
    public GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (eventDispatcher != null) {
                sendTouchEventInternal(e, false);
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (eventDispatcher != null) {
                sendTouchEventInternal(e, true);
            }
            return true;
        }
    };

    public ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            adjustZoom(detector.getScaleFactor());
            return true;
        }

        // The first scale factor of a pinch is applied too, not only the updates that follow.
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            adjustZoom(detector.getScaleFactor());
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {

        }
    };


    /**
     * 将触屏坐标换算为 dp 后派发 TouchEvent
     */
    private void sendTouchEventInternal(MotionEvent event, boolean isDoubleTap) {
        final TouchEvent.TouchOrigin touchOrigin = new TouchEvent.TouchOrigin();
        // Raw coordinates are screen-relative, not relative to this view.
        touchOrigin.x = toDp(event.getRawX());
        touchOrigin.y = toDp(event.getRawY());

        // viewId is passed in both id positions of the event.
        final TouchEvent touchEvent = new TouchEvent(viewId, isDoubleTap, touchOrigin, viewId);
        eventDispatcher.dispatch(touchEvent.getEventName(), touchEvent);
    }

    private int toDp(float px) {
        // Divides by display density and truncates, so 301 px at density 2.0 gives 150 dp.
        return (int) (px / getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes first to TouchMoveAspect, then to whichever detectors are enabled, and
        // is always consumed by returning true.
        TouchMoveAspect.onTouchMove(this, event);
        if (nativeZoomEnabled && scaleDetector != null) {
            scaleDetector.onTouchEvent(event);
        }

        if (touchDetectEnabled && gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }

    private void adjustZoom(float diff) {
        float currentZoom = getZoom();
        // A scale factor above 1 raises zoom by its excess and below 1 lowers it: from 0.5, factor
        // 1.2 gives 0.7 and factor 0.7 gives 0.2.
        float targetZoom = currentZoom + (diff - 1);
        float newZoom;
        // Growth is capped at 1 and shrinking is floored at 0, so from 0.9 a factor of 1.3 gives
        // 1.0.
        if (targetZoom > currentZoom) {
            newZoom = Math.min(targetZoom, 1f);
        } else {
            newZoom = Math.max(targetZoom, 0f);
        }
        setZoom(newZoom);
        // The new zoom is applied before the check, so it changes even when no dispatcher exists
        // to send the event.
        SendZoomEvent sendZoomEvent = new SendZoomEvent(viewId);
        sendZoomEvent.zoom = newZoom;
        if (eventDispatcher != null) {
            eventDispatcher.dispatch(sendZoomEvent.getEventName(), sendZoomEvent);
        }
    }

}
