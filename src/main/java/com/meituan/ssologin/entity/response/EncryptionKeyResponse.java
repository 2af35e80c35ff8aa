package com.meituan.ssologin.entity.response;

/**
 * Key the password is encrypted with before login, with the account's login channel.
 */
public class EncryptionKeyResponse {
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
        public String encryptionKey;
        public String encryptionSecret;
        public int passwordMode;
        public String url;
        public String loginChannel;
        public String passport;
        public String forgetPasswordChannel;

        public String getEncryptionKey() {
            return encryptionKey;
        }

        public String getEncryptionSecret() {
            return encryptionSecret;
        }

        public int getPasswordMode() {
            return passwordMode;
        }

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
