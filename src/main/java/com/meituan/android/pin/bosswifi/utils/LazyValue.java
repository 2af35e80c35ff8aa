/*
 * Caches the result of compute on the first getValue, using double-checked locking on the instance
 * so that concurrent first callers compute only once.
 */
package com.meituan.android.pin.bosswifi.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class LazyValue<T> {
    public volatile T value;
    public volatile boolean initialized = false;

    public LazyValue() {

    }

    @Nullable
    public final T getValue() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = compute();
                    // This is written after value, so a reader that sees true also sees the value.
                    // A null result is cached too, while a compute that throws leaves the flag
                    // false so the next call retries.
                    initialized = true;
                }
            }
        }
        return value;
    }

    @Nullable
    public abstract T compute();

    @NonNull
    @Override
    public String toString() {
        return String.valueOf(getValue());
    }
}
