package com.meituan.ssologin.entity.response;

import java.util.List;

/**
 * Login ways the server offers.
 */
public class LoginWaysResponse {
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
        public List<String> loginWay;

        public List<String> getLoginWay() {
            return loginWay;
        }
    }
}
