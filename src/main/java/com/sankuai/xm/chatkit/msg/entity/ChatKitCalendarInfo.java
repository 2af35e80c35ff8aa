/*
 * Plain data holder for a calendar message: the event ID, a remark, place, subject, participants,
 * start and end times as longs, a trigger string and the sender's name.
 */
package com.sankuai.xm.chatkit.msg.entity;

import com.meituan.robust.ChangeQuickRedirect;

public class ChatKitCalendarInfo {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 日历ID
     */
    public long calendarID;
    /**
     * 备注
     */
    public String remark;
    /**
     * 地点
     */
    public String location;
    /**
     * 主题
     */
    public String summary;
    /**
     * 参与者
     */
    public String participant;
    /**
     * 开始时间
     */
    public long dtstart;

    /**
     * 结束时间
     */
    public long dtend;

    public String trigger;

    public String senderName;
}
