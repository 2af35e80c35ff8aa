package com.meituan.android.knb.protocol;

/**
 * Outcome of a prerender request; every value but CALL_SUCCESS is a refusal, with getMessage
 * giving the reason reported to the caller.
 */
public enum PrerenderResult {
    CALL_SUCCESS("prerender started"),
    PRERENDER_DISABLED("prerender is disabled"),
    INVALID_PARAMS("invalid prerender params"),
    INVALID_URL("invalid prerender url"),
    INVALID_URL_SET_ID("invalid url set id"),
    URL_NOT_MATCHED("url does not match the prerender config"),
    TASK_EXISTS("a prerender task for this url already exists");

    private final String message;

    PrerenderResult(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
