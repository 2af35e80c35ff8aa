package com.meituan.ssologin.entity.response;

/**
 * Result of checking a mobile number against an account, with the account's login channel.
 */
public class CheckedPhoneAndMisResponse {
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
        public String loginChannel;
        public String passport;
        public String forgetPasswordChannel;

        public String getRequestCode() {
            return requestCode;
        }

        public String getUrl() {
            return url;
        }

        public String getTodoCheckUrl() {
            return todoCheckUrl;
        }

        public String getLoginChannel() {
            return loginChannel;
        }

        public String getPassport() {
            return passport;
        }

        public String getForgetPasswordChannel() {
            return forgetPasswordChannel;
        }
    }
}
