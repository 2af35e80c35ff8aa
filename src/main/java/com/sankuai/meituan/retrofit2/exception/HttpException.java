package com.sankuai.meituan.retrofit2.exception;

import com.sankuai.meituan.retrofit2.Response;

/**
 * A response whose HTTP status was not successful, where the caller asked for the body alone.
 */
public class HttpException extends RuntimeException {
    private final int code;
    private final String message;
    private final transient Response<?> response;

    public HttpException(Response<?> response) {
        super("HTTP " + response.code() + " " + response.message());
        this.code = response.code();
        this.message = response.message();
        this.response = response;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    /**
     * The whole response, with its error body.
     */
    public Response<?> response() {
        return response;
    }
}
