/*
 * Carries one speech-recognition failure, made of a request id, a numeric code and a message, as
 * the value handed to VoiceListener.onError.
 */
package com.sankuai.wme.voice;

import com.meituan.android.paladin.Paladin;

public final class RecogError {
    /**
     * requestId 可能为空~~~
     */
    public String requestId;

    /** 错误码 */
    public int errorCode;

    /** 错误信息 */
    public String errorMessage;

    static {
        Paladin.record(-2290690800181786045L);
    }

    /**
     * Stores all three arguments as given, without checks.
     */
    public RecogError(String requestId, int errorCode, String errorMessage) {
        this.requestId = requestId;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    private int getErrorCode() {
        return errorCode;
    }
}
