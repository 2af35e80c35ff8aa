/*
 * Stateless Comparator shared through one singleton; compare casts both arguments to
 * android.util.Pair and leaves the ordering entirely to ShadowViewLinter.compareByCount.
 */
package com.meituan.msc.dev.performance;

import android.util.Pair;

import java.util.Comparator;

public final class PairComparator implements Comparator {

    public static final PairComparator INSTANCE = new PairComparator();

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public final int compare(Object first, Object second) {
        return ShadowViewLinter.compareByCount((Pair) first, (Pair) second);
    }
}
