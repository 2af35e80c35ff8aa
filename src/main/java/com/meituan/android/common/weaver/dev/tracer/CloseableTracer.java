package com.meituan.android.common.weaver.dev.tracer;

/**
 * A tracer that holds resources: WeaverDev starts it when it becomes the current tracer and
 * closes it when it is replaced.
 */
public interface CloseableTracer {

    void start();

    void close();
}
