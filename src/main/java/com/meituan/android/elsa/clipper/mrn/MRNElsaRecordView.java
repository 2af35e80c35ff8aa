/*
 * Hosts an ElsaRecordView inside a React Native view and turns bridge calls into camera, preview,
 * recording and effect operations on it. Recorder and camera callbacks go back to JavaScript as
 * events through sendEvent. A separate AudioPlayer handles background music: setMusic prepares a
 * track, the shared playerCallback marks it prepared and starts it, and the other music methods
 * pause, resume, seek, stop or release the same player. Window brightness and page closing both
 * act on the host Activity reached through reactContext4, which must first be set with
 * setReactContext. A PublishCenter callback registered at construction lets a
 * closeVideoCompositePage action finish that Activity.
 */
package com.meituan.android.elsa.clipper.mrn;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.edfu.camerainterface.camera.CameraSize;
import com.meituan.android.elsa.clipper.config.ClipperConstants;
import com.meituan.android.elsa.clipper.core.view.ElsaRecordView;
import com.meituan.android.elsa.clipper.player.AudioPlayer;
import com.meituan.android.elsa.clipper.player.MediaInfo;
import com.meituan.android.elsa.clipper.player.MediaPlayer2;
import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.elsa.clipper.utils.ClipperMiscUtils;
import com.meituan.android.elsa.clipper.utils.FileUtils2;
import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.bean.config.RenderOptions;
import com.meituan.elsa.bean.config.ElsaInitConfig;
import com.meituan.elsa.bean.effect.ElsaEffectInfo;
import com.meituan.elsa.bean.effect.ElsaModel;
import com.meituan.elsa.bean.record.RecordConfig2;
import com.meituan.elsa.intf.cameracontrol.CameraConfigListener;
import com.meituan.elsa.intf.recorder.RecorderListener;
import com.sankuai.titans.protocol.utils.PublishCenter;

import java.io.File;
import java.lang.ref.WeakReference;

import org.json.JSONObject;

@SuppressLint("ViewConstructor")
public class MRNElsaRecordView extends EdfuBaseMRNView {
    public static final String TAG = "MRNElsaRecordView";

    public final ElsaRecordView recordView;
    public MediaPlayer2<String, MediaInfo> audioPlayer;
    /**
     * True only between the player's onInfo callback and the next setMusic, clearMusic or release,
     * and startMusic checks it so an unprepared track is never started.
     */
    public boolean musicPrepared;
    /**
     * Used only to reach the current host Activity. The constructor does not set it, so it stays
     * null until setReactContext runs. It is volatile so a value written on one thread is seen on
     * others.
     */
    public volatile ReactContext reactContext4;

    static {
        Paladin.record(-2255108770781081032L);
    }

    public MRNElsaRecordView(ReactContext reactContext) {
        super(reactContext);
        ClipperLogger.logInfo(TAG, "MRNElsaRecordView");
        // The callback holds this view through a WeakReference, so the PublishCenter registration
        // alone does not keep the view reachable.
        PublishCenter.getInstance().registerCallback(new MRNElsaRecordView.CloseActionCallback(this));
        recordView = new ElsaRecordView(reactContext);
        this.addView(recordView);
        // Encoder events become JavaScript events: onFinish is sent as onRecordStarted, and
        // onFileSaved is sent as onRecordComplete with the saved path. Encoder errors are not
        // forwarded.
        recordView.setEncoderCallback(new RecorderListener() {
            @Override
            public void onFinish() {
                ClipperLogger.logInfo(TAG, "onEncoderStart");
                WritableMap writableMap = Arguments.createMap();
                sendEvent("onRecordStarted",writableMap);
            }

            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onFileSaved(String s) {
                WritableMap writableMap = Arguments.createMap();
                writableMap.putString("path", s);
                sendEvent("onRecordComplete", writableMap);
            }
        });
        // Each camera configuration change is sent as an onCameraReady event, with the map's keys
        // filled from the RenderOptions fields as written below.
        recordView.setCameraCallback(new CameraConfigListener() {
            @Override
            public void onConfigChanged(RenderOptions capability) {
                WritableMap writableMap = Arguments.createMap();
                writableMap.putBoolean("isZoomSupport", capability.enableFaceDetect);
                writableMap.putBoolean("isFlashSupport", capability.enableBeauty);
                writableMap.putBoolean("isExposureSupport", capability.enableStabilize);
                writableMap.putDouble("minZoom", capability.smoothLevel);
                writableMap.putDouble("maxZoom", capability.scale);
                writableMap.putInt("minExposure", capability.mode);
                writableMap.putInt("maxExposure", capability.quality);
                sendEvent("onCameraReady", writableMap);
            }
        });
        // playerCallback is an instance field initializer, which runs right after super returns
        // and before this body, so it is already non-null when it is handed to the player here.
        initAudioPlayer();
    }

    public void setReactContext(ReactContext reactContext) {
        this.reactContext4 = reactContext;
    }


    private void initRecorder(ElsaInitConfig initConfig) {
        recordView.init(initConfig);
    }

    private void release() {
        recordView.release();
        releaseAudioPlayer();
    }

    private void startPreview() {
        recordView.startPreview();
    }

    private void stopPreview() {
        recordView.stopPreview();
    }

    /**
     * An empty outputFileName falls back to record.mp4 under this library's external storage
     * directory. The path is set on the record view before the file is created, and if creation
     * fails the method logs and returns without starting a recording.
     */
    private void startRecord(boolean muteAudio, float videoSpeed, String outputFileName) {
        String outPath = CIPStorageCenter.requestExternalFilePath(getContext(), ClipperConstants.MODULE_NAME,
                !"".equals(outputFileName) ? outputFileName : "record.mp4").getAbsolutePath();
        recordView.setOutputFile(outPath);

        File file = FileUtils2.createFile(outPath);
        if (file == null) {
            ClipperLogger.logError(TAG, "startRecord: fail to mkdir");
            return;
        }
        ClipperLogger.logInfo(TAG, "startRecord: " + outPath + "  " + muteAudio);
        int width = RecordConfig2.HIGH_HEIGHT;
        int height = RecordConfig2.HIGH_WIDTH;
        CameraSize cameraSize = recordView.getCameraController().getPreviewSize();
        // For example, a preview reported as 1920 wide by 1080 high records at 1080 wide by 1920
        // high. Without a preview size, the RecordConfig2 high-quality constants are used, crossed
        // the same way.
        if (cameraSize != null) {
            // The preview's width and height are swapped for the recorded video.
            width = cameraSize.height;
            height = cameraSize.width;
        }
        RecordConfig2.RecordConfigBuilder configBuilder = new RecordConfig2.RecordConfigBuilder();
        configBuilder.audioEnabled = !muteAudio;
        configBuilder.speed = videoSpeed;
        configBuilder.height = height;
        configBuilder.width = width;
        configBuilder.outputFile = file;
        recordView.startRecord(configBuilder.build());
    }

    private void pauseRecord() {
        recordView.pauseRecord();
    }

    private void resumeRecord() {
        recordView.resumeRecord();
    }

    private void stopRecord() {
        recordView.stopRecord();
    }

    /**
     * Any failure, including a null reactContext4 or no current Activity, is caught and only
     * printed.
     */
    private void finishActivity() {
        try {
            reactContext4.getCurrentActivity().finish();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setModel(ElsaModel model) {
        recordView.setModel(model);
    }

    void addEffect(ElsaEffectInfo effectInfo) {
        recordView.recorder.addEffect(effectInfo);
    }

    void removeEffect(ElsaEffectInfo effectInfo) {
        recordView.recorder.removeEffect(effectInfo);
    }

    void updateEffect(ElsaEffectInfo effectInfo) {
        recordView.setEffect(effectInfo);
    }

    public void setZoomRatio(float zoomRatio) {
        recordView.setZoomRatio(zoomRatio);
    }

    /**
     * Coordinates arrive in dp from JavaScript and are converted to pixels before they reach the
     * camera.
     */
    public void setFocusArea(float x, float y) {
        float xp = ClipperMiscUtils.dpToPx(getResources(), x);
        float yp = ClipperMiscUtils.dpToPx(getResources(), y);
        recordView.setFocusArea(xp, yp);
    }

    private void startFlash(int mode) {
        recordView.startFlash(mode);
    }

    public void setExposureValue(int value) {
        recordView.setExposureValue(value);
    }

    /**
     * Does nothing without a context, an Activity or a window. Values above 1 are clamped to 1 and
     * any negative value becomes -1, which WindowManager treats as no override: 1.5 gives 1.0, 0.4
     * stays 0.4, and -0.2 gives -1.0.
     */
    public void setScreenBrightness(float brightness) {
        if (reactContext4 != null && reactContext4.getCurrentActivity() != null) {
            Activity currentActivity = reactContext4.getCurrentActivity();
            brightness = Math.min(1.0F, brightness);
            brightness = brightness < 0.0F ? -1.0F : brightness;
            Window window = currentActivity.getWindow();
            if (null == window) {
                return;
            }

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.screenBrightness = brightness;
            window.setAttributes(lp);
        }
    }


    /**
     * Returns nothing directly. The current window brightness is reported through an
     * onScreenBrightnessChanged event under the key brightNess, and it may be negative when the
     * window sets no override.
     */
    public void getScreenBrightness() {
        if (reactContext4 != null && reactContext4.getCurrentActivity() != null) {
            Activity currentActivity = reactContext4.getCurrentActivity();
            Window window = currentActivity.getWindow();
            if (null == window) {
                return;
            }

            WindowManager.LayoutParams lp = window.getAttributes();
            WritableMap writableMap = Arguments.createMap();
            writableMap.putDouble("brightNess", lp.screenBrightness);
            sendEvent("onScreenBrightnessChanged", writableMap);
        }
    }

    private void initAudioPlayer() {
        audioPlayer = new AudioPlayer();
        audioPlayer.setListener(playerCallback);
    }

    /**
     * Once a track is prepared, the flag is set and playback starts at once, so setMusic alone
     * leads to playing music. Player errors are only logged.
     */
    public final MediaPlayer2.PlayerListener<MediaInfo> playerCallback = new MediaPlayer2.PlayerListener<MediaInfo>() {

        @Override
        public void onInfo(MediaInfo mediaInfo) {
            musicPrepared = true;
            audioPlayer.start();
            ClipperLogger.logInfo(TAG, ("AudioPlayer onPlayerPrepared"));
        }

        @Override
        public void onError(Throwable throwable) {
            ClipperLogger.logError(TAG, throwable.getMessage());
        }
    };

    /**
     * audioPlayer is not cleared after release, so later music calls still reach the same
     * instance.
     */
    private void releaseAudioPlayer() {
        if (audioPlayer == null) {
            ClipperLogger.logWarning(TAG, "releaseAudioPlayer: audio player is null.");
            return;
        }
        audioPlayer.release();
        musicPrepared = false;
    }

    /**
     * effectInfo must not be null. musicPrepared is cleared first so startMusic cannot start the
     * old track while the new one is being prepared.
     */
    public void setMusic(ElsaEffectInfo effectInfo, boolean looping) {
        ClipperLogger.logInfo(TAG, " setMusic: " + effectInfo.resourcePath);
        musicPrepared = false;
        audioPlayer.setLooping(looping);
        audioPlayer.prepare(effectInfo.resourcePath);

    }

    private void clearMusic() {
        ClipperLogger.logInfo(TAG, " clearMusic");
        audioPlayer.release();
        musicPrepared = false;
    }

    /**
     * Does nothing if music is already playing or if the track has not yet reported prepared.
     */
    private void startMusic() {
        ClipperLogger.logInfo(TAG, " startMusic");
        if (audioPlayer.isPlaying()) {
            ClipperLogger.logWarning(TAG, "startBackgroundMusic: music is playing,");
           return;
        }
        if (musicPrepared) {
            audioPlayer.start();
        }
    }

    private void stopMusic() {
        ClipperLogger.logInfo(TAG, " stopMusic");
        if (audioPlayer.isPlaying()) {
            audioPlayer.stop();
        }
    }

    private void pauseMusic() {
        ClipperLogger.logInfo(TAG, " pauseMusic");
        audioPlayer.pause();
    }

    private void resumeMusic() {
        ClipperLogger.logInfo(TAG, " resumeMusic");
        audioPlayer.resume();
    }

    /**
     * The position is scaled by 1000 and truncated to an int before seeking, so 2.75 becomes 2750.
     */
    private void seekMusic(float position) {
          ClipperLogger.logInfo(TAG, " seekMusic:" + position);
          audioPlayer.seekTo((int) (position* 1000));
    }

    /**
     * Static so the close callback can use it with the view recovered from its weak reference.
     * Like finishActivity, it catches and prints any failure, including a null reactContext4.
     */
    public static void finishHostActivity(MRNElsaRecordView view) {
        try {
            view.reactContext4.getCurrentActivity().finish();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishes the host Activity only for the closeVideoCompositePage action, and only while the
     * view is still reachable. It ignores all other actions.
     */
    static final class CloseActionCallback implements PublishCenter.ReceivedActionCallback {
        public WeakReference<MRNElsaRecordView> viewRef;

        public CloseActionCallback(MRNElsaRecordView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public final void onReceivedAction(String action, JSONObject data) {
            MRNElsaRecordView view = this.viewRef.get();
            if (view != null && "closeVideoCompositePage".equals(action)) {
                MRNElsaRecordView.finishHostActivity(view);
                ClipperLogger.logInfo(TAG, "onReceivedAction closepage");
            }

        }
    }

}
