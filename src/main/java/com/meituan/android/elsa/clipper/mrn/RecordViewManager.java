/*
 * Connects a React Native recording component to a native camera recorder. Each method marked with
 * EdfuMRNFunction reads its arguments from the JS-side map and builds a config, model, effect or
 * music object. It then hands that object to the MRNElsaRecordView or to the ElsaRecordView it
 * holds. setConfig writes static ElsaGlobalConfig fields that every instance shares, and it
 * initialises the record view with the built config. startRecord reads the default video size from
 * that same global config. The music methods share the view's audioPlayer and its musicPrepared
 * flag, which clearMusic and release reset.
 */
package com.meituan.android.elsa.clipper.mrn;

import android.support.annotation.NonNull;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.ThemedReactContext;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.edfu.camerainterface.camera.CameraSize;
import com.meituan.android.elsa.clipper.ClipperEnvironment;
import com.meituan.android.elsa.clipper.config.ClipperConstants;
import com.meituan.android.elsa.clipper.core.view.ElsaRecordView;
import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.elsa.clipper.utils.FileUtils2;
import com.meituan.android.elsa.clipper.utils.ReactMapUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.bean.config.ElsaInitConfig;
import com.meituan.elsa.bean.effect.ElsaEffectInfo;
import com.meituan.elsa.bean.effect.ElsaModel;
import com.meituan.elsa.bean.record.RecordConfig2;

import java.io.File;

/**
 * The name given here is the name under which React Native registers this view manager.
 */
@ReactModule(name = "EdfuVideoRecordMRNView")
public class RecordViewManager extends EdfuBaseMRNViewManager<MRNElsaRecordView> {

    static {
        Paladin.record(-1014981277150494627L);
    }

    public RecordViewManager(Class<MRNElsaRecordView> viewManagerClass) {
        // The view class is passed straight through to the base manager.
        super(viewManagerClass);
    }

    @NonNull
    @Override
    public MRNElsaRecordView createViewInstance(@NonNull ThemedReactContext reactContext) {
        MRNElsaRecordView mrnRecordView = new MRNElsaRecordView(reactContext);
        mrnRecordView.setReactContext(reactContext);
        return mrnRecordView;
    }

    @Override
    public String[] getCallbackFunctions() {
        // A new array of callback names is built on each call.
        return new String[]{
                "onRecordComplete",
                "onRecordStarted", // 录制开始
                "onCameraReady",
                "onScreenBrightnessChanged"
        };
    }

    @EdfuMRNFunction
    public void startRecord(MRNElsaRecordView view, ReadableMap param) {
        boolean needAudio = ReactMapUtils.getBoolean(param, "needAudio"); // 是否需要音频录制
        float recordSpeed = (float) ReactMapUtils.getDouble(param, "recordSpeed"); // 录制速度
        String recordPath = ReactMapUtils.getString(param, "recordPath");
        // A speed of 0, for example when the JS side sends 0, is treated as normal speed 1.0.
        if (recordSpeed == 0) {
            recordSpeed = 1.0f;
        }
        // An empty recordPath falls back to "record.mp4". The name is resolved under this module's
        // external storage directory through CIPStorageCenter.
        String absolutePath = CIPStorageCenter.requestExternalFilePath(view.getContext(),
                ClipperConstants.MODULE_NAME, "".equals(recordPath) ? "record.mp4" : recordPath).getAbsolutePath();
        // The path is handed to the view before the file itself is created.
        view.recordView.setOutputFile(absolutePath);
        File outputFile = FileUtils2.createFile(absolutePath);
        // If the file cannot be created, recording is not started and the only trace is the error
        // log.
        if (outputFile == null) {
            ClipperLogger.logError("MRNElsaRecordView", "startRecord: fail to mkdir");
            return;
        }
        ClipperLogger.logInfo("MRNElsaRecordView", "startRecord: " + absolutePath + "  " + needAudio);
        // These global defaults are used when the camera reports no preview size.
        int videoWidth = ElsaGlobalConfig.videoWidth;
        int videoHeight = ElsaGlobalConfig.videoHeight;
        // the camera preview size is landscape, so its height becomes the video width
        CameraSize previewSize = view.recordView.getCameraController().getPreviewSize();
        // Example: a 1920x1080 preview gives a video 1080 wide and 1920 high.
        if (previewSize != null) {
            videoWidth = previewSize.height;
            videoHeight = previewSize.width;
        }
        RecordConfig2.RecordConfigBuilder builder = new RecordConfig2.RecordConfigBuilder();
        builder.audioEnabled = needAudio;
        builder.speed = recordSpeed;
        builder.height = videoHeight;
        builder.width = videoWidth;
        builder.outputFile = outputFile;
        view.recordView.startRecord(builder.build());
    }

    @EdfuMRNFunction
    public void setModel(MRNElsaRecordView view, ReadableMap param) {
        ElsaModel model = new ElsaModel();
        // The model is identified by its path and an integer type, both taken as sent.
        model.modelPath = ReactMapUtils.getString(param, "path");
        model.modelType = ReactMapUtils.getInt(param, "type");
        view.setModel(model);
    }

    @EdfuMRNFunction
    public void setFilter(MRNElsaRecordView view, ReadableMap param) {
        ElsaEffectInfo effectInfo = new ElsaEffectInfo();
        // Only the resource path is set, so the new effect carries no shaderId from this call.
        effectInfo.resourcePath = ReactMapUtils.getString(param, "path");
        view.addEffect(effectInfo);
    }

    @EdfuMRNFunction
    public void updateFilterParam(MRNElsaRecordView view, ReadableMap param) {
        // The target effect is matched by shaderId, and one named parameter ("key") gets the float
        // value.
        ElsaEffectInfo effectInfo = new ElsaEffectInfo();
        effectInfo.paramValue = (float) ReactMapUtils.getDouble(param, "value");
        effectInfo.shaderId = ReactMapUtils.getString(param, "shaderId");
        effectInfo.paramName = ReactMapUtils.getString(param, "key");
        view.updateEffect(effectInfo);
    }

    @EdfuMRNFunction
    public void deleteFilter(MRNElsaRecordView view, ReadableMap param) {
        ElsaEffectInfo effectInfo = new ElsaEffectInfo();
        // Only the shaderId is filled in, so removal is keyed on it alone.
        effectInfo.shaderId = ReactMapUtils.getString(param, "shaderId");
        view.removeEffect(effectInfo);
    }

    @EdfuMRNFunction
    public void setMusic(MRNElsaRecordView view, ReadableMap param) {
        ElsaEffectInfo soundInfo = new ElsaEffectInfo();
        soundInfo.resourcePath = ReactMapUtils.getString(param, "path");
        // Only the integer 1 turns looping on; any other value plays the music once.
        boolean isLoop = ReactMapUtils.getInt(param, "isLoop") == 1;
        view.setMusic(soundInfo, isLoop);
    }

    @EdfuMRNFunction
    public void startMusic(MRNElsaRecordView view) {
        ClipperLogger.logInfo("MRNElsaRecordView", " startMusic");
        // Music starts only when it is not already playing and the view has marked it prepared.
        // Otherwise the call does nothing beyond the log.
        if (view.audioPlayer.isPlaying()) {
            ClipperLogger.logWarning("MRNElsaRecordView", "startBackgroundMusic: music is playing,");
        } else if (view.musicPrepared) {
            view.audioPlayer.start();
        }
    }

    @EdfuMRNFunction
    public void stopMusic(MRNElsaRecordView view) {
        ClipperLogger.logInfo("MRNElsaRecordView", " stopMusic");
        // stop is called only while playing, so a stopped player is left untouched.
        if (view.audioPlayer.isPlaying()) {
            view.audioPlayer.stop();
        }
    }

    @EdfuMRNFunction
    public void pauseMusic(MRNElsaRecordView view) {
        ClipperLogger.logInfo("MRNElsaRecordView", " pauseMusic");
        // Unlike start and stop, pause and resume are called without checking the player state.
        view.audioPlayer.pause();
    }

    @EdfuMRNFunction
    public void resumeMusic(MRNElsaRecordView view) {
        ClipperLogger.logInfo("MRNElsaRecordView", " resumeMusic");
        view.audioPlayer.resume();
    }

    @EdfuMRNFunction
    public void seekMusic(MRNElsaRecordView view, Object param) {
        // The argument must be an array whose first element is a time in seconds. Any other type
        // is ignored.
        if(param instanceof ReadableArray){
            float time = (float) ((ReadableArray) param).getDouble(0);
            ClipperLogger.logInfo("MRNElsaRecordView", " seekMusic:" + time);
            // Seconds are converted to milliseconds, e.g. 2.5 becomes 2500.
            view.audioPlayer.seekTo((int) (time * 1000.0f));
        }
    }

    @EdfuMRNFunction
    public void setConfig(MRNElsaRecordView view, ReadableMap param) {
        // global
        ElsaGlobalConfig.appId = ReactMapUtils.getString(param, "appId");
        ElsaGlobalConfig.cameraPrivacyToken = ReactMapUtils.getString(param, "cameraPrivacyToken");
        ElsaGlobalConfig.audioPrivacyToken = ReactMapUtils.getString(param, "audioPrivacyToken");
        // Special config
        String businessId = ReactMapUtils.getString(param, "businessId");
        // 1 is the fallback passed for "camera" and becomes the camera facing.
        int cameraLens = ReactMapUtils.getInt(param, "camera", 1);
        if (param.hasKey("imageDisplayTime")) {
            // The value is sent in seconds and stored scaled by 1000, e.g. 3 becomes 3000. Without
            // the key, the earlier global value is kept.
            ElsaGlobalConfig.imageDisplayTime = ReactMapUtils.getInt(param, "imageDisplayTime") * 1000;
        }
        ElsaInitConfig.InitConfigBuilder builder = new ElsaInitConfig.InitConfigBuilder();
        // appId must be a decimal integer string. Otherwise Integer.valueOf throws
        // NumberFormatException and init is never reached.
        builder.appId = Integer.valueOf(ElsaGlobalConfig.appId);
        builder.businessId = businessId;
        builder.cameraToken = ElsaGlobalConfig.cameraPrivacyToken;
        builder.audioToken = ElsaGlobalConfig.audioPrivacyToken;
        builder.logLevel = ReactMapUtils.getInt(param, "elsaLog", 1);
        // Debug mode follows the offline environment flag rather than any map value.
        builder.isDebug = ClipperEnvironment.isOffline();
        builder.cameraFacing = cameraLens;
        // Camera quality is fixed here and not read from the map.
        builder.cameraQuality = 5;
        ElsaInitConfig config = builder.build();
        // The record view is initialised with the config built from this call's map.
        view.recordView.init(config);
    }

    @EdfuMRNFunction
    public void setPinchCameraZoomFactor(MRNElsaRecordView view, ReadableMap param) {
        float zoomValue = (float) ReactMapUtils.getDouble(param, "zoomFactor");
        // The zoom factor is passed on as sent, with no clamping here.
        view.setZoomRatio(zoomValue);
    }

    @EdfuMRNFunction
    public void setCameraFocusPoint(MRNElsaRecordView view, ReadableMap param) {
        float focusX = (float) ReactMapUtils.getDouble(param, "x");
        float focusY = (float) ReactMapUtils.getDouble(param, "y");
        // Focus coordinates are forwarded unchanged, and any mapping to camera space happens
        // inside the view.
        view.setFocusArea(focusX, focusY);
    }

    @EdfuMRNFunction
    public void startFlash(MRNElsaRecordView view, ReadableMap param) {
        int flashMode = ReactMapUtils.getInt(param, "flashMode");
        ElsaRecordView recordView = view.recordView;
        recordView.startFlash(flashMode);
    }

    @EdfuMRNFunction
    public void setCameraExposureBias(MRNElsaRecordView view, ReadableMap param) {
        // The exposure bias is read as an integer, so fractional values from JS are not kept.
        int exposureBias = ReactMapUtils.getInt(param, "exposureBias");
        view.setExposureValue(exposureBias);
    }

    @EdfuMRNFunction
    public void setScreenBrightness(MRNElsaRecordView view, ReadableMap param) {
        // The key is read as "brightNess", so the JS side must send that exact spelling.
        float screenBrightness = (float) ReactMapUtils.getDouble(param, "brightNess");
        view.setScreenBrightness(screenBrightness);
    }

    @EdfuMRNFunction
    public void getScreenBrightness(MRNElsaRecordView view) {
        // Nothing is returned to the caller. Any use of the value happens inside
        // MRNElsaRecordView.
        view.getScreenBrightness();
    }

    @EdfuMRNFunction
    public void startPreview(MRNElsaRecordView view) {
        view.recordView.startPreview();
    }

    @EdfuMRNFunction
    public void stopPreview(MRNElsaRecordView view) {
        view.recordView.stopPreview();
    }

    @EdfuMRNFunction
    public void switchCamera(MRNElsaRecordView view) {
        // Camera switching goes through the record view's camera controller, not through the view
        // wrapper.
        view.recordView.getCameraController().switchCamera();
    }

    @EdfuMRNFunction
    public void stopRecord(MRNElsaRecordView view) {
        view.recordView.stopRecord();
    }

    @EdfuMRNFunction
    public void clearMusic(MRNElsaRecordView view) {
        ClipperLogger.logInfo("MRNElsaRecordView", " clearMusic");
        // Clearing the flag keeps startMusic from starting the released player until musicPrepared
        // is set again.
        view.audioPlayer.release();
        view.musicPrepared = false;
    }

    @EdfuMRNFunction
    public void cancelRecord(MRNElsaRecordView view) {
        view.recordView.cancelRecord();
    }

    @EdfuMRNFunction
    public void release(MRNElsaRecordView view){
        // The record view is released first, whether or not a player exists.
        view.recordView.release();
        // release 时一起清除 music
        if (view.audioPlayer == null) {
            ClipperLogger.logWarning("MRNElsaRecordView", "releaseAudioPlayer: audio player is null.");
        } else {
            view.audioPlayer.release();
            view.musicPrepared = false;
        }
    }

}
