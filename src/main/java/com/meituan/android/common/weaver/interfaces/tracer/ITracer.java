package com.meituan.android.common.weaver.interfaces.tracer;

import android.support.annotation.NonNull;

import java.util.Map;

/**
 * Trace sink for FFP: nested sections, async sections, instant events and counters.
 */
public interface ITracer {

    void beginSection(@NonNull String name);

    void endSection();

    void endSection(@NonNull Map<String, Object> properties);

    void asyncBeginSection(@NonNull String name);

    void asyncEndSection(@NonNull String name);

    void traceInstant(@NonNull String name);

    void setCounter(@NonNull String name, long value);
}
