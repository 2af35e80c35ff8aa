/*
 * Holds the business name and the two tag keys that the crash and ANR tag providers share, so both
 * write identical keys.
 */
package com.meituan.android.knb.common.metricx.constants;

import com.meituan.android.paladin.Paladin;

/**
 * Metric.x 与 Crash Api相关常量
 */
public final class MetricxConstants {
    /** 业务名称 */
    public static final String KNB_BUSINESS = "knb";
    /** url路由跳转规则匹配的id */
    public static final String KEY_URL_SET_ID = "knb_urlSetId";
    /** url路由的trace id */
    public static final String KEY_TRACE_ID = "knb_traceId";

    static {
        Paladin.record(-2124027732070508588L);
    }
}
