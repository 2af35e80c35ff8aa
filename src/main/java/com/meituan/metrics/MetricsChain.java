/*
 * Chain of metrics items that grows by appending, with an emptiness check.
 */
package com.meituan.metrics;

public interface MetricsChain {
    MetricsChain append(MetricsItem item);
    boolean isEmpty();
}
