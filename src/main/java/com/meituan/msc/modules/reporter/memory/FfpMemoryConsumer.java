package com.meituan.msc.modules.reporter.memory;

import com.meituan.msc.common.support.java.util.function.Consumer;

/**
 * Stores the memory sampled at the page's first frame paint.
 */
public final class FfpMemoryConsumer implements Consumer {
    public final PageMemoryReporter reporter;

    public FfpMemoryConsumer(PageMemoryReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public final void accept(Object value) {
        PageMemoryReporter.setFfpMemory(reporter, (Integer) value);
    }
}
