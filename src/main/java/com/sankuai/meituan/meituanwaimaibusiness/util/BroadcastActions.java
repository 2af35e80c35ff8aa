/*
 * Holds the action strings for intents sent and received across the app, plus one ORDER_FIND_DOT
 * string in the same namespace. Every value is a compile-time constant, so its text is copied into
 * each class that reads it, and such reads do not load this class; changing a literal needs those
 * classes rebuilt. Actions match only on the exact, case-sensitive string, and these literals mix
 * lower-case and upper-case suffixes, so copy a literal rather than retype it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Final, so nothing can extend it, and every member is static.
 */
public final class BroadcastActions {
    public static final String ACTION_AUTO_ACCEPT_STATUS_CHANGE = "com.sankuai.meituan.meituanwaimaibusiness.action_auto_accept_status_change";
    /**
     * The connected/disconnect pairs here and for group printing differ only in their last word,
     * so a receiver that must react to both states has to register both strings.
     */
    public static final String ACTION_BLUETOOTH_STATUS_CONNECTED = "com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_connected";
    public static final String ACTION_BLUETOOTH_STATUS_DISCONNECT = "com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_disconnect";
    public static final String ACTION_COMPENSATE_ORDER_COUNT_CHANGED = "com.sankuai.meituan.meituanwaimaibusiness.ACTION_COMPENSATE_ORDER_COUNT_CHANGED";
    public static final String ACTION_GROUP_PRINT_STATUS_CONNECTED = "com.sankuai.meituan.meituanwaimaibusiness.action_group_print_status_connected";
    public static final String ACTION_GROUP_PRINT_STATUS_DISCONNECT = "com.sankuai.meituan.meituanwaimaibusiness.action_group_print_status_disconnect";
    public static final String ACTION_GUIDE_POI_PAGE = "com.sankuai.meituan.meituanwaimaibusiness.action_guide_poi_page";
    public static final String ACTION_IM_NEW_MESSAGE = "com.sankuai.meituan.meituanwaimaibusiness.action_im_new_message";
    public static final String ACTION_KEEP_SCREEN = "com.sankuai.meituan.meituanwaimaibusiness.action_keep_screen";
    public static final String ACTION_LOGISTICS_ORDER_CHANGED = "com.sankuai.meituan.meituanwaimaibusiness.ACTION_LOGISTICS_ORDER_CHANGED";
    public static final String ACTION_LOGISTICS_ORDER_COUNT_CHANGED = "com.sankuai.meituan.meituanwaimaibusiness.ACTION_LOGISTICS_ORDER_COUNT_CHANGED";
    public static final String ACTION_LOGISTIC_ABNORMAL_COUNT_CHANGED = "com.sankuai.meituan.meituanwaimaibusiness.ACTION_LOGISTIC_ABNORMAL_COUNT_CHANGED";
    public static final String ACTION_MESSAGE_COUNT_CHANGED = "com.sankuai.meituan.meituanwaimaibusiness.ACTION_MESSAGE_COUNT_CHANGED";
    public static final String ACTION_NEW_ORDER_COUNT_CHANGED = "com.sankuai.meituan.meituanwaimaibusiness.ACTION_NEW_ORDER_COUNT_CHANGED";
    public static final String ACTION_NO_REFUND_ORDER_UPDATED = "com.sankuai.meituan.meituanwaimaibusiness.action_no_refund_order_updated";
    public static final String ACTION_ONLINE_CHANGED = "com.sankuai.meituan.meituanwaimaibusiness.action_online_changed";
    public static final String ACTION_ORDER_CONTENT_CHANGED = "com.sankuai.meituan.meituanwaimaibusiness.ACTION_ORDER_CONTENT_CHANGED";
    public static final String ACTION_ORDER_FIND = "com.sankuai.meituan.meituanwaimaibusiness.action_order_find";
    public static final String ACTION_POLLING_FAIL = "com.sankuai.meituan.meituanwaimaibusiness.action_polling_fail";
    /**
     * ACTION_PRE_ORDER_TIP and ACTION_PRE_ORDER_TIP_DISMISS are distinct strings; a receiver
     * registered only for the first does not match the second, since actions are compared whole.
     */
    public static final String ACTION_PRE_ORDER_TIP = "com.sankuai.meituan.meituanwaimaibusiness.action_pre_order_tip";
    public static final String ACTION_PRE_ORDER_TIP_DISMISS = "com.sankuai.meituan.meituanwaimaibusiness.action_pre_order_tip_dismiss";
    public static final String ACTION_RELEASE_SCREEN = "com.sankuai.meituan.meituanwaimaibusiness.action_release_screen";
    public static final String ACTION_REMINDER_HANDLER = "com.sankuai.meituan.meituanwaimaibusiness.action_reminder_handler";
    public static final String ACTION_REMINDER_UPDATED = "com.sankuai.meituan.meituanwaimaibusiness.action_reminder_updated";
    public static final String ACTION_REFUND_ORDER_COUNT_CHANGED = "com.sankuai.meituan.meituanwaimaibusiness.ACTION_REFUND_ORDER_COUNT_CHANGED";
    public static final String ACTION_RESPONSIBILITY_ORDER_COUNT_CHANGED = "com.sankuai.meituan.meituanwaimaibusiness._RESPONSIBILITY_ORDER_COUNT_CHANGED";
    public static final String ACTION_SELF_SERVICE_CHANGED = "com.sankuai.meituan.meituanwaimaibusiness.action_self_service_changed";
    /**
     * Non-final and not assigned here, so it holds null until set from outside the class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String ORDER_FIND_DOT = "com.sankuai.meituan.meituanwaimaibusiness.order_find_dot";

    static {
        // Runs once, when the class is first initialized; reads of the inlined string constants do
        // not trigger it, only touching changeQuickRedirect does.
        Paladin.record(-3399873700811580814L);
    }
}
