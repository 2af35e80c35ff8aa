/*
 * Gives ANR reports the same two tags as the crash provider, the route-match id and the trace id,
 * fixed at construction, and reports them under the knb business name.
 */
package com.meituan.android.knb.common.metricx;

import com.meituan.android.knb.common.metricx.constants.MetricxConstants;
import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.laggy.anr.AnrTagsProvider;

import java.util.HashMap;
import java.util.Map;

public final class KnbMetricTags implements AnrTagsProvider {
    public final String urlSetId;
    public final String traceId;

    static {
        Paladin.record(2556387489065588605L);
    }

    /**
     * 构造函数
     *
     * @param urlSetId 路由匹配id
     * @param traceId 链路trace id
     */
    public KnbMetricTags(String urlSetId, String traceId) {
        // Null arguments are stored as empty strings, so getTags never puts a null value into the
        // map.
        this.urlSetId = urlSetId != null ? urlSetId : "";
        this.traceId = traceId != null ? traceId : "";
    }

    /**
     * 返回Metrics tags
     * @return Map<String, String> 包含路由匹配id和链路trace id的tags
     */
    @Override
    public final Map<String, String> getTags() {
        // A new map is built on each call, so a caller can change it without touching this
        // object's fields.
        Map<String, String> map = new HashMap<>();
        map.put(MetricxConstants.KEY_URL_SET_ID, urlSetId);
        map.put(MetricxConstants.KEY_TRACE_ID, traceId);
        return map;
    }

    /**
     * 返回业务名称
     * @return String 业务名称
     */
    @Override
    public final String getBusinessName() {
        return MetricxConstants.KNB_BUSINESS;
    }
}
