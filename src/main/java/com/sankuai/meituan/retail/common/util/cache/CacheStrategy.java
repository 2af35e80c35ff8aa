package com.sankuai.meituan.retail.common.util.cache;

/**
 * What a cached entry does once it expires; value is what CacheModel stores. ALWAYS ignores
 * expiry, EXPIRES_DATA still returns the expired data, EXPIRES_DATA_CLEAR returns it and removes
 * the entry, EXPIRES_NULL_CLEAR returns null and removes the entry.
 */
public enum CacheStrategy {
    ALWAYS(0),
    EXPIRES_DATA(1),
    EXPIRES_DATA_CLEAR(2),
    EXPIRES_NULL_CLEAR(3);

    public final int value;

    CacheStrategy(int value) {
        this.value = value;
    }
}
