/*
 * Stores performance clock events in an ArrayList and guards add, clear and reads with one lock
 * object, so several threads can record at once. getEvents returns a shallow copy taken under the
 * lock, which callers can iterate while recording continues.
 */
package com.meituan.msc.util.perf;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

/**
 * 性能事件存储
 */
public final class PerfEventList implements PerfEventStore {
    static {
        Paladin.record(-4789716747180418311L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is only the starting capacity; the list grows past it.
     */
    public static final int INITIAL_CAPACITY = 500;
    public final Object lock = new Object();
    public final ArrayList<PerfClock> events = new ArrayList<>(INITIAL_CAPACITY);

    @Override
    public final void add(PerfClock event) {
        synchronized (lock) {
            events.add(event);
        }
    }

    @Override
    public final void clear() {
        synchronized (lock) {
            events.clear();
        }
    }

    @Override
    public final List<PerfClock> getEvents() {
        synchronized (lock) {
            return (List<PerfClock>) this.events.clone();
        }
    }
}
