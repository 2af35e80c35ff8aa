package com.meituan.banma.base.common.analytics;

import android.app.Activity;

import java.util.Map;

/**
 * What AnalyticsReporter forwards its page and event reports to; set through CommonInit's config.
 */
public interface AnalyticsDelegate {

    void reportPageStart(Activity activity);

    void reportPageEnd(Activity activity);

    void reportEvent(String eventId);

    void reportEventWithParams(String eventId, Map<String, String> params);

    void reportObjectEvent(Object object, String eventId, Map<String, String> params);

    void reportObjectEventWithTag(Object object, String eventId, String tag, Map<String, Object> params);

    void reportObjectEventOnce(Object object, String eventId, String tag, Map<String, Object> params);
}
