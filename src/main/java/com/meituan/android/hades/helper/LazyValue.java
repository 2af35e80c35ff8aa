/*
 * Caches the result of create on first use, null included; double-checked locking makes create run
 * once per instance unless it throws.
 */
package com.meituan.android.hades.helper;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class LazyValue<T> {

    public volatile boolean initialized = false;
    public volatile T value;

    @Nullable
    public abstract T create();

    @Nullable
    public final T getValue() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    // The value is set before the volatile flag, so any reader that sees the flag
                    // also sees the value.
                    value = create();
                    initialized = true;
                }
            }
        }
        return value;
    }

    @NonNull
    @Override
    public String toString() {
        return String.valueOf(getValue());
    }
}
