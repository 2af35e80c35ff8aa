package com.meituan.android.common.metricx.helpers;

import android.content.Context;

import com.meituan.android.singleton.ContextHolder;

/**
 * Gives the metrics code the application context the app stored in ContextHolder; null before
 * the app has set it.
 */
public final class ContextProvider {
    private static final ContextProvider INSTANCE = new ContextProvider();

    public static ContextProvider getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return ContextHolder.getContext();
    }
}
