package com.meituan.msc.modules.reporter.memory;

import com.meituan.msc.common.support.java.util.function.Consumer;
import com.meituan.msc.modules.page.render.PageLoadTracker;

/**
 * Reports the page's memory once the sample taken on leaving the page arrives.
 */
public final class LeaveMemoryConsumer implements Consumer {
    public final PageMemoryReporter reporter;
    public final PageLoadTracker tracker;

    public LeaveMemoryConsumer(PageMemoryReporter reporter, PageLoadTracker tracker) {
        this.reporter = reporter;
        this.tracker = tracker;
    }

    @Override
    public final void accept(Object value) {
        PageMemoryReporter.reportPageMemory(reporter, tracker, (Integer) value);
    }
}
