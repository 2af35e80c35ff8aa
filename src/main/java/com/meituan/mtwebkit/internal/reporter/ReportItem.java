package com.meituan.mtwebkit.internal.reporter;

import java.util.Map;

/**
 * One metric of the web view: a tag, its value and the tags that describe it.
 */
public final class ReportItem {

    public final String tag;
    public final long value;
    public final Map<String, Object> tags;

    private ReportItem(String tag, long value, Map<String, Object> tags) {
        this.tag = tag;
        this.value = value;
        this.tags = tags;
    }

    public static ReportItem create(String tag, long value, Map<String, Object> tags) {
        return new ReportItem(tag, value, tags);
    }
}
