/*
 * Java side of a native speech synthesis engine. It passes initialisation data and voice,
 * language, speed, volume and pitch settings to native methods, runs synthesis, and turns the
 * results into IEmbedEngineListener calls. startSynthesisVoice clears the last error, calls native
 * synthesis and reports completion or failure from the return code. onGetVoiceData forwards audio
 * chunks, and onFailed records the message the failure report then uses. Methods that touch the
 * engine are synchronized on the instance, so they never overlap.
 */
package com.meituan.ai.speech.fusetts.embed.engine;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.ai.speech.fusetts.TTSManager;
import com.meituan.ai.speech.fusetts.config.FuseTtsConfig;
import com.meituan.ai.speech.fusetts.constant.ServiceConstants;
import com.meituan.ai.speech.fusetts.log.FuseLogger;
import com.meituan.ai.speech.fusetts.synthesis.ActualSynthesisConfig;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.paladin.Paladin;

import java.io.IOException;

@Keep
public class EmbedTTS {

    public static final String TAG = "EmbedTTS";

    /**
     * May be null; every notification checks it first.
     */
    public IEmbedEngineListener listener;

    static {
        Paladin.record(-5472602431621478233L);
    }

    public void setEmbedEngineListener(IEmbedEngineListener listener) {
        this.listener = listener;
    }

    /**
     * Set from the synthesis return code; also set to true by a final chunk and to false by
     * onFailed.
     */
    public boolean completeSuccess = false;

    public boolean isEngineInitSuccess = false;

    /**
     * Last error text stored by onFailed; when empty, a generic message is reported instead.
     */
    public String errorMassage = "";

    public String getEngineVersion() {
        return getVersion();
    }

    /**
     * 初始化离线合成引擎
     */
   synchronized public int init(byte[] thIppData, byte[] thFrontData) {
        // Each buffer is passed with its length, so both arrays must be non-null. Only a return of
        // 0 marks the engine initialised. In debug mode a stored switch makes init return -1 after
        // the native call, before isEngineInitSuccess is updated.
        int ret = initEngine(thIppData, thIppData.length, thFrontData, thFrontData.length);

        if (FuseTtsConfig.INSTANCE.getDebug()) {
            Boolean testInitError = CIPStorageCenter.instance(TTSManager.Companion.getInstance().getContext(),
                    ServiceConstants.INSTANCE.getServiceName())
                    .getBoolean("test_offline_engine_init_error", false);
            if (testInitError) {
                return -1;
            }
        }
        FuseLogger.INSTANCE.debug(TAG,"[init] " + ret);
        this.isEngineInitSuccess = ret == 0;
        return ret;
    }

    public boolean isEngineInitSuccess() {
        return this.isEngineInitSuccess;
    }

    /**
     * Requires a successful init and a native status of 0. The native status is not queried until
     * init has succeeded.
     */
    public boolean isEngineCanSynthesis() {
        if (this.isEngineInitSuccess){
            return this.getStatus() == 0;
        }
        return false;
    }

    /**
     * 设置发音人
     */
    synchronized public int setEngineVoiceName(byte[] voiceNameBytes) {
        FuseLogger.INSTANCE.debug(TAG,"setEngineVoiceName");
        // The array must be non-null; its length is passed as the parameter length, and the same
        // holds for setEngineLanguage.
        return this.setVoiceName(voiceNameBytes, voiceNameBytes.length);
    }

    synchronized public int setEngineLanguage(byte[] languageBytes) {
        FuseLogger.INSTANCE.debug(TAG,"setEngineVoiceName");
        return this.setLanguage(languageBytes, languageBytes.length);
    }

    synchronized public void setEngineParams(double speed, double volume, double pitch) {
        FuseLogger.INSTANCE.debug(TAG,"setEngineParams");
        this.setParams(speed, volume, pitch);
    }

    /**
     * 开始合成
     */
    synchronized public void startSynthesisVoice( ActualSynthesisConfig actualSynthesisConfig) throws IOException {
        // A null config is ignored without any listener call.
        if (actualSynthesisConfig == null) return;
        String text = actualSynthesisConfig.getText();
        if (listener != null) {
            listener.engineSynthesisStart(actualSynthesisConfig);
        }

        FuseLogger.INSTANCE.debug(TAG,"startSynthesisVoice start text=" + text,actualSynthesisConfig);

        // Cleared before the call so that only a message from onFailed during this synthesis gets
        // reported.
        errorMassage = "";
        int ret = this.synthesisVoice(text);
        // A return of 0 or 105005 counts as success. Any other code goes to engineSynthesisFailed
        // with the stored message or a generic one.
        completeSuccess = ret == 0 || ret == 105005;
        if (listener != null) {
            if (completeSuccess) {
                listener.engineSynthesisComplete(actualSynthesisConfig,true);
            } else {
                listener.engineSynthesisFailed(actualSynthesisConfig, ret, TextUtils.isEmpty(errorMassage)?"engine synthesis error":errorMassage);
            }
        }
        FuseLogger.INSTANCE.debug(TAG,"startSynthesisVoice end text " + text + " ret=" + ret,actualSynthesisConfig);
    }

    /**
     * 停止合成
     */
    synchronized public void stopEngineSynthesis(ActualSynthesisConfig actualSynthesisConfig) {
        FuseLogger.INSTANCE.debug(TAG,"stopEngineSynthesis",actualSynthesisConfig);
        // This method is synchronized like startSynthesisVoice, so it waits until a running
        // synthesis call on the same instance has returned.
        this.stop();
    }

    /**
     * Forwards each audio chunk with its percent value. An isEnd of 1 becomes true for the
     * listener and also sets completeSuccess.
     */
    public void onGetVoiceData(int ttsTokenId, byte[] data, double percent, int isEnd) {
        if (listener != null) {
            listener.engineSynthesisReceiveData(ttsTokenId, data,percent,isEnd ==1);
        }
        if (isEnd == 1) {
            completeSuccess = true;
        }
    }

    /**
     * 失败回调
     */
    public void onFailed( int code, String message) {
        // Stores the message for startSynthesisVoice to report and clears completeSuccess; it does
        // not notify the listener itself.
        this.errorMassage = message;
        FuseLogger.INSTANCE.debug(TAG,"[Failed]code=" + code + "，message=" + message);
        this.completeSuccess = false;

    }


    @Keep
    private native int initEngine(byte[] thIppData, int nIppDataLen, byte[] hFrontData, int nFrontDataLen);

    @Keep
    private native String getVersion();

    @Keep
    private native int getStatus();

    @Keep
    private native int setVoiceName(byte[] szVoiceName, int nParamLen);

    @Keep
    private native int setLanguage(byte[] szLanguage, int nParamLen);

    @Keep
    private native void setParams(double speed, double volume, double pitch);

    @Keep
    private native void setEngineLogPath(String path);

    @Keep
    private native int synthesisVoice(String text);

    @Keep
    private native void stop();

}
