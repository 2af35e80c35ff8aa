package com.meituan.metrics;

/**
 * A page (activity or fragment) that gives its own name for metrics reports instead of its
 * class name.
 */
public interface NamedPage {
    String getName();
}
