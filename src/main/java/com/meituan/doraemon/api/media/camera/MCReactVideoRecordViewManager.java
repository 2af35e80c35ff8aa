/*
 * Shows a camera preview in React Native as a FrameLayout container that gains an
 * MCVideoRecordView once camera permission is granted. createViewInstance builds the container and
 * asks for camera permission, and on grant initVideoView adds the preview and forwards its init,
 * error and stop callbacks as direct events. The devicePosition and flash props and the takePhoto,
 * startRecord and stopRecord commands all act on the single videoView field and are ignored while
 * it is null. parentView and videoView are instance fields, so each new view instance replaces the
 * previous ones. Photo and video results return as events addressed to the container's id.
 */
package com.meituan.doraemon.api.media.camera;

import android.hardware.Camera;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.NativeViewHierarchyManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIBlock;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.basic.MCContext;
import com.meituan.doraemon.api.basic.MCContextManager;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.permission.IPermissionCallback;
import com.meituan.doraemon.api.permission.internal.PermissionRegisterHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 摄像头组件
 *
 */
@ReactModule(name = MCReactVideoRecordViewManager.REACT_CLASS)
public class MCReactVideoRecordViewManager extends ViewGroupManager<FrameLayout> {

    static {
        b.a("2141e1cfe96a639b2b67d99bdb813035");
    }

    /**
     * These ids are what getCommandsMap exposes to JavaScript and what receiveCommand switches on,
     * so they must stay distinct and match in both places.
     */
    protected static final int COMMAND_TAKE_PHOTO = 0;
    protected static final int COMMAND_START_RECORD = 1;
    protected static final int COMMAND_STOP_RECORD = 2;
    protected static final String REACT_CLASS = "MCReactCameraRecordView";
    /**
     * Maximum recording length in milliseconds passed to startRecord: 30 * 1000 = 30000 ms, that
     * is 30 seconds.
     */
    protected static final int RECORD_VEDIO_MAX_TIME = 30 * 1000;

    /**
     * Stays null until camera permission is granted and initVideoView runs; prop setters and
     * commands that arrive earlier return early and are not replayed.
     */
    private MCVideoRecordView videoView;
    /**
     * Returned to React as the view; its id addresses every dispatched event, and its context's
     * cache dir is the fallback location for photo and video files.
     */
    private FrameLayout parentView;
    /**
     * Looked up lazily from the current activity by checkMCContextValide; while null, no
     * permission is requested, so no preview, photo or recording can start.
     */
    private MCContext mMCCtontext;
    /**
     * Built in addEventEmitters and handed to videoView by takePhoto, so photo results are only
     * reported after addEventEmitters has run.
     */
    private MCCameraManager.CapturePictureLister capturePictureLister;

    /**
     * True only for the duration of the getCameraPermission call inside createViewInstance, which
     * lets onGranted tell a synchronous grant from one that arrives after the view was created.
     */
    private boolean viewOnCreating;

    /**
     * The frameSize value is accepted but not applied.
     */
    @ReactProp(name = "frameSize")
    public void setFrameSize(FrameLayout view, String frameSize) {

    }

    /**
     * The parameter named frameSize carries the position string: "back" and "front" select the
     * matching camera id, while null, empty or any other value leaves the camera unchanged.
     */
    @ReactProp(name = "devicePosition")
    public void setDevicePosition(FrameLayout view, String frameSize) {
        if (videoView == null) {
            return;
        }

        if (!TextUtils.isEmpty(frameSize)) {
            if ("back".equals(frameSize)) {
                videoView.setCameraId(Camera.CameraInfo.CAMERA_FACING_BACK);
            } else if ("front".equals(frameSize)) {
                videoView.setCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT);
            }
        }
    }

    @ReactProp(name = "flash")
    public void setFlash(FrameLayout view, String flash) {
        if (videoView == null) {
            return;
        }

        // The emptiness check also keeps a null string out of the switch, since switching on a
        // null String throws NullPointerException.
        if (!TextUtils.isEmpty(flash)) {
            // Unknown values such as "red" match no case and leave the flash mode unchanged.
            switch (flash) {
                case "auto":
                    videoView.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                    break;
                case "on":
                    videoView.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                    break;
                case "off":
                    videoView.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    break;
                case "torch":
                    videoView.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    break;
            }
        }
    }

    /**
     * The mode value is accepted but not applied.
     */
    @ReactProp(name = "mode")
    public void setMode(FrameLayout view, String mode) {

    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public Map<String, Integer> getCommandsMap() {
        // JavaScript sends these names, and React Native turns each into the integer id that
        // receiveCommand receives.
        Map<String, Integer> commandsMap = MapBuilder.newHashMap();

        commandsMap.put("takePhoto", COMMAND_TAKE_PHOTO);
        commandsMap.put("startRecord", COMMAND_START_RECORD);
        commandsMap.put("stopRecord", COMMAND_STOP_RECORD);

        return commandsMap;
    }

    @Override
    public void receiveCommand(FrameLayout view, int commandId, @Nullable ReadableArray array) {
        // The view argument is not used; every command acts on the manager's current videoView,
        // which belongs to the most recently created instance.
        if (videoView == null) {
            return;
        }

        switch (commandId) {
            case COMMAND_TAKE_PHOTO:
                takePhoto(videoView, array);
                break;
            case COMMAND_START_RECORD:
                startRecord(videoView, array);
                break;
            case COMMAND_STOP_RECORD:
                stopRecord(videoView);
                break;
            default:
                // Unknown ids are only logged; no event is sent back.
                MCLog.codeLog("ReactVideoRecordViewManager", "cmd = " + commandId);
        }
    }

    @Override
    public FrameLayout createViewInstance(ThemedReactContext reactContext) {
        parentView = new FrameLayout(reactContext);
        // Without a current activity no MCContext or permission request is made, and the empty
        // container is returned.
        if (reactContext.hasCurrentActivity()) {
            checkMCContextValide(reactContext);
            // If the permission callback fires synchronously, the preview is added before the
            // container is returned and is laid out with it, so the relayout block in onGranted is
            // skipped.
            viewOnCreating = true;
            getCameraPermission(reactContext);
            viewOnCreating = false;
        }

        return parentView;
    }

    private void getCameraPermission(final ReactContext reactContext) {
        if (mMCCtontext != null) {
            // On grant the preview is created; onDenied is empty, so a refusal leaves the
            // container empty and sends no event.
            mMCCtontext.requestAPIPermissons("cameraPreview", PermissionRegisterHelper.getCamerPermissions(), new IPermissionCallback() {
                @Override
                public void onGranted(String permission) {
                    initVideoView(reactContext);
                    // 视图创建完成后才授权时，需要重新布局预览视图
                    if (!viewOnCreating) {
                        ((ReactContext) mMCCtontext.getContext()).getNativeModule(UIManagerModule.class).addUIBlock(new UIBlock() {
                            @Override
                            public void execute(NativeViewHierarchyManager nativeViewHierarchyManager) {
                                // The block runs on the UI thread after the current batch of UI
                                // operations; without a parent there is no parent id for
                                // updateLayout, so the relayout is skipped.
                                if (parentView.getParent() != null) {
                                    nativeViewHierarchyManager.updateLayout(((View) parentView.getParent()).getId(),
                                            parentView.getId(),
                                            (int)parentView.getX(),
                                            (int)parentView.getY(),
                                            parentView.getMeasuredWidth(),
                                            parentView.getMeasuredHeight());
                                }

                            }
                        });
                    }
                }

                @Override
                public void onDenied(int code, String message) {

                }
            });
        }
    }

    @Override
    public void addEventEmitters(final ThemedReactContext reactContext, final FrameLayout view) {
        // The superclass emitters are kept and the photo listener is added; that listener closes
        // over reactContext to reach the event dispatcher.
        super.addEventEmitters(reactContext, view);

        capturePictureLister = new MCCameraManager.CapturePictureLister() {

            @Override
            public void onStart() {

            }

            @Override
            public void onResult(boolean isSuccess, String imagePath) {
                // The path is converted by MCContext, which may prefix a file scheme; on failure
                // the event carries null instead of the path.
                String filePath = MCContext.absoluteFilePathMaybeAddFileScheme(imagePath);
                reactContext.getNativeModule(UIManagerModule.class).getEventDispatcher()
                        .dispatchEvent(new TakeCameraResultEvent(parentView.getId(), isSuccess ? filePath : null));
            }

            @Override
            public void onCancel() {
                // A cancelled capture is reported the same way as a failed one, with a null path.
                reactContext.getNativeModule(UIManagerModule.class).getEventDispatcher()
                        .dispatchEvent(new TakeCameraResultEvent(parentView.getId(), null));
            }
        };
    }

    private void initVideoView(final ReactContext reactContext) {
        // Resolves mMCCtontext here as well, since this can run from a permission callback after
        // createViewInstance.
        checkMCContextValide(reactContext);

        videoView = new MCVideoRecordView(reactContext, null);
        videoView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Index 0 places the preview below any React children added to the same container.
        addView(parentView, videoView, 0);
        videoView.setOnCameraEventListener(new ICameraEventListener() {
            @Override
            public void onCameraError() {
                reactContext.getNativeModule(UIManagerModule.class).getEventDispatcher()
                        .dispatchEvent(new OnCameraErrorEvent(parentView.getId()));
            }

            @Override
            public void onCameraInited(boolean success) {
                reactContext.getNativeModule(UIManagerModule.class).getEventDispatcher()
                        .dispatchEvent(new OnCameraInitedEvent(parentView.getId()));
            }

            @Override
            public void onCameraStop() {
                reactContext.getNativeModule(UIManagerModule.class).getEventDispatcher()
                        .dispatchEvent(new OnCameraStopEvent(parentView.getId()));
            }
        });
    }

    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        // Each key is registered as a direct event whose registrationName is the same string,
        // which is the prop name JavaScript listens on.
        Map<String, Object> map = new HashMap<>();
        map.put("onBindInitDone", MapBuilder.of("registrationName", "onBindInitDone"));
        map.put("onBindError", MapBuilder.of("registrationName", "onBindError"));
        map.put("onBindStop", MapBuilder.of("registrationName", "onBindStop"));
        map.put("onTakePhotoResult", MapBuilder.of("registrationName", "onTakePhotoResult"));
        map.put("onVideoRecordResult", MapBuilder.of("registrationName", "onVideoRecordResult"));
        return map;
    }

    private void takePhoto(final MCVideoRecordView videoView, final ReadableArray args) {
        // The preview's context is the ReactContext given to initVideoView, so the MCContext can
        // still be resolved if it was not found at creation time.
        checkMCContextValide((ReactContext) videoView.getContext());
        if (mMCCtontext != null) {
            // Taking a photo needs both camera and storage permissions, merged into one request.
            String[] permissions = PermissionRegisterHelper.getPermissions(PermissionRegisterHelper.getCamerPermissions(), PermissionRegisterHelper.getStoragePermissions());
            mMCCtontext.requestAPIPermissons("takePhoto", permissions, new IPermissionCallback() {
                @Override
                public void onGranted(String permission) {
                    String quality = "normal";
                    // The first command argument, if any, becomes the quality string; with no
                    // arguments or a null array it stays "normal".
                    if (args != null && args.size() > 0) {
                        quality = args.getString(0);
                    }
                    MCCameraManager.TakePhotoAction action = new MCCameraManager.TakePhotoAction();
                    action.quality = quality;
                    action.outputOriginPhotoPath = getPhotoFileName();
                    videoView.takePicture(action, capturePictureLister);
                }

                @Override
                public void onDenied(int code, String message) {
                    ((ReactContext)videoView.getContext()).getNativeModule(UIManagerModule.class).getEventDispatcher()
                            .dispatchEvent(new OnCameraErrorEvent(parentView.getId()));
                }
            });
        } else {
            MCLog.codeLog("MCReactCameraRecordView", "takePhoto error!");
        }
    }

    private void startRecord(final MCVideoRecordView videoView, ReadableArray array) {
        checkMCContextValide((ReactContext) videoView.getContext());
        // Recording also requires the activity to be a FragmentActivity; otherwise the request is
        // only logged, with the same message text that takePhoto uses.
        if (mMCCtontext != null && mMCCtontext.getActivity() instanceof FragmentActivity) {
            String[] permissions = PermissionRegisterHelper.getPermissions(
                    PermissionRegisterHelper.getPermissions(PermissionRegisterHelper.getCamerPermissions(), PermissionRegisterHelper.getStoragePermissions()),
                    PermissionRegisterHelper.getMicrophonePermissions());
            mMCCtontext.requestAPIPermissons("startRecord", permissions, new IPermissionCallback() {
                @Override
                public void onGranted(String permission) {
                    // Recording stops on its own after RECORD_VEDIO_MAX_TIME, 30000 ms, unless
                    // stopRecord comes first.
                    videoView.startRecord(getVideoFileName(), RECORD_VEDIO_MAX_TIME, new IRecordVideoListener() {
                        @Override
                        public void onRecordVideoStopped(String videoPath, String photoPath) {
                            ((ReactContext)videoView.getContext()).getNativeModule(UIManagerModule.class).getEventDispatcher()
                                    .dispatchEvent(new RecordVideoResultEvent(parentView.getId(), photoPath));
                        }
                    });
                }

                @Override
                public void onDenied(int code, String message) {
                    ((ReactContext)videoView.getContext()).getNativeModule(UIManagerModule.class).getEventDispatcher()
                            .dispatchEvent(new OnCameraErrorEvent(parentView.getId()));
                }
            });
        } else {
            MCLog.codeLog("MCReactCameraRecordView", "takePhoto error!");
        }
    }

    private void stopRecord(MCVideoRecordView videoView) {
        // Stopping needs no permission check; the path returned by stopRecord is dispatched at
        // once as a record result.
        String photo = videoView.stopRecord();

        ((ReactContext)videoView.getContext()).getNativeModule(UIManagerModule.class).getEventDispatcher()
                .dispatchEvent(new RecordVideoResultEvent(parentView.getId(), photo));
    }

    @Override
    public void onDropViewInstance(FrameLayout view) {
        // The view argument is not used; releasing exits recording on the current videoView, if
        // one was created.
        release();
    }

    private void release() {
        if (videoView != null) {
            videoView.exitRecord();
        }
    }

    private void checkMCContextValide(ReactContext reactContext) {
        // The context is looked up only once; later calls keep the first MCContext even if the
        // current activity changes.
        if (mMCCtontext == null) {
            if (reactContext != null && reactContext.hasCurrentActivity()) {
                mMCCtontext = MCContextManager.instance().get(reactContext.getCurrentActivity());
            }
        }
    }

    private String getPhotoFileName() {
        String photoPath = null;
        if (mMCCtontext != null) {
            // Names are built from the current millisecond time, as "<millis>_mc.jpg" inside the
            // context's temp path.
            String photoName = System.currentTimeMillis() + "_mc.jpg";
            photoPath = mMCCtontext.getTempFilePath(photoName);
        }
        // Falls back to the app cache dir, "<cache>/<millis>_rn.jpg", when there is no context or
        // getTempFilePath returned null.
        if (photoPath == null) {
            String photoName = System.currentTimeMillis() + "_rn.jpg";
            photoPath = parentView.getContext().getCacheDir().getAbsolutePath() + File.separator + photoName;
        }

        return photoPath;
    }

    private String getVideoFileName() {
        String videoPath = null;
        if (mMCCtontext != null) {
            // Video names carry no file extension, as "<millis>_mc" or "<millis>_rn".
            String videoName = System.currentTimeMillis() + "_mc";
            videoPath = mMCCtontext.getTempFilePath(videoName);
        }
        // Unlike the photo path, an empty string from getTempFilePath also triggers the cache dir
        // fallback.
        if (TextUtils.isEmpty(videoPath)) {
            String videoName = System.currentTimeMillis() + "_rn";
            videoPath = parentView.getContext().getCacheDir().getAbsolutePath() + File.separator + videoName;
        }

        return videoPath;
    }
}
