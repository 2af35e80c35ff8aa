package com.sankuai.meituan.video.player.cache;

/**
 * What is known about a proxied source: its url, total length and mime type.
 */
public class SourceInfo {
    public final String url;
    public final int length;
    public final String mime;

    public SourceInfo(String url, int length, String mime) {
        this.url = url;
        this.length = length;
        this.mime = mime;
    }

    @Override
    public String toString() {
        return "SourceInfo{url='" + url + "', length=" + length + ", mime='" + mime + "'}";
    }
}
