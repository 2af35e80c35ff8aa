/*
 * Builds a metrics event for one page load, either directly from a ReportTagsBean or from a
 * PageInfo by first mapping it into a ReportTagsBean. The event's name is pageId and its value is
 * the duration. Its tags carry secondOpen, network type, page type, URL scheme and every extra
 * tag, and fillJson adds nothing.
 */
package com.meituan.android.fmp;

import com.meituan.android.fmp.bean.PageInfo;
import com.meituan.android.fmp.bean.ReportTagsBean;
import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.model.MetricsEvent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class FmpReport extends MetricsEvent {
    /**
     * 二次打开耗时阈值（毫秒），耗时超出此值则不算作二次打开。
     */
    public static final int SLOW_OPEN_THRESHOLD_MS = 1000;

    public String pageId;
    public double duration;

    static {
        Paladin.record(-5595187853431321237L);
    }

    public static FmpReport fromBean(ReportTagsBean reportTags) {
        if (reportTags == null) {
            throw new RuntimeException("reportTags为空");
        }

        FmpReport report = new FmpReport();
        report.pageId = reportTags.pageId;
        report.duration = reportTags.duration;

        report.tags = new HashMap<>();
        // secondOpen is 1 when the duration is at most 1000 ms and 0 above that, e.g. 850 gives 1
        // and 1200 gives 0.
        report.tags.put("secondOpen", reportTags.duration > SLOW_OPEN_THRESHOLD_MS ? 0 : 1);
        report.tags.put("networkType", reportTags.networkType);
        report.tags.put("pageType", reportTags.pageType);
        report.tags.put("URLScheme", reportTags.urlScheme);

        // Extra tags are copied after the fixed ones, so an extra tag keyed, for example,
        // networkType overwrites the fixed value.
        for (Map.Entry<String, String> entry : reportTags.extraTags.entrySet()) {
            report.tags.put(entry.getKey(), entry.getValue());
        }
        return report;
    }

    /**
     * The page data FmpMonitor recorded, reported under the page name with its FMP time.
     */
    public static FmpReport fromBean(PageInfo pageInfo) {
        if (pageInfo == null) {
            throw new RuntimeException("pageInfo为空");
        }
        ReportTagsBean reportTags = new ReportTagsBean();
        // The page name doubles as pageId, so getName reports the page name for these events.
        reportTags.pageId = pageInfo.pageName;
        reportTags.pageName = pageInfo.pageName;
        reportTags.networkType = pageInfo.networkType;
        reportTags.pageType = pageInfo.pageType;
        reportTags.urlScheme = pageInfo.urlScheme;
        reportTags.duration = pageInfo.fmpTime;
        reportTags.extraTags = pageInfo.customTags;
        return fromBean(reportTags);
    }

    @Override
    public final void fillJson(JSONObject jsonObject) throws JSONException {
    }

    @Override
    public final String getName() {
        return pageId;
    }

    @Override
    public final double getValue() {
        return duration;
    }

    @Override
    public final String getType() {
        return "mobile.view.load.page.auto";
    }

    @Override
    public final String getMetricName() {
        return "mobile.view.load.page.auto";
    }
}
