/*
 * Records how long a page takes to respond, together with the page's identity, as a metrics event.
 * The constructor fixes the start time on both the uptime and wall clocks, reads the page's sample
 * rate from the remote config, and fills the page details either from the Activity or from the
 * caller's tech stack. The reporting code sets responseTime later and serializes the event with
 * fillJson.
 */
package com.meituan.metrics.laggy.respond.model;

import android.app.Activity;
import android.os.SystemClock;

import com.meituan.metrics.config.MetricsConfigManager;
import com.meituan.metrics.config.MetricsRemoteConfigV2;
import com.meituan.metrics.model.MetricsEvent;
import com.meituan.metrics.util.PageInfoUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 页面响应时间
 */
public final class PageResponseMetric extends MetricsEvent {
    /**
     * Start of the measurement in SystemClock.uptimeMillis() terms, taken from the constructor
     * argument as given.
     */
    public long startUptime;

    /**
     * The same start instant on the wall clock, derived once at construction by uptimeToWallClock.
     */
    public long startWallTime;

    /**
     * 响应时间
     */
    public long responseTime;

    /**
     * 页面名
     */
    public String pageName;

    /**
     * 页面技术栈
     */
    public String techStack;

    public String pageBundle;

    public String pageNickname;

    public String renderType;

    /**
     * 是否有效数据
     */
    public boolean valid;

    public String gatherSource;

    /**
     * 采样率
     */
    public float sampleRate;

    /**
     * 扩展字段
     */
    public Map<String, Object> extras;

    /**
     * Leaves every field at its default, so sampleRate is 0 and the names are null.
     */
    public PageResponseMetric() {
        valid = false;
    }

    /**
     * sampleRate stays 0 unless the remote config and its responseConfig are both present.
     * gatherSource is stored only on the page-info path.
     */
    public PageResponseMetric(long return_time_from_create_to_activity, String pageName, String techStack, Activity mPage, Object mCustomPageInfo, String tag, String gatherSource) {
        valid = false;
        this.startUptime = return_time_from_create_to_activity;
        this.startWallTime = this.uptimeToWallClock(return_time_from_create_to_activity);
        this.pageName = pageName;
        MetricsRemoteConfigV2 config = MetricsConfigManager.getInstance().getRemoteConfigV2();
        if (config != null && config.responseConfig != null) {
            sampleRate = config.getResponsePageSR(pageName);
        }

        // 开启时从页面本身获取页面信息，否则使用传入的技术栈
        if(MetricsConfigManager.getInstance().isPageInfoEnabled()) {
            // With page info enabled and no Activity, techStack, pageBundle, pageNickname,
            // gatherSource and renderType all stay null.
            if (mPage == null) {
                return;
            }
            this.techStack = PageInfoUtils.getPageCategory(mPage, mCustomPageInfo);
            pageBundle = PageInfoUtils.getPageBizName(mPage, mCustomPageInfo, this.techStack, tag);
            pageNickname = PageInfoUtils.getPageNickname(mPage, mCustomPageInfo, this.techStack, tag);
            this.gatherSource = gatherSource;
            renderType = PageInfoUtils.getPageStackForReport(mPage, mCustomPageInfo);
        }else {
            this.techStack = techStack;
        }
    }

    /**
     * Writes only the page fields and responseTime under a nested "metrics" object; valid,
     * sampleRate, extras and both start times are not written.
     */
    @Override
    public final void fillJson(JSONObject jsonObject) throws JSONException {
        JSONObject metricsJSONObject = new JSONObject();
        metricsJSONObject.put("pageName", pageName);                  // 页面名
        metricsJSONObject.put("techStack", techStack);                  // 技术栈
        metricsJSONObject.put("responseTime", responseTime);               // 响应时间
        metricsJSONObject.put("gatherSource", gatherSource);               // 采样渠道
        metricsJSONObject.put("pageBundle", pageBundle);                   // 业务相关
        metricsJSONObject.put("pageNickname", pageNickname);               // 页面别名
        metricsJSONObject.put("renderType", renderType);                   // 渲染类型
        jsonObject.put("metrics", metricsJSONObject);
    }

    /**
     * A zero or negative duration counts as not yet measured.
     */
    @Override
    public final boolean isResponseTimeSet() {
        return responseTime > 0;
    }

    @Override
    public final String getPageName() {
        return pageName;
    }

    @Override
    public final double getResponseTime() {
        return responseTime;
    }

    /**
     * Subtracts the elapsed uptime from the current wall time: with wall time 1,000,000, current
     * uptime 5,000 and a start uptime of 3,000, the result is 1,000,000 - 2,000 = 998,000.
     */
    private long uptimeToWallClock(long uptime) {
        return System.currentTimeMillis() -
                (SystemClock.uptimeMillis() - uptime);
    }

    @Override
    public final String getMetricName() {
        return "metricx.response.duration";
    }

    @Override
    public final String getType() {
        return "metricx.response.duration";
    }
}
