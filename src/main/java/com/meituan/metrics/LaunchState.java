/*
 * Launch state exposing a flag-and-text pair, reset and validity check.
 */
package com.meituan.metrics;

import android.util.Pair;

public interface LaunchState {
    Pair<Boolean, String> getState();

    void reset();

    boolean isValid();
}
