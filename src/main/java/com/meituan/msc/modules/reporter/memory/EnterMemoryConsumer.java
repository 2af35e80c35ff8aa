/*
 * Wraps a PageMemoryReporter so that a sampler callback stores its sampled value as that
 * reporter's enter memory.
 */
package com.meituan.msc.modules.reporter.memory;

import com.meituan.msc.common.support.java.util.function.Consumer;

public final class EnterMemoryConsumer implements Consumer {
    public final PageMemoryReporter reporter;

    private EnterMemoryConsumer(PageMemoryReporter reporter) {
        this.reporter = reporter;
    }

    public static Consumer create(PageMemoryReporter reporter) {
        return new EnterMemoryConsumer(reporter);
    }

    @Override
    public final void accept(Object value) {
        // The sampled value is cast to Integer, so the sampler must deliver an Integer.
        PageMemoryReporter.setEnterMemory(reporter, (Integer) value);
    }
}
