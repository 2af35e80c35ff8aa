package com.meituan.ssologin.entity.response;

/**
 * Answer to an assisted-login request code: the ticket once the assistant approved (status 1), or the url to continue at.
 */
public class AssociateAssistedRequestCodeResponseVO {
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
        public int status;
        public String ticket;
        public String url;
        public String todoCheckUrl;
        public String requestCode;

        public int getStatus() {
            return status;
        }

        public String getTicket() {
            return ticket;
        }

        public String getUrl() {
            return url;
        }

        public String getTodoCheckUrl() {
            return todoCheckUrl;
        }

        public String getRequestCode() {
            return requestCode;
        }
    }
}
