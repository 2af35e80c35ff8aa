/*
 * Predicate deciding whether a given MetricsChain matches.
 */
package com.meituan.metrics;

public interface ChainFilter {
    boolean matches(MetricsChain chain);
}
