/*
 * Holds one page's cid and category, plus a priority type and level, and can be filled from a JSON
 * record.
 */
package com.meituan.android.common.statistics.pageinfo;

import com.meituan.android.common.statistics.InnerDataBuilder.AppInfo2;

import org.json.JSONObject;

/**
 * cid，category相关的数据类
 */
public final class PageRecord {
    /**
     * 此页优先级，默认1
     */
    public int type = 1;
    /**
     * 页面层级，默认0
     */
    public int level = 0;
    /**
     * 本页面的cid
     */
    public String cid;
    /**
     * 本页面的category
     */
    public String category;

    public PageRecord() {
    }

    public PageRecord(JSONObject rec) {
        // A null record leaves cid and category null, while type and level keep their defaults.
        if (rec != null) {
            // optString yields an empty string, not null, when "val_cid" is absent.
            cid = rec.optString("val_cid");
            category = AppInfo2.parseCategory(rec);
        }
    }
}
