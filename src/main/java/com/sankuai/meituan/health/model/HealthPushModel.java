/*
 * Gson target for a push body: content, title and url at the top level, plus an ExtraModel with
 * category, message type and reminder details. Each of the four predicates reads only extra and
 * returns false when extra is null, so callers can test a model whose extra is missing.
 */
package com.sankuai.meituan.health.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class HealthPushModel implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4220201437034885728L);
    }

    public String content;
    public String title;
    public String url;
    public ExtraModel extra;

    /**
     * An order push has category "2". Calling equalsIgnoreCase on the literal makes a null
     * category give false rather than throw.
     */
    public boolean isOrderMsg() {
        return this.extra != null && "2".equalsIgnoreCase(extra.category);
    }

    // 重要通知
    public boolean isImportantNoticeDialogMsg() {
        return this.extra != null && "5".equalsIgnoreCase(extra.msgType);
    }

    // 通知提示
    public boolean isNoticeTipDialogMsg() {
        return this.extra != null && "2".equalsIgnoreCase(extra.msgType);
    }

    // 是否启用系统通知
    public boolean isReminder() {
        return this.extra != null && this.extra.isReminder;
    }

    public static class ExtraModel implements Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String category;
        public String msgId;
        public String detailUrl;
        public String summary;
        public String title;

        // 2:通知提示; 5:重要通知
        public String msgType;
        public String secondCategory;
        public String msgTaskId;
        public boolean isReminder;
    }
}
