package com.meituan.msc.blink.trace;

/**
 * Names of the renderer's online trace entries.
 */
public final class TraceNames {
    /**
     * Marks the end of a batch that changed the view tree; report readers cut at the last one.
     */
    public static final String TRACE_NAME_BLINK_COST = "blink_cost";

    private TraceNames() {
    }

    public static final class Batch {
        public static final String NAME = TRACE_NAME_BLINK_COST;

        private Batch() {
        }
    }
}
