package com.meituan.fd.xiaodai.base.utils;

import android.util.Log;

import com.meituan.fd.xiaodai.adapter.BasicAdapter;
import com.meituan.fd.xiaodai.adapter.IAnalysis;
import com.meituan.fd.xiaodai.base.AppThemeManager;

/**
 * Records failures the loan screens catch and carry on from, tagged with the reporting class:
 * to the host's analysis adapter (IAnalysis, set through AppThemeManager) when there is one, and
 * to the log.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    private static IAnalysis analysis() {
        BasicAdapter adapter = AppThemeManager.getInstance().getAdapter();
        return adapter == null ? null : adapter.getiAnalysis();
    }

    public static void report(Class clazz, Throwable e) {
        if (clazz == null || e == null) {
            return;
        }
        Log.e(clazz.getName(), String.valueOf(e.getMessage()), e);
        IAnalysis analysis = analysis();
        if (analysis != null) {
            if (e instanceof Exception) {
                analysis.exception(clazz, (Exception) e);
            } else {
                analysis.e(clazz, e.getMessage());
            }
        }
    }

    public static void reportException(Class clazz, Exception e) {
        report(clazz, e);
    }

    public static void report(Class clazz, String message) {
        reportMessage(clazz, message);
    }

    public static void reportMessage(Class clazz, String message) {
        if (clazz == null || message == null) {
            return;
        }
        Log.e(clazz.getName(), message);
        IAnalysis analysis = analysis();
        if (analysis != null) {
            analysis.e(clazz, message);
        }
    }
}
