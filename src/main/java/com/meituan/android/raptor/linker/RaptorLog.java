package com.meituan.android.raptor.linker;

import java.util.Map;

/**
 * One log for Babel: category is the report channel, tag the event name, value the number
 * reported and optional its extra fields.
 */
public final class RaptorLog {
    private String category;
    private String tag;
    private long value;
    private Map<String, Object> optional;

    public RaptorLog(String category, String tag, long value, Map<String, Object> optional) {
        this.category = category;
        this.tag = tag;
        this.value = value;
        this.optional = optional;
    }

    public String getCategory() {
        return category;
    }

    public String getTag() {
        return tag;
    }

    public long getValue() {
        return value;
    }

    public Map<String, Object> getOptional() {
        return optional;
    }

    public void setOptional(Map<String, Object> optional) {
        this.optional = optional;
    }
}
