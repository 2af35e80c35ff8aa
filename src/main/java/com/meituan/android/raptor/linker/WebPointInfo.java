package com.meituan.android.raptor.linker;

import java.util.Map;

/**
 * One timing point reported by a web page: its name, when it happened, and its tags.
 */
public final class WebPointInfo {
    public String name;
    public long createMs;
    public Map<String, Object> tags;

    public String getName() {
        return name;
    }

    public long getCreateMs() {
        return createMs;
    }

    public Map<String, Object> getTags() {
        return tags;
    }
}
