/*
 * Integer ids that tag IM packet types, passed to setUri in a packet's marshall, as PIMSyncReadGet
 * and PIMVCardInfo do with URI_IM_SYNC_READ_GET and URI_IM_VCARD_INFO. Every value in the class is
 * distinct, so each id names one constant. A new entry has to be checked against all of them, not
 * only its neighbours, because declaration order does not follow value order. Most ids sit in a
 * run starting at 26279937, with a response usually one above its request.
 */
package com.sankuai.xm.proto.im;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * IM协议URI的定义
 */
public class ProtoIMIds {
    /**
     * PatchProxy
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**********************************  发 送  消息 **********************************************/
    // 单聊消息
    public static final int URI_IM_SEND_MSG                 = 26279937;
    /**
     * The response id is the request id plus one, 26279937 to 26279938, and the group send pair
     * below steps the same way.
     */
    public static final int URI_IM_SEND_MSG_RES             = 26279938;
    // 群聊消息
    public static final int URI_IM_SEND_GROUP_MSG           = 26279939;
    public static final int URI_IM_SEND_GROUP_MSG_RES       = 26279940;
    // 确认消息
    public static final int URI_IM_ACK_MSG                  = 26279941;

    // 删除消息
    public static final int URI_IM_DELETE_MSG               = 26279943;
    /**
     * Delete keeps the plus-one pairing, 26279943 for the request and 26279944 for the response.
     */
    public static final int URI_IM_DELETE_MSG_RES           = 26279944;

    /**
     * These two lie outside the run near 26279937, at 26280039 and 26280040, but still place the
     * response one above the request.
     */
    public static final int URI_IM_XM_MSG_REQ               = 26280039;
    public static final int URI_IM_XM_MSG_RES               = 26280040;
    /**********************************  支持  MessageType **********************************************/
    public static final int URI_IM_TEXT_INFO                = 26279945;
    /**
     * The message-body ids run consecutively from 26279945 for text through 26279954 for vcard,
     * the last of which PIMVCardInfo.marshall sets.
     */
    public static final int URI_IM_AUDIO_INFO               = 26279946;
    public static final int URI_IM_VIDEO_INFO               = 26279947;
    public static final int URI_IM_IMAGE_INFO               = 26279948;
    public static final int URI_IM_CALENDAR_INFO            = 26279949;
    public static final int URI_IM_LINK_INFO                = 26279950;
    public static final int URI_IM_MULTI_LINK_INFO          = 26279951;
    public static final int URI_IM_FILE_INFO                = 26279952;
    public static final int URI_IM_GPS_INFO                 = 26279953;
    public static final int URI_IM_VCARD_INFO               = 26279954;
    /**
     * These two carry a URL_ prefix rather than URI_, but their values continue the same numbering
     * at 26279973 and 26279974, right after URI_IM_MARK_READS.
     */
    public static final int URL_IM_REDPACKET_INFO           = 26279973;
    public static final int URL_IM_GENERAL_INFO             = 26279974;
    public static final int URI_IM_GVCARD_INFO              = 26279975;
    public static final int URI_IM_PCALL_INFO               = 26279976;

    /**
     * Emotion and event take 26279955 and 26279956, directly after the vcard id, even though they
     * are declared after 26279976.
     */
    public static final int URI_IM_EMOTION_INFO             = 26279955;
    public static final int URI_IM_EVENT_INFO               = 26279956;
    public static final int URI_IM_CUSTOM_INFO              = 26279965;
    /**********************************   回执  消息 **********************************************/
    public static final int URI_IM_ACK_GROUP_MSGS           = 26279957; // 群消息确认
    public static final int URI_IM_ACK_MSGS                 = 26279958; // 单聊消息确认
    public static final int URI_IM_ACK_SYNC_GROUP_MSGS      = 26279962; // 群消息自己同步消息确认
    public static final int URI_IM_ACK_SYNC_MSGS            = 26279963; // 单聊消息自己同步消息确认

    /**********************************  同步  消息 **********************************************/
    public static final int URI_IM_SYNC_READ_ITEM           = 26279959; // 通知已读消息位置
    public static final int URI_IM_SYNC_READ                = 26279960; // 通知已经消息位置
    /**
     * PIMSyncReadGet.marshall sets this value.
     */
    public static final int URI_IM_SYNC_READ_GET            = 26279961; // 拉取已读消息位置

    /**********************************  消息 相关 **********************************************/
    public static final int URI_IM_PROTO_ACK               = 26280136; // ProtoAck

    /**********************************  群相关  消息 **********************************************/
    public static final int URI_IM_GROUP_NOTICE             = 26279964; // 群通知
    public static final int URI_IM_NOTICE                   = 26279966; // 群通知

    /**********************************  消息  已读回执 **********************************************/
    public static final int URI_IM_RECEIPT_MSG              = 26279967; // 消息已读回执
    /**
     * Here the response is the request plus two, 26279967 to 26279969, because the group receipt
     * request takes 26279968 in between; the group pair below likewise runs 26279968 to 26279970.
     */
    public static final int URI_IM_RECEIPT_MSG_RES          = 26279969; // 消息已读回执响应

    /**********************************  群消息  已读回执 **********************************************/
    public static final int URI_IM_RECEIPT_GROUP_MSG        = 26279968;
    public static final int URI_IM_RECEIPT_GROUP_MSG_RES    = 26279970;

    /**********************************  已读  消息  **********************************************/
    public static final int URI_IM_MARK_READ                = 26279971; // 标记消息已读
    public static final int URI_IM_MARK_READS               = 26279972; // 标记消息批量已读

    /**********************************  撤回  消息  **********************************************/
    public static final int URI_IM_CANCEL_MSG               = 26280237; // 撤回消息
    /**
     * The cancel ids run 26280237 through 26280240, alternating request and response, first for
     * single and then for group messages.
     */
    public static final int URI_IM_CANCEL_MSG_RES           = 26280238; // 撤回消息返回
    public static final int URI_IM_CANCEL_GROUP_MSG         = 26280239; // 撤回群消息
    public static final int URI_IM_CANCEL_GROUP_MSG_RES     = 26280240; // 撤回群消息返回
}
