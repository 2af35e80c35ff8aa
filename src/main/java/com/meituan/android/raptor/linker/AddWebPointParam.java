package com.meituan.android.raptor.linker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Timing points a page reports for one trace, with the global tags to add to its logs.
 */
public final class AddWebPointParam {
    public String traceId;
    public List<WebPointInfo> speed;
    public HashMap<String, Object> globalTags;

    public String getTraceId() {
        return traceId;
    }

    public List<WebPointInfo> getSpeed() {
        return speed;
    }

    public HashMap<String, Object> getGlobalTags() {
        return globalTags;
    }

    /**
     * A copy with its own list and map, so later changes by the caller do not reach the linker.
     */
    public AddWebPointParam copy() {
        AddWebPointParam copy = new AddWebPointParam();
        copy.traceId = traceId;
        copy.speed = speed != null ? new ArrayList<>(speed) : null;
        copy.globalTags = globalTags != null ? new HashMap<>(globalTags) : null;
        return copy;
    }
}
