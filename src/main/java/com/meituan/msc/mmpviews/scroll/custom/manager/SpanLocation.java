package com.meituan.msc.mmpviews.scroll.custom.manager;

/**
 * Where an item sits in its group: first row or column (START), last (END), or between (MIDDLE).
 */
public enum SpanLocation {
    START,
    MIDDLE,
    END
}
