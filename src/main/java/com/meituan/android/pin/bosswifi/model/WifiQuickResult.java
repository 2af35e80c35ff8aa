package com.meituan.android.pin.bosswifi.model;

/**
 * Result JSON the quick app sends back after a connect: code 0 means connected, msg describes a failure.
 */
public class WifiQuickResult {
    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "WifiQuickResult{code=" + code + ", msg='" + msg + "'}";
    }
}
