package com.sankuai.android.nettraffic;

/**
 * The traffic of one request, or of one part of it (records of one request share its id).
 */
public class TrafficRecord {
    private String id;
    private String url;
    private String requestTag;
    private long uploadBytes;
    private long downloadBytes;
    private long startTime;
    private boolean favicon;
    private boolean wifi;
    private boolean finished;

    public TrafficRecord(String id, String url, long startTime) {
        this.id = id;
        this.url = url;
        this.startTime = startTime;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getRequestTag() {
        return requestTag;
    }

    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }

    public long getUploadBytes() {
        return uploadBytes;
    }

    public void setUploadBytes(long uploadBytes) {
        this.uploadBytes = uploadBytes;
    }

    public long getDownloadBytes() {
        return downloadBytes;
    }

    public void setDownloadBytes(long downloadBytes) {
        this.downloadBytes = downloadBytes;
    }

    public long getTotalBytes() {
        return uploadBytes + downloadBytes;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isFavicon() {
        return favicon;
    }

    public void setFavicon(boolean favicon) {
        this.favicon = favicon;
    }

    public boolean isWifi() {
        return wifi;
    }

    public void setWifi(boolean wifi) {
        this.wifi = wifi;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
