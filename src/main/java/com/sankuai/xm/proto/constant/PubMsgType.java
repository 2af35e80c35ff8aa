/*
 * Int codes for the content type of a PUB message, matching IMMsgType name for name and value for
 * value from text (1) to group card (18). Because the two lists line up, a PUB type converts to
 * its IM counterpart by keeping the number. A value outside 1–18 has no named type in either list.
 */
package com.sankuai.xm.proto.constant;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * PUB消息类型
 */
public class PubMsgType {
    /**
     * Unicode编码文本消息
     */
    public static final int PUB_MSG_TYPE_TEXT = 1;
    /**
     * 语音消息
     */
    public static final int PUB_MSG_TYPE_AUDIO = 2;
    /**
     * 视频消息
     */
    public static final int PUB_MSG_TYPE_VIDEO = 3;
    /**
     * 图片消息
     */
    public static final int PUB_MSG_TYPE_IMAGE = 4;
    /**
     * 日历类型消息
     */
    public static final int PUB_MSG_TYPE_CALENDAR = 5;
    /**
     * 图文链接
     */
    public static final int PUB_MSG_TYPE_LINK = 6;
    /**
     * 多图文链接
     */
    public static final int PUB_MSG_TYPE_MULTI_LINK = 7;
    /**
     * 文件消息
     */
    public static final int PUB_MSG_TYPE_FILE = 8;
    /**
     * 地理位置消息
     */
    public static final int PUB_MSG_TYPE_GPS = 9;
    /**
     * 名片消息
     */
    public static final int PUB_MSG_TYPE_VCARD = 10;
    /**
     * 自定义表情
     */
    public static final int PUB_MSG_TYPE_EMOTION = 11;
    /**
     * 工作流事件消息
     */
    public static final int PUB_MSG_TYPE_EVENT = 12;
    /**
     * 业务扩展类型消息(BinaryData)
     */
    public static final int PUB_MSG_TYPE_CUSTOM = 13;
    /**
     * 去掉FlowID，ApprovalID移到BinData里: 前端收到TYPE_NOTICE之后，解析Extra字段，然后获取审批相关信息
     */
    public static final int PUB_MSG_TYPE_NOTICE = 14;
    /**
     * 通话记录
     */
    public static final int PUB_MSG_TYPE_CALL = 15;
    /**
     * 红包
     */
    public static final int PUB_MSG_TYPE_REDPACKET = 16;
    /**
     * HTML 通用消息
     */
    public static final int PUB_MSG_TYPE_GENERAL = 17;
    /**
     * 群名片
     */
    public static final int PUB_MSG_TYPE_GVCARD = 18;

    public static ChangeQuickRedirect changeQuickRedirect;
}
