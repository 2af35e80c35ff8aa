package com.meituan.android.paladin.filter;

import com.google.common.hash.Funnel;
import com.google.common.hash.PrimitiveSink;

/**
 * Funnels for {@link BloomFilter}, built on Guava's {@link Funnel}.
 */
public final class Funnels {

    private Funnels() {
    }

    /**
     * Feeds an Integer as its four bytes.
     */
    public enum IntegerFunnel implements Funnel<Integer> {
        INSTANCE;

        @Override
        public void funnel(Integer from, PrimitiveSink into) {
            into.putInt(from);
        }
    }
}
