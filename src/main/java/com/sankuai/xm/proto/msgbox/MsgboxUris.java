/*
 * Collects the int uri codes for message-box packets; a packet's marshall passes one to setUri, as
 * PKFKeFuMsgInsertReq and PKFKeFuMsgInsertRes do with the two KF_KEFU codes. The values form one
 * block whose declaration order does not follow numeric order, so uniqueness has to be checked by
 * value rather than by position.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;

public class MsgboxUris {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int URI_MSG_INSERT_REQ = 13238273;        // 插入消息
    public static final int URI_MSG_INSERT_RES = 13238274;        // 插入消息回包
    public static final int URI_MSG_INSERT_GROUP_REQ = 13238275;        // 插入消息
    public static final int URI_MSG_INSERT_GROUP_RES = 13238276;        // 插入消息回包

    public static final int URI_MSG_READ_REQ = 13238278;        // 消息已读
    /**
     * URI_MSG_ACK is 13238277, one below URI_MSG_READ_REQ above it, so reading the block top to
     * bottom does not give ascending codes.
     */
    public static final int URI_MSG_ACK = 13238277;        // 消息收取回包
    public static final int URI_MSG_DELETE_REQ = 13238279;        // 删除消息
    public static final int URI_MSG_PUSH_REQ = 13238280;        // 推送消息
    public static final int URI_MSG_WRITE_REQ = 13238281;        // 消息写扩散

    public static final int URI_MSG_HISTORY_REQ = 13238282;        // 消息历史拉取
    public static final int URI_MSG_HISTORY_RES = 13238283;        // 消息历史拉取回包
    public static final int URI_MSG_CHATLIST_REQ = 13238284;        // 最近聊天列表请求
    public static final int URI_MSG_CHATLIST_RES = 13238285;        // 最近聊天列表回包

    public static final int URI_MSG_INSERT_GROUP2_REQ = 13238287;        // 插入群消息
    public static final int URI_MSG_INSERT_GROUP2_RES = 13238288;        // 插入群消息回包

    public static final int URI_MSG_INSERT_WITHOUT_LIST_REQ = 13238289;        // 插入消息
    public static final int URI_MSG_INSERT_WITHOUT_LIST_RES = 13238290;        // 插入消息回包

    /**
     * 13238286 sits numerically between URI_MSG_CHATLIST_RES and URI_MSG_INSERT_GROUP2_REQ even
     * though it is declared after both.
     */
    public static final int URI_MSG_BATCH_ACK = 13238286;        // 批量消息收取回包

    public static final int URI_MSG_USER_PARAM_REQ = 13238301;        // 用户配置参数请求

    public static final int URI_MSG_CHAT_HISTORY_BYTIME_REQ = 13238302;        // 消息历史拉取:时间戳
    public static final int URI_MSG_CHAT_HISTORY_BYID_REQ = 13238303;        // 消息历史拉取:消息id

    public static final int URI_MSG_CHAT_OFFLINE_1V1_REQ = 13238304;        // 1v1单聊消息离线拉取
    public static final int URI_MSG_CHAT_OFFLINE_GROUP_REQ = 13238305;        // 群聊消息离线拉取

    public static final int URI_MSG_CHAT_SYNC_1V1_REQ = 13238306;        // 1v1单聊消息离线同步
    public static final int URI_MSG_CHAT_SYNC_GROUP_REQ = 13238307;        // 群聊消息离线同步

    /**
     * The PUB_ codes mostly come in request/response pairs whose response value is the request
     * value plus one, e.g. 13238291 and 13238292.
     */
    public static final int URI_PUB_MSG_INSERT_REQ = 13238291;//发布消息
    public static final int URI_PUB_MSG_INSERT_RES = 13238292;

    public static final int URI_PUB_MSG_INSERT_BATCH_REQ = 13238293;//发布消息，可批量
    public static final int URI_PUB_MSG_INSERT_BATCH_RES = 13238294;

    public static final int URI_PUB_MSG_BODY_REQ = 13238295;//查询单条消息body
    public static final int URI_PUB_MSG_BODY_RES = 13238296;

    /**
     * No constant in this class uses 13238298, which lies between URI_PUB_ACKS and
     * URI_PUB_KF_MSG_INSERT_REQ; a new code must still differ from every value here.
     */
    public static final int URI_PUB_ACKS = 13238297;
    public static final int URI_PUB_KF_MSG_INSERT_REQ = 13238299;        // kf推送插入消息
    public static final int URI_PUB_KF_MSG_INSERT_RES = 13238300;        // kf推送插入消息回包

    public static final int URI_PUB_MSG_HISTORY_BYTIME_REQ = 13238309;        // 消息历史拉取:时间戳
    public static final int URI_PUB_MSG_HISTORY_BYID_REQ = 13238310;        // 消息历史拉取:消息id

    public static final int URI_PUB_MSG_OFFLINE_REQ = 13238308;        // 消息离线拉取

    public static final int URI_PUB_KF_MSG_HISTORY_BYTIME_REQ = 13238311;        // kf 消息历史拉取:时间戳
    public static final int URI_PUB_KF_MSG_HISTORY_BYID_REQ = 13238312;        // kf 消息历史拉取:消息id

    public static final int URI_PUB_BC_MSG_HISTORY_BYTIME_REQ = 13238313;        // 广播消息历史拉取：时间戳
    public static final int URI_PUB_BC_MSG_HISTORY_BYID_REQ = 13238314;        // 广播消息历史拉取：消息id
    public static final int URI_PUB_BC_MSG_BYID_REQ = 13238315;        // 广播消息ID查询

    public static final int URI_MSG_IM_GROUP_NOTICE = 13238316;

    public static final int URI_PUB_MSG_SYNC_REQ = 13238317;

    public static final int URI_KF_MSG_INSERT_REQ = 13238325;  // kf 消息插入
    public static final int URI_KF_MSG_INSERT_RES = 13238326;  // kf 消息插入回包
    public static final int URI_KF_ACKS = 13238327;  // kf 消息应答

    /**
     * 13238321, between this code and URI_MSG_INSERT_DATA_REQ, is likewise not taken by any
     * constant here.
     */
    public static final int URI_PUB_S_OFFLINE_REQ = 13238320;  // 离线消息

    public static final int URI_MSG_DATA_BATCH_ACK = 13238324;
    public static final int URI_MSG_INSERT_DATA_REQ = 13238322;
    public static final int URI_MSG_INSERT_DATA_RES = 13238323;

    /**
     * These two are declared in descending order, 13238319 then 13238318, just below
     * URI_PUB_S_OFFLINE_REQ.
     */
    public static final int URI_MSG_INSERT_OFFLINE_REQ = 13238319;  // 插入消息
    public static final int URI_MSG_INSERT_GROUP_OFFLINE_REQ = 13238318;  // 插入群消息

    /**
     * Used by PKFKeFuMsgInsertReq and PKFKeFuMsgInsertRes, whose marshall methods set these uris
     * before pushing their fields.
     */
    public static final int URI_KF_KEFU_MSG_INSERT_REQ = 13238328;  // kfkefu 消息插入
    public static final int URI_KF_KEFU_MSG_INSERT_RES = 13238329;  // kfkefu 消息插入回包
}
