/*
 * Serializable data holder for one entry of the pop-up notice list returned by
 * HealthNoticeApiService.queryNoticeList, with nested types for its content body and the buttons
 * attached to that body; it only stores fields and has no behavior.
 */
package com.sankuai.meituan.retail.common.health.notice.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class HealthNoticeItem implements Serializable {
    /**
     * Static hook slot for the Robust patching library, left unassigned by this class itself.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Content block of a notice; besides the text it can hold a list of buttons, which may be null
     * or empty.
     */
    public static class ContentInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int type;
        public List<NoticeButtonInfo> buttons;
        public String content;
        public int showType;
    }

    public static class NoticeButtonInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String name;
        public int type;
        public int action;
        public String url;
    }

    public String msgId;
    public ContentInfo content;
    public long sendTime;
    public int important;
    public String title;
    public String summary;
    public String detailUrl;
    public int targetId;
    public int targetType;
    public int read;
    public int collected;

    static {
        // Registers the class with Paladin once, when the class is first loaded.
        Paladin.record(-26661294319401043L);
    }
}
