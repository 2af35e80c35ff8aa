/*
 * Handles the JS bridge's TTS init call. It reads the keys and the audio source from the call's
 * JSON arguments, reports the attempt, and then either answers error -100 when a key is missing or
 * initializes KnbTtsHelper and answers success. The pause, play, resume and stop handlers answer
 * -102 while KnbTtsHelper.isInitialized() is false.
 */
package com.meituan.ai.speech.tts.knb;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.meituan.ai.speech.tts.log.TtsEventReporter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class JsTTSInitHandler extends BaseJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2401206741913088237L);
    }

    @Override
    public void exec() {
        String appKey = jsBean().argsJson.optString("app_key");
        String secretKey = jsBean().argsJson.optString("secret_key");
        jsBean().argsJson.optString("uuid");
        jsBean().argsJson.optInt("cat_app_id", -1);
        // optInt yields -1 when audio_source is absent or not a number, and that -1 is passed on
        // to init unchanged.
        int audioSource = jsBean().argsJson.optInt("audio_source", -1);
        // Reported before validation, so attempts with missing keys are logged too.
        TtsEventReporter.initKnb(appKey, secretKey);
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(secretKey)) {
            KnbTtsHelper.callbackError(this, -100, "必须参数缺失");
        } else {
            KnbTtsHelper.init(jsHost().getContext().getApplicationContext(), appKey, secretKey, audioSource);
            KnbTtsHelper.callbackSuccess(this, "init success");
        }
    }

    @Override
    public String getSignature() {
        return "b94FhpsBtzpyTl+/qoUiQfmXNhC6zHicfiAojKHUlPMWcUuG8ZKEjRRHMTQZo2mCN8nQwiEpzDQIN8MAL8o+IA==";
    }
}
