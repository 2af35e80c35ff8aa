package com.meituan.ssologin.entity.response;

/**
 * Image captcha for the login page (base64 image).
 */
public class LoginImgCaptchaResponse {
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
        public String captcha;

        public String getCaptcha() {
            return captcha;
        }
    }
}
