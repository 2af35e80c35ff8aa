/*
 * Serializable data holder for one entry of the in-app message list returned by
 * HealthNoticeApiService.queryTipList. Its top-level fields mirror HealthNoticeItem, but its
 * content holds only a type and text, with no buttons, and it adds a params object.
 */
package com.sankuai.meituan.retail.common.health.notice.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class HealthTipItem implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static class ContentDTO implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int type;
        public String content;
    }

    /**
     * Declares only the Robust hook field and no data fields of its own.
     */
    public static class ParamsDTO implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public String msgId;
    public ContentDTO content;
    public long sendTime;
    public int important;
    public String title;
    public String summary;
    public String detailUrl;
    public ParamsDTO params;
    public int targetId;
    public int targetType;
    public int read;
    public int collected;

    static {
        Paladin.record(319764753303294844L);
    }
}
