/*
 * Defines the string names under which the camera context methods are exposed to callers, all
 * prefixed "CameraContext.", and the names of the events the camera sends back, all prefixed
 * "camera.", plus a few integer constants. Interface fields are implicitly public static final, so
 * each value is a compile-time constant that callers can use in switch cases.
 */
package com.meituan.msi.api.component.camera;

public interface CameraConstants {

    //方法 --start
    // api 名称
    String API_TAKE_PHOTO = "CameraContext.takePhoto";
    String API_START_RECORD = "CameraContext.startRecord";
    String API_STOP_RECORD = "CameraContext.stopRecord";
    String API_PAUSE_PREVIEW = "CameraContext.pausePreview";
    String API_RESUME_PREVIEW = "CameraContext.resumePreview";

    /**
     * The query names here only read camera capabilities, while the names above drive capture and
     * preview.
     */
    String API_GET_SUPPORTED_RATIOS = "CameraContext.getSupportedRatios";
    // 获取可用的相机 id
    String API_GET_CAMERA_IDS = "CameraContext.getCameraIds";
    // 获取支持的可用的拍照分辨率
    String API_GET_AVAILABLE_PICTURE_SIZES = "CameraContext.getAvailablePictureSizes";

    String API_HAS_TORCH = "CameraContext.hasTorch";

    String API_CHECK_IF_VIDEO_IS_VALID = "CameraContext.checkIfVideoIsValid";

    String API_SET_ZOOM = "CameraContext.setZoom";

    String API_RESTART_SCAN = "CameraContext.restartScan";
    String API_STOP_SCAN_CAMERA = "CameraContext.stopScanCamera";
    String API_RESTART_SCAN_CAMERA = "CameraContext.restartScanCamera";

    String API_FLASH_LIGHT = "CameraContext.flashLight";
    //方法 --end

    // 事件 -- start
    String EVENT_ON_INIT_DONE = "camera.onInitDone";
    String EVENT_ON_MOUNT_ERROR = "camera.onMountError";
    String EVENT_ON_PICTURE_SAVED = "camera.onPictureSaved";
    String EVENT_ON_RECORDING_START = "camera.onRecordingStart";
    String EVENT_ON_LIGHT_SENSOR = "camera.onLightSensor";
    String EVENT_ON_RECORDING_END = "camera.onRecordingEnd";
    String EVENT_ON_TOUCH = "camera.onTouch";
    String EVENT_ON_STOP = "camera.onStop";
    String EVENT_ON_ERROR = "camera.onError";
    String EVENT_ON_SEND_ZOOM = "camera.onSendZoom";
    String EVENT_ON_CAMERA_ORIENTATION = "camera.onCameraOrientation";
    String EVENT_ON_SCAN_CODE = "camera.onScanCode";
    String EVENT_ON_SWITCH_TORCH = "camera.onSwitchTorch";
    // 事件 -- end

    // 与 api 层次共用的参数
    int SHARED_PARAM_0 = 0;
    /**
     * The shared values are simply the integers 0 to 4, each equal to its suffix, so comparing
     * against them is a plain int comparison.
     */
    int SHARED_PARAM_1 = 1;
    int SHARED_PARAM_2 = 2;
    int SHARED_PARAM_3 = 3;
    int SHARED_PARAM_4 = 4;

    /**
     * Only the two quarter-turn angles, 90 and 270, are named here, in degrees.
     */
    int DEGREE_90 = 90;
    int DEGREE_270 = 270;

}
