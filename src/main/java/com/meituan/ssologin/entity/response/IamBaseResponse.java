package com.meituan.ssologin.entity.response;

/**
 * IAM answer: status 200 on success, else error holds the code and message.
 */
public class IamBaseResponse {
    public int status;
    public Object data;
    public Error error;

    public int getStatus() {
        return status;
    }

    public Object getData() {
        return data;
    }

    public Error getError() {
        return error;
    }

    public static class Error {
        public int code;
        public String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
