/*
 * Runs speech recognition through a lazily created singleton. Callers drive it with
 * setRecognizeState, which builds the recorder, SDK environment, configs, callback and vibrator on
 * first use. It then starts or stops listening, vibrates, notifies registered listeners and sends
 * a local broadcast. release tears the recorder down only once no listener remains, and clears the
 * init flag so the next state change rebuilds everything.
 */
package com.sankuai.wme.voice;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.meituan.ai.speech.base.environment.IAsrEnvironment;
import com.meituan.ai.speech.base.net.data.RecogResult;
import com.meituan.ai.speech.base.sdk.AsrConfig;
import com.meituan.ai.speech.base.sdk.RecogCallback;
import com.meituan.ai.speech.sdk.helper.AudioRecordHelper;
import com.meituan.ai.speech.sdk.record.RecordConfig;
import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class VoiceAssistant {
    public static final String TAG = "MTVoiceAssistant";
    public static VoiceAssistant instance;

    /**
     * Notified in registration order; a listener added twice is notified twice, and removeListener
     * drops one occurrence.
     */
    public ArrayList<VoiceListener> listeners = new ArrayList<VoiceListener>();

    static {
        Paladin.record(-5615473488289949021L);
    }

    /**
     * 注册回调
     *
     * @param listener 回调
     */
    public final void addListener(@NonNull VoiceListener listener) {
        listeners.add(listener);
    }

    /**
     * 移除回调
     *
     * @param listener 回调
     */
    public final void removeListener(@NonNull VoiceListener listener) {
        listeners.remove(listener);
    }

    /**
     * The outer check skips the lock once created; the inner check stops two threads that both saw
     * null from each creating an instance.
     */
    public static VoiceAssistant getInstance() {
        if (instance == null) {
            synchronized (VoiceAssistant.class){
                if(instance == null){
                    instance = new VoiceAssistant();
                }
            }
        }
        return instance;
    }

    public static final int STATE_START = 0;
    public static final int STATE_STOP = 1;
    public static final int STATE_IDLE = 2;
    public static final int STATE_PROCESSING = 3;
    public static final int STATE_END = 4;

    /** 初始化标志。 */
    public boolean initialized = false;

    public int recognizeState = STATE_STOP;

    /** audioRecord：提供录音机能力，录取音频 */
    public AudioRecordHelper audioRecordHelper;

    /** asrEnvironment：提供一些通用配置的能力，例如 account*/
    public static IAsrEnvironment asrEnvironment;

    /** 识别回调 */
    public RecogCallback recogCallback;

    /** recordConfig：录音机录取音频参数设置 */
    public RecordConfig recordConfig;

    /** asrConfig：asr 参数设置 */
    public AsrConfig asrConfig;

    public Vibrator vibrator;

    private int getRecognizeState() {
        return recognizeState;
    }

    /**
     * Initializes first so the vibrator and helper exist before the switch uses them. Every value,
     * including IDLE, PROCESSING and unknown codes, is stored and sent to listeners, but only
     * START, STOP and END broadcast.
     */
    public final void setRecognizeState(int recognizeState) {
        init(AppEnv.getAppContext());
        this.recognizeState = recognizeState;
        String action = null;
        switch (recognizeState) {
            case STATE_START:
                // Pattern {0, 200} with repeat -1 vibrates once for 200 ms after no delay, here
                // before listening starts.
                vibrator.vibrate(new long[]{0, 200}, -1);
                checkReadyAndStart();
                action = "com.sankuai.wme.record.voice.start";
                break;

            case STATE_STOP:
                // STOP halts the recorder before vibrating, while END only vibrates and leaves any
                // active session running.
                stopListeningIfActive();
                vibrator.vibrate(new long[]{0, 200}, -1);
                action = "com.sankuai.wme.record.voice.end";
                break;

            case STATE_END:
                vibrator.vibrate(new long[]{0, 200}, -1);
                action = "com.sankuai.wme.record.voice.end";
                break;

            case STATE_IDLE:
                break;

            case STATE_PROCESSING:
                break;

            default:
                break;
        }
        for (VoiceListener callback : listeners) {
            callback.onStateChanged(recognizeState);
        }
        if (!TextUtils.isEmpty(action)) {
            LocalBroadcastManager.getInstance(AppEnv.getApplication()).sendBroadcast(new Intent().setAction(action));
        }
    }

    /** 初始化 */
    private void init(Context context) {
        if (initialized) {
            return;
        }

        audioRecordHelper = new AudioRecordHelper();
        asrEnvironment = new VoiceAsrEnvironment();
        audioRecordHelper.init(AppEnv.getAppContext(), asrEnvironment);

        // 录取音频的配置
        recordConfig = new RecordConfig();
        recordConfig.setPrivacySceneToken(VoiceAsrEnvironment.privacySceneToken);

        // asr参数设置
        asrConfig = new AsrConfig();

        // 识别后回调
        recogCallback = new VoiceRecogCallback(this);

        // The vibrator comes from the passed context, while the helper above was initialized with
        // the application context.
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Set last, so an exception above leaves the next call to retry initialization.
        initialized = true;
    }

    /**
     * 开始录音
     */
    private void checkReadyAndStart() {
        // Returns silently when a dependency is missing or a session is already active, so a
        // repeated START does not call startListening again.
        if (!checkReady()) {
            return;
        }
        if (audioRecordHelper.isListening()) {
            return;
        }
        audioRecordHelper.startListening(AppEnv.getAppContext(), VoiceAsrEnvironment.appKey, asrConfig, recordConfig, recogCallback);
    }

    /**
     * 停止录音
     */
    private void stopListeningIfActive() {
        // A STOP without an active session only vibrates, notifies and broadcasts.
        if (!checkReady()) {
            return;
        }

        if (audioRecordHelper.isListening()) {
            audioRecordHelper.stopListening();
        }
    }

    private boolean checkReady() {
        // Logs only in debug mode and only for a missing helper; returns true only when all five
        // objects are non-null.
        if (audioRecordHelper == null) {
            if(AppEnv.isDebugMode()) {
                AppLogger.logError(TAG, "failed! ，plz check it init");
            }
        }
        return audioRecordHelper != null && asrEnvironment != null && recogCallback != null && recordConfig != null && asrConfig != null;
    }

    /**
     * 释放资源，仍有回调注册时不释放。
     *
     */
    public final void release() {
        // Returns early while any listener is registered, so every listener must be removed before
        // resources are freed.
        if(listeners != null && listeners.size() > 0){
            return;
        }
        // The static asrEnvironment is cleared along with the instance fields; vibrator and
        // listeners are kept.
        if (audioRecordHelper != null) {
            audioRecordHelper.destroy();
            audioRecordHelper = null;
            asrEnvironment = null;
            recogCallback = null;
            recordConfig = null;
            asrConfig = null;
        }
        // Reset even when the helper was already null, so the next setRecognizeState
        // reinitializes.
        initialized = false;
    }

}
