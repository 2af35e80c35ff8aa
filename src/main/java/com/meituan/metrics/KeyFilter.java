/*
 * Predicate deciding whether a string key is accepted.
 */
package com.meituan.metrics;

public interface KeyFilter {
    boolean accept(String key);
}
