/*
 * Collects the relative URL paths of the IM chat endpoints as string constants, so request code
 * can refer to routes by name. Most share the api/retail/instant/message prefix, some sit under
 * api/retail/uni/im, and a few use order, msg or poi prefixes. None starts with a slash, so each
 * is joined to whatever base URL the caller's client uses.
 */
package com.sankuai.meituan.retail.domain.service;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * IM 聊天服务相关api
 */
public final class RetailImApiPaths {
    /**
     * Unlike the path constants, this field is not final and has no initializer, so it stays null
     * until some other code assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each path is a compile-time constant String, so javac copies its value into every class that
     * uses it; after a path changes, those classes must be recompiled to pick up the new text.
     */
    public static final String IM_STATISTICS = "api/retail/instant/message/imStatistics";

    // 群创建前校验门店
    public static final String IMGROUP_VALIDATE_POI = "api/retail/instant/message/imgroup/validatepoi";

    /**
     * This route sits under imgroup and is distinct from GROUP_POI_STATUS further down, which
     * calls the merchantusergroup route of the same name.
     */
    public static final String IMGROUP_POI_STATUS = "api/retail/instant/message/imgroup/poiStatus";

    public static final String IMGROUP_QUERY_INFO = "api/retail/instant/message/imgroup/queryInfo";

    /**
     * The server matches this text literally, so its spelling here decides which route is called
     * and must not be altered on its own.
     */
    public static final String IMGROUP_UPDATE_ACCOUNT = "api/retail/instant/message/imgroup/updateAccout";

    public static final String IMGROUP_ACCOUNT_LIST = "api/retail/instant/message/imgroup/accoutlist";

    public static final String GROUP_NOTICE = "api/retail/instant/message/groupNotice";

    /**
     * Sends coupons under the plain message prefix; SEND_COUPON below targets the
     * merchantusergroup route instead.
     */
    public static final String SEND_POI_COUPON = "api/retail/instant/message/sendPoiCoupon";

    //拉取群文件
    public static final String LIST_GROUP_FILE = "api/retail/instant/message/listGroupFile";

    // 创建预览链接
    public static final String PREVIEW_URL = "api/retail/instant/message/previewUrl";

    public static final String POI_SETTING = "api/retail/instant/message/poi/setting";

    /**
     * Reads a generic switch; AUTOSEND_SWITCH_GET and SMART_SWITCH_GET read the auto-reply and
     * recommended-reply switches through their own routes.
     */
    public static final String SWITCH_GET = "api/retail/instant/message/switch/get";

    /**
     * This path sits outside the IM prefix, under api/poi/v5, yet is grouped here with the chat
     * paths.
     */
    public static final String GENERATE_TOKEN = "api/poi/v5/getGenerateToken";

    /**
     * Order-service path, separate from USER_ORDER_COUNT, which targets
     * api/retail/order/userOrderCount.
     */
    public static final String USER_COUNT = "api/retail/order/user/count";
    public static final String POI_BD_PHONE_AND_TEL = "api/retail/instant/message/poiBdPhoneAndTel";

    /**
     * im聊天初始数据
     */
    public static final String MSG_LIST = "api/retail/instant/message/msgList";

    /**
     * 未读消息、系统未读消息
     */
    public static final String UNREAD_COUNT = "api/retail/msg/v3/unread/count";

    /**
     * Leave-group call under the plain message prefix, not under imgroup like the group status and
     * query routes above.
     */
    public static final String LEAVE_GROUP = "api/retail/instant/message/leavegroup";

    /**
     * 批量拉取免打扰状态
     */
    public static final String BATCH_QUERY_NOTIFY_STATUS = "api/retail/uni/im/app/groupMsg/batchQueryNotifyStatus";
    
    /**
     * 普通互动群发送卡券
     */
    public static final String SEND_COUPON = "api/retail/instant/message/merchantusergroup/sendcoupon";

    /**
     * 获取卡券列表
     */
    public static final String COUPON_LIST = "api/retail/instant/message/merchantusergroup/getcouponlist";

    /**
     * 创建群卡券
     */
    public static final String CREATE_GROUP_COUPON = "api/retail/instant/message/merchantusergroup/creategroupcoupon";
    /**
     * 门店普通互动群状态
     */
    public static final String GROUP_POI_STATUS = "api/retail/instant/message/merchantusergroup/poiStatus";
    /**
     * 删除卡券
     */
    public static final String DELETE_COUPON = "api/retail/instant/message/merchantusergroup/deletecoupon";

    /**
     * 拉取群通知关闭状态
     */
    public static final String QUERY_NOTIFY_STATUS = "api/retail/uni/im/app/groupMsg/queryNotifyStatus";

    /**
     * 更新群通知关闭状态
     */
    public static final String UPDATE_NOTIFY_STATUS = "api/retail/uni/im/app/groupMsg/updateNotifyStatus";

    /**
     * 获取@我的数量
     */
    public static final String QUERY_AT_USER_NUM = "api/retail/uni/im/app/groupMsg/queryAtUserNum";

    /**
     * 将未读@想消息置为已读
     */
    public static final String CONSUME_AT_USER_NUM = "api/retail/uni/im/app/groupMsg/consumeAtUserNum";

    /**
     * 获取门店IM配置信息
     */
    public static final String IM_CONFIG_BY_POI = "api/retail/uni/im/app/config/getImConfigInfoByPoi";

    /**
     * 获取会话配置
     */
    public static final String SESSION_CONFIG = "api/retail/uni/im/config/getSessionConfig";

    /**
     * 获取会话基本信息
     */
    public static final String SESSION_INFO = "api/retail/uni/im/session/manage/getSessionInfoV2";
    /**
     * 获取快捷回复列表数据
     */
    public static final String QUICK_REPLY_SCRIPT_LIST = "api/retail/uni/im/reply/listQuickReplyScript";

    /**
     * 快捷回复使用计数
     */
    public static final String ADD_REPLY_SCRIPT_USE_COUNT = "api/retail/uni/im/reply/addReplyScriptUseCount";

    /**
     * 风险链接检测
     */
    public static final String RISK_LINK_DETECTION = "api/retail/uni/im/risk/riskLinkDetection";

    /**
     * 黑名单
     */
    public static final String CHECK_BLACK = "api/retail/instant/message/blackList/checkBlack";
    /**
     * Pairs with CHECK_BLACK: both live under blackList, one querying an entry and one removing
     * it.
     */
    public static final String REMOVE_BLACK_LIST = "api/retail/instant/message/blackList/removeBlackList";
    /**
     * 自动回复
     */
    public static final String AUTOSEND_SWITCH_GET = "api/retail/instant/message/autosend/switch/get";
    /**
     * Update counterpart of AUTOSEND_SWITCH_GET; AUTOSEND_CONFIG below shares the same autosend
     * prefix.
     */
    public static final String AUTOSEND_SWITCH_UPDATE = "api/retail/instant/message/autosend/switch/update";
    public static final String AUTOSEND_CONFIG = "api/retail/instant/message/autosend/config";
    /**
     * 获取推荐回复列表数据
     */
    public static final String RECOMMEND_REPLY = "api/retail/instant/message/getRecommendReply";

    /**
     * 获取推荐回复开关状态数据
     */
    public static final String SMART_SWITCH_GET = "api/retail/instant/message/getSmartSwitch";
    /**
     * 获取用户订单数
     */
    public static final String USER_ORDER_COUNT = "api/retail/order/userOrderCount";
    /**
     * 更新推荐回复开关状态数据
     */
    public static final String SMART_SWITCH_SET = "api/retail/instant/message/setSmartSwitch";

    /**
     * 获取IM端功能展示配置
     */
    public static final String FUNCTION_SHOW = "api/retail/instant/message/getFunctionShow";

    /**
     * 获取投诉原因列表
     */
    public static final String COMPLAINT_REASON_LIST = "api/retail/instant/message/complaint/complaintReasonList";

    /**
     * 投诉用户
     */
    public static final String COMPLAINT_USER = "api/retail/instant/message/complaint/complaintUser";

    /**
     * 推送列表
     */
    public static final String PUSH_LIST = "api/retail/instant/message/pushList";
    /**
     * 信息详情
     */
    public static final String MESSAGE_DETAIL = "api/retail/instant/message/detail";

    /**
     * 获取营销活动
     */
    public static final String POI_ACTIVITY = "api/retail/instant/message/getPoiActivity";

    /**
     * 操作营销活动
     */
    public static final String DO_ACTIVITY = "api/retail/instant/message/doActivity";
    /**
     * 获取推送配置
     */
    public static final String PUSH_CONFIG_GET = "api/retail/instant/message/push/config/get";
    /**
     * 设置推送配置
     */
    public static final String PUSH_CONFIG_SET = "api/retail/instant/message/push/config/set";

    static {
        // Runs once, when the class is initialized; the compiler inlines reads of the constant
        // paths above, so such a read does not trigger this block by itself.
        Paladin.record(-2619854650772661340L);
    }
}
