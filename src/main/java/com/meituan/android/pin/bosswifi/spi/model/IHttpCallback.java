package com.meituan.android.pin.bosswifi.spi.model;

import org.json.JSONObject;

/**
 * Receives the JSON body of a successful request, or the failure.
 */
public interface IHttpCallback {
    void onSuccess(JSONObject jsonObject);

    void onFailure(Throwable throwable);

    /**
     * A response that was not successful: its HTTP code and error body text.
     */
    class ResponseException extends Exception {
        public final int code;
        public final String errorBody;

        public ResponseException(int code, String errorBody) {
            super("http " + code + ": " + errorBody);
            this.code = code;
            this.errorBody = errorBody;
        }
    }
}
