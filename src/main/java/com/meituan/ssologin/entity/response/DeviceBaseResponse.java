package com.meituan.ssologin.entity.response;

/**
 * Device-management answer: status 200 on success with the payload in data, else error.
 */
public class DeviceBaseResponse<T> {
    public int status;
    public T data;
    public Error error;

    public int getStatus() {
        return status;
    }

    public T getData() {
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
