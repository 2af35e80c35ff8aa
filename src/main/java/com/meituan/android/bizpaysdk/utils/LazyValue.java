/*
 * Builds a value once, on the first getValue call, by calling create under double-checked locking;
 * a null result makes later calls try again.
 */
package com.meituan.android.bizpaysdk.utils;

public abstract class LazyValue<T> {

    public volatile T value;

    public final T getValue() {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = create();
                }
            }
        }
        return value;
    }

    public abstract T create();
}
