package com.meituan.android.pin.dynamic2;

/**
 * Where dynamically delivered content is kept: in memory or in storage.
 */
public enum DyStrategy {
    MEMORY,
    STORAGE
}
