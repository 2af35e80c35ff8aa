/*
 * Holds the string names used as broadcast actions: a sender sets one on an Intent and a receiver
 * matches on the same string, so each value must stay identical on both sides. The class is final
 * and all its members are static. A static initializer calls Paladin.record with a fixed number
 * when the class is initialized.
 */
package com.sankuai.meituan.retail.common.constant;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 广播 action 常量
 */
public final class ActionConstant {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Every String field here is a compile-time constant, so other classes inline the value
        // and reading one does not initialize this class. This call is therefore not guaranteed to
        // have run just because a constant was used.
        Paladin.record(-1800646050444423411L);
    }

    /**
     * This action and the six after it share a long dotted prefix, as does TIME_CHANGED; the rest
     * are short lowercase names. Receivers match the whole string, so changing either form breaks
     * any registration that uses the old value.
     */
    public static final String NEW_ORDER_COUNT_CHANGED = "com.sankuai.meituan.meituanwaimaibusiness.ACTION_NEW_ORDER_COUNT_CHANGED";
    public static final String REFUND_ORDER_COUNT_CHANGED = "com.sankuai.meituan.meituanwaimaibusiness.ACTION_REFUND_ORDER_COUNT_CHANGED";
    public static final String COMPENSATE_ORDER_COUNT_CHANGED = "com.sankuai.meituan.meituanwaimaibusiness.ACTION_COMPENSATE_ORDER_COUNT_CHANGED";
    public static final String LOGISTIC_ABNORMAL_COUNT_CHANGED = "com.sankuai.meituan.meituanwaimaibusiness.ACTION_LOGISTIC_ABNORMAL_COUNT_CHANGED";
    public static final String LOGISTICS_ORDER_COUNT_CHANGED = "com.sankuai.meituan.meituanwaimaibusiness.ACTION_LOGISTICS_ORDER_COUNT_CHANGED";
    public static final String LOGISTICS_ORDER_CHANGED = "com.sankuai.meituan.meituanwaimaibusiness.ACTION_LOGISTICS_ORDER_CHANGED";
    public static final String MESSAGE_COUNT_CHANGED = "com.sankuai.meituan.meituanwaimaibusiness.ACTION_MESSAGE_COUNT_CHANGED";
    /**
     * PRE_ORDER_TIP_DISMISS extends this value. Only exact string equality keeps the two actions
     * apart.
     */
    public static final String PRE_ORDER_TIP = "action_pre_order_tip";
    public static final String PRE_ORDER_TIP_DISMISS = "action_pre_order_tip_dismiss";
    public static final String REMINDER_HANDLER = "action_reminder_handler";// 消息提醒处理完成
    public static final String REMINDER_UPDATED = "action_reminder_updated";
    public static final String NO_REFUND_ORDER_UPDATED = "action_no_refund_order_updated";
    public static final String SELF_SERVICE_CHANGED = "action_self_service_changed";
    public static final String BLUETOOTH_STATUS_CONNECTED = "action_bluetooth_status_connected";
    public static final String BLUETOOTH_STATUS_DISCONNECT = "action_bluetooth_status_disconnect";
    public static final String ONLINE_CHANGED = "action_online_changed";
    public static final String EMGCY_CHECK = "action_emgcy_check";
    public static final String POLLING_FAIL = "action_polling_fail";

    public static final String GUIDE_POI_PAGE = "action_guide_poi_page";
    public static final String AUTO_ACCEPT_STATUS_CHANGE = "action_auto_accept_status_change";

    /**
     * KEEP_SCREEN and RELEASE_SCREEN form a pair of distinct actions.
     */
    public static final String KEEP_SCREEN = "action_keep_screen";
    public static final String RELEASE_SCREEN = "action_release_screen";

    public static final String IM_NEW_MESSAGE = "action_im_new_message";
    public static final String IM_CHANGE_MESSAGE = "action_im_change_message";
    // im 登陆成功
    public static final String IM_LOGIN_SUCCESS = "action_im_login_success";
    public static final String ORDER_FIND = "action_order_find";
    /**
     * Unlike its neighbours, this value has no "action_" prefix.
     */
    public static final String ORDER_FIND_DOT = "order_find_dot";
    public static final String GUIDE_POT = "action_guide_pot";

    /** 重量异常 */
    public static final String POI_WEIGHT_ALERT = "wmb_poi_weight_alert";

    /**
     * 时间变更
     * */
    public static final String TIME_CHANGED = "com.sankuai.meituan.meituanwaimaibusiness.ACTION_TIME_CHANGED";

}
