package com.rentenia.android.utils;

/**
 * The {@link LazyHolder} is <b>Not</b> Immutable
 * @param <T> type of the lazily created value
 */
public abstract class LazyHolder<T> {

    private volatile T value;

    protected abstract T create();

    /**
     * Double-checked locking. volatile publishes the created value to other threads, and create()
     * runs once unless it returns null.
     */
    private T getValue() {
        if (value == null) {
            synchronized (this) { // NOSONAR
                if (value == null) {
                    value = create();
                }
            }
        }
        return value;
    }
}
