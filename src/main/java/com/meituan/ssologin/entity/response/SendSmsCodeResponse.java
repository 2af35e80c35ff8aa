package com.meituan.ssologin.entity.response;

/**
 * Result of sending an SMS code, with the request code to verify it under.
 */
public class SendSmsCodeResponse {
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
        public String requestCode;

        public String getRequestCode() {
            return requestCode;
        }
    }
}
