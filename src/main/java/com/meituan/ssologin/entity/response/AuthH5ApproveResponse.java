package com.meituan.ssologin.entity.response;

/**
 * Result of an IAM approval request.
 */
public class AuthH5ApproveResponse {
    public int code;
    public String msg;
    public Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
    }
}
