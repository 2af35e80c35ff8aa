package com.sankuai.meituan.retrofit2.raw;

import com.sankuai.meituan.retrofit2.Request;

/**
 * Holds {@link Factory}.
 */
public final class RawStream {

    private RawStream() {
    }

    /**
     * Opens streaming connections.
     */
    public interface Factory {
        EventSource newEventSource(Request request, EventSourceListener listener);
    }
}
