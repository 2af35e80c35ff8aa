/*
 * Implements SoLogger by writing only plain log messages: log sends each message to Android's
 * debug log under one fixed tag, while init, logInfo and every report method return at once, so
 * any timing, event, error or info map handed to this logger is dropped.
 */
package com.meituan.android.loader;

import android.content.Context;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

/**
 * Default logger.
 * Do nothing except print some log.
 */
public final class DefaultSoLogger implements SoLogger {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3382735264933039274L);
    }

    @Override
    public final void init(Context context) {
    }

    @Override
    public final void log(String message) {
        Log.d("SoLoaderDefault", message);
    }

    /**
     * Elapsed times and their extra info are neither logged nor kept, so timing data never shows
     * up anywhere when this logger is in use.
     */
    @Override
    public final void reportTiming(String name, long time, Map<String, Object> map) {
    }

    @Override
    public final void reportEvent(String name, Map<String, Object> map) {
    }

    @Override
    public final void reportError(Throwable throwable) {
    }

    @Override
    public final void reportError(Throwable throwable, Map<String, Object> map) {
    }

    @Override
    public final void logInfo(Map<String, Object> map) {
    }
}
