// Stand-in for the Meituan speech SDK's SpeechStatusCode: written from the app's calls (not the original; the codes are placeholders, the stand-in SDK only ever reports AudioRecordHelper.ERROR_ENGINE_UNAVAILABLE).
package com.meituan.ai.speech.base.net.base;

/**
 * Error codes a recognition session can fail with.
 */
public enum SpeechStatusCode {
    NO_RECORD_PERMISSION(1001),
    AUTH_TOKEN_AMOUNT_LIMIT(1002),
    SERVER_ERROR_INNER_ERROR(1003),
    SERVER_ERROR_RPC_ERROR(1004),
    SERVER_ERROR_DATABASE_ERROR(1005),
    RESPONSE_DATA_PARSE_ERROR(1006),
    RETROFIT_REQUEST_FAILED(1007),
    DATA_OF_BODY_IS_NULL_IN_RESPONSE(1008),
    RESPONSE_IS_NULL(1009);

    private final int code;

    SpeechStatusCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
