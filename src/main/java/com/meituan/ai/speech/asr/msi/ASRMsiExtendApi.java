/*
 * Exposes speech recognition as three bridge calls, asrInit, asrStartRecognize and
 * asrEndRecognize, each registered under a default and a speech scope. The default-scope methods
 * forward to the speech-scope ones. Init validates the keys, builds and registers a
 * SpeechRecognizer, and sets the shared init flag. Start validates its input, records session
 * state in MsiASRSetting.instance and launches a background recognition task, and end asks that
 * singleton to stop. Calls share state only through MsiASRSetting.instance, so init must succeed
 * before start.
 */
package com.meituan.ai.speech.asr.msi;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.ai.speech.base.net.base.SpeechStatusCode;
import com.meituan.ai.speech.base.privacy.PrivacySceneUtils;
import com.meituan.ai.speech.base.sdk.AsrConfig;
import com.meituan.ai.speech.base.utils.AppUtilsKt;
import com.meituan.ai.speech.sdk.SpeechRecognizer;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiCustomApi;
import com.meituan.msi.bean.ApiRequest2;
import com.meituan.msi.bean.EmptyResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

@Keep
public class ASRMsiExtendApi implements IMsiCustomApi {
    /**
     * Checked at the top of each method: when PatchProxy reports support for the call,
     * accessDispatch handles it and the rest of the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6080093658403485890L);
    }

    /**
     * Default-scope alias of asrInit. Because it forwards after its own patch check, the
     * speech-scope method runs a second patch check.
     */
    @MsiApiMethod(name = "asrInit", onUiThread = true, scope = "default", request = ASRInitParam.class)
    public void msiDefaultASRInit(final ASRInitParam param, ApiRequest2 request) {
        Object[] args = {param, request};
        ChangeQuickRedirect redirect = ASRMsiExtendApi.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b00d0bf957eb5cce0cfd64360a061de6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b00d0bf957eb5cce0cfd64360a061de6");
            return;
        }
        msiASRInit(param, request);
    }

    /**
     * Default-scope alias of asrStartRecognize, passing param and request through unchanged.
     */
    @MsiApiMethod(name = "asrStartRecognize", onUiThread = true, scope = "default", request = ASRStartParam.class, response = ASRRecognizeResult.class)
    public void msiDefaultASRStartRecognize(final ASRStartParam param, final ApiRequest2 request) {
        Object[] args = {param, request};
        ChangeQuickRedirect redirect = ASRMsiExtendApi.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9cc968a3008bd1b8bbfa44cf4da69f58",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "9cc968a3008bd1b8bbfa44cf4da69f58");
            return;
        }
        msiASRStartRecognize(param, request);
    }

    @MsiApiMethod(name = "asrEndRecognize", onUiThread = true, scope = "default")
    public void msiDefaultASRStopRecognize(ApiRequest2 request) {
        Object[] args = {request};
        ChangeQuickRedirect redirect = ASRMsiExtendApi.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "74cb5b4590f0005489bab06b2d7aad15",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "74cb5b4590f0005489bab06b2d7aad15");
            return;
        }
        msiASRStopRecognize(request);
    }

    /**
     * Returns the host activity's application context. A null request yields null with no
     * callback. A missing activity or application context reports error 500 before returning null,
     * so callers can simply return on null.
     */
    private Context getContext(ApiRequest2 request) {
        Object[] args = {request};
        ChangeQuickRedirect redirect = ASRMsiExtendApi.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b71212ed40b96b8f17b77d7521ec26ce",
                4611686018427387904L)) {
            return (Context) PatchProxy.accessDispatch(args, this, redirect, false,
                    "b71212ed40b96b8f17b77d7521ec26ce");
        }
        if (request == null || request.pageContext.host.getActivity() == null || request.pageContext.host.getActivity().getApplicationContext() == null) {
            if (request != null) {
                request.onError(500, "activity is null");
            }
            return null;
        } else {
            return request.pageContext.host.getActivity().getApplicationContext();
        }
    }

    @MsiApiMethod(name = "asrInit", onUiThread = true, scope = "speech", request = ASRInitParam.class)
    public void msiASRInit(final ASRInitParam param, ApiRequest2 request) {
        Object[] args = {param, request};
        ChangeQuickRedirect redirect = ASRMsiExtendApi.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "02054960f275fc005d2b49ebad9570a6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "02054960f275fc005d2b49ebad9570a6");
            return;
        }
        // Checks stop at the first failure: a null param, then an empty appKey or secretKey (both
        // -100), then a missing context (500, sent by getContext).
        if (param == null) {
            request.onError(-100, "初始化参数为null");
            return;
        }
        String appKey = param.appKey;
        String secretKey = param.secretKey;
        String uuid = param.uuid;
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(secretKey)) {
            request.onError(-100, "必须参数缺失");
            return;
        }
        if (getContext(request) == null) {
            return;
        }
        // Builds the recognizer with the caller's uuid and catAppId, adds the key pair as auth
        // parameters, then registers with uuid and appKey. Success is reported before the init
        // flag is set, and start requests return -101 until that flag is true.
        SpeechRecognizer.Builder builder = new SpeechRecognizer.Builder();
        SpeechRecognizer instance = builder.setUUID(param.uuid).setCatAppId(param.catAppId).build(getContext(request));
        instance.appendAuthParams(appKey, secretKey);
        instance.register(getContext(request), uuid, appKey);
        request.onSuccess(EmptyResponse.INSTANCE);
        MsiASRSetting.instance.init = true;
    }

    @MsiApiMethod(name = "asrStartRecognize", onUiThread = true, scope = "speech", request = ASRStartParam.class, response = ASRRecognizeResult.class)
    public void msiASRStartRecognize(final ASRStartParam param, final ApiRequest2 request) {
        Object[] args = {param, request};
        ChangeQuickRedirect redirect = ASRMsiExtendApi.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e8cdb40efcdfbac5407ea1eeb769420d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e8cdb40efcdfbac5407ea1eeb769420d");
            return;
        }
        if (param == null) {
            request.onError(-100, "初始化参数为null");
            return;
        } else {
            // The session id is replaced before the parameter checks, so even a start rejected below
            // starts a new id. Audio cached under the old id stays under the old key.
            Context context = getContext(request);
            if (context == null) {
                return;
            }
            // Example: if getUuid returns abc and the clock reads 1234 ms, the id becomes
            // android_asr_session_abc_1234.
            MsiASRSetting.instance.sessionId = "android_asr_session_" + AppUtilsKt.getUuid(context) + "_" + System.currentTimeMillis();
        }
        String appKey = param.appKey;
        String privacySceneToken = param.privacySceneToken;
        // These are stored before validation, so a rejected start still replaces the privacy token
        // that startRecord later uses.
        MsiASRSetting.instance.appKey = appKey;
        MsiASRSetting.instance.privacySceneToken = privacySceneToken;
        if (!MsiASRSetting.instance.init) {
            request.onError(-101, "Failed!没有初始化直接开始识别");
            return;
        }
        if (TextUtils.isEmpty(appKey)) {
            request.onError(-100, "必须参数缺失: appKey is null");
            return;
        }
        if (TextUtils.isEmpty(privacySceneToken)) {
            request.onError(-100, "必须参数缺失: privacySceneToken is null");
            return;
        }

        // Any code of zero or below counts as missing permission and is added to the message. For
        // example, -1 yields the NO_RECORD_PERMISSION code with text ending in code=-1.
        int permissionCode = PrivacySceneUtils.INSTANCE.checkRecordPermission(getContext(request),privacySceneToken);
        if (permissionCode <= 0) {
            request.onError(SpeechStatusCode.NO_RECORD_PERMISSION.getCode(), "Failed!没有语音权限!code=" + permissionCode);
            return;
        }

        ASRStartRecognizeParam asrParams = param.asrParams;
        // A missing asrParams uses the class defaults: one result, 60000 ms maximum recording,
        // punctuation 0, and 0 or false elsewhere.
        if (asrParams == null) {
            asrParams = new ASRStartRecognizeParam();
        }

        int scene = asrParams.scene;
        boolean ignoreTempResult = asrParams.ignoreTempResult;
        int punctuation = asrParams.needPunctuation;
        int asrModel = asrParams.asrModel;
        int asrSubModelId = asrParams.asrSubModelId;
        int recordSoundMaxSize = asrParams.recordSoundMaxSize;
        int nbestCount = asrParams.nbestCount;
        boolean supportVAD = asrParams.supportVAD;
        boolean supportCodec = asrParams.supportCodec;
        boolean shouldAutoStopAfterOvertime = asrParams.shouldAutoStopAfterOvertime;
        boolean backgroundAutoStop = asrParams.backgroundAutoStop;
        String extendData = asrParams.extendData;

        // The range is 1 to 10 inclusive. The default of 1 and a value of 10 pass, while 0 and 11
        // return -100.
        if (nbestCount < 1 || nbestCount > 10) {
            request.onError(-100, "nbest_count设置错误，值域(0,10]");
            return;
        }

        MsiASRSetting setting = MsiASRSetting.instance;
        // Only one recognition runs at a time: when isRecording is already set, this call starts
        // no task and sends no callback. The flag is set before the thread starts because
        // startRecord requires it true and readRecordData loops while it stays true.
        if (!setting.isRecording.get()) {
            setting.isRecording.set(true);
            MsiAsrTask msiTask = new MsiAsrTask(request, getContext(request));
            msiTask.closeOnOvertime = shouldAutoStopAfterOvertime;
            msiTask.stopWhenBackground = backgroundAutoStop;
            msiTask.reportVoiceDb = asrParams.needDBCallback;
            msiTask.attachAudioData = asrParams.isNeedCacheAudio;
            AsrConfig asrConfig = new AsrConfig();
            asrConfig.setAsrModel(asrModel);
            asrConfig.setAsrSubModelId(asrSubModelId);
            // The boolean is sent as 1 for true and 0 for false.
            asrConfig.setIgnoreTempResult(ignoreTempResult ? 1 : 0);
            asrConfig.setNeedPunctuation(punctuation);
            // The value is in milliseconds, matching its default of 60 * 1000.
            asrConfig.setRecordSoundMaxTime(recordSoundMaxSize);
            asrConfig.setBizData(extendData);
            asrConfig.setResultCount(nbestCount);
            asrConfig.setSupportVad16(supportVAD);
            asrConfig.setSupportCodec(supportCodec);
            asrConfig.setScene(scene);
            msiTask.asrConfig = asrConfig;
            // Runs the task on a new thread named SpeechAsr-MsiRecognize. This method sends no
            // success callback of its own.
            Jarvis.newThread("SpeechAsr-MsiRecognize", msiTask).start();
        }
    }

    @MsiApiMethod(name = "asrEndRecognize", onUiThread = true, scope = "speech")
    public void msiASRStopRecognize(ApiRequest2 request) {
        Object[] args = {request};
        ChangeQuickRedirect redirect = ASRMsiExtendApi.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "d4e6bb36fb59eebc7af0f952f80892a6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "d4e6bb36fb59eebc7af0f952f80892a6");
            return;
        }
        // Stopping is left to the singleton, which does nothing when no recording is active.
        MsiASRSetting.instance.stopRecordAndAsr(request);
    }
}
