package com.meituan.android.common.sniffer;

/**
 * Sniffer 上报时附带的用户信息，由接入方提供。
 */
public abstract class SnifferConfig {

    public String getUserId() {
        return "";
    }

    public String getCityId() {
        return "";
    }

    public String getApkHash() {
        return "";
    }
}
