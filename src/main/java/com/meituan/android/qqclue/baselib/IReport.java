/*
 * Declares the reporting contract for batches of HadesBizEvent and for custom log events;
 * implementations receive the forReal flag and the optional ReportConfigCallback, and @Keep stops
 * code shrinking from removing the interface.
 */
package com.meituan.android.qqclue.baselib;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.meituan.android.hades.report.HadesBizEvent;
import com.meituan.android.hades.report.ReportConfigCallback;

import java.util.List;
import java.util.Map;

@Keep
public interface IReport {
    void reportHadesBiz(@NonNull List<HadesBizEvent> events, boolean forReal);
    void reportHadesBiz(@NonNull List<HadesBizEvent> events, boolean forReal, ReportConfigCallback configCallback);
    void reportSampleHadesBiz(@NonNull List<HadesBizEvent> events, boolean forReal);
    void reportCustomLog(String event_type, String event_id, String val_cid, String val_lab, Map<String, Object> val_map);
}
