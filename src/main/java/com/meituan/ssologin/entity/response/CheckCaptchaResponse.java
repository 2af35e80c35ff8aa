package com.meituan.ssologin.entity.response;

/**
 * Result of checking an image captcha.
 */
public class CheckCaptchaResponse {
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
