/*
 * Static helpers that forward a throwable, optionally with an extras map, to the shared
 * ErrorReporter instance.
 */
package com.meituan.android.loader.impl;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

public final class LoaderExceptions {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8879302585397326045L);
    }

    public static void reportException(Throwable tr) {
        ErrorReporter.getInstance().report(tr);
    }

    /**
     * The extras map is passed on unchanged, and no null check happens here.
     */
    public static void reportExceptionWithExtras(Throwable tr, Map<String, Object> extras) {
        ErrorReporter.getInstance().reportWithExtras(tr, extras);
    }
}
