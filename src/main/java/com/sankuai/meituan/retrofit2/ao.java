package com.sankuai.meituan.retrofit2;

/**
 * Told the timings of a request when its exchange has ended; see
 * {@link Request#setRequestFinishListener}.
 */
public interface ao {
    void a(af metrics);
}
