package com.meituan.met.mercury.load.bean;

/**
 * One extra key/value parameter sent with a resource (bundle) check request.
 */
public class ExtraParamsBean {
    private String key;
    private String value;

    public ExtraParamsBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
