package com.meituan.ssologin.entity.response;

/**
 * IAM image captcha: status 200 with the captcha image, else error.
 */
public class IamImgCaptchaResponse {
    public int status;
    public Data data;
    public Error error;

    public int getStatus() {
        return status;
    }

    public Data getData() {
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

    public static class Data {
        public String captcha;

        public String getCaptcha() {
            return captcha;
        }
    }
}
