package com.meituan.metrics.traffic;

/**
 * One traced request's traffic: where it went (url, or a key when there is no url), the bytes sent
 * and received, when it started and how long it took, and who it is attributed to.
 */
public class TrafficRecord {

    private final String url;
    private String key;
    public long rxBytes;
    public long txBytes;
    public long startTime;
    public long duration;
    public String channel;
    public String businessName;
    /**
     * Extra detail (source, business); null for records without one.
     */
    public Detail2 detail;

    public TrafficRecord(String url) {
        this.url = url;
        this.key = url;
        this.startTime = System.currentTimeMillis();
    }

    public String getUrl() {
        return url;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getDuration() {
        return duration;
    }

    public Detail2 getDetail() {
        return detail;
    }

    public void setDetail(Detail2 detail) {
        this.detail = detail;
    }

    @Override
    public String toString() {
        return "TrafficRecord{key=" + key + ", rx=" + rxBytes + ", tx=" + txBytes + ", channel=" + channel + ", business=" + businessName + "}";
    }

    public static class Detail2 {
        /**
         * Where the traffic came from, e.g. "downloadManager".
         */
        public String source;
        public String business;
    }

    /**
     * Running mobile traffic of one named source (for example a live stream) across records; two
     * items are the same source when type and name match.
     */
    public static class TrafficRecordItem {
        public String type;
        public String name;
        public String detail;
        public String extra;
        public long startTime;
        public long endTime;
        public long duration;
        public long mobileForegroundBytes;
        public long mobileBackgroundBytes;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof TrafficRecordItem)) {
                return false;
            }
            TrafficRecordItem other = (TrafficRecordItem) o;
            return android.text.TextUtils.equals(type, other.type) && android.text.TextUtils.equals(name, other.name);
        }

        @Override
        public int hashCode() {
            return (type == null ? 0 : type.hashCode()) * 31 + (name == null ? 0 : name.hashCode());
        }
    }
}
