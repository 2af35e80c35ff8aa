/*
 * Interface for a store of PerfClock events: add one, clear them all, or list them.
 */
package com.meituan.msc.util.perf;

import java.util.List;

public interface PerfEventStore {

    void clear();

    void add(PerfClock event);

    List<PerfClock> getEvents();
}
