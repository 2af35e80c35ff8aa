/*
 * Int codes for the content type of an IM message, running without gaps from text (1) to group
 * card (18), so any value outside 1–18 matches no constant here. PubMsgType gives the same numbers
 * to the same kinds, so a code maps between the two by value. CRMsgType does not follow this list:
 * there 2 is a face, while here 2 is audio.
 */
package com.sankuai.xm.proto.constant;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * IM消息类型
 */
public class IMMsgType {
    /**
     * Uinity标准文本类型，Unicode编码
     */
    public static final int IM_MSG_TYPE_TEXT = 1;
    /**
     * Uinity标准语音消息
     */
    public static final int IM_MSG_TYPE_AUDIO = 2;
    /**
     * 视频消息
     */
    public static final int IM_MSG_TYPE_VIDEO = 3;
    /**
     * 图片消息
     */
    public static final int IM_MSG_TYPE_IMAGE = 4;
    /**
     * 日历消息
     */
    public static final int IM_MSG_TYPE_CALENDAR = 5;
    /**
     * 图文链接
     */
    public static final int IM_MSG_TYPE_LINK = 6;
    /**
     * 多图文链接
     */
    public static final int IM_MSG_TYPE_MULTI_LINK = 7;
    /**
     * 文件消息
     */
    public static final int IM_MSG_TYPE_FILE = 8;
    /**
     * 位置信息类型消息
     */
    public static final int IM_MSG_TYPE_GPS = 9;
    /**
     * 名片发送
     */
    public static final int IM_MSG_TYPE_VCARD = 10;
    /**
     * 自定义表情
     */
    public static final int IM_MSG_TYPE_EMOTION = 11;
    /**
     * 工作流事件消息
     */
    public static final int IM_MSG_TYPE_EVENT = 12;
    /**
     * 业务扩展类型消息(BinaryData)
     */
    public static final int IM_MSG_TYPE_CUSTOM = 13;
    /**
     * 去掉了FlowID, ApprovalID移到BinData里: 前端接收到TYPE_NOTICE消息后，解析Extra字段，获取审批相关信息
     */
    public static final int IM_MSG_TYPE_NOTICE = 14;
    /**
     * 通话记录
     */
    public static final int IM_MSG_TYPE_CALL = 15;
    /**
     * 红包
     */
    public static final int IM_MSG_TYPE_REDPACKET = 16;
    /**
     * HTML 通用消息
     */
    public static final int IM_MSG_TYPE_GENERAL = 17;
    /**
     * 群名片
     */
    public static final int IM_MSG_TYPE_GVCARD = 18;

    public static ChangeQuickRedirect changeQuickRedirect;
}
