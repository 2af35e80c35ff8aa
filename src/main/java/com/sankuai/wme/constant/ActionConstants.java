/*
 * Holds the action strings that name events passed around the app, such as chat messages, printer
 * connection changes, order count changes, polling failures, screen keep-awake and lock, and page
 * jumps. The sender and the receiver of an event must use the same constant, because a match is
 * made on the exact text. The values come in several forms: short im_ tags, upper-case ACTION_
 * tags, a slash-separated path, and long dotted strings with a package-style prefix that end in
 * lower or upper case. Every String field is a compile-time constant, so javac copies its value
 * into each class that reads it, and a changed value takes effect only in callers that are
 * recompiled.
 */
package com.sankuai.wme.constant;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * The token "all" asks any compiler or IDE that recognises it to hide every warning in the class
 * body, including the static block.
 */
@SuppressWarnings("all")
public final class ActionConstants {
    /**
     * This field is public, static and not final, so any code can assign it. It starts as null,
     * and nothing in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // This block runs once, when the JVM initializes the class. Reading one of the String
        // constants below does not trigger it, because those values are inlined into the caller.
        // Touching changeQuickRedirect does trigger it.
        Paladin.record(1459867881744837808L);
    }

    /**
     * The values in this group have no package prefix. Matching is case-sensitive, so sendMessage
     * and its neighbours are lower case, while adHomepageRedPoint and the ACTION_WMB_IM_ actions
     * are upper case.
     */
    public static final String sendMessage = "im_send_message";
    public static final String sendCoupon = "im_send_coupon";
    public static final String makePhoneCall = "im_make_phone_call";
    public static final String startSessionFromCustomerService = "im_start_session_from_customer_service";
    public static final String adHomepageRedPoint = "WM_AD_HOMEPAGE_RED_POINT";
    /**
     * refreshChatInfoAction, refreshChatListAction and atInfoAction share the ACTION_WMB_IM_
     * prefix and differ only in their last word.
     */
    public static final String refreshChatInfoAction = "ACTION_WMB_IM_REFRESH_CHAT_INFO";
    public static final String refreshChatListAction = "ACTION_WMB_IM_REFRESH_CHAT_LIST";
    public static final String atInfoAction = "ACTION_WMB_IM_AT_INFO";
    /**
     * quickReplyPoped is written in camel case with no separators, unlike every other value in
     * this group, so a receiver must copy it exactly.
     */
    public static final String quickReplyPoped = "WMBIMEditQuickReplyVCPoped";


    //Service Action
    /*
     * 打印机已经连接
     */
    public static final String bluetoothStatusConnected = "com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_connected";

    /*
     * 打印机断开连接
     */
    public static final String bluetoothStatusDisconnect = "com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_disconnect";

    /*
     * 热敏、并口订单打印机已连接
     */
    public static final String groupPrintStatusConnected = "com.sankuai.meituan.meituanwaimaibusiness.action_group_print_status_connected";
    /*
     * 热敏、并口订单打印机已断开
     */
    public static final String groupPrintStatusDisconnect = "com.sankuai.meituan.meituanwaimaibusiness.action_group_print_status_disconnect";
    /*
     * 降级定时。
     */
    public static final String demotionInfo = "com.sankuai.meituan.meituanwaimaibusiness.action_demotion_info";

    /**
     * putNoDisturbSetting is a slash-separated path rather than a dotted action, so it does not
     * share the prefix of the service actions around it.
     */
    public static final String putNoDisturbSetting = "waimai_e_flutter_order/putNoDisturbSetting";

    /**
     * selfStart has no package prefix either. A receiver that filters incoming actions by the
     * dotted prefix would not see it.
     */
    public static final String selfStart = "action_self_start";

    /**
     * 预约单接单提示
     */
    public static final String preOrderTip = "com.sankuai.meituan.meituanwaimaibusiness.action_pre_order_tip";
    /**
     * 预约单取消提示
     */
    public static final String preOrderTipDismiss = "com.sankuai.meituan.meituanwaimaibusiness.action_pre_order_tip_dismiss";

    /**
     * 新订单数量变化
     */
    public static final String newOrderCountChanged = "com.sankuai.meituan.meituanwaimaibusiness.ACTION_NEW_ORDER_COUNT_CHANGED";
    /**
     * 轮询失败
     */
    public static final String pollingFail = "com.sankuai.meituan.meituanwaimaibusiness.action_polling_fail";

    /**
     * 自配送开关变化
     */
    public static final String selfServiceChanged = "com.sankuai.meituan.meituanwaimaibusiness.action_self_service_changed";

    /**
     * 待处理订单改变
     */
    public static final String refundOrderCountChanged = "com.sankuai.meituan.meituanwaimaibusiness.ACTION_REFUND_ORDER_COUNT_CHANGED";

    /**
     * 提醒项更新
     */
    public static final String reminderUpdated = "com.sankuai.meituan.meituanwaimaibusiness.action_reminder_updated";

    /**
     * 营业状态改变
     */
    public static final String onlineChanged = "com.sankuai.meituan.meituanwaimaibusiness.action_online_changed";

    /**
     * 紧急营业状态改变
     */
    public static final String emgcyCheck = "com.sankuai.meituan.meituanwaimaibusiness.action_emgcy_check";

    /**
     * 状态栏 action
     */
    public static final String orderFind = "com.sankuai.meituan.meituanwaimaibusiness.action_order_find";

    /**
     * 状态栏 小橙点 action
     */
    public static final String orderFindDot = "com.sankuai.meituan.meituanwaimaibusiness.order_find_dot";

    /**
     * 保持屏幕常亮
     */
    public static final String keepScreen = "com.sankuai.meituan.meituanwaimaibusiness.action_keep_screen";
    /**
     * 释放屏幕常亮
     */
    public static final String releaseScreen = "com.sankuai.meituan.meituanwaimaibusiness.action_release_screen";

    /**
     * 自动接单开关变化
     */
    public static final String autoAcceptStatusChange = "com.sankuai.meituan.meituanwaimaibusiness.action_auto_accept_status_change";

    /**
     * 跳转到门店信息页面
     */
    public static final String guidePoiPage = "com.sankuai.meituan.meituanwaimaibusiness.action_guide_poi_page";

    /**
     * 跳转到门店账户余额页面
     */
    public static final String guideOrderBalance = "com.sankuai.meituan.meituanwaimaibusiness.action_guide_order_balance";

    /**
     * 锁屏
     */
    public static final String lockScreen = "com.sankuai.meituan.meituanwaimaibusiness.action_lock_screen";

    //FragmentServiceLazy 小类目点击
    public static final String serviceFragmentLlGone = "com.sankuai.meituan.meituanwaimaibusiness.action_service_fragment_ll_gone";

    //客户中心 小类目小红点
    public static final String serviceDotChange = "com.sankuai.meituan.meituanwaimaibusiness.action_service_dot_change";

    //刷新底部tab上的badge
    public static final String tabBadgeRefresh = "refreshTabBadge";

    //任务中心红点显示
    public static final String taskCenterRedBadge = "com.meituan.waimai.e.SMBTaskCenterRedBadgeNotification";

    //刷新备餐时间弹窗
    public static final String updatePrepareFoodTip = "com.sankuai.meituan.meituanwaimaibusiness.ACTION_UPDATE_PREPARE_FOOD_TIP";

    //ACTION_ORDER_STATUS 过久未备餐
    public static final String waitMealReport = "com.meituan.waimai.e.waitMealReportAction";

    //检测未出餐订单
    public static final String blockMealTip = "com.sankuai.meituan.meituanwaimaibusiness.ACTION_BLOCK_MEAL_TIP";
    //语音提醒播放语音
    public static final String voiceMsg = "com.sankuai.meituan.meituanwaimaibusiness.ACTION_VOICE_MSG";
    //播放语音后上传信息
    public static final String voiceMsgInfo = "com.sankuai.meituan.meituanwaimaibusiness.voice_msg_info";




}
