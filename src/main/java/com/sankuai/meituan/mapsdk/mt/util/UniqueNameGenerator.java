/*
 * Builds names from a prefix plus one shared atomic counter that starts at -1. The first call gets
 * suffix 0, and both prefixes share the sequence, as in "Typeface_0" then "DynamicFeatures_1".
 */
package com.sankuai.meituan.mapsdk.mt.util;

import com.meituan.android.paladin.Paladin;

import java.util.concurrent.atomic.AtomicInteger;

public final class UniqueNameGenerator {

    public static final int DEFAULT_VALUE = 1;

    public static final AtomicInteger counter = new AtomicInteger(-1);

    static {
        Paladin.record(8432108731379495718L);
    }

    public static String nextTypefaceName() {
        return "Typeface_" + counter.addAndGet(DEFAULT_VALUE);
    }

    public static String nextDynamicFeatureName() {
        return "DynamicFeatures_" + counter.addAndGet(DEFAULT_VALUE);
    }
}
