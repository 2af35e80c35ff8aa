/*
 * Runs one speech recognition session on behalf of a script-facing request: run() asks the shared
 * MsiASRSetting to start recording, starts SpeechRecognizer with its app key and session id, then
 * reads recorded data, reporting any thrown exception as error -1. Recognizer callbacks are
 * forwarded to the ApiRequest2: the final result goes to onSuccess, failures to onError, and
 * volume and partial text go out as "onASRTempResult" events. The public flags and asrConfig must
 * be set before run(). When stopWhenBackground is set, a single-thread scheduler polls every two
 * seconds and stops recognition once the app leaves the foreground; the overtime callback and the
 * poll itself both shut it down.
 */
package com.meituan.ai.speech.asr.msi;

import android.content.Context;

import com.meituan.ai.speech.base.net.data.RecogResult;
import com.meituan.ai.speech.base.sdk.AsrConfig;
import com.meituan.ai.speech.base.sdk.RecogCallback;
import com.meituan.ai.speech.base.utils.AppUtilsKt;
import com.meituan.ai.speech.sdk.SpeechRecognizer;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.bean.ApiRequest2;
import com.meituan.msi.dispather.EventDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public final class MsiAsrTask implements Runnable {

    /**
     * When a Robust patch installs a redirect here, each guarded method hands its call to
     * PatchProxy and returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Makes the recognizer's overtime-close callback stop recording and recognition.
     */
    public boolean closeOnOvertime;

    public boolean stopWhenBackground;

    /**
     * Enables forwarding of volume callbacks as code 2 temp events.
     */
    public boolean reportVoiceDb;

    /**
     * Passed to readRecordData, and makes success() attach the session's cached PCM audio.
     */
    public boolean attachAudioData;

    public Context context;

    /**
     * Passed to the recognizer and read on every partial result, so it must be non-null before
     * run().
     */
    public AsrConfig asrConfig;

    public ApiRequest2 callback;

    /**
     * Null whenever no background poll is running.
     */
    public ScheduledExecutorService stopCheckExecutor;

    static {
        Paladin.record(4409238672721968773L);
    }

    public MsiAsrTask(ApiRequest2 callback, Context context) {
        Object[] args = {callback, context};
        ChangeQuickRedirect redirect = MsiAsrTask.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b3fa6a9c0d1e852818af7b38dc4a73b6",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b3fa6a9c0d1e852818af7b38dc4a73b6");
            return;
        }
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            // If the shared setting refuses to start recording, the task ends without starting
            // recognition or reporting anything to the callback.
            if (!MsiASRSetting.instance.startRecord(callback)) {
                return;
            }
            SpeechRecognizer.instance.start(context, MsiASRSetting.instance.appKey, MsiASRSetting.instance.sessionId, asrConfig, new RecogCallback() {
                @Override
                public void start(String sessionId) {
                }

                @Override
                public void success(@NotNull String sessionId, @NotNull RecogResult recogResult) {
                    ASRRecognizeResult result = new ASRRecognizeResult();
                    // A null recogResult still produces an onSuccess call, carrying a result with
                    // unset fields.
                    if (recogResult != null) {
                        result.sessionId = recogResult.getSession_id();
                        result.text = recogResult.getText();
                        result.extendData = recogResult.getBiz_data();
                        if (attachAudioData) {
                            // The cache entry is removed right after it is read, so each session's
                            // audio is handed over once.
                            result.audioPCMData = MsiASRSetting.instance.getCacheRecordData(sessionId);
                            MsiASRSetting.instance.removeCacheRecordData(sessionId);
                        }
                    }

                    callback.onSuccess(result);
                }

                @Override
                public void onVoiceDBSize(double db) {
                    if (reportVoiceDb && callback != null) {
                        EventDispatcher eventDispatcher = callback.getEventDispatcher();

                        if (eventDispatcher != null) {
                            try {
                                ASRRecognizeTempResult tempResult = new ASRRecognizeTempResult();
                                // Volume events use code 2 and partial text uses code 3 under the
                                // same event name, so receivers tell them apart by code.
                                tempResult.code = 2;
                                tempResult.db = db;
                                eventDispatcher.dispatchEvent("default", "onASRTempResult", tempResult);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void failed(String sessionId, int code, String msg) {
                    callback.onError(code, msg);
                }

                @Override
                public void tempResult(@NotNull String sessionId, @NotNull RecogResult recogResult) {
                    // Partial text is forwarded only when isIgnoreTempResult() returns 0; any
                    // other value, such as 1, drops it.
                    if (asrConfig.isIgnoreTempResult() == 0 && callback != null) {
                        EventDispatcher eventDispatcher = callback.getEventDispatcher();

                        if (eventDispatcher != null) {
                            try {
                                ASRRecognizeTempResult tempResult = new ASRRecognizeTempResult();
                                tempResult.code = 3;
                                tempResult.resAudioId = recogResult.getSession_id();
                                tempResult.text = recogResult.getText();
                                tempResult.resIndex = recogResult.getRes_index();
                                eventDispatcher.dispatchEvent("default", "onASRTempResult", tempResult);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onOvertimeClose(String sessionId) {
                    if (closeOnOvertime) {
                        MsiASRSetting.instance.stopRecordAndAsr(callback);
                        // The poll exists only when stopWhenBackground started it, so shutdown is
                        // tied to that flag.
                        if (stopWhenBackground) {
                            shutdownStopExecutor();
                        }
                    }

                }
            });
            if (this.stopWhenBackground) {
                this.startStopCheck();
            }

            MsiASRSetting.instance.readRecordData(this.context, this.attachAudioData);
        } catch (Exception e) {
            // Covers exceptions from startRecord, start and readRecordData alike; the message may
            // be null.
            this.callback.onError(-1, e.getMessage());

        }

    }


    private void startStopCheck() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "24bf87157bf85383cfc837881ff5d97d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "24bf87157bf85383cfc837881ff5d97d");
            return;
        }
        // Any earlier poller is shut down first, so repeated calls leave a single executor
        // running.
        shutdownStopExecutor();
        this.stopCheckExecutor = Jarvis.newSingleThreadScheduledExecutor("SpeechAsr-knbRecogStop");
        // The first check runs after one second and each later one two seconds after the previous
        // finishes, e.g. at about 1s, 3s, 5s.
        this.stopCheckExecutor.scheduleWithFixedDelay(() -> checkStopCondition(), 1L, 2L, TimeUnit.SECONDS);
    }

    // Stops recognition once the app is in the background; the check ends when nothing is recording.
    private void checkStopCondition() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c06d8413b36791fc887b17e5d8a53fe6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "c06d8413b36791fc887b17e5d8a53fe6");
            return;
        }
        if (!stopWhenBackground) {
            return;
        }
        // When nothing is recording the poll just ends; while recording, it keeps going in the
        // foreground and stops recognition in the background.
        if (MsiASRSetting.instance.isRecording.get()) {
            if (AppUtilsKt.isAppForeground(context)) {
                return;
            }
            MsiASRSetting.instance.stopRecordAndAsr(callback);
        }
        shutdownStopExecutor();

    }

    private void shutdownStopExecutor() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "7407b7a7343c1fc07837ab895116443b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "7407b7a7343c1fc07837ab895116443b");
            return;
        }
        if (this.stopCheckExecutor != null) {
            // shutdownNow is also reached from inside the scheduled check itself, which ends the
            // poll after that run.
            this.stopCheckExecutor.shutdownNow();
        }

        // Clearing the field makes later calls do nothing.
        this.stopCheckExecutor = null;
    }

}
