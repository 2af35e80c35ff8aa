package com.meituan.android.raptor.linker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Logs a page sends for one trace, with the global tags to merge into each.
 */
public final class SendRaptorLogsParam {
    public String traceId;
    public HashMap<String, Object> globalTags;
    public List<RaptorLog> logs;

    public String getTraceId() {
        return traceId;
    }

    public HashMap<String, Object> getGlobalTags() {
        return globalTags;
    }

    public List<RaptorLog> getLogs() {
        return logs;
    }

    /**
     * A copy with its own list and map, so later changes by the caller do not reach the linker.
     */
    public SendRaptorLogsParam copy() {
        SendRaptorLogsParam copy = new SendRaptorLogsParam();
        copy.traceId = traceId;
        copy.globalTags = globalTags != null ? new HashMap<>(globalTags) : null;
        copy.logs = logs != null ? new ArrayList<>(logs) : null;
        return copy;
    }
}
