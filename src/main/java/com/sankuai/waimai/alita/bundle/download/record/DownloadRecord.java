package com.sankuai.waimai.alita.bundle.download.record;

/**
 * One bundle fetch: where it came from, where it went and its error code (0 when it worked).
 */
public final class DownloadRecord {

    public final String url;
    public final String path;
    public final int errorCode;

    private DownloadRecord(Builder builder) {
        this.url = builder.url;
        this.path = builder.path;
        this.errorCode = builder.errorCode;
    }

    @Override
    public String toString() {
        return "DownloadRecord{url=" + url + ", path=" + path + ", errorCode=" + errorCode + "}";
    }

    public static final class Builder {
        public String url;
        public String path;
        public int errorCode;

        public DownloadRecord build() {
            return new DownloadRecord(this);
        }
    }
}
