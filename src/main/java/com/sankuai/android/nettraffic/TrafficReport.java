package com.sankuai.android.nettraffic;

/**
 * The traffic of one finished request.
 */
public class TrafficReport {
    public final String id;
    public final long uploadBytes;
    public final long downloadBytes;
    public final String url;
    public final long totalBytes;
    public final long elapsedTime;

    public TrafficReport(String id, long uploadBytes, long downloadBytes, String url, long totalBytes, long elapsedTime) {
        this.id = id;
        this.uploadBytes = uploadBytes;
        this.downloadBytes = downloadBytes;
        this.url = url;
        this.totalBytes = totalBytes;
        this.elapsedTime = elapsedTime;
    }
}
