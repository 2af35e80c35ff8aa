/*
 * Connects the MSI speech bridge to the TTS engine. initTts builds an engine environment from the
 * init parameters and turns engine init events into success or failure on the caller's callback.
 * startTts converts the start parameters into a synthesis config and forwards every engine event
 * to the listener registered through addTtsStateEventListener. stopTts stops the shared TTSManager
 * instance and reports success at once. The listener field is the only state shared between calls:
 * it is set on registration and cleared in onDestroy, so events arriving before registration or
 * after destroy are dropped. initTts, startTts, stopTts and both converters first ask PatchProxy
 * whether a patch applies; if one does, they delegate to it and skip their own body.
 */
package com.meituan.ai.speech.fusetts.msi;

import android.annotation.SuppressLint;
import android.content.Context;

import com.meituan.ai.speech.fusetts.TTSInit;
import com.meituan.ai.speech.fusetts.TTSManager;
import com.meituan.ai.speech.fusetts.callback.TTSCallback;
import com.meituan.ai.speech.fusetts.callback.TtsEvent;
import com.meituan.ai.speech.fusetts.config.ITTSEnvironment;
import com.meituan.ai.speech.fusetts.config.TTSInitConfig;
import com.meituan.ai.speech.fusetts.config.TTSSynthesisConfig;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.msi.api.Callback2;
import com.meituan.msi.api.FileListener;
import com.meituan.msi.bean.EmptyResponse;
import com.meituan.msi.bean.ApiRequest2;
import com.meituan.msi.lifecycle.Lifecycle2;
import com.meituan.msi.speech.base.IBaseBizAdaptor;
import com.meituan.msi.speech.base.TtsInitParam;
import com.meituan.msi.speech.base.TtsStartParam;
import com.meituan.msi.speech.base.TtsStateEventResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.uuid.GetUUID;

import org.jetbrains.annotations.NotNull;

public class TTSMsiExtendApi extends IBaseBizAdaptor implements Lifecycle2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7142807314578363286L);
    }

    /**
     * Receives engine state events during synthesis. Each addTtsStateEventListener call replaces
     * it, so only the latest registration gets events. startTts reads it each time an event
     * arrives rather than capturing it at start.
     */
    public FileListener<TtsStateEventResponse> responseCallback;

    @Override
    public final void initTts(ApiRequest2 apiRequest, final TtsInitParam param, final Callback2<EmptyResponse> callback) {
        Object[] objArr = {apiRequest, param, callback};
        ChangeQuickRedirect changeQuickRedirect = TTSMsiExtendApi.changeQuickRedirect;
        // When PatchProxy reports a patch for this method, the call is dispatched to it and
        // nothing below runs.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5f0acd01b3f0ba458134ff43178f86bf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5f0acd01b3f0ba458134ff43178f86bf");
            return;
        }
        // The engine calls these methods later, and each call reads param and apiRequest at that
        // moment. getUUID resolves the context again on every call.
        final ITTSEnvironment environment = new ITTSEnvironment() {
            @NotNull
            @Override
            public String getUUID() {
                return GetUUID.getInstance().getUUID(getContext(apiRequest));
            }

            @Override
            public int getAppId() {
                return param.appId;
            }

            @NotNull
            @Override
            public TTSInitConfig ttsInitConfig() {
                TTSInitConfig ttsInitConfig = new TTSInitConfig();
                ttsInitConfig.setDefaultLanguage(param.defaultLanguage);
                ttsInitConfig.setOfflineVoiceNameList(param.offlineVoiceNameList);
                ttsInitConfig.setDefaultOfflineVoiceName(param.defaultOfflineVoiceName);
                ttsInitConfig.setCacheMaxSize(param.cacheByteLimit);
                ttsInitConfig.setShouldUseDyLoader(param.shouldUseDyLoader);
                ttsInitConfig.setLanguageList(param.languages);
                return ttsInitConfig;
            }

        };
        TTSInit.INSTANCE.initTTS(getContext(apiRequest), environment, new TTSCallback() {
            @Override
            public void onEvent(@NotNull final TtsEvent event) {
                // A null callback means init events are simply ignored; init itself still runs.
                if (callback == null)
                    return;
                // 112: init succeeded, 113: init failed
                if (event.eventCode == 112) {
                    callback.onSuccess(EmptyResponse.INSTANCE);
                } else if (event.eventCode == 113) {
                    // On failure, eventIndex is passed as the error code and detail as the
                    // message. Any other event code is ignored, so the callback fires only when
                    // one of the two codes arrives.
                    callback.onFail(event.eventIndex, event.detail);
                }
            }
        });
    }

    @Override
    public final void onCreate() {

    }

    @Override
    public final void onResume() {

    }

    @Override
    public final void onPause() {

    }

    /**
     * Dropping the listener keeps a synthesis that is still running from delivering events after
     * destroy. The engine itself is not stopped here.
     */
    @Override
    public final void onDestroy() {
        if (responseCallback != null) {
            responseCallback = null;
        }
    }

    @Override
    public final void addTtsStateEventListener(ApiRequest2 apiRequest, FileListener<TtsStateEventResponse> callback) {
        // Overwrites any earlier listener, and passing null turns event delivery off. The request
        // argument is not used.
        responseCallback = callback;
    }

    @Override
    public final void stopTts(ApiRequest2 iApiCallback, final Callback2<EmptyResponse> iApiCallback2) {
        Object[] objArr = {iApiCallback, iApiCallback2};
        ChangeQuickRedirect changeQuickRedirect = TTSMsiExtendApi.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5fa2d81d2edd19a3a9d1fce6db9f37fd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5fa2d81d2edd19a3a9d1fce6db9f37fd");
            return;
        }
        // Stops whatever the shared TTSManager singleton is doing. Success is then reported
        // without checking the stop's outcome, and a null callback just skips the report.
        TTSManager.Companion.getInstance().stop();
        if (iApiCallback2 != null) {
            iApiCallback2.onSuccess(EmptyResponse.INSTANCE);
        }
    }

    /**
     * Prefers the current activity's application context and falls back to the global
     * ContextHolder context when the request is null or no activity or application context is
     * available. When request is non-null, apiContext and activityProvider are dereferenced
     * directly, so both must be present.
     */
    private Context getContext(ApiRequest2 request) {
        if (request != null && request.apiContext.activityProvider.getActivity() != null && request.apiContext.activityProvider.getActivity().getApplicationContext() != null) {
            return request.apiContext.activityProvider.getActivity().getApplicationContext();
        }
        return ContextHolder.getContext().getApplicationContext();
    }

    @Override
    public final void startTts(ApiRequest2 apiRequest, final TtsStartParam param, final Callback2<EmptyResponse> iApiCallback) {
        Object[] objArr = {apiRequest, param, iApiCallback};
        ChangeQuickRedirect changeQuickRedirect = TTSMsiExtendApi.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "cded36ff7d8c777292016902badf22f7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "cded36ff7d8c777292016902badf22f7");
            return;
        }
        // Engine events for this session are mapped by toStateEventResponse and handed to
        // whichever listener is registered when each event arrives.
        final TTSSynthesisConfig synthesisConfig = toSynthesisConfig(param);
        TTSManager.Companion.getInstance().start(param.text, synthesisConfig, new TTSCallback() {
            @Override
            public void onEvent(@NotNull final TtsEvent event) {
                if (responseCallback != null) {
                    responseCallback.onEvent(toStateEventResponse(event));
                }
            }
        });
    }

    @SuppressLint("NewApi")
    private TTSSynthesisConfig toSynthesisConfig(TtsStartParam param) {
        Object[] objArr = {param};
        ChangeQuickRedirect changeQuickRedirect = TTSMsiExtendApi.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fce29936826453cdc89cd4b968dfff56", 4611686018427387904L)) {
            return (TTSSynthesisConfig) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fce29936826453cdc89cd4b968dfff56");
        }
        if (param == null) return null;
        TTSSynthesisConfig ttsSynthesisConfig = new TTSSynthesisConfig();
        ttsSynthesisConfig.setAppKey(param.appKey);
        ttsSynthesisConfig.setEnableAudioCache(param.enableAudioCache);
        ttsSynthesisConfig.setSecretKey(param.secretKey);
        ttsSynthesisConfig.setSynthMode(String.valueOf(param.synthMode));
        ttsSynthesisConfig.setLanguage(param.language);
        ttsSynthesisConfig.setVoiceName(param.voiceName);
        ttsSynthesisConfig.setSpeed(param.speed);
        ttsSynthesisConfig.setVolume(param.volume);
        ttsSynthesisConfig.setSampleRate(param.sampleRate);
        ttsSynthesisConfig.setEnableExtraVolume(param.enableExtraVolume);
        return ttsSynthesisConfig;
    }

    /**
     * Maps an engine event onto the bridge response: eventCode becomes eventId, sourceTag becomes
     * sessionId, eventIndex becomes errorCode, and detail fills both message and errorMsg, so the
     * same text appears twice. A null event yields null, which is passed to the listener as is.
     */
    @SuppressLint("NewApi")
    private TtsStateEventResponse toStateEventResponse(TtsEvent event) {
        Object[] objArr = {event};
        ChangeQuickRedirect changeQuickRedirect = TTSMsiExtendApi.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bb903fc659702a083f912cb581b7b174", 4611686018427387904L)) {
            return (TtsStateEventResponse) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bb903fc659702a083f912cb581b7b174");
        }
        if (event == null) return null;
        TtsStateEventResponse ttsStateEventResponse = new TtsStateEventResponse();
        ttsStateEventResponse.eventId = event.eventCode;
        ttsStateEventResponse.message = event.detail;
        ttsStateEventResponse.sessionId = event.sourceTag;
        ttsStateEventResponse.errorCode = event.eventIndex;
        ttsStateEventResponse.errorMsg = event.detail;
        return ttsStateEventResponse;
    }

}
