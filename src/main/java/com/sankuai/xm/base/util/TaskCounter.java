package com.sankuai.xm.base.util;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the tasks a worker has queued and not yet run; the name tells the workers apart.
 */
public class TaskCounter {
    private final String mName;
    private final AtomicInteger mCount = new AtomicInteger(0);

    public TaskCounter(String name) {
        mName = name;
    }

    public void add() {
        mCount.incrementAndGet();
    }

    public void sub() {
        mCount.decrementAndGet();
    }

    public void reset() {
        mCount.set(0);
    }

    public int getCount() {
        return mCount.get();
    }

    public String getName() {
        return mName;
    }
}
