/*
 * Wraps a speech-recognition record helper in one shared manager. init() builds the helper, its
 * environment, the record and recognition configs and a single callback, and startListening and
 * stopListening do nothing until that has run. The callback logs each recognizer event and
 * forwards partial text, final text, overtime and errors to the listener field. When the listener
 * is null, events are only logged. All state lives in instance fields shared by every caller, so
 * init must run before any listening call.
 */
package com.sankuai.wme.voice_new;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;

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

public class AsrManager {
    public static final String TAG = "ClawVoiceAsr";
    static {
        Paladin.record(3213955096667848560L);
    }

    /**
     * Receives the events relayed by the callback built in init. Each method is called only if the
     * listener field is non-null at the moment of that event.
     */
    public interface AsrListener {
        void onTempResult(String partialText);

        void onResult(String result);

        void onOvertime();

        void onError(int code, String message);
    }

    public static AsrManager instance;

    public AudioRecordHelper recordHelper;
    public IAsrEnvironment environment;
    public RecordConfig recordConfig;
    public AsrConfig asrConfig;
    public RecogCallback callback;
    /**
     * Set only at the end of init and cleared by release. init returns early while it is true, so
     * repeated init calls keep the first helper and callback.
     */
    public boolean initialized = false;

    /**
     * The callback reads this field at each event, so a listener replaced during a session
     * receives the rest of that session's events.
     */
    @Nullable
    public AsrListener listener;

    /**
     * Creates the manager on first use and returns the same one afterwards. The null check is
     * repeated inside the class lock so that a thread which waited for the lock does not create a
     * second object.
     */
    public static AsrManager getInstance() {
        if (instance == null) {
            synchronized (AsrManager.class) {
                if (instance == null) {
                    instance = new AsrManager();
                }
            }
        }
        return instance;
    }


    private void setListener(@Nullable AsrListener listener) {
        this.listener = listener;
    }

    /**
     * No permission check is made here, so the caller is left to have audio recording granted
     * before calling.
     */
    @SuppressLint("MissingPermission")
    public final void startListening() {
        // Before init, or after release has nulled the helper, the call is logged as an error and
        // ignored.
        if (isUnavailable()) {
            AppLogger.logError(TAG,
                    "startListening skip: not available hasInit=" + initialized, new Object[0]);
            return ;
        }
        // A call made while a session is running stops that session and returns. Two quick calls
        // therefore end with nothing recording.
        if (recordHelper.isListening()) {
            AppLogger.logDebug(TAG, "startListening skip: already listening");
            recordHelper.stopListening();
            return;
        }
        AppLogger.logDebug(TAG, "startListening");
        // Results do not come back from this call; they arrive later through the callback built in
        // init.
        recordHelper.startListening(AppEnv.getAppContext(), VoiceAsrEnvironment.APP_KEY, asrConfig, recordConfig, callback);
    }

    public final void stopListening() {
        if (isUnavailable()) {
            AppLogger.logDebug(TAG, "stopListening skip: not available hasInit=" + initialized);
            return;
        }
        // The helper is stopped only when a session is running, so extra calls do nothing.
        if (recordHelper.isListening()) {
            AppLogger.logDebug(TAG, "stopListening");
            recordHelper.stopListening();
        }
    }

    /**
     * The helper is initialised with the environment before any session can start. initialized is
     * set last, so isUnavailable stays true until every field has been assigned.
     */
    public final void init() {
        if (initialized) {
            return;
        }
        recordHelper = new AudioRecordHelper();
        environment = new VoiceAsrEnvironment();
        recordHelper.init(AppEnv.getAppContext(), environment);
        recordConfig = new RecordConfig();
        recordConfig.setPrivacySceneToken(VoiceAsrEnvironment.PRIVACY_SCENE_TOKEN);
        asrConfig = new AsrConfig();
        asrConfig.setNeedPunctuation(1);
        asrConfig.setNormalizeText(1);
        callback = new RecogCallback() {
            @Override
            public void onVoiceDBSize(double voiceDBSize) {
            }

            @Override
            public void start(@NotNull String session) {
                AppLogger.logDebug(TAG, "[sdk] start session=" + session);
            }

            @Override
            public void onOvertimeClose(@NotNull String sessionId) {
                AppLogger.logDebug(TAG, "[sdk] onOvertimeClose session=" + sessionId);
                // The listener is checked again at each event because release can null it between
                // events.
                if (listener != null) {
                    listener.onOvertime();
                }
            }

            @Override
            public void tempResult(@Nullable String sessionId, @NotNull RecogResult recogResult) {
                String text = recogResult.getText();
                // The length is logged as 0 when the recognizer returns null text. That text is
                // still passed on to the listener, possibly null.
                AppLogger.logDebug(TAG, "[sdk] tempResult session=" + sessionId + " len=" + (text == null ? 0 : text.length()) + " text=" + text);
                if (listener != null) {
                    listener.onTempResult(text);
                }
            }

            @Override
            public void success(@Nullable String sessionId, @NotNull RecogResult recogResult) {
                String text = recogResult.getText();
                AppLogger.logDebug(TAG, "[sdk] success session=" + sessionId + " len=" + (text == null ? 0 : text.length()) + " text=" + text);
                if (listener != null) {
                    listener.onResult(text);
                }
            }

            @Override
            public void failed(@Nullable String sessionId, int errNo, @NotNull String s1) {
                AppLogger.logError(TAG,
                        "[sdk] failed session=" + sessionId + " code=" + errNo + " msg=" + s1,
                        new Object[0]);
                if (listener != null) {
                    listener.onError(errNo, s1);
                }
            }
        };
        initialized = true;
    }

    /**
     * Returns false after release instead of failing on the nulled helper.
     */
    private boolean isRecording() {
        return recordHelper != null && recordHelper.isListening();
    }

    /**
     * True only between init and release. Unlike isUnavailable, it does not check the environment.
     */
    public final boolean isReady() {
        return initialized && recordHelper != null;
    }

    /**
     * Destroys the helper and drops every config, the callback and the listener. Clearing
     * initialized lets a later init rebuild everything from scratch.
     */
    private void release() {
        if (recordHelper != null) {
            recordHelper.destroy();
            recordHelper = null;
            environment = null;
            callback = null;
            recordConfig = null;
            asrConfig = null;
        }
        listener = null;
        initialized = false;
    }

    private boolean isUnavailable() {
        return !initialized || recordHelper == null || environment == null;
    }

}
