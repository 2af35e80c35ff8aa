/*
 * Supplies crash reports with two fixed tags, the route-match id and the trace id, which are
 * captured once at construction and returned unchanged in a new map on every getCrashInfo call.
 */
package com.meituan.android.knb.common.metricx;

import com.meituan.android.knb.common.metricx.constants.MetricxConstants;
import com.meituan.android.paladin.Paladin;
import com.meituan.crashreporter.CrashInfoProvider;

import java.util.HashMap;
import java.util.Map;

public final class KnbCrashInfo implements CrashInfoProvider {
    public final String urlSetId;
    public final String traceId;

    static {
        Paladin.record(-7287198035527905839L);
    }

    /**
     * 构造函数
     *
     * @param urlSetId 路由匹配id
     * @param traceId 链路trace id
     */
    public KnbCrashInfo(String urlSetId, String traceId) {
        // Nulls become empty strings, so both map values are never null.
        this.urlSetId = urlSetId != null ? urlSetId : "";
        this.traceId = traceId != null ? traceId : "";
    }

    /**
     * 返回崩溃日志 tags
     *
     * @return Map<String, Object> 包含路由匹配id和链路trace id的tags
     */
    @Override
    public final Map<String, Object> getCrashInfo(String bizName, boolean isCrash) {
        // bizName and isCrash are not read, so every call returns a fresh map holding the same two
        // entries.
        Map<String, Object> crashMap = new HashMap<>();
        crashMap.put(MetricxConstants.KEY_URL_SET_ID, urlSetId);
        crashMap.put(MetricxConstants.KEY_TRACE_ID, traceId);
        return crashMap;
    }
}
