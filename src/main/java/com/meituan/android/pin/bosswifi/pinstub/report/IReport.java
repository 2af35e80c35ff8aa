/*
 * Reporting contract, kept by @Keep, for sending lists of HadesBizEvent and single custom log
 * events.
 */
package com.meituan.android.pin.bosswifi.pinstub.report;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.meituan.android.hades.report.HadesBizEvent;
import com.meituan.android.hades.report.ReportConfigCallback;

import java.util.List;
import java.util.Map;

@Keep
public interface IReport {
    String MODEL_SO_LOAD = "so_load";
    String MODEL_DEX_LOAD = "dex_load";

    void reportHadesBiz(@NonNull List<HadesBizEvent> events, boolean isUserModel);

    /**
     * Same as the two-argument form plus a ReportConfigCallback; ReportImpl passes null for it in
     * the other form.
     */
    void reportHadesBiz(@NonNull List<HadesBizEvent> events, boolean isUserModel, ReportConfigCallback callback);

    void reportSampleHadesBiz(@NonNull List<HadesBizEvent> events, boolean isBizModel);

    void reportCustomLog(String tag, String name, String value, String requestCode, Map<String, Object> extras);
}
