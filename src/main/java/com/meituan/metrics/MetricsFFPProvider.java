/*
 * Contract for supplying FFP tag, info and reference maps for an activity or an FFP id.
 */
package com.meituan.metrics;

import android.app.Activity;

import java.util.Map;

public interface MetricsFFPProvider {

    /**
     * 获取FFP的标签信息
     */
    Map<String, Object> getFFPTags(Activity activity);

    /**
     * Returns null unless an implementation overrides it.
     */
    default Map<String, Object> getFFPInfo(Activity activity, String ffpId, String ffpResultId) {return null;};

    Map<String, Object> getFFPRefInfo(long ffpId);
}
