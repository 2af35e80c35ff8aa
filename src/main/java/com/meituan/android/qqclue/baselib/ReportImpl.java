/*
 * Implements IReport by posting each report to a background task with ClueUtils.postToBackground,
 * which passes the caller's arguments unchanged to HadesBizReporter, so callers return before any
 * reporting runs. The first three methods build an argument array and check it with PatchProxy
 * against changeQuickRedirect. When PatchProxy reports support, accessDispatch takes the call and
 * the background post is skipped.
 */
package com.meituan.android.qqclue.baselib;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.meituan.android.hades.report.HadesBizEvent;
import com.meituan.android.hades.report.HadesBizReporter;
import com.meituan.android.hades.report.ReportConfigCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

public class ReportImpl implements IReport {
    public static final String tag = "ReportImpl";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(473764028781391629L);
    }

    @Keep
    public ReportImpl(Context context) {
        LogUtils2.logWithTag(tag, "init");
    }

    @Override
    public void reportHadesBiz(@NonNull final List<HadesBizEvent> events, final boolean forReal) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so it fits the Object array
        // that PatchProxy inspects.
        Object[] args = {events, new Byte(forReal ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4595c91ce4f7f78b4f3380ffe3feba46", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "4595c91ce4f7f78b4f3380ffe3feba46");
            return;
        }
        // The Runnable captures the list reference, so it is read when the task runs rather than
        // at call time; the null third argument means no ReportConfigCallback.
        ClueUtils.postToBackground(new Runnable() {
            @Override
            public void run() {
                HadesBizReporter.report(events, forReal, null);
            }
        });
    }

    @Override
    public void reportHadesBiz(@NonNull final List<HadesBizEvent> events, final boolean forReal, final ReportConfigCallback configCallback) {
        Object[] args = {events, new Byte(forReal ? (byte) 1 : (byte) 0), configCallback};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d94b942318ef49fe85d7976fdf94d746", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "d94b942318ef49fe85d7976fdf94d746");
            return;
        }
        ClueUtils.postToBackground(new Runnable() {
            @Override
            public void run() {
                HadesBizReporter.report(events, forReal, configCallback);
            }
        });
    }

    @Override
    public void reportSampleHadesBiz(@NonNull final List<HadesBizEvent> events, final boolean forReal) {
        Object[] args = {events, new Byte(forReal ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0b2147df7fc4ca29c21fbe1e85a54936", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "0b2147df7fc4ca29c21fbe1e85a54936");
            return;
        }
        ClueUtils.postToBackground(new Runnable() {
            @Override
            public void run() {
                // The sampled variant calls reportDelayed instead of report and takes no callback.
                HadesBizReporter.reportDelayed(events, forReal);
            }
        });
    }

    @Override
    public void reportCustomLog(String event_type, String event_id, String val_cid, String val_lab, Map<String, Object> val_map) {
        // The five arguments are captured as effectively final locals and passed to reportEvent on
        // the background task, with no PatchProxy step before it.
        ClueUtils.postToBackground(new Runnable() {
            @Override
            public void run() {
                HadesBizReporter.reportEvent(event_type, event_id, val_cid, val_lab, val_map);
            }
        });
    }
}
