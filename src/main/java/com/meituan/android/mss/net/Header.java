package com.meituan.android.mss.net;

/**
 * One HTTP header of an MSS request.
 */
public class Header {

    public final String key;
    public final String value;

    public Header(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
