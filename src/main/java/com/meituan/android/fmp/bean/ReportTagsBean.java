package com.meituan.android.fmp.bean;

import java.util.Map;

/**
 * Tags of one FMP report; FmpReport.fromBean turns it into the reported values.
 */
public class ReportTagsBean {

    public String pageId;
    public String pageName;
    public String networkType;
    public String pageType;
    public String urlScheme;
    public String pageTrace;
    public float duration;
    public float renderTime;
    public Map<String, String> extraTags;
}
