package com.meituan.android.hades.monitor.traffic.bean;

/**
 * Traffic of one url path for one date and process.
 */
public class UrlTrafficBean {
    public String url;
    public String date;
    public String process;
    public long total;
    public long up;
    public long down;
    public long wifi;
    public long mobile;
    public long count;
}
