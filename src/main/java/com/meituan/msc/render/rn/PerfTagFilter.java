/*
 * Adapts NativeRenderer's put-tags clock check to the Callback2 predicate through one shared
 * static instance.
 */
package com.meituan.msc.render.rn;

import com.meituan.msc.util.perf.PerfClock;
import com.meituan.msc.util.perf.analyze.Callback2;

public final class PerfTagFilter implements Callback2 {
    public static final PerfTagFilter INSTANCE = new PerfTagFilter();

    public static Callback2 getInstance() {
        return INSTANCE;
    }

    // putTags 中筛选性能打点的条件，由 NativeRenderer 提供
    @Override
    public boolean test(Object clock) {
        // An argument that is not a PerfClock fails the cast with ClassCastException.
        return NativeRenderer.acceptPutTagsClock((PerfClock) clock);
    }
}
