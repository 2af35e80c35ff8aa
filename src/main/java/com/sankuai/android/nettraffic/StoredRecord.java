package com.sankuai.android.nettraffic;

/**
 * A traffic record as kept in storage until it is uploaded.
 */
public class StoredRecord {
    public String id;
    public String url;
    public String requestTag;
    public long uploadBytes;
    public long downloadBytes;
    public boolean wifi;
    public boolean favicon;
    public boolean finished;

    public StoredRecord() {
    }

    public StoredRecord(TrafficRecord record) {
        id = record.getId();
        url = record.getUrl();
        requestTag = record.getRequestTag();
        uploadBytes = record.getUploadBytes();
        downloadBytes = record.getDownloadBytes();
        wifi = record.isWifi();
        favicon = record.isFavicon();
        finished = record.isFinished();
    }
}
