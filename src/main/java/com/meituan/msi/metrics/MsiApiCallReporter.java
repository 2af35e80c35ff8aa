/*
 * Decides whether an API call record is reported and sends it as an apiCall log tagged from the
 * record. report drops records with no source or API name and those the shared config forbids,
 * reports every call for sources the config marks as needing their own rate, and samples the rest
 * at the config's global rate. Exceptions are logged as apiCallException entries instead of
 * propagating.
 */
package com.meituan.msi.metrics;

import android.text.TextUtils;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.util.WbrConfigManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public final class MsiApiCallReporter implements MetricsListener {
    static {
        Paladin.record(-2266920068434489348L);
    }

    public static final String API_NAME = "apiName";
    public static final String SOURCE = "source";

    public static final String SAMPLE_RATE = "$sr";
    public static final String TITANS_NEW_ARCHITECTURE = "titansNewArchitecture";
    public static final String FROM = "from";

    // 调用API的来源，为空时为self
    public static final String CALL_API_SOURCE = "callAPISource";

    /**
     * One generator per reporter supplies the sampling draw.
     */
    public Random random = new Random();

    @Override
    public void report(MsiMetrics.ApiCallRecord apiCallRecord) {
        if (apiCallRecord == null) {
            return;
        }
        if (apiCallRecord.reportSource == null) {
            return;
        }
        // 1. apiName为空不上报
        if (TextUtils.isEmpty(apiCallRecord.apiName)) {
            return;
        }
        try {
            // 2. 命中禁止上报配置时不上报
            if (WbrConfigManager.getConfig().isForbiddenReport(apiCallRecord.apiName, apiCallRecord.reportSource.reportSourceValue())) {
                return;
            }
            //3. source为空或者命中下发阈值的部分不采样，直接上报
            if (WbrConfigManager.getConfig().isNeedSampleRate(apiCallRecord.reportSource)) {
                // The record's own sampleRate is only written into the tag here; no random draw is
                // made.
                reportWithSampleRate(apiCallRecord, apiCallRecord.sampleRate);
            } else if (random.nextFloat() <= WbrConfigManager.getConfig().sampleRate) {// 4. 未命中下发阈值的部分走采样
                reportWithSampleRate(apiCallRecord, WbrConfigManager.getConfig().sampleRate);
            }
        } catch (Exception e) {
            Babel.logRT(new Log.Builder("" + e.toString())
                    .tag("apiCallException")
                    .reportChannel("prism-report-knb")
                    .build());
        }
    }

    private void reportWithSampleRate(MsiMetrics.ApiCallRecord apiCallRecord, float sampleRate) {
        try {
            // Extras go in first so the fixed keys set below override any extra with the same
            // name.
            Map<String, Object> tags = new HashMap<>();
            if (apiCallRecord.extras != null) {
                tags.putAll(apiCallRecord.extras);
            }

            tags.put(SAMPLE_RATE, sampleRate);
            String reportSource = apiCallRecord.reportSource.reportSourceValue();
            tags.put(SOURCE, reportSource);
            if (!MsiMetrics.ReportSource.MSI.reportSourceValue().equals(reportSource)) {
                // Sources other than MSI also get a scope tag, e.g. source "x" gives "scope-x".
                tags.put("scope", "scope-" + reportSource);
            }
            if (!TextUtils.isEmpty(apiCallRecord.callApiSource)) {
                tags.put(CALL_API_SOURCE, apiCallRecord.callApiSource);
            } else {
                // An empty caller source is tagged as self.
                tags.put(CALL_API_SOURCE, "self");
            }
            if (!TextUtils.isEmpty(apiCallRecord.apiName)) {
                tags.put(API_NAME, apiCallRecord.apiName);
            } else {
                tags.put(API_NAME, "apiName null");
            }
            if (!TextUtils.isEmpty(apiCallRecord.from)) {
                tags.put(FROM, apiCallRecord.from);
            }
            if (apiCallRecord.titansNewArchitecture != null) {
                tags.put(TITANS_NEW_ARCHITECTURE, apiCallRecord.titansNewArchitecture.toString());
            }
            // Every entry is marked as a native-side report.
            tags.put("reportType", "native");
            Babel.logRT(new Log.Builder("")
                    .tag("apiCall")
                    .reportChannel("prism-report-knb")
                    .optional(tags).build());
        } catch (Exception e) {
            // Failures while building or sending are logged with the exception text as the log
            // body.
            Babel.logRT(new Log.Builder("" + e.toString())
                    .tag("apiCallException")
                    .reportChannel("prism-report-knb")
                    .build());
        }
    }
}
