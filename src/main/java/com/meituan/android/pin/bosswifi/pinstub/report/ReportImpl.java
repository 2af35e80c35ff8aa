/*
 * Implements IReport by wrapping each call in a Runnable passed to TaskExecutor.execute2, so
 * HadesBizReporter is called from inside that task rather than directly by the caller. The
 * arguments are captured by the anonymous Runnables as they are, without copying.
 */
package com.meituan.android.pin.bosswifi.pinstub.report;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.meituan.android.hades.monitor.hpc.HpcConstants.HpcLog;
import com.meituan.android.hades.report.HadesBizEvent;
import com.meituan.android.hades.report.HadesBizReporter;
import com.meituan.android.hades.report.ReportConfigCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;
import java.util.Map;

/**
 * 上报接口的实现
 *
 */

public class ReportImpl implements IReport {

    public static final String TAG = "ReportImpl";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5849178392461964350L);
    }

    @Keep
    public ReportImpl(Context context) {
        ((HpcLog) null).info(TAG, "init");
    }

    @Override
    public void reportHadesBiz(@NonNull final List<HadesBizEvent> events, final boolean isUserModel) {
        // Same as the callback overload, with null passed as the callback.
        TaskExecutor.execute2(new Runnable() {
            @Override
            public final void run() {
                HadesBizReporter.report(events, isUserModel, null);
            }
        });
    }

    @Override
    public void reportHadesBiz(@NonNull final List<HadesBizEvent> events, final boolean isUserModel, final ReportConfigCallback callback) {
        TaskExecutor.execute2(new Runnable() {
            @Override
            public final void run() {
                HadesBizReporter.report(events, isUserModel, callback);
            }
        });
    }

    @Override
    public void reportSampleHadesBiz(@NonNull final List<HadesBizEvent> events, final boolean isBizModel) {
        // Sampled events go to reportDelayed rather than report, and no callback is taken.
        TaskExecutor.execute2(new Runnable() {
            @Override
            public final void run() {
                HadesBizReporter.reportDelayed(events, isBizModel);
            }
        });
    }

    @Override
    public void reportCustomLog(final String tag, final String name, final String value, final String requestCode, final Map<String, Object> extras) {
        // All five values, the extras map included, are captured by reference, so changes made to
        // the map before the task runs are seen by the reporter.
        TaskExecutor.execute2(new Runnable() {
            @Override
            public final void run() {
                HadesBizReporter.reportEvent(tag, name, value, requestCode, extras);
            }
        });
    }
}
