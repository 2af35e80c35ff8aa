/*
 * Returns the first rule whose runtime class equals the requested class exactly, so subclasses
 * never match; null when none does.
 */
package com.meituan.msc.dev.performance;

import com.meituan.msc.dev.performance.rule.PerformanceRule;

import java.util.Collection;

public final class RuleFinder {
    public static <T extends PerformanceRule> T findRule(Collection<PerformanceRule> rules, Class<T> cls) {
        for (PerformanceRule rule : rules) {
            if (rule.getClass().equals(cls)) {
                return (T) rule;
            }
        }
        return null;
    }
}
