package com.meituan.ssologin.utils.cat;

/**
 * One request reported to CAT: url, tunnel (negative: detect from the scheme), business and
 * HTTP codes, request and response sizes in bytes, duration in milliseconds and extra text.
 */
public class CatRecord {
    public String url;
    public int tunnel = -1;
    public int code;
    public int httpCode;
    public int requestSize;
    public int responseSize;
    public long time;
    public String extraData;
}
