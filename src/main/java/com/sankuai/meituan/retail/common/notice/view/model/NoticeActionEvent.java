/*
 * Serializable record of an action taken on a notice: the page, the action and message types, and
 * a string payload.
 */
package com.sankuai.meituan.retail.common.notice.view.model;

import com.meituan.android.paladin.Paladin;

import java.io.Serializable;

public class NoticeActionEvent implements Serializable {

    static {
        Paladin.record(3909583785479131134L);
    }

    public int pageId;
    public int msgType;
    public int actionType;

    public String data;

    /**
     * Parameter order is pageId, actionType, msgType, data, which differs from the field order, so
     * callers must pass the action type before the message type.
     */
    public NoticeActionEvent(int pageId, int actionType, int msgType, final String data) {
        this.pageId = pageId;
        this.actionType = actionType;
        this.msgType = msgType;
        this.data = data;
    }
}
