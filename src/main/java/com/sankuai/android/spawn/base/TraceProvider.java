package com.sankuai.android.spawn.base;

/**
 * Gives the server trace id of the last response a model handled (see TracedModel).
 */
public interface TraceProvider {
    String getTraceId();
}
