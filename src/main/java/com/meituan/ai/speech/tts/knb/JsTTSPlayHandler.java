/*
 * Handles the JS bridge's TTS play call. It reads the keys, the text and a tts_params object from
 * the JSON arguments, reports the request, and validates each value in a fixed order, stopping at
 * the first failure with its error code. When every check passes, it builds a TTSConfig and starts
 * playback through KnbTtsHelper. Error -102 means not initialized, -100 a missing required value,
 * and -101 an invalid tts parameter.
 */
package com.meituan.ai.speech.tts.knb;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.dianping.titans.js.DelegatedJsHandler;
import com.meituan.ai.speech.tts.TTSConfig;
import com.meituan.ai.speech.tts.constant.TTSSettings;
import com.meituan.ai.speech.tts.log.TtsEventReporter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONObject;

@Keep
public class JsTTSPlayHandler extends DelegatedJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7330235572731542924L);
    }

    @Override
    public void exec() {
        String appKey = jsBean().argsJson.optString("app_key");
        String secretKey = jsBean().argsJson.optString("secret_key");
        String text = jsBean().argsJson.optString("text");
        JSONObject ttsParams = jsBean().argsJson.optJSONObject("tts_params");
        // Without tts_params none of the voice settings exist, so only the shorter report is sent
        // before answering -100.
        if (ttsParams == null) {
            TtsEventReporter.playKnb(appKey, secretKey, text);
            KnbTtsHelper.callbackError(this, -100, "必须参数缺失: ttsParams is null");
            return;
        }
        String voiceName = ttsParams.optString("voice_name");
        // Absent numbers default to -1, which the range checks below reject, so speed and volume
        // are in effect required.
        int speed = ttsParams.optInt("speed", -1);
        int volume = ttsParams.optInt("volume", -1);
        int sampleRate = ttsParams.optInt("sample_rate", -1);
        String audioFormat = ttsParams.optString("audio_format");
        TtsEventReporter.playKnb(appKey, secretKey, text, voiceName, speed, volume, sampleRate, audioFormat);
        // Initialization is checked before the arguments, so an uninitialized helper answers -102
        // even when parameters are also missing.
        if (!KnbTtsHelper.isInitialized()) {
            KnbTtsHelper.callbackError(this, -102, "未调用初始化");
            return;
        }
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(secretKey) || TextUtils.isEmpty(text)) {
            KnbTtsHelper.callbackError(this, -100, "必须参数缺失");
            return;
        }
        if (TextUtils.isEmpty(voiceName)) {
            KnbTtsHelper.callbackError(this, -101, "发音人参数为空");
            return;
        }
        // Both ends are inclusive: 0 and 100 pass, while -1 and 101 fail.
        if (speed < 0 || speed > 100) {
            KnbTtsHelper.callbackError(this, -101, "语速参数范围为0～100");
            return;
        }
        if (volume < 0 || volume > 100) {
            KnbTtsHelper.callbackError(this, -101, "音量参数范围为0～100");
            return;
        }
        if (!TTSSettings.INSTANCE.checkSampleRateConfig(sampleRate)) {
            KnbTtsHelper.callbackError(this, -101, "采样率参数只能限定为：" + TTSSettings.INSTANCE.getSampleRateList());
            return;
        }
        // optString returns an empty string for a missing audio_format, so omitting it fails here
        // just like a wrong format.
        if (!audioFormat.equals("pcm")) {
            KnbTtsHelper.callbackError(this, -101, "音频格式参数只支持pcm");
            return;
        }
        TTSConfig ttsConfig = new TTSConfig();
        ttsConfig.setVoiceName(voiceName);
        ttsConfig.setSpeed(speed);
        ttsConfig.setVolume(volume);
        ttsConfig.setSampleRate(sampleRate);
        KnbTtsHelper.play(this, appKey, text, ttsConfig);
        KnbTtsHelper.callbackSuccess(this, "play success");
    }

    @Override
    public int jsHandlerType() {
        return 1;
    }

    @Override
    public String getSignature() {
        return "kd/PlK2coc38f8YhKEESj+kbYfvvl3P/d03rpqr8Oj422WclS1ljtXRaae8vdTrH6+nzCkOpqUyWrXuR7X97pg==";
    }
}
