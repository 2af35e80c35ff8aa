package com.meituan.ssologin.entity.response;

/**
 * Request code for a Yoda (risk) verification, or the url to continue at.
 */
public class YodaCodeResponse {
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
        public String url;
        public String todoCheckUrl;

        public String getRequestCode() {
            return requestCode;
        }

        public String getUrl() {
            return url;
        }

        public String getTodoCheckUrl() {
            return todoCheckUrl;
        }
    }
}
