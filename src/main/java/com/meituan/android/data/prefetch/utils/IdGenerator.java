/*
 * Makes string ids from the current epoch milliseconds, a hyphen and a process-wide incrementing
 * counter.
 */
package com.meituan.android.data.prefetch.utils;

import java.util.concurrent.atomic.AtomicLong;

public final class IdGenerator {

    public static final AtomicLong counter = new AtomicLong(0L);

    public static String nextId() {
        return System.currentTimeMillis() + "-" + counter.getAndIncrement();
    }
}
