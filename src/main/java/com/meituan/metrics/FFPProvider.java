package com.meituan.metrics;

import java.util.Map;

/**
 * Told when a page's first full paint (FFP) measurement starts and when it is matched, with the
 * FFP info of that page.
 */
public interface FFPProvider {

    void ffpStart(long startTime);

    void ffpMatch(long startTime, long endTime, Map<String, Object> info);
}
