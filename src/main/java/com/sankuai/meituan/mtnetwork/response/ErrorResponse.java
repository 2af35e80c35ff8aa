package com.sankuai.meituan.mtnetwork.response;

/**
 * A failed request as the callbacks see it: server code, message and raw data text.
 */
public class ErrorResponse {
    public int code;
    public String message;
    public String data;

    public ErrorResponse() {
    }

    public ErrorResponse(int code, String message, String data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    /**
     * The error given for timeouts, network failures and other errors with no server result.
     */
    public static ErrorResponse defaultError() {
        return new ErrorResponse(-1, "加载数据失败，请稍后重试", null);
    }
}
