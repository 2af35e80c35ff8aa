/*
 * Holds the fields of one error report as public strings plus an optional DynamicMetric; @Keep
 * stops code shrinking from stripping or renaming the class and its members.
 */
package com.meituan.android.mrn.monitor;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class MRNErrorRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String project;
    public String pageUrl;
    public String resourceUrl;
    public String category;
    public String sec_category;
    public String level;
    public String region;
    public String network;
    public String container;
    public String os;
    public String unionId;
    public String timestamp;
    public String content;
    public DynamicMetric dynamicMetric;

    /*统计所需维度*/
    public static class DynamicMetric {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String appKey;
        public int rowNum;
        public int colNum;
    }

    /**
     * Copies all thirteen arguments into the matching fields in order; dynamicMetric is not set
     * here and stays null until a caller assigns it.
     */
    public MRNErrorRequest(String project, String pageUrl, String resourceUrl, String category, String secondCategory, String level,
                           String region, String network, String container, String os, String unionId, String timestamp,
                           String content) {
        this.project = project;
        this.pageUrl = pageUrl;
        this.resourceUrl = resourceUrl;
        this.category = category;
        // The secondCategory argument is stored in the field named sec_category.
        this.sec_category = secondCategory;

        this.level = level;
        this.region = region;
        this.network = network;
        this.container = container;
        this.os = os;

        this.unionId = unionId;
        this.timestamp = timestamp;
        this.content = content;
    }

    static {
        Paladin.record("e274262f71664966bbff28c748edce82");
    }
}
