package com.meituan.android.edfu.cardscanner.inspect;

import com.meituan.android.edfu.cardscanner.inspect.multiinspect.MultiInspectResult;

/**
 * Turns one inspector's raw result into the MultiInspectResult handed to the listener. Must not
 * return null.
 */
public interface ResultTransformer<T> {
    MultiInspectResult onInspectSuccess(T result);
}
