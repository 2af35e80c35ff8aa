package com.meituan.android.yoda.interfaces;

/**
 * Receives a value each time a view or list produces one (typed text, selection, completion).
 */
public interface ValueListener<T> {
    void onEvent(T value);
}
