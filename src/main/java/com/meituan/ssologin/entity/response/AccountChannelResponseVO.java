package com.meituan.ssologin.entity.response;

/**
 * Login channel of an account: where (url) and how (loginChannel, passport) it logs in, and where it resets its password.
 */
public class AccountChannelResponseVO {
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
        public String url;
        public String loginChannel;
        public String passport;
        public String forgetPasswordChannel;

        public String getUrl() {
            return url;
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
