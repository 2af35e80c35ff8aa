package com.meituan.android.paladin.filter;

import com.google.common.hash.Funnel;

/**
 * Paladin's bloom filter: hands on to Guava's {@link com.google.common.hash.BloomFilter}.
 *
 * @param <T> type of the elements
 */
public final class BloomFilter<T> {

    private final com.google.common.hash.BloomFilter<T> filter;

    private BloomFilter(com.google.common.hash.BloomFilter<T> filter) {
        this.filter = filter;
    }

    /**
     * @param funnel             turns an element into bytes, e.g. {@link Funnels.IntegerFunnel#INSTANCE}
     * @param expectedInsertions number of elements the filter is sized for
     * @param fpp                wanted false-positive probability, between 0 and 1
     */
    public static <T> BloomFilter<T> create(Funnel<? super T> funnel, int expectedInsertions, double fpp) {
        return new BloomFilter<T>(com.google.common.hash.BloomFilter.create(funnel, expectedInsertions, fpp));
    }

    /**
     * @return false if the element was certainly never put, true if it probably was
     */
    public boolean mightContain(T object) {
        return filter.mightContain(object);
    }

    /**
     * @return true if the filter changed, so the element was certainly not put before
     */
    public boolean put(T object) {
        return filter.put(object);
    }
}
