/*
 * Int codes naming the kind of a notice message: group info and membership changes, notification
 * switches for groups and public accounts, system texts, group announcements and friend requests.
 * Codes run without gaps from 1 to 20, but prefixes interleave: GIM_ codes sit at 1–9, 13, 14 and
 * 18–20, PUB_ at 10–11, IM_ at 12 and FRIEND_ at 15–17. A prefix therefore cannot be told by a
 * range test. Each on/off notification pair sits on adjacent values (7/8, 10/11).
 */
package com.sankuai.xm.proto.constant;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Notice消息类型
 */
public class NoticeType {
    /**
     * 群消息通知
     */
    public static final int GIM_GINFO_UPDATE = 1;
    /**
     * 群生成通知
     */
    public static final int GIM_GROUP_GEN = 2;
    /**
     * 群删除通知
     */
    public static final int GIM_GROUP_DEL = 3;
    /**
     * 群用户增加
     */
    public static final int GIM_MEMBER_ADD = 4;
    /**
     * 群用户删除
     */
    public static final int GIM_MEMBER_REMOVE = 5;
    /**
     * 群用户角色切换
     */
    public static final int GIM_MEMBER_ROLE = 6;
    /**
     * 开启群组消息提醒
     */
    public static final int GIM_USER_NOTIFY = 7;
    /**
     * 关闭群组消息提醒
     */
    public static final int GIM_USER_UNNOTIFY = 8;
    /**
     * 群系统消息文本
     */
    public static final int GIM_NOTICE_TEXT = 9;
    /**
     * 开启公众号消息提醒
     */
    public static final int PUB_USER_NOTIFY = 10;
    /**
     * 关闭公众号消息提醒
     */
    public static final int PUB_USER_UNNOTIFY = 11;
    /**
     * 人人系统消息文本
     */
    public static final int IM_NOTICE_TEXT = 12;
    /**
     * 群公告
     */
    public static final int GIM_ANNOUNCEMENT = 13;
    /**
     * 群组BOOL值变更，目前用于(不)允许普通用户发起单聊、群内名片可见性、投诉和举报
     */
    public static final int GIM_GROUP_BOOL_CONFIG = 14;
    /**
     * 好友申请已同意通知
     */
    public static final int FRIEND_APPLY_CONFIRMED = 15;
    /**
     * 好友申请未处理通知
     */
    public static final int FRIEND_APPLY_UNREAD = 16;
    /**
     * 好友申请已处理通知
     */
    public static final int FRIEND_APPLY_READ = 17;
    /**
     * 群公告阅读通知（针对已读人）
     */
    public static final int GIM_ANNOUNCEMENT_READ = 18;
    /**
     * 群公告删除通知
     */
    public static final int GIM_ANNOUNCEMENT_REMOVE = 19;
    /**
     * 群公告未读改变通知（针对未读人）
     */
    public static final int GIM_ANNOUNCEMENT_UNREAD_CHANGE = 20;

    public static ChangeQuickRedirect changeQuickRedirect;
}
