/*
 * Serializable push payload with title, content and url at top level and the remaining push
 * attributes in a nested ExtraModel. The query methods classify a push by comparing extra.category
 * or extra.msgType with fixed code strings, and isReminder reads a boolean flag; each returns
 * false when extra is null, so a push without extra matches none of them. Category and msgType are
 * checked independently, so one push can satisfy both an order check and a notice check.
 */
package com.sankuai.waimai.yiyao.im.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class HealthPushModel implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8817357468741484344L);
    }

    /**
     * 消息标题
     */
    public String title;
    /**
     * 消息内容
     */
    public String content;
    /**
     * 消息跳转url
     */
    public String url;
    /**
     * 推送携带额外参数
     */
    public ExtraModel extra;

    /**
     * Holds push metadata as plain strings and one flag, so the outer checks compare text rather
     * than numbers.
     */
    public static class ExtraModel implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 推送消息id
         */
        public String msgId;
        /**
         * 推送任务id
         */
        public String msgTaskId;
        /**
         * 消息一级类型：2-订单消息
         */
        public String category;
        /**
         * 消息二级类型
         */
        public String secondCategory;
        /**
         * 消息摘要
         */
        public String summary;
        /**
         * 推送消息业务对应的类型
         */
        public String msgType;
        /**
         * 推送详情会话uri
         */
        public String detailUrl;

        /**
         * 是否是提醒信息
         */
        public boolean isReminder;
        /**
         * 消息标题
         */
        public String title;
    }

    public boolean isOrderMsg() {
        // When PatchProxy reports support through changeQuickRedirect, its dispatched value
        // replaces the check below; every query here except isReminder opens this way.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1fcbe702a6d75c4853bb089e78689b6f", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1fcbe702a6d75c4853bb089e78689b6f");
        }
        // Exact text match: category "2" passes, while "02", " 2" or null fail; equalsIgnoreCase
        // changes nothing for digits.
        return extra != null && "2".equalsIgnoreCase(extra.category);
    }

    public boolean isTicketMsg() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "722dce47766ce3274cd06f30db9f504f", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "722dce47766ce3274cd06f30db9f504f");
        }
        return extra != null && "9".equalsIgnoreCase(extra.category);
    }

    /**
     * extra.msgType = 5 代表重要通知消息
     */
    public boolean isImportantNoticeDialogMsg() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a80d4a82e74e7f157e786933a3636206", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a80d4a82e74e7f157e786933a3636206");
        }
        // Reads msgType, not category, so a category of "5" alone does not make this true.
        return extra != null && "5".equalsIgnoreCase(extra.msgType);
    }

    /**
     * extra.msgType = 2 代表通知提示消息
     */
    public boolean isNoticeTipDialogMsg() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d7603913d93dd1af2b2806457ae3ea42", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d7603913d93dd1af2b2806457ae3ea42");
        }
        return extra != null && "2".equalsIgnoreCase(extra.msgType);
    }

    /**
     * 是否是提醒信息
     */
    public boolean isReminder() {
        return extra != null && extra.isReminder;
    }
}
