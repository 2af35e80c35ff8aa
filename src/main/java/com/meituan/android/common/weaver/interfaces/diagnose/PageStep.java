package com.meituan.android.common.weaver.interfaces.diagnose;

import java.util.Map;

/**
 * Records the steps of opening a page (trace-style begin/end, instants and durations) for
 * diagnosis. Each call returns or records on the same step object.
 */
public interface PageStep {

    PageStep level(PageStepLevel level);

    PageStep args(Map<String, Object> args);

    void instant(String name);

    void begin(String name);

    void end(String name);

    /** A step that started at the given time and ends now. */
    void duration(String name, long startTS);

    void duration(String name, long startTS, long endTS);

    void asyncBegin(String name);

    void asyncEnd(String name);
}
