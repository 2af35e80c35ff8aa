/*
 * Holds the string keys that part-refund screens use to pass order and food data, either as
 * arguments (arg_ prefix) or as extras (extra_ prefix). Each value is the snake_case form of its
 * constant name. Only the class's static fields are shown here.
 */
package com.sankuai.wme.order.today.partrefund;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 部分退单常量
 */
public final class PartRefundConstants {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8067160326757178639L);
    }

    /**
     * Writers and readers match on these exact strings, so changing a value breaks any side still
     * using the old one.
     */
    public static final String argOrderDate = "arg_order_date";
    public static final String argOrderSyncTime = "arg_order_sync_time";
    public static final String argOrderNew = "arg_order_new";
    public static final String argOrderAccepted = "arg_order_accepted";
    public static final String argNeedRefund = "arg_need_refund";
    /**
     * These keys cover food category data, including its id, name, list and second-level sort
     * order.
     */
    public static final String extraFoodCategoryId = "extra_food_category_id";
    public static final String extraFoodCategory = "extra_food_category";
    public static final String extraFoodCategoryName = "extra_food_category_name";
    public static final String extraFoodCategoryList = "extra_food_category_list";
    public static final String extraSecondCategorySort = "extra_second_category_sort";
    public static final String extraFoodInfoId = "extra_food_info_id";
    public static final String extraFoodInfoModel = "extra_food_info_model";
    public static final String extraOrderId = "extra_order_id";
    /**
     * These keys carry the advance-order notification message, its id, and the prompt text.
     */
    public static final String extraAdvanceOrderNotificationMessage = "extra_advance_order_notification_message";
    public static final String extraAdvanceOrderNotificationId = "extra_advance_order_notification_id";
    public static final String extraAdvanceOrderPrompt = "extra_advance_order_prompt";

}
